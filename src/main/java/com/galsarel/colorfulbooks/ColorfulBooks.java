/*
 * Loads the mod's config when the mod initializes and keeps it in one static field, which config()
 * returns and which stays null until onInitialize runs.
 */
package com.galsarel.colorfulbooks;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorfulBooks implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("colorful_books");
	private static DyedBooksConfig config;

	public static DyedBooksConfig config() {
		return config;
	}

	@Override
	public void onInitialize() {
		config = DyedBooksConfig.load();
	}
}
