// Stand-in for Minecraft's ReadView: reads a compound.
package net.minecraft;

import java.util.Optional;

public record class_11368(class_2487 nbt) {
	public Optional<int[]> method_71442(String key) {
		return nbt.entries.get(key) instanceof int[] array ? Optional.of(array.clone()) : Optional.empty();
	}

	/**
	 * This is a raw lookup that only this stub has, since the game's ReadView reads values through
	 * typed getters or codecs.
	 */
	public Optional<Object> get(String key) {
		return Optional.ofNullable(nbt.entries.get(key));
	}
}
