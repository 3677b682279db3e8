// Stand-in for Minecraft (stubs/): the spawning category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER,
    MISC
}
