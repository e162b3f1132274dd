// Stand-in for Minecraft's EnchantWithLevelsLootFunction: enchants a book
// with the enchantments and levels it is given.
package net.minecraft;

import java.util.Map;

public class class_106 {
	private final Map<class_6880<class_1887>, Integer> enchantments;

	public class_106(Map<class_6880<class_1887>, Integer> enchantments) {
		this.enchantments = enchantments;
	}

	public class_1799 method_522(class_1799 stack, class_47 context) {
		return class_109.enchantBook(stack, enchantments);
	}
}
