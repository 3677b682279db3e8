package com.pelnotra.xionianrevolution.tool;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;

/**
 * An experimental reinforced gauntlet.
 * It functions as a powerful sword when held and can also be used to rapidly fire fireballs
 * while the use action is held.
 * The fireball ability is unavailable while a usable shield is held in the other hand.
 */
public class GuardGauntlet extends SwordItem {

    /**
     * Custom tool tier statistics for the Infernal Gauntlet.
     */
    private static class InfernalGauntletTier implements Tier {
        /**
         * The stack uses the explicit 24500 set in the constructor, not this value.
         */
        @Override public int m_6609_() { return 55250; } // Extremely high durability
        @Override public float m_6624_() { return 7.0F; } // High mining speed
        /**
         * This feeds the attribute damage (15 plus modifier 13); the hit handler deals its own
         * separate hit.
         */
        @Override public float m_6631_() { return 15.0f; } // High damage
        @Override public int m_6604_() { return 5; } // Mining level
        @Override public int m_6601_() { return 30; } // Enchantability
        @Override public Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_42418_); } // Repair ingredient
    }

    /**
     * Constructor for the GuardGauntlet.
     * Sets base stats, durability, and rarity.
     */
    public GuardGauntlet() {
        super(new InfernalGauntletTier(), 13, -2.2f, new Item.Properties()
                .m_41503_(24500) // Very high durability
                .m_41497_(Rarity.RARE));
    }

    /**
     * Sets the use animation to BOW, enabling the fireball firing animation when usable.
     */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW; // Bow animation for charging fireballs
    }

    /**
     * Use lasts as long as a bow is held; with no duration the game would start no use.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /**
     * Starts using the Gauntlet on right-click unless the other hand
     * holds a shield that can currently block.
     *
     * @param level The world the player is in.
     * @param player The player using the item.
     * @param hand The hand the item is in.
     * @return InteractionResultHolder passing when a shield can block, consuming otherwise.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);
        InteractionHand otherHand = (hand == InteractionHand.MAIN_HAND) ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack otherItem = player.m_21120_(otherHand);

        // If player is holding something that can block (shield), let it block instead
        if (otherItem.canPerformAction(ToolActions.SHIELD_BLOCK) &&
                !player.m_36335_().m_41519_(otherItem.m_41720_())) {
            return InteractionResultHolder.m_19100_(item); // PASS
        }

        // Starting use makes the game call the per-tick use handler while use is held.
        player.m_6672_(hand); // Start charging for fireball
        return InteractionResultHolder.m_19096_(item); // CONSUME
    }

    /**
     * Called each tick while the Gauntlet is being used.
     * Fires a fireball every second tick as long as the item is usable.
     *
     * @param world The world the entity is in.
     * @param entity The entity using the item.
     * @param stack The ItemStack being used.
     * @param count The remaining use duration.
     */
    @Override
    public void m_5929_(Level world, LivingEntity entity, ItemStack stack, int count) {
        // Firing stops once damage reaches max minus 1, so firing never breaks the stack. With max
        // 24500, the last shot lands at 24499.
        if (isUsable(stack)) {
            CrossbowItem.m_40884_(stack, true); // Mark projectiles as loaded for rendering

            // Only fire on every second tick
            if (count % 2 == 0) {
                Vec3 view = entity.m_20252_(1.0F);
                Vec3 dir = view.m_82541_();

                SmallFireball fireball = new SmallFireball(world, entity, dir.f_82479_, dir.f_82480_, dir.f_82481_);

                // Angles are in degrees from the unit direction; (1,0,0) gives yRot 90 and xRot 0.
                float yRot = (float)(Mth.m_14136_(dir.f_82481_, dir.f_82479_) * (180.0D / Math.PI)) + 90.0F;
                float xRot = (float)(-(Mth.m_14136_(dir.f_82480_, Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_)) * (180.0D / Math.PI)));
                fireball.m_146922_(yRot);
                fireball.m_146926_(xRot);

                fireball.m_6034_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_() * 0.8F, entity.m_20189_());

                entity.m_146850_(GameEvent.f_223698_); // Game Event
                // Pitch is 1.0 plus the difference of two [0,1) randoms times 0.2. That keeps it
                // between 0.8 and 1.2, most often near 1.0.
                entity.m_5496_(SoundEvents.f_11705_, 0.2F, 1.0F + (world.m_213780_().m_188501_() - world.m_213780_().m_188501_()) * 0.2F);
                // Only the server adds the fireball; sound, game event and durability loss run on
                // both sides.
                if (!world.f_46443_) {
                    world.m_7967_(fireball);
                }
                stack.m_41622_(1, entity, (p) -> {
                    p.m_21190_(entity.m_7655_());
                });
            }
        }
    }

    private boolean isUsable(ItemStack item) {
        return !item.m_41619_() && item.m_41773_() < item.m_41776_() - 1;
    }

    public static float getPowerForTime(int useTicks) {
        // Use ticks map to a 0..1 power curve: 5 ticks gives (0.25+1)/3 ≈ 0.42, and 10 or more
        // gives 1.
        float power = useTicks / 10.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > 1.0F) {
            power = 1.0F;
        }

        return power;
    }

    /**
     * Handles melee attacks with the Gauntlet.
     * Damage scales with the attacker's attack cooldown.
     *
     * @param stack The ItemStack of the Gauntlet.
     * @param target The entity that was hit.
     * @param attacker The entity performing the attack.
     * @return True if the attacker is a player, false otherwise.
     */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Non-player attackers get no extra damage, knockback or wear, and the method returns
        // false.
        if (attacker instanceof Player player) {
            // Calculate attack power based on player's attack cooldown
            float attackCooldown = player.m_36403_(0.5F);

            // Calculate total damage
            float attackDamage = getGuardGauntletDamage();
            // Damage scales with the cooldown value: 16 at full charge, 8 at 0.5.
            float totalDamage = attackDamage * (attackCooldown);

            // Apply damage
            target.m_6469_(attacker.m_269291_().m_269075_(player), totalDamage);

            // Play strike hit sound on server side
            if (!player.m_9236_().f_46443_) {
                // Play slash and strong slam effect for 100% attack power hits
                if (attackCooldown >= 1.0F) {
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12316_, player.m_5720_(), 1.0f, 1.0f);
                    spawnSlashEffect(player);
                } else {
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12318_, player.m_5720_(), 1.0f, 1.0f);
                }
            }

            // Add knockback on server side
            if (!target.m_9236_().f_46443_) {
                // The push is 0.5 horizontally away from the attacker plus a fixed 0.1 upward.
                // Targets at the same spot normalize to zero and get only the upward part.
                Vec3 knockback = target.m_20182_().m_82546_(attacker.m_20182_()).m_82541_().m_82490_(0.5);
                target.m_5997_(knockback.f_82479_, 0.1, knockback.f_82481_);
            }

            // Damage the weapon
            stack.m_41622_(1, attacker, (p) -> {
                p.m_21190_(attacker.m_7655_());
            });

            return true;
        }
        return false;
    }

    /**
     * Spawns particle effects at random offsets around the player for strong hits.
     *
     * @param player The player performing the strike
     */
    private void spawnSlashEffect(Player player) {
        // Spawn slash particles around the player
        for (int i = 0; i < 10; i++) {
            // Particles fill a 2 by 2 area around the player, 1 to 2 above its base position, with
            // zero speed.
            double offsetX = (player.m_217043_().m_188500_() - 0.5) * 2.0; // -1 to +1 for horizontal sweep
            double offsetY = player.m_217043_().m_188500_(); // 0 to 1 for vertical
            double offsetZ = (player.m_217043_().m_188500_() - 0.5) * 2.0; // -1 to +1 for horizontal sweep
            player.m_9236_().m_7106_(
                    ParticleTypes.f_123766_,
                    player.m_20185_() + offsetX,
                    player.m_20186_() + offsetY + 1.0,
                    player.m_20189_() + offsetZ,
                    0, 0, 0
            );
        }
    }

    private float getGuardGauntletDamage() {
        // Base damage for gauntlet when using melee attacker
        return 16.0f;
    }
}
