// Stand-in for Minecraft's NbtCompound: named values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	final Map<String, Object> entries = new HashMap<>();

	public void method_10539(String key, int[] value) {
		// The array is copied here, whereas the game's NbtCompound wraps the given array without
		// copying it.
		entries.put(key, value.clone());
	}

	public void put(String key, Object value) {
		entries.put(key, value);
	}
}
