// Stand-in for Forge (stubs/): builds the packet a client needs to rebuild a spawned entity.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
    /** The entity's type id, network id, position, rotation and motion. */
    public record SpawnEntity(ResourceLocation type, int id, Vec3 position, float yRot, float xRot, Vec3 motion)
            implements Packet<ClientGamePacketListener> {
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()), entity.m_19879_(), entity.m_20182_(),
                entity.m_146908_(), entity.m_146909_(), entity.m_20184_());
    }
}
