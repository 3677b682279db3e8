// Stand-in for Minecraft (stubs/): a potion effect.
package net.minecraft.world.effect;

public class MobEffect {
}
