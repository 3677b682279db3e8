// Stand-in for Minecraft (stubs/): a block's colour on maps; only their identity matters here.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283762_ = new MapColor();
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283820_ = new MapColor();
    public static final MapColor f_283824_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}
