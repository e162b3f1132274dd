// Stand-in for Minecraft's RegistryKey: a value's id in a registry.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_5321<T>(class_2960 registry, class_2960 value) {
	public static <T> Codec<class_5321<T>> method_39154(class_5321<? extends class_2378<T>> registry) {
		return Codec.STRING.xmap(id -> new class_5321<>(registry.value(), class_2960.parse(id)), key -> key.value().toString());
	}
}
