// Stand-in for Minecraft (stubs/): the type a registry key names; the stand-in's registries are ForgeRegistry.
package net.minecraft.core;

public interface Registry<T> {
}
