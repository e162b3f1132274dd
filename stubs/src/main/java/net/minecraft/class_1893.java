// Stand-in for Minecraft's Enchantments: the enchantments' registry keys.
package net.minecraft;

/**
 * Only the keys are held here, while the game's class also defines each enchantment's effects in
 * its bootstrap method.
 */
public class class_1893 {
	public static final class_5321<class_1887>
			field_9111 = of("protection"),
			field_9095 = of("fire_protection"),
			field_9129 = of("feather_falling"),
			field_9107 = of("blast_protection"),
			field_9096 = of("projectile_protection"),
			field_9127 = of("respiration"),
			field_9105 = of("aqua_affinity"),
			field_9097 = of("thorns"),
			field_9128 = of("depth_strider"),
			field_9122 = of("frost_walker"),
			field_9113 = of("binding_curse"),
			field_23071 = of("soul_speed"),
			field_38223 = of("swift_sneak"),
			field_9118 = of("sharpness"),
			field_9123 = of("smite"),
			field_9112 = of("bane_of_arthropods"),
			field_9121 = of("knockback"),
			field_9124 = of("fire_aspect"),
			field_9110 = of("looting"),
			field_9115 = of("sweeping_edge"),
			field_9131 = of("efficiency"),
			field_9099 = of("silk_touch"),
			field_9119 = of("unbreaking"),
			field_9130 = of("fortune"),
			field_9103 = of("power"),
			field_9116 = of("punch"),
			field_9126 = of("flame"),
			field_9125 = of("infinity"),
			field_9114 = of("luck_of_the_sea"),
			field_9100 = of("lure"),
			field_9120 = of("loyalty"),
			field_9106 = of("impaling"),
			field_9104 = of("riptide"),
			field_9117 = of("channeling"),
			field_9108 = of("multishot"),
			field_9098 = of("quick_charge"),
			field_9132 = of("piercing"),
			field_50157 = of("density"),
			field_50158 = of("breach"),
			field_50159 = of("wind_burst"),
			field_9101 = of("mending"),
			field_9109 = of("vanishing_curse");

	private static class_5321<class_1887> of(String path) {
		return new class_5321<>(class_7924.field_41265.value(), class_2960.method_60655("minecraft", path));
	}
}
