// Stand-in for Minecraft (stubs/): the vanilla tiers, carrying only their mining levels.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    GOLD(0),
    IRON(2),
    DIAMOND(3),
    NETHERITE(4);

    private final int level;

    Tiers(int level) {
        this.level = level;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    /**
     * Durability, speed, damage bonus, enchantability and repair ingredient are fixed here, unlike
     * Minecraft's per-tier values.
     */
    @Override
    public int m_6609_() {
        return 0;
    }

    @Override
    public float m_6624_() {
        return 0;
    }

    @Override
    public float m_6631_() {
        return 0;
    }

    @Override
    public int m_6601_() {
        return 0;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.f_43901_;
    }
}
