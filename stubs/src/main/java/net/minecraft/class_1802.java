// Stand-in for Minecraft's Items: the items that the mod and its tests use.
package net.minecraft;

public class class_1802 {
	public static final class_1792
			field_8529 = item("book"),
			field_8598 = item("enchanted_book"),
			field_8674 = item("writable_book"),
			field_8687 = item("emerald"),
			field_8446 = dye("white_dye", 0xF9FFFE),
			field_8492 = dye("orange_dye", 0xF9801D),
			field_8669 = dye("magenta_dye", 0xC74EBD),
			field_8273 = dye("light_blue_dye", 0x3AB3DA),
			field_8192 = dye("yellow_dye", 0xFED83D),
			field_8131 = dye("lime_dye", 0x80C71F),
			field_8330 = dye("pink_dye", 0xF38BAA),
			field_8298 = dye("gray_dye", 0x474F52),
			field_8851 = dye("light_gray_dye", 0x9D9D97),
			field_8632 = dye("cyan_dye", 0x169C9C),
			field_8296 = dye("purple_dye", 0x8932B8),
			field_8345 = dye("blue_dye", 0x3C44AA),
			field_8099 = dye("brown_dye", 0x835432),
			field_8408 = dye("green_dye", 0x5E7C16),
			field_8264 = dye("red_dye", 0xB02E26),
			field_8226 = dye("black_dye", 0x1D1D21);

	/**
	 * Registers a bare item, while Minecraft's Items gives each item its settings, such as stack
	 * size.
	 */
	private static class_1792 item(String path) {
		return class_7923.field_41178.register(path, new class_1792());
	}

	private static class_1792 dye(String path, int color) {
		return class_7923.field_41178.register(path, new class_1769(color));
	}

	/**
	 * Registers the items, once.
	 */
	static void bootstrap() {
	}
}
