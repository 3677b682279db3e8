// Stand-in for Forge (stubs/): a registry of objects by name.
package net.minecraftforge.registries;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    void register(ResourceLocation key, V value);

    /** Every entry in registration order. */
    Map<ResourceLocation, V> entries();
}
