// Stand-in for Minecraft (stubs/): the effect the mod's flower gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19618_ = new MobEffect();
}
