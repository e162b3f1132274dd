// Stand-in for Minecraft's inventory interface (intermediary class_11596).
package net.minecraft;

public interface class_11596 {
	class_1799 method_5438(int slot);
}
