// Stand-in for Minecraft (stubs/): a named tag whose members the host binds.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Here members live in the key itself; Minecraft's tag key holds only a registry and a name.
 */
public final class TagKey<T> {
    private final ResourceLocation location;
    private final Set<T> members = new HashSet<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }

    @SafeVarargs
    public final void bind(T... values) {
        members.addAll(Set.of(values));
    }

    public boolean contains(T value) {
        return members.contains(value);
    }

    @Override
    public String toString() {
        return "#" + location;
    }
}
