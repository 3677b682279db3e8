// Stand-in for Minecraft (stubs/): an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    STANDING
}
