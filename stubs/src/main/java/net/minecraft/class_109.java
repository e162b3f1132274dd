// Stand-in for Minecraft's EnchantRandomlyLootFunction: enchants a book
// with one of its candidate enchantments, picked at random.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_109 {
	private final List<class_6880<class_1887>> options;

	public class_109(List<class_6880<class_1887>> options) {
		this.options = options;
	}

	public class_1799 method_522(class_1799 stack, class_47 context) {
		Optional<class_6880<class_1887>> optional = options.isEmpty() ? Optional.empty() : Optional.of(options.get(context.random().nextInt(options.size())));
		if (optional.isEmpty()) {
			return stack;
		}
		return enchantBook(stack, Map.of(optional.get(), 1));
	}

	/**
	 * A book becomes an enchanted book that stores the enchantments; other items are left as they are.
	 */
	static class_1799 enchantBook(class_1799 stack, Map<class_6880<class_1887>, Integer> enchantments) {
		if (!stack.method_31574(class_1802.field_8529)) {
			return stack;
		}
		class_1799 book = stack.method_56701(class_1802.field_8598, stack.method_7947());
		book.method_57379(class_9334.field_49643, new class_9304(new Object2IntArrayMap<>(enchantments)));
		return book;
	}
}
