// Stand-in for Minecraft's LootContext: the random source of a loot roll.
package net.minecraft;

import java.util.Random;

public record class_47(Random random) {
}
