package com.pelnotra.xionianrevolution.tool;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * A powerful hammer made from diamond.
 * Acts as a diamond pickaxe with bonus damage and knockback on hit.
 */
public class DiamondHammer extends PickaxeItem {

    /**
     * Custom tool tier statistics for the Diamond Hammer.
     */
    public static final Tier GENERIC_DIAMOND_HAMMER = new Tier() {
        public int m_6609_() { // Durability
            return 950;
        }

        public float m_6624_() { // Mining speed
            return 5.00f;
        }

        public float m_6631_() { // Attack damage bonus (added to base item damage)
            return 6.0f;
        }

        public int m_6604_() { // Mining level
            return Tiers.DIAMOND.m_6604_() + 1; // One above vanilla diamond
        }

        public int m_6601_() { // Enchantability
            return 10;
        }

        public Ingredient m_6282_() { // Repair ingredient
            return Ingredient.m_43929_(Items.f_42415_); // Diamond
        }
    };

    /**
     * Constructor for the DiamondHammer.
     * Sets the tool tier to GENERIC_DIAMOND_HAMMER, attack damage modifier to 5,
     * attack speed to -3.4f, and durability to 950.
     */
    public DiamondHammer() {
        // Tier bonus 6 plus modifier 5 adds 11 attack damage. Speed -3.4 on the base 4 leaves 0.6
        // attacks per second. The explicit 950 durability is what the stack uses.
        super(GENERIC_DIAMOND_HAMMER, 5, -3.4f, new Item.Properties().m_41503_(950));
    }

    /**
     * Handles the hit logic for the Diamond Hammer.
     * Plays a specific sound, applies knockback to the target, and then calls the superclass's hit logic.
     *
     * @param stack The ItemStack of the hammer.
     * @param target The entity that was hit.
     * @param attacker The entity performing the attack.
     * @return True if the item caused damage, false otherwise (delegated to superclass).
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Sound and knockback run only on the server; the superclass call runs on both sides.
        if (!target.m_9236_().f_46443_) { // If on the server side
            target.m_5496_(SoundEvents.f_11668_, 0.4F, 0.5F); // Play impact sound
            // Attacker minus target on x and z pushes the target away from the attacker.
            target.m_147240_(0.7f, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_()); // Apply knockback strength 0.7
        }
        // The superclass keeps the vanilla durability cost and return value.
        return super.m_7579_(stack, target, attacker); // Call superclass hit logic
    }
}
