/*
 * Changes the stack returned by class_106's method_522 under the same item, tag and field_49644
 * checks as the random-enchant mixin. It then builds one dye list from every enchantment in the
 * stack's field_49643 component and applies it with class_9282.method_57471.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColorfulBooks;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_106;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3489;
import net.minecraft.class_9282;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_106.class)
public class EnchantWithLevelsLootFunctionMixin {
	@ModifyReturnValue(
		method = "method_522(Lnet/minecraft/class_1799;Lnet/minecraft/class_47;)Lnet/minecraft/class_1799;",
		at = @At("RETURN")
	)
	class_1799 colorfulBooks$process(class_1799 original) {
		if (!original.method_31573(class_3489.field_48803) || original.method_57826(class_9334.field_49644) || !original.method_31574(class_1802.field_8598)) {
			return original;
		}

		class_9304 component = original.method_58694(class_9334.field_49643);
		// A stack without that component is returned as it is.
		if (component == null) {
			return original;
		}

		// Each enchantment's dyes are repeated once per enchantment level
		List<class_1769> dyes = component.method_57539().stream().flatMap(entry -> entry.getKey().method_40230().flatMap(ColorfulBooks.config()::enchantmentDyes).stream().flatMap(list -> IntStream.range(0, entry.getIntValue()).mapToObj(i -> list).flatMap(Collection::stream))).toList();
		// For example, one enchantment at level 2 with dyes [a, b] plus one with no config entry
		// yields [a, b, a, b], in method_57539's order. An empty result leaves the stack
		// untouched.
		if (dyes.isEmpty()) {
			return original;
		}

		return class_9282.method_57471(original, dyes);
	}
}
