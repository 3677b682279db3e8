/*
 * Defines a pickaxe-based item that plays a sound and knocks the target back on each hit when the
 * target level's f_46443_ flag is false. It then defers to PickaxeItem for the rest of the hit and
 * for the return value. The public HEAVY_IRON_TIER supplies the tier values and a repair
 * ingredient looked up from the Forge item registry.
 */
package com.pelnotra.xionianrevolution.tool;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.ForgeRegistries;

public class IronGauntlet extends PickaxeItem {
    public static final Tier HEAVY_IRON_TIER = new Tier() {
        // Lazy defers the registry lookup until m_6282_ first asks for it, then reuses the same
        // Ingredient on later calls.
        private final Lazy<Ingredient> repairIngredient =
                Lazy.of(() -> {
                    // If the registry returns null, f_43901_ is used.
                    Item ironIngot = ForgeRegistries.ITEMS
                            .getValue(new ResourceLocation("minecraft", "iron_ingot"));
                    return ironIngot != null ? Ingredient.m_43929_(ironIngot) : Ingredient.f_43901_;
                });

        @Override
        public int m_6609_() {
            return 600;
        }

        @Override
        public float m_6624_() {
            return 7.0f;
        }

        @Override
        public float m_6631_() {
            return 0.0f;
        }

        @Override
        public int m_6604_() {
            return 3;
        }

        @Override
        public int m_6601_() {
            return 15;
        }

        @Override
        public Ingredient m_6282_() {
            return repairIngredient.get();
        }

    };


    public IronGauntlet() {
        // The 600 here matches the tier's m_6609_ value.
        super(HEAVY_IRON_TIER, 3, -2.4f, new Item.Properties().m_41503_(600));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!target.m_9236_().f_46443_) {
            target.m_5496_(SoundEvents.f_11668_, 0.4F, 0.5F);
            // Offsets point from target to attacker: an attacker at x 10 and a target at x 12 give
            // dx of -2, and m_147240_ receives these with strength 0.7.
            double dx = attacker.m_20185_() - target.m_20185_();
            double dz = attacker.m_20189_() - target.m_20189_();
            double knockbackStrength = 0.7f;
            target.m_147240_(knockbackStrength, dx, dz);
        }

        // The superclass result is returned unchanged, so the sound and knockback come on top of
        // its behaviour.
        return super.m_7579_(stack, target, attacker);
    }
}
