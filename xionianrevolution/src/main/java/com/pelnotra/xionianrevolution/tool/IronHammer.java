/*
 * Defines a hammer item built on PickaxeItem with the GENERIC_HAMMER tier, whose m_6604_ is
 * Tiers.IRON plus one and which repairs with Items.f_42416_. The enchanting-table check accepts
 * WEAPON and DIGGER category enchantments except f_44982_. Each hit plays a sound and knocks the
 * target back before the superclass handler runs.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class IronHammer extends PickaxeItem {
    public static final Tier GENERIC_HAMMER = new Tier() {
        @Override
        public int m_6609_() {
            return 450;
        }

        @Override
        public float m_6624_() {
            return 4.0F;
        }

        @Override
        public float m_6631_() {
            return 6.0F;
        }

        @Override
        public int m_6604_() {
            // Derived from the vanilla iron tier, so it follows any change there: if Tiers.IRON
            // returned 2, this would return 3.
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

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both flags are computed first, but the identity check below overrides them for f_44982_.
        boolean weaponEnchant = enchantment.f_44672_ == EnchantmentCategory.WEAPON;
        boolean diggerEnchant = enchantment.f_44672_ == EnchantmentCategory.DIGGER;
        // Looting is excluded from the weapon enchantments
        if (enchantment == Enchantments.f_44982_)
            return false;
        return weaponEnchant || diggerEnchant;
    }

    public IronHammer() {
        // The m_41503_ value of 450 matches the tier's m_6609_.
        super(GENERIC_HAMMER, 5, -3.5f, new Item.Properties().m_41503_(450));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_9236_().f_46443_) {
            target.m_5496_(SoundEvents.f_11668_, 0.4F, 0.5F);
            // Knockback strength is 0.7 along the x and z offsets from target to attacker, skipped
            // when f_46443_ is true.
            target.m_147240_(0.7f, attacker.m_20185_() - target.m_20185_(),
                    attacker.m_20189_() - target.m_20189_());
        }

        return super.m_7579_(stack, target, attacker);
    }

}
