// Stand-in for Minecraft's render layer of a texture (intermediary class_12249).
package net.minecraft;

public record class_12249(class_2960 texture) {
	public static class_12249 method_75990(class_2960 texture) {
		return new class_12249(texture);
	}
}
