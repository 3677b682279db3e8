// Stand-in for Minecraft (stubs/): the particle the mod's slash spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123766_ = new ParticleOptions() {
    };
}
