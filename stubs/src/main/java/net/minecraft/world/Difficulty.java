// Stand-in for Minecraft (stubs/): a level's difficulty.
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int m_19028_() {
        return ordinal();
    }
}
