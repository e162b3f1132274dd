// Stand-in for Minecraft's ChiseledBookshelfBlockEntity: six book slots.
package net.minecraft;

import java.util.Arrays;

public class class_7716 extends class_2586 implements class_11596 {
	public static final int field_40331 = 6;
	private final class_1799[] stacks = new class_1799[field_40331];

	public class_7716(class_2338 pos, class_2680 state) {
		super(null, pos, state);
		Arrays.fill(stacks, class_1799.field_8037);
	}

	@Override
	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	/**
	 * Stores any stack, whereas Minecraft's bookshelf keeps only stacks in its bookshelf-books
	 * tag.
	 */
	public void setStack(int slot, class_1799 stack) {
		stacks[slot] = stack;
		method_47585(slot);
	}

	// Shows the slot's book on the block, which the stand-in lacks.
	public void method_47585(int slot) {
	}

	public class_2487 save() {
		class_2487 nbt = new class_2487();
		nbt.put("Items", Arrays.stream(stacks).map(class_1799::copy).toArray(class_1799[]::new));
		return nbt;
	}

	public void method_11014(class_11368 view) {
		Arrays.fill(stacks, class_1799.field_8037);
		view.get("Items").ifPresent(items -> System.arraycopy(items, 0, stacks, 0, field_40331));
	}
}
