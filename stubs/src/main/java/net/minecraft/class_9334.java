// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

/**
 * These are bare keys with no id or codec, unlike the game's registered component types.
 */
public class class_9334 {
	public static final class_9331<class_9282> field_49644 = new class_9331<>();
	public static final class_9331<class_9304> field_49643 = new class_9331<>();
}
