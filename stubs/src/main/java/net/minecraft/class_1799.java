// Stand-in for Minecraft's ItemStack: an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return !isEmpty() && tag.contains(class_7923.field_41178.method_10221(item));
	}

	public boolean method_57826(class_9331<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<T> type) {
		return (T) components.get(type);
	}

	public <T> T method_58694(class_9331<T> type) {
		return method_57824(type);
	}

	// null removes it
	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) (value == null ? components.remove(type) : components.put(type, value));
	}

	public <T> T method_57381(class_9331<T> type) {
		return method_57379(type, null);
	}

	public Map<class_9331<?>, Object> method_57380() {
		return new HashMap<>(components);
	}

	public void method_59692(Map<class_9331<?>, Object> changes) {
		components.putAll(changes);
	}

	/**
	 * Always builds a new stack, even from an empty one, whereas Minecraft's ItemStack returns its
	 * shared empty stack; copy and split both go through here.
	 */
	public class_1799 method_56701(class_1792 item, int count) {
		class_1799 stack = new class_1799(item, count);
		stack.method_59692(components);
		return stack;
	}

	public class_1799 copy() {
		return method_56701(item, count);
	}

	public class_1799 split(int amount) {
		int taken = Math.min(amount, count);
		count -= taken;
		return method_56701(item, taken);
	}
}
