/*
 * Defines a sword item whose hit handler deals extra damage only when the attacker is a player.
 * That damage is scaled by player.m_36403_(0.5f), one of two sounds plays depending on whether
 * that value reached 1.0, the target is pushed horizontally away, and the stack is charged one
 * point through m_41622_. A value of 1.0 or more also runs spawnSlashEffect, which plays a third
 * sound and emits 20 particles in front of the player. The private HeavyIronTier supplies the tier
 * values passed to the SwordItem constructor, with STEEL_INGOT as its m_6282_ ingredient.
 */
package com.pelnotra.xionianrevolution.tool;

import com.pelnotra.xionianrevolution.XionianRevolution;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HeavyIronSword extends SwordItem {

    public HeavyIronSword() {
        // The tier's m_6609_ returns 4500, the same number passed to m_41503_, so changing one
        // without the other leaves the two out of step.
        super(new HeavyIronTier(), 10, -2.8f,
                new Item.Properties().m_41503_(4500).m_41497_(Rarity.RARE));
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Checked before the category test, so f_44982_ is accepted whatever its category.
        if (enchantment == Enchantments.f_44982_)
            return true;
        // Every other enchantment is accepted only when its f_44672_ category is WEAPON.
        return enchantment.f_44672_ == EnchantmentCategory.WEAPON;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers get none of the extra effects, and the method returns false without
        // calling the superclass handler.
        if (attacker instanceof Player player) {
            // Extra damage scaled by how charged the attack was
            float cooldown = player.m_36403_(0.5f);
            float baseDamage = getHeavyIronSwordDamage();
            // Worked example: base 3.0 with m_36403_ returning 0.5 gives 1.5 extra damage, and a
            // return of 1.0 gives 3.0.
            float dmg = baseDamage * cooldown;
            target.m_6469_(player.m_269291_().m_269075_(player), dmg);

            if (!player.m_9236_().f_46443_) {
                // A value of 1.0 or more picks f_12316_ plus the slash effect; anything lower
                // plays only f_12318_.
                if (cooldown >= 1.0f) {
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12316_,
                            player.m_5720_(), 1.0f, 1.0f);
                    spawnSlashEffect(player);
                } else
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12318_,
                            player.m_5720_(), 1.0f, 1.0f);
            }

            if (!target.m_9236_().f_46443_) {
                // The direction is the target position minus the attacker position, passed through
                // m_82541_ and scaled by 0.5 via m_82490_. Only its x and z are used, with a fixed
                // 0.1 vertical component.
                Vec3 push = target.m_20182_().m_82546_(attacker.m_20182_()).m_82541_()
                        .m_82490_(0.5);
                target.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
            }
            // One point is charged per hit, and the callback given to m_41622_ calls m_21190_ with
            // the attacker's m_7655_() value.
            stack.m_41622_(1, attacker,
                    (LivingEntity e) -> e.m_21190_(attacker.m_7655_()));
            return true;
        }
        return false;
    }

    private void spawnSlashEffect(Player player) {
        Level level = player.m_9236_();
        // Repeats the f_46443_ check so the method returns early whoever calls it.
        if (level.f_46443_)
            return;

        Vec3 look = player.m_20154_();
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_12317_,
                player.m_5720_(), 1.0f, 1.0f);
        for (int i = 0; i < 20; i++) {
            // Horizontal offsets are (r - 0.5) * 0.5 and the vertical one is r * 0.5, so a draw of
            // 0.8 gives 0.15 for x or z and 0.4 for y.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double offsetY = level.f_46441_.m_188500_() * 0.5;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.5;
            // Particles start at 1.5 times the look vector's x and z from the player and 1.0 above
            // m_20186_. They move at 0.2 times the look x and z, with 0.01 upward.
            level.m_7106_(ParticleTypes.f_123766_,
                    player.m_20185_() + look.f_82479_ * 1.5 + offsetX,
                    player.m_20186_() + 1.0 + offsetY,
                    player.m_20189_() + look.f_82481_ * 1.5 + offsetZ, look.f_82479_ * 0.2,
                    0.01, look.f_82481_ * 0.2);
        }
    }

    /**
     * Fixed base value for the extra damage in m_7579_.
     */
    private float getHeavyIronSwordDamage() {
        return 3.0f;
    }

    /**
     * Used only by this class's constructor; m_6282_ calls STEEL_INGOT.get() each time it is
     * invoked.
     */
    private static class HeavyIronTier implements Tier {
        @Override
        public int m_6609_() {
            return 4500;
        }

        @Override
        public float m_6624_() {
            return 0;
        }

        @Override
        public float m_6631_() {
            return 0;
        }

        @Override
        public int m_6604_() {
            return 5;
        }

        @Override
        public int m_6601_() {
            return 30;
        }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(XionianRevolution.STEEL_INGOT.get());
        }
    }
}
