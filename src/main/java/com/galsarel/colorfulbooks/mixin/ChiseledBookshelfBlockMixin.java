/*
 * Before class_7714's static method_45458 runs, records the color of the given stack for the given
 * slot of the block entity, but only when the world's method_8608 returns true.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColoredBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_7714;
import net.minecraft.class_7716;
import net.minecraft.class_9282;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7714.class)
public class ChiseledBookshelfBlockMixin {
	@Inject(
		method = "method_45458(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_7716;Lnet/minecraft/class_1799;I)V",
		at = @At("HEAD")
	)
	private static void colorfulBooks$tryAddBook(class_1937 world, class_2338 pos, class_1657 player, class_7716 blockEntity, class_1799 stack, int slot, CallbackInfo ci) {
		// Runs at HEAD, so the color is stored before the target method's own code; out-of-range
		// slots are dropped by colorfulBooks$setColor.
		if (!world.method_8608()) return;
		((ColoredBlockEntity) blockEntity).colorfulBooks$setColor(slot, class_9282.method_57470(stack, -6265536));
	}
}
