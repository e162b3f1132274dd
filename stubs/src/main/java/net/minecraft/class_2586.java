// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	protected class_1937 field_11863;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
	}

	public void setWorld(class_1937 world) {
		field_11863 = world;
	}

	/**
	 * The data that a client gets with the chunk.
	 */
	public class_2487 method_16887(class_7225.class_7874 registries) {
		return new class_2487();
	}
}
