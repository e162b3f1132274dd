// Stand-in for Minecraft's BookModelGuiElementRenderState: the book
// model to draw and its texture.
package net.minecraft;

import java.util.Objects;

public class class_11251 {
	final class_557 model;
	final class_2960 texture;

	public class_11251(class_557 model, class_2960 texture) {
		this.model = model;
		this.texture = texture;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof class_11251 state && state.model == model && state.texture.equals(texture);
	}

	@Override
	public int hashCode() {
		return Objects.hash(model, texture);
	}
}
