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
 * A hammer made from gold.
 * Acts as a golden pickaxe with a knockback effect on hit.
 */
public class GoldHammer extends PickaxeItem {

    /**
     * Custom tool tier statistics for the Gold Hammer.
     */
    public static final Tier GENERIC_GOLD_HAMMER = new Tier() {
        public int m_6609_() { // Durability
            return 33;
        }

        public float m_6624_() { // Mining speed
            return 12.0f;
        }

        public float m_6631_() { // Attack damage bonus (added to base item damage)
            return 3.0f;
        }

        public int m_6604_() { // Mining level
            return Tiers.GOLD.m_6604_() + 1; // One above vanilla gold
        }

        public int m_6601_() { // Enchantability
            return 10;
        }

        public Ingredient m_6282_() { // Repair ingredient
            return Ingredient.m_43929_(Items.f_42417_); // Gold Ingot
        }
    };

    /**
     * Constructor for the GoldHammer.
     * Sets the tool tier to GENERIC_GOLD_HAMMER, attack damage modifier to 5,
     * attack speed to -2.0f, and durability to 30.
     */
    public GoldHammer() {
        // Tier bonus 3 plus modifier 5 adds 8 attack damage, and speed -2.0 leaves 2 attacks per
        // second. The explicit durability 30 is what the stack uses, not the tier's 33.
        super(GENERIC_GOLD_HAMMER, 5, -2.0f, new Item.Properties().m_41503_(30));
    }

    /**
     * Handles the hit logic for the Gold Hammer.
     * Plays a specific sound, applies knockback to the target, and then calls the superclass's hit logic.
     *
     * @param stack The ItemStack of the hammer.
     * @param target The entity that was hit.
     * @param attacker The entity performing the attack.
     * @return True if the item caused damage, false otherwise (delegated to superclass).
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only the server plays the sound and applies knockback; the superclass call runs on both
        // sides.
        if (!target.m_9236_().f_46443_) { // If on the server side
            target.m_5496_(SoundEvents.f_11668_, 0.8F, 1.4F); // Play impact sound (higher pitch)
            // This is weaker than the diamond hammer's 0.7; attacker minus target pushes the
            // target away.
            target.m_147240_(0.4f, attacker.m_20185_() - target.m_20185_(), attacker.m_20189_() - target.m_20189_()); // Apply knockback strength 0.4
        }
        // The superclass keeps the vanilla durability cost and return value.
        return super.m_7579_(stack, target, attacker); // Call superclass hit logic
    }
}
