// Stand-in for Minecraft's DyedColorComponent: an item's dyed RGB colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9282(int rgb) {
	/**
	 * The dyed colour with full alpha, or the default.
	 */
	public static int method_57470(class_1799 stack, int defaultColor) {
		class_9282 dyed = stack.method_57824(class_9334.field_49644);
		return dyed == null ? defaultColor : 0xFF000000 | dyed.rgb;
	}

	/**
	 * A copy of the stack dyed with the average of its colour and the dyes', brightened to their
	 * average brightest channel.
	 */
	public static class_1799 method_57471(class_1799 stack, List<class_1769> dyes) {
		List<Integer> colors = new ArrayList<>(dyes.stream().map(dye -> dye.color).toList());
		if (stack.method_57826(class_9334.field_49644)) {
			colors.add(stack.method_57824(class_9334.field_49644).rgb);
		}
		int[] sum = new int[4];
		for (int color : colors) {
			for (int i = 0; i < 3; i++) {
				sum[i] += color >> 16 - 8 * i & 0xFF;
			}
			sum[3] += Math.max(color >> 16 & 0xFF, Math.max(color >> 8 & 0xFF, color & 0xFF));
		}
		int n = colors.size();
		float scale = (float) (sum[3] / n) / Math.max(sum[0] / n, Math.max(sum[1] / n, sum[2] / n));
		int rgb = 0;
		for (int i = 0; i < 3; i++) {
			rgb = rgb << 8 | (int) (sum[i] / n * scale);
		}
		class_1799 copy = stack.copy();
		copy.method_57379(class_9334.field_49644, new class_9282(rgb));
		return copy;
	}
}
