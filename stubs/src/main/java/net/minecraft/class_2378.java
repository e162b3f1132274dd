// Stand-in for Minecraft's Registry: values under their ids.
package net.minecraft;

import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;

public class class_2378<T> {
	private final HashBiMap<class_2960, T> entries = HashBiMap.create();

	public <V extends T> V register(String path, V value) {
		entries.put(class_2960.method_60655("minecraft", path), value);
		return value;
	}

	public class_2960 method_10221(T value) {
		return entries.inverse().get(value);
	}

	public Codec<T> method_39673() {
		return Codec.STRING.xmap(id -> {
			T value = entries.get(class_2960.parse(id));
			if (value == null) {
				// Throws at once, where Minecraft's registry codec reports an unknown id as a
				// decoding error.
				throw new IllegalArgumentException("Unknown registry key: " + id);
			}
			return value;
		}, value -> method_10221(value).toString());
	}
}
