// Stand-in for Minecraft (stubs/): how a block is drawn.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
