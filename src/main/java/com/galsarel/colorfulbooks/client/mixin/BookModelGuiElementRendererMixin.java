/*
 * Wraps the class_557.method_60879 draw inside class_11234's method_70908 so that a state whose
 * added color is not -1 gets a second pass. After the normal draw, the same model instance is
 * drawn again through method_62100, with a consumer for ColorfulBooksClient.ENTITY_BOOK_TEXTURE
 * and that color.
 */
package com.galsarel.colorfulbooks.client.mixin;

import com.galsarel.colorfulbooks.client.ColoredRenderState;
import com.galsarel.colorfulbooks.client.ColorfulBooksClient;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11234;
import net.minecraft.class_11239;
import net.minecraft.class_11251;
import net.minecraft.class_12249;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_557;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_11234.class)
public abstract class BookModelGuiElementRendererMixin extends class_11239<class_11251> {
	/**
	 * Only passes vertexConsumers on to class_11239, so the class can extend it and reach
	 * field_59933.
	 */
	protected BookModelGuiElementRendererMixin(class_4597.class_4598 vertexConsumers) {
		super(vertexConsumers);
	}

	@WrapOperation(
		method = "method_70908(Lnet/minecraft/class_11251;Lnet/minecraft/class_4587;)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_557;method_60879(Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;II)V"
		)
	)
	void colorfulBooks$render(class_557 instance, class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, Operation<Void> original, @Local(argsOnly = true) class_11251 state) {
		// The cast holds because the state mixin makes class_11251 implement ColoredRenderState.
		int color = ((ColoredRenderState) state).color();
		if (color == -1) {
			original.call(instance, matrices, vertexConsumer, light, overlay);
		} else {
			// The original draw still runs first here, so the colored pass comes after it.
			original.call(instance, matrices, vertexConsumer, light, overlay);
			// A separate consumer is taken from field_59933 for the book texture instead of
			// reusing the one the original draw wrote to.
			vertexConsumer = field_59933.method_73477(class_12249.method_75990(ColorfulBooksClient.ENTITY_BOOK_TEXTURE));
			instance.method_62100(matrices, vertexConsumer, light, overlay, color);
		}
	}
}
