/*
 * Lets a configured strategy reshape enchanted books sold by villagers, using a plain book from
 * the payment slots as the base.
 */
package com.galsarel.colorfulbooks.mixin;

import com.galsarel.colorfulbooks.ColorfulBooks;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.inventory.MerchantContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(MerchantContainer.class)
public class MerchantContainerMixin {
	/**
	 * Intercepts the result of the offer's assemble call in updateSellItem, with both payment
	 * stacks as locals.
	 */
	@ModifyExpressionValue(
		method = "updateSellItem",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/world/item/trading/MerchantOffer;assemble()Lnet/minecraft/world/item/ItemStack;"
		)
	)
	ItemStack colorfulBooks$updateOffers(ItemStack original,
										 @Local(name = "buyA") ItemStack buyA,
										 @Local(name = "buyB") ItemStack buyB) {
		if (!original.is(Items.ENCHANTED_BOOK)) {
			return original;
		}

		ItemStack base;
		// buyA wins when both payment slots hold books.
		if (buyA.is(Items.BOOK)) {
			base = buyA;
		} else if (buyB.is(Items.BOOK)) {
			base = buyB;
		} else {
			// With no plain book paid, the assembled result is kept.
			return original;
		}

		return ColorfulBooks.config().villagerTradeStrategy().apply(original, base);
	}
}
