package com.pelnotra.xionianrevolution.tool;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A robust heavy pickaxe repaired with steel ingots.
 */
public class HeavyIronPickaxe extends PickaxeItem {

    /**
     * Custom tool tier statistics for the Heavy Iron Pickaxe.
     */
    public static final Tier HEAVY_IRON_TIER = new Tier() {
        
        // Looked up lazily so the registry is populated; falls back to an empty ingredient if missing
        private final Lazy<Ingredient> repairIngredient = Lazy.of(() -> {
            // This is resolved on the first m_6282_ call and cached, so an item registered after
            // that call is never seen.
            Item steelIngot = ForgeRegistries.ITEMS.getValue(new ResourceLocation("xionianrevolution", "steel_ingot"));
            return steelIngot != null ? Ingredient.m_43929_(steelIngot) : Ingredient.f_43901_;
        });
        
        public int m_6609_() { return 4500; } // Durability
        public float m_6624_() { return 7.0f; } // Mining speed
        public float m_6631_() { return 0.0f; } // Attack damage bonus
        public int m_6604_() { return 5; } // Mining level
        public int m_6601_() { return 15; } // Enchantability
        public Ingredient m_6282_() { return repairIngredient.get(); } // Steel Ingot
    };

    /**
     * Constructor for the HeavyIronPickaxe.
     * Sets the tool tier to HEAVY_IRON_TIER, typical pickaxe attack damage bonus and speed.
     */
    public HeavyIronPickaxe() {
        // The explicit 4600 durability is what the stack uses, not the tier's 4500. Damage is 5
        // plus bonus 0, and speed -2.4 leaves 1.6 attacks per second.
        super(HEAVY_IRON_TIER, 5, -2.4f, new Item.Properties().m_41503_(4600));
    }

}
