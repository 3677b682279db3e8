// Stand-in for Minecraft (stubs/): a particle type.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
