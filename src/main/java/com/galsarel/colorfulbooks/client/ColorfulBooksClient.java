/*
 * Declares, for the client side only, the colorful_books texture identifier that the book renderer
 * draws tinted over the book model.
 */
package com.galsarel.colorfulbooks.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class ColorfulBooksClient {
	public static final class_2960 ENTITY_BOOK_TEXTURE = class_2960.method_60655("colorful_books", "textures/entity/enchanting_table_book.png");
}
