package com.galsarel.colorfulbooks.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A render state that carries a color; -1 means uncolored.
 */
@Environment(EnvType.CLIENT)
public interface ColoredRenderState {
	void color(int color);

	int color();
}
