// Stand-in for Minecraft (stubs/): an entity's width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
