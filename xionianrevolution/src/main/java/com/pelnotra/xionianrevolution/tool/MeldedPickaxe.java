/*
 * Defines a pickaxe item with no overridden behaviour, set up only by the GENERIC_MELDED_PICKAXE
 * tier and the constructor arguments.
 */
package com.pelnotra.xionianrevolution.tool;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;

public class MeldedPickaxe extends PickaxeItem {

    public static final Tier GENERIC_MELDED_PICKAXE = new Tier(){

        @Override
        public int m_6609_() {
            return 850;
        }

        @Override
        public float m_6624_() {
            return 6.0f;
        }

        @Override
        public float m_6631_() {
            return 3.0f;
        }

        @Override
        public int m_6604_() {
            // Computed from Tiers.IRON, so it moves with that tier's value, plus one.
            return Tiers.IRON.m_6604_() + 1;
        }

        @Override
        public int m_6601_() {
            return 10;
        }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(Items.f_42416_);
        }
        
    };

    public MeldedPickaxe(){
        // m_41503_ gets 450 while the tier's m_6609_ returns 850, so for this item the two values
        // differ.
        super(GENERIC_MELDED_PICKAXE, 2, -2.4F, new Item.Properties().m_41503_(450));
    }

}
