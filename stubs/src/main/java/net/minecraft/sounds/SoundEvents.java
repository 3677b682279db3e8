// Stand-in for Minecraft (stubs/): the sounds the mod plays.
package net.minecraft.sounds;

/**
 * Each sound here is named after its own field, whereas Minecraft's sounds carry a resource
 * location.
 */
public class SoundEvents {
    public static final SoundEvent f_11725_ = new SoundEvent("f_11725_");
    public static final SoundEvent f_11724_ = new SoundEvent("f_11724_");
    public static final SoundEvent f_12382_ = new SoundEvent("f_12382_");
    public static final SoundEvent f_11701_ = new SoundEvent("f_11701_");
    public static final SoundEvent f_11704_ = new SoundEvent("f_11704_");
    public static final SoundEvent f_11703_ = new SoundEvent("f_11703_");
    public static final SoundEvent f_11702_ = new SoundEvent("f_11702_");
    public static final SoundEvent f_11705_ = new SoundEvent("f_11705_");
    public static final SoundEvent f_12432_ = new SoundEvent("f_12432_");
    public static final SoundEvent f_12434_ = new SoundEvent("f_12434_");
    public static final SoundEvent f_12433_ = new SoundEvent("f_12433_");
    public static final SoundEvent f_11668_ = new SoundEvent("f_11668_");
    public static final SoundEvent f_12316_ = new SoundEvent("f_12316_");
    public static final SoundEvent f_12317_ = new SoundEvent("f_12317_");
    public static final SoundEvent f_12318_ = new SoundEvent("f_12318_");
}
