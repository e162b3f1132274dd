/*
 * Changes the stack returned by class_109's method_522. A field_8598 stack in tag field_48803 that
 * has no field_49644 component gets the configured dyes for the chosen enchantment, applied
 * through class_9282.method_57471.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColorfulBooks;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_109;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_109.class)
public class EnchantRandomlyLootFunctionMixin {
	@ModifyReturnValue(
		method = "method_522(Lnet/minecraft/class_1799;Lnet/minecraft/class_47;)Lnet/minecraft/class_1799;",
		at = @At("RETURN")
	)
	class_1799 colorfulBooks$process(class_1799 original, @Local Optional<class_6880<class_1887>> enchantment) {
		// If any of the three checks fails, the stack is returned unchanged.
		if (!original.method_31573(class_3489.field_48803) || original.method_57826(class_9334.field_49644) || !original.method_31574(class_1802.field_8598)) {
			return original;
		}

		// An empty step anywhere leaves dyes empty: no enchantment, no key from method_40230, or
		// no config entry for that key.
		Optional<List<class_1769>> dyes = enchantment.flatMap(class_6880::method_40230).flatMap(ColorfulBooks.config()::enchantmentDyes);
		if (dyes.isEmpty() || dyes.get().isEmpty()) {
			return original;
		}

		return class_9282.method_57471(original, dyes.get());
	}
}
