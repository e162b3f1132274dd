/*
 * Renders book states through class_11234 and checks the calls recorded in the shared model's
 * draws list. An uncolored state (-1) draws the model once with its own texture, while a colored
 * state also draws ENTITY_BOOK_TEXTURE with its color. States with equal colors must be equal, and
 * different colors unequal.
 */
package com.galsarel.colorfulbooks;

import static org.junit.jupiter.api.Assertions.*;

import com.galsarel.colorfulbooks.client.ColoredRenderState;
import com.galsarel.colorfulbooks.client.ColorfulBooksClient;

import java.util.List;
import java.util.Map;

import net.minecraft.class_11234;
import net.minecraft.class_11251;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_557;

import org.junit.jupiter.api.Test;

class BookRendererTest extends LaunchedMod {
	static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "book");
	final class_557 model = new class_557();

	class_11251 state(int color) {
		class_11251 state = new class_11251(model, TEXTURE);
		((ColoredRenderState) state).color(color);
		return state;
	}

	@Test
	void coloredStateDrawsTheTintedBookOverTheModel() {
		class_11234 renderer = new class_11234(new class_4597.class_4598());
		renderer.method_70908(state(-1), new class_4587());
		assertEquals(List.of(Map.entry(TEXTURE, -1)), model.draws);
		renderer.method_70908(state(0xFF3366CC), new class_4587());
		// draws is never cleared between renders, so the first entry comes from the uncolored
		// render and the last two from the colored one.
		assertEquals(List.of(Map.entry(TEXTURE, -1), Map.entry(TEXTURE, -1), Map.entry(ColorfulBooksClient.ENTITY_BOOK_TEXTURE, 0xFF3366CC)), model.draws);
	}

	@Test
	void equalityComparesColors() {
		assertNotEquals(state(1), state(2));
		assertEquals(state(1), state(1));
	}
}
