/*
 * Changes the result stack of each offer read in class_1725's method_7645. A field_8598 result in
 * tag field_48803 is passed, together with whichever offered stack is field_8529, to the
 * configured villagerTradeStrategy, and its return replaces the result.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColorfulBooks;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1725;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1725.class)
public class MerchantInventoryMixin {
	@ModifyExpressionValue(
		method = "method_7645()V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_1914;method_18019()Lnet/minecraft/class_1799;"
		)
	)
	class_1799 colorfulBooks$updateOffers(class_1799 original, @Local(ordinal = 0) class_1799 first, @Local(ordinal = 1) class_1799 second) {
		if (!original.method_31574(class_1802.field_8598) || !original.method_31573(class_3489.field_48803)) return original;

		class_1799 base;
		// first is checked before second, so when both are field_8529 first becomes base; when
		// neither is, the result stays as it was.
		if (first.method_31574(class_1802.field_8529)) base = first;
		else if (second.method_31574(class_1802.field_8529)) base = second;
		else return original;

		return ColorfulBooks.config().villagerTradeStrategy().apply(original, base);
	}
}
