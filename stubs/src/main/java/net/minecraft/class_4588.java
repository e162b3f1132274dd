// Stand-in for Minecraft's VertexConsumer: the layer that it draws into.
package net.minecraft;

public record class_4588(class_12249 layer) {
}
