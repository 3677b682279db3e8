// Stand-in for Minecraft (stubs/): how rare an item is.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    RARE
}
