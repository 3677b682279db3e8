/*
 * Defines a PickaxeItem subclass built on its own public tier constant, which the constructor
 * passes to super with 5, -3.2F and a durability of 1750. Block-breaking speed then comes only
 * from the m_8102_ override, which checks a single block tag.
 */
package com.pelnotra.xionianrevolution.tool;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Extends PickaxeItem, but m_8102_ below replaces the tier's 7.0 speed.
 */
public class MeldedAxe extends PickaxeItem {

    /**
     * Public, so other code can reuse it. Its m_6609_ value of 1750 matches the m_41503_ value set
     * in the constructor.
     */
    public static final Tier GENERIC_MELDED_AXE = new Tier() {

        @Override
        public int m_6609_() {
            return 1750;
        }

        @Override
        public float m_6624_() {
            return 7.0f;
        }

        @Override
        public float m_6631_() {
            return 4.0f;
        }

        @Override
        public int m_6604_() {
            // One above Tiers.NETHERITE.
            return Tiers.NETHERITE.m_6604_() + 1;
        }

        @Override
        public int m_6601_() {
            return 10;
        }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(Items.f_42418_);
        }
    };

    public MeldedAxe() {
        super(GENERIC_MELDED_AXE, 5, -3.2F, new Item.Properties().m_41503_(1750));
    }

    /**
     * Takes no account of the tier or of itemStack, so every stack of this item gets the same
     * speed for a given block state.
     */
    @Override
    public float m_8102_(ItemStack itemStack, BlockState blockState) {
        // 8.0 for blocks in BlockTags.f_144280_ and a flat 1.20 for every other block, whatever
        // the tier says.
        return blockState.m_204336_(BlockTags.f_144280_) ? 8.0f : 1.20F;
    }
}
