// Stand-in for Minecraft (stubs/): an entity's values that the server syncs to clients.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // The owner is ignored and ids come from one counter shared by all classes, whereas
        // Minecraft numbers ids per entity class hierarchy.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) values.get(checked(key));
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        values.put(checked(key), value);
    }

    private EntityDataAccessor<?> checked(EntityDataAccessor<?> key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException("Unknown data id " + key);
        }
        return key;
    }

    /** The host's sync: a client copy takes the server's values. */
    public void syncFrom(SynchedEntityData server) {
        values.putAll(server.values);
    }
}
