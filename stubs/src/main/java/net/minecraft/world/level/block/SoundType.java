// Stand-in for Minecraft (stubs/): the sounds of a block; only their identity matters here.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56721_ = new SoundType();
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56739_ = new SoundType();
    public static final SoundType f_56740_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
    public static final SoundType f_56763_ = new SoundType();
    public static final SoundType f_271215_ = new SoundType();
}
