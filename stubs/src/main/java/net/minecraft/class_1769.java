// Stand-in for Minecraft's DyeItem: an item with its dye colour.
package net.minecraft;

public class class_1769 extends class_1792 {
	final int color;

	public class_1769(int color) {
		this.color = color;
	}
}
