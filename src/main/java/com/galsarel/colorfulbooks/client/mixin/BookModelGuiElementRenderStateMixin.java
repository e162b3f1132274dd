/*
 * Adds an int color to every class_11251 instance, starting at -1, that other code sets and reads
 * through ColoredRenderState, and makes equals also require matching colors.
 */
package com.galsarel.colorfulbooks.client.mixin;

import com.galsarel.colorfulbooks.client.ColoredRenderState;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11251;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(class_11251.class)
public abstract class BookModelGuiElementRenderStateMixin implements ColoredRenderState {
	@Override
	@Shadow
	public abstract boolean equals(Object object);

	/**
	 * -1 means no color: the renderer mixin draws such states only the normal way.
	 */
	@Unique
	private int colorfulBooks$color = -1;

	@Override
	public void color(int color) {
		colorfulBooks$color = color;
	}

	@Override
	public int color() {
		return colorfulBooks$color;
	}

	@ModifyReturnValue(method = "equals(Ljava/lang/Object;)Z", at = @At("RETURN"))
	boolean colorfulBooks$equals(boolean original, @Local(argsOnly = true) Object object) {
		// Colors are compared only after the target's own equals is true, so two states that were
		// equal but carry colors 5 and -1 now differ.
		if (!original) return false;
		return ((BookModelGuiElementRenderStateMixin) object).colorfulBooks$color == this.colorfulBooks$color;
	}
}
