/*
 * Keeps one int color per slot of class_7716, field_40331 slots in all, and writes them into the
 * initial chunk data under colorful_books:colors. When method_11014 finishes on a world whose
 * method_8608 is true and saved colors are present, those colors are taken as they are. Otherwise
 * every slot's color is recomputed from its stack, which method_47585 also does for one slot
 * before it runs. Slot indexes outside 0 to field_40331 - 1 read as -1 and are ignored on write.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColoredBlockEntity;

import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11596;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_7716;
import net.minecraft.class_9282;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7716.class)
public abstract class ChiseledBookshelfBlockEntityMixin extends class_2586 implements class_11596, ColoredBlockEntity {
	@Shadow
	@Final
	public static int field_40331;

	public ChiseledBookshelfBlockEntityMixin(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	@Override
	public int colorfulBooks$getColor(int slot) {
		if (slot >= 0 && slot < field_40331) {
			return colorfulBooks$colors[slot];
		}

		return -1;
	}

	@Override
	public void colorfulBooks$setColor(int slot, int color) {
		if (slot < 0 || slot >= field_40331) {
			return;
		}

		colorfulBooks$colors[slot] = color;
	}

	@Unique
	private final int[] colorfulBooks$colors = new int[field_40331];

	@Override
	public void colorfulBooks$writeInitialChunkDataNbt(class_7225.class_7874 registryLookup, class_2487 nbt) {
		nbt.method_10539("colorful_books:colors", colorfulBooks$colors);
	}

	@Inject(
		method = "method_11014(Lnet/minecraft/class_11368;)V",
		at = @At("RETURN")
	)
	void colorfulBooks$readNbt(class_11368 view, CallbackInfo ci) {
		Optional<int[]> savedColors = view.method_71442("colorful_books:colors");
		if (field_11863 != null && field_11863.method_8608() && savedColors.isPresent()) {
			var colors = savedColors.get();
			// An array of any other length is skipped whole, and the current colors stay as they
			// were rather than being recomputed.
			if (colors.length != field_40331) {
				return;
			}
			System.arraycopy(colors, 0, colorfulBooks$colors, 0, field_40331);
		} else {
			// Uses the same call and -6265536 argument as method_47585's hook and the block mixin,
			// applied to each slot's stack from method_5438.
			for (int i = 0; i < field_40331; i++) {
				colorfulBooks$setColor(i, class_9282.method_57470(method_5438(i), -6265536));
			}
		}
	}

	@Inject(
		method = "method_47585(I)V",
		at = @At("HEAD")
	)
	void colorfulBooks$updateState(int slot, CallbackInfo ci) {
		if (slot < 0 || slot >= field_40331) {
			return;
		}

		colorfulBooks$setColor(slot, class_9282.method_57470(method_5438(slot), -6265536));
	}
}
