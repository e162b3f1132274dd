// Stand-in for Minecraft's VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
	class class_4598 implements class_4597 {
		/**
		 * A new record that only names the layer is returned, and nothing is buffered, unlike the
		 * game's provider, which collects vertices for drawing.
		 */
		public class_4588 method_73477(class_12249 layer) {
			return new class_4588(layer);
		}
	}
}
