/*
 * Tests per-slot book colors on class_7716. A red book put into slot 2 on the server colors that
 * slot, and the colors survive both the initial chunk data loaded by a client and a full save. On
 * the client the slot is colored while its stack stays empty.
 */
package com.galsarel.colorfulbooks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;

import net.minecraft.class_11368;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7714;
import net.minecraft.class_7716;

import org.junit.jupiter.api.Test;

class BookshelfTest extends LaunchedMod {
	static final int PLAIN = -6265536;

	static class_7716 shelf(boolean client, class_2487 loaded) {
		class_7716 shelf = new class_7716(null, null);
		shelf.setWorld(new class_1937(client));
		shelf.method_11014(new class_11368(loaded));
		return shelf;
	}

	static int[] colors(class_7716 shelf) {
		// Reads slots -1 through 6, eight values, so the out-of-range slot on each end is checked
		// to give -1.
		return IntStream.range(-1, 7).map(((ColoredBlockEntity) shelf)::colorfulBooks$getColor).toArray();
	}

	@Test
	void colorsReachTheClientThroughInitialChunkData() {
		class_7716 server = shelf(false, new class_2487());
		class_7714.method_45458(new class_1937(false), null, null, server, redBook(), 2);
		int[] expected = {-1, PLAIN, PLAIN, RED, PLAIN, PLAIN, PLAIN, -1};
		assertArrayEquals(expected, colors(server));
		assertArrayEquals(expected, colors(shelf(true, server.method_16887(null))));
		assertArrayEquals(expected, colors(shelf(false, server.save())));
	}

	@Test
	void clientColorsItsSlotsAndIgnoresAWrongLength() {
		class_7716 client = shelf(true, new class_2487());
		class_7714.method_45458(new class_1937(true), null, null, client, redBook(), 4);
		assertTrue(client.method_5438(4).isEmpty());
		class_2487 nbt = new class_2487();
		// A colors array of length 5 instead of six slots is ignored on load, so the colors set
		// before stay as they were.
		nbt.method_10539("colorful_books:colors", new int[5]);
		client.method_11014(new class_11368(nbt));
		assertArrayEquals(new int[] {-1, PLAIN, PLAIN, PLAIN, PLAIN, RED, PLAIN, -1}, colors(client));
	}
}
