// Stand-in for Minecraft's BookModel: records each draw's texture and
// colour instead of drawing pixels.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_557 {
	public final List<Map.Entry<class_2960, Integer>> draws = new ArrayList<>();

	public void method_60879(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay) {
		method_62100(matrices, vertexConsumer, light, overlay, -1);
	}

	public void method_62100(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
		draws.add(Map.entry(vertexConsumer.layer().texture(), color));
	}
}
