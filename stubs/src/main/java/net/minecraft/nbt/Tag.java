// Stand-in for Minecraft (stubs/): a value in saved data.
package net.minecraft.nbt;

public interface Tag {
}
