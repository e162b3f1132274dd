package com.galsarel.colorfulbooks;

import net.minecraft.class_2487;
import net.minecraft.class_7225;

/**
 * A block entity that keeps one book color per slot.
 */
public interface ColoredBlockEntity {
	int colorfulBooks$getColor(int slot);

	void colorfulBooks$setColor(int slot, int color);

	void colorfulBooks$writeInitialChunkDataNbt(class_7225.class_7874 registryLookup, class_2487 nbt);
}
