package com.pelnotra.xionianrevolution.tool;

import com.pelnotra.xionianrevolution.XionianRevolution;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A sturdy, heavy axe.
 * Acts as a powerful tool with a bonus to axe efficiency.
 */
public class HeavyIronAxe extends AxeItem {

    /**
     * Custom tool tier statistics for the Heavy Iron Axe.
     */
    public static final Tier HEAVY_IRON_TIER = new Tier() {
        public int m_6609_() { return 1500; }
        // The speed override below does not read this value.
        public float m_6624_() { return 28.0f; }
        public float m_6631_() { return 0.0f; }
        public int m_6604_() { return Tiers.NETHERITE.m_6604_() + 1; }
        public int m_6601_() { return 10; }
        public Ingredient m_6282_() { return Ingredient.m_43929_(XionianRevolution.STEEL_INGOT.get()); }
    };

    /**
     * Constructor for the HeavyIronAxe.
     */
    public HeavyIronAxe() {
        // Attack damage is 14 plus tier bonus 0, and speed -3.6 leaves 0.4 attacks per second. The
        // axe stacks to one.
        super(HEAVY_IRON_TIER, 14.0f, -3.6f, new Item.Properties().m_41487_(1).m_41503_(1500));
    }

    /**
     * Overrides the default axe behavior to provide a fixed high speed on blocks in the tag
     * and a low speed on everything else.
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Blocks in this tag always mine at 12 and everything else at 1.2, whatever the tier.
        if (state.m_204336_(BlockTags.f_144280_)) {
            return 12.0f;
        }
        return 1.2f;
    }
}
