/*
 * Defines a hammer item on PickaxeItem with the GENERIC_NETHERITE_HAMMER tier, whose m_6604_ is
 * Tiers.NETHERITE plus one and whose repair ingredient is Items.f_42418_. When the target level's
 * f_46443_ flag is false, each hit plays a sound and knocks the target back with strength 0.7
 * along the offset toward the attacker. It then returns the PickaxeItem result.
 */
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

public class NetheriteHammer extends PickaxeItem {
    public static final Tier GENERIC_NETHERITE_HAMMER = new Tier() {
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
            return 10.0f;
        }

        @Override
        public int m_6604_() {
            // One above Tiers.NETHERITE, and one below MeldedHammer's tier, which adds two.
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

    public NetheriteHammer() {
        super(GENERIC_NETHERITE_HAMMER, 5, -3.2F,
                new Item.Properties().m_41503_(1750));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Sound and knockback are skipped when f_46443_ is true, but the superclass call below
        // runs either way.
        if (!target.m_9236_().f_46443_) {
            target.m_5496_(SoundEvents.f_11668_, 0.4F, 0.5F);
            target.m_147240_(0.7f, attacker.m_20185_() - target.m_20185_(),
                    attacker.m_20189_() - target.m_20189_());
        }
        return super.m_7579_(stack, target, attacker);
    }
}
