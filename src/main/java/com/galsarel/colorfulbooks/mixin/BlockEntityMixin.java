/*
 * After class_2586's method_16887 builds its NBT compound, lets an instance that implements
 * ColoredBlockEntity write into that same compound before it is returned.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColoredBlockEntity;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2586.class)
public class BlockEntityMixin {
	/**
	 * Lets a colored block entity write its colors into the initial chunk data.
	 */
	@ModifyReturnValue(
		method = "method_16887(Lnet/minecraft/class_7225$class_7874;)Lnet/minecraft/class_2487;",
		at = @At("RETURN")
	)
	class_2487 colorfulBooks$toInitialChunkDataNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
		// The cast through Object lets the instanceof compile, since this is typed as the mixin
		// class; at runtime it is the class_2586 instance.
		if ((Object) this instanceof ColoredBlockEntity colored) {
			colored.colorfulBooks$writeInitialChunkDataNbt(registryLookup, nbt);
		}
		return nbt;
	}
}
