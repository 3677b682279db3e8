// Stand-in for Minecraft (stubs/): the animation while an item is used.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    BOW
}
