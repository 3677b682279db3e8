// Stand-in for Minecraft (stubs/): a seeded random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Minecraft's RandomSource is an interface, not this class.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public float m_188501_() {
        return random.nextFloat();
    }
}
