package com.galsarel.colorfulbooks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.WeavingClassLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9282;
import net.minecraft.class_9331;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Launches the mod as the stand-in loader does; each test ends on the default config.
 */
abstract class LaunchedMod {
	static final int RED = 0xFFB02E26;
	static final class_9331<String> NAME = new class_9331<>();

	@BeforeAll
	static void launch() throws Exception {
		WeavingClassLoader.launch();
	}

	@AfterEach
	void defaults() throws IOException {
		use(null);
	}

	/**
	 * Restarts the mod in a new game dir, with this config file unless it is null.
	 */
	static Path use(String json) throws IOException {
		Path dir = Files.createTempDirectory("game");
		System.setProperty("fabric.gameDir", dir.toString());
		Path file = Files.createDirectories(dir.resolve("config")).resolve("colorful_books.json");
		if (json != null) {
			Files.writeString(file, json);
		}
		new ColorfulBooks().onInitialize();
		return file;
	}

	static String json(String villagerTrade, String enchantmentDyes) {
		return """
				{"glints": {"written_book": false, "enchanted_book": true},
				 "copy_strategies": {"crafting_writable_book": "none", "book_cloning": "all", "villager_trade": "%s"},
				 "enchantment_dyes": %s}""".formatted(villagerTrade, enchantmentDyes);
	}

	/**
	 * A red book with a name.
	 */
	static class_1799 redBook() {
		class_1799 book = new class_1799(class_1802.field_8529, 1);
		book.method_57379(class_9334.field_49644, new class_9282(0xB02E26));
		book.method_57379(NAME, "Notes");
		return book;
	}

	static int color(class_1799 stack) {
		return class_9282.method_57470(stack, -1);
	}
}
