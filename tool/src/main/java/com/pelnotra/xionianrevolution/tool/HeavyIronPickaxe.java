/*
 * Defines a pickaxe item built on one shared anonymous Tier constant. The constructor passes that
 * tier, fixed attack values and a damage limit of 24600, which equals the tier's m_6609_ value.
 * The repair ingredient is looked up in the Forge item registry only when it is first requested,
 * not when the class loads.
 */
package com.pelnotra.xionianrevolution.tool;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

public class HeavyIronPickaxe extends PickaxeItem {
    public static final Tier HEAVY_IRON_TIER = new Tier() {
        // Lazy runs the registry lookup at the first call to m_6282_ instead of during static
        // initialization, then reuses the result.
        private final Lazy<Ingredient> repairIngredient = Lazy.of(() -> {
            Item steelIngot = ForgeRegistries.ITEMS.getValue(new ResourceLocation("xionianrevolution", "steel_ingot"));
            // If no item is registered under that id, this falls back to Ingredient.f_43901_
            // rather than passing null.
            return steelIngot != null ? Ingredient.m_43929_(steelIngot) : Ingredient.f_43901_;
        });
        @Override
        public int m_6609_() {
            return 24600; // Durability
        }

        @Override
        public float m_6624_() {
            return 7.0f; // Mining speed
        }

        @Override
        public float m_6631_() {
            return 0f; // Attack damage bonus
        }

        @Override
        public int m_6604_() {
            return 5; // Harvest level
        }

        @Override
        public int m_6601_() {
            return 15; // Enchantability
        }

        @Override
        public Ingredient m_6282_() {
            return repairIngredient.get();
        }
    };

    public HeavyIronPickaxe() {
        // The 24600 passed to m_41503_ repeats the tier's m_6609_ value, so change both together.
        super(HEAVY_IRON_TIER, 5, -2.4f, new Item.Properties().m_41503_(24600));
    }
}
