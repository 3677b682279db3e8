// Stand-in for Minecraft (stubs/): the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    NEUTRAL,
    PLAYERS
}
