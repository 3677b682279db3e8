// Stand-in for Minecraft (stubs/): how a synced value travels; the stand-in copies values directly.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
