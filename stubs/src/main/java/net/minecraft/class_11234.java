// Stand-in for Minecraft's BookModelGuiElementRenderer.
package net.minecraft;

public class class_11234 extends class_11239<class_11251> {
	public class_11234(class_4597.class_4598 vertexConsumers) {
		super(vertexConsumers);
	}

	/**
	 * Unlike the game's renderer, this draws the model without first posing the matrices or
	 * setting its page angles.
	 */
	public void method_70908(class_11251 state, class_4587 matrices) {
		state.model.method_60879(matrices, field_59933.method_73477(class_12249.method_75990(state.texture)), 0xF000F0, 0xA0000);
	}
}
