// Stand-in for Minecraft's DataComponentType: the key of an item stack component.
package net.minecraft;

public final class class_9331<T> {
}
