/*
 * Restarts the mod through use() to test config loading. A missing file is written out with the
 * defaults, and a user's file is read field by field. Each of four broken files is logged, left on
 * disk as it was, and replaced in memory by the defaults.
 */
package com.galsarel.colorfulbooks;

import static org.junit.jupiter.api.Assertions.*;

import com.galsarel.colorfulbooks.DyedBooksConfig.CopyStrategies.Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1802;
import net.minecraft.class_1893;

import org.junit.jupiter.api.Test;

class ConfigTest extends LaunchedMod {
	/**
	 * By default, villager trades copy the dye, and sharpness maps to the single dye
	 * class_1802.field_8298.
	 */
	static void assertDefaults() {
		assertEquals(Type.DYE, ColorfulBooks.config().villagerTradeStrategy());
		assertEquals(Optional.of(List.of(class_1802.field_8298)), ColorfulBooks.config().enchantmentDyes(class_1893.field_9118));
	}

	@Test
	void missingFileIsWrittenWithTheDefaults() throws IOException {
		String written = Files.readString(use(null));
		assertDefaults();
		// The written file indents entries by four spaces and writes a single dye as a plain
		// string, not a list.
		assertTrue(written.contains("\n    \"minecraft:sharpness\": \"minecraft:gray_dye\","), written);
	}

	@Test
	void usersFileIsRead() throws IOException {
		// a key without the crafting_ prefix is no crafting entry
		use(json("all", "{\"minecraft:sharpness\": [\"minecraft:red_dye\", \"minecraft:blue_dye\"]}").replace("{\"crafting_", "{\"book\": \"all\", \"crafting_"));
		DyedBooksConfig config = ColorfulBooks.config();
		assertFalse(config.writtenBookGlint());
		assertTrue(config.enchantedBookGlint());
		// field_8674 takes none from the file, while field_8529 stays on the default DYE, because
		// the added book key does not count.
		assertEquals(Type.NONE, config.craftingStrategy(class_1802.field_8674));
		assertEquals(Type.DYE, config.craftingStrategy(class_1802.field_8529));
		assertEquals(Type.ALL, config.bookCloningStrategy());
		assertEquals(Type.ALL, config.villagerTradeStrategy());
		assertEquals(Optional.of(List.of(class_1802.field_8264, class_1802.field_8345)), config.enchantmentDyes(class_1893.field_9118));
		assertEquals(Optional.empty(), config.enchantmentDyes(class_1893.field_9123));
	}

	@Test
	void brokenFileIsLoggedAndKeptAndTheDefaultsUsed() throws IOException {
		PrintStream err = System.err;
		// The four inputs are a dye value the config rejects, no book_cloning key, a trailing
		// comma, and an upper-case enchantment id.
		for (String broken : List.of(json("all", "{\"minecraft:sharpness\": \"minecraft:book\"}"),
				json("all", "{}").replace("\"book_cloning\": \"all\",", ""),
				json("all", "{\"minecraft:sharpness\": \"minecraft:red_dye\",}"),
				json("all", "{\"minecraft:Sharpness\": \"minecraft:red_dye\"}"))) {
			ByteArrayOutputStream log = new ByteArrayOutputStream();
			// System.err is swapped only around use(), so the parse error logged while loading is
			// captured and assertion messages still print normally.
			System.setErr(new PrintStream(log));
			Path file = use(broken);
			System.setErr(err);
			assertTrue(log.toString().contains("Couldn't parse config colorful_books.json"), broken);
			assertDefaults();
			// The broken file must stay on disk unchanged and must not be overwritten with the
			// defaults.
			assertEquals(broken, Files.readString(file));
		}
	}
}
