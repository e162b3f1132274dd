/*
 * Tests that books enchanted by the loot functions class_109 and class_106 take their color from
 * their enchantments' dyes. It also tests that an enchanted book bought through class_1725 takes
 * the color of a book paid for it, under the villager_trade strategies dye, none and all.
 */
package com.galsarel.colorfulbooks;

import static org.junit.jupiter.api.Assertions.*;

import it.unimi.dsi.fastutil.objects.Object2IntArrayMap;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_106;
import net.minecraft.class_109;
import net.minecraft.class_1725;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_47;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class DyeingTest extends LaunchedMod {
	/**
	 * A fixed seed keeps the random enchanting the same on every run.
	 */
	static final class_47 CONTEXT = new class_47(new Random(7));
	static final class_6880<class_1887> SHARPNESS = new class_6880<>(class_1893.field_9118);
	static final class_1799 EMERALDS = new class_1799(class_1802.field_8687, 5);
	static final class_1799 BOOK = new class_1799(class_1802.field_8529, 1);

	static class_1799 enchantRandomly(class_1799 stack) {
		return new class_109(List.of(SHARPNESS)).method_522(stack, CONTEXT);
	}

	/**
	 * Pays for an enchanted sharpness book sold at the given prices.
	 */
	static class_1799 trade(class_1799 firstPrice, class_1799 secondPrice, class_1799 first, class_1799 second) {
		class_1799 sold = new class_1799(class_1802.field_8598, 1);
		sold.method_57379(class_9334.field_49643, new class_9304(new Object2IntArrayMap<>(Map.of(SHARPNESS, 1))));
		// Slots 0 and 1 hold the payment and slot 2 shows the result, so it is read only after
		// both inputs are set.
		class_1725 inventory = new class_1725(List.of(new class_1914(firstPrice, secondPrice, sold)));
		inventory.setStack(0, first);
		inventory.setStack(1, second);
		return inventory.getStack(2);
	}

	@Test
	void lootBooksTakeTheirEnchantmentsDyes() throws IOException {
		class_1799 book = enchantRandomly(BOOK.copy());
		// The enchanted book becomes field_8598 and takes sharpness's default dye color.
		assertEquals(class_1802.field_8598, book.method_7909());
		assertEquals(0xFF474F52, color(book));
		// gray, gray, gray for sharpness III and blue for unbreaking I
		class_106 levels = new class_106(Map.of(SHARPNESS, 3, new class_6880<>(class_1893.field_9119), 1));
		assertEquals(0xFF444C68, color(levels.method_522(BOOK.copy(), CONTEXT)));

		// A non-book stack gets no color, and with an empty enchantment_dyes map neither does a
		// book.
		assertEquals(-1, color(enchantRandomly(EMERALDS.copy())));
		use(json("dye", "{}"));
		assertEquals(-1, color(enchantRandomly(BOOK.copy())));
	}

	@Test
	void boughtBookKeepsThePaidBooksDye() throws IOException {
		// Under the default dye strategy, the paid book's color carries over but its name does
		// not, and the book counts in either payment slot.
		class_1799 dyed = trade(EMERALDS, BOOK, EMERALDS, redBook());
		assertEquals(RED, color(dyed));
		assertFalse(dyed.method_57826(NAME));
		assertEquals(RED, color(trade(BOOK, EMERALDS, redBook(), EMERALDS)));
		// With no book among the payment, the sold book is still field_8598 but uncolored.
		class_1799 noBook = trade(EMERALDS, class_1799.field_8037, EMERALDS, class_1799.field_8037);
		assertEquals(class_1802.field_8598, noBook.method_7909());
		assertEquals(-1, color(noBook));

		use(json("none", "{}"));
		assertEquals(-1, color(trade(EMERALDS, BOOK, EMERALDS, redBook())));
		use(json("all", "{}"));
		// The all strategy copies the paid book's name too and keeps the sold book's enchantments.
		class_1799 all = trade(EMERALDS, BOOK, EMERALDS, redBook());
		assertEquals(RED, color(all));
		assertEquals("Notes", all.method_57824(NAME));
		assertTrue(all.method_57826(class_9334.field_49643));
	}
}
