// Stand-in for Minecraft's SpecialGuiElementRenderer.
package net.minecraft;

/**
 * Only the vertex consumers are kept, with none of the game's base rendering logic.
 */
public abstract class class_11239<T> {
	protected final class_4597.class_4598 field_59933;

	protected class_11239(class_4597.class_4598 vertexConsumers) {
		field_59933 = vertexConsumers;
	}
}
