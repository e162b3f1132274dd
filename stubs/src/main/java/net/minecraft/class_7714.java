// Stand-in for Minecraft's ChiseledBookshelfBlock.
package net.minecraft;

public class class_7714 {
	/**
	 * On the server, one of the stack goes into the slot; the client waits for the server.
	 */
	public static void method_45458(class_1937 world, class_2338 pos, class_1657 player, class_7716 blockEntity, class_1799 stack, int slot) {
		if (!world.method_8608()) {
			blockEntity.setStack(slot, stack.split(1));
		}
	}
}
