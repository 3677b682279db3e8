// Stand-in for Forge (stubs/): one registry per name, holding objects under their ids in registration order.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new HashMap<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    /** The registry with this name, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> named(ResourceLocation name) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // A missing key gives null here, unlike Forge, whose defaulted registries such as blocks
        // and items answer their default value.
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (entries.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        }
        entries.put(key, value);
        keys.put(value, key);
    }

    @Override
    public Map<ResourceLocation, V> entries() {
        return Collections.unmodifiableMap(entries);
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
