/*
 * Exercises the mod's hammers, gauntlets, heavy iron sword, axes and pickaxes through their hit,
 * use and mining methods. It checks the sounds, particles, knockback, health loss and durability
 * each one leaves behind. Loader.load() runs once to register items. Each case then builds a fresh
 * Level (false for server, true for client), a player at the origin and an armored blaze target.
 * It calls the item method and reads the sounds, particles, entities and game events the level
 * recorded. Tier numbers and repair ingredients are compared row by row against tables.
 */
package com.pelnotra.xionianrevolution.tool;

import static com.pelnotra.xionianrevolution.XionianRevolution.*;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ToolsTest {
    /**
     * Enchantments built from a bare category, so canApplyAtEnchantingTable is probed by category
     * alone.
     */
    static final Enchantment WEAPON = new Enchantment(EnchantmentCategory.WEAPON);
    static final Enchantment DIGGER = new Enchantment(EnchantmentCategory.DIGGER);
    static final Enchantment ARMOR = new Enchantment(EnchantmentCategory.ARMOR);

    @BeforeAll
    static void load() {
        // Registration must run before any registered supplier is read.
        Loader.load();
    }

    static Item item(Object registered) {
        // Registered entries are read through Supplier, so table rows can hold them as Object.
        return (Item) ((Supplier<?>) registered).get();
    }

    /** A player at the origin, the given ticks after its last swing. */
    static Player player(Level level, int ticks) {
        Player player = new Player(level);
        // The tests below treat 5 ticks as a full charge and 2 as a partial one.
        player.attackStrengthTicker = ticks;
        level.m_7967_(player);
        return player;
    }

    static LivingEntity mob(Level level, double x, double z) {
        LivingEntity mob = ARMORED_BLAZE.get().create(level);
        // With the player at the origin, (3, 4) is a horizontal distance of 5, giving the unit
        // direction (0.6, 0.8).
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    static void assertMotion(double x, double y, double z, Entity entity) {
        Vec3 motion = entity.m_20184_();
        // Compares the motion fields f_82479_, f_82480_ and f_82481_ with x, y and z, within 1e-6.
        assertArrayEquals(new double[] {x, y, z}, new double[] {motion.f_82479_, motion.f_82480_, motion.f_82481_}, 1e-6);
    }

    static void assertEnchanting(Item item, boolean looting, boolean weapon, boolean digger) {
        ItemStack stack = new ItemStack(item);
        // Enchantments.f_44982_ has its own expected flag, and the ARMOR category must always be
        // refused.
        assertEquals(looting, item.canApplyAtEnchantingTable(stack, Enchantments.f_44982_));
        assertEquals(weapon, item.canApplyAtEnchantingTable(stack, WEAPON));
        assertEquals(digger, item.canApplyAtEnchantingTable(stack, DIGGER));
        assertFalse(item.canApplyAtEnchantingTable(stack, ARMOR));
    }

    @Test
    void hammersAndIronGauntletKnockAwayWearAndKeepTheirTiers() {
        // item, sound volume, pitch, knockback, tier durability, speed, bonus, level, enchantability, repair, stack max
        Object[][] rows = {
            {IRONHAMMER, .4f, .5f, .7, 450, 4f, 6f, 3, 10, Items.f_42416_, 450},
            {GOLDHAMMER, .8f, 1.4f, .4, 33, 12f, 3f, 1, 10, Items.f_42417_, 30},
            {DIAMONDHAMMER, .4f, .5f, .7, 950, 5f, 6f, 4, 10, Items.f_42415_, 950},
            {NETHERITEHAMMER, .4f, .5f, .7, 1750, 7f, 10f, 5, 10, Items.f_42418_, 1750},
            {MELDEDHAMMER, .2f, .1f, .7, 1750, 7.5f, 13f, 6, 10, Items.f_42418_, 1750},
            {IRONGAUNTLET, .4f, .5f, .7, 600, 7f, 0f, 3, 15, Items.f_42416_, 600}};
        // Each row gets a fresh level, so sounds and motion from one tool do not carry into the
        // next.
        for (Object[] row : rows) {
            Item tool = item(row[0]);
            Level level = new Level(false);
            LivingEntity target = mob(level, 3, 4);
            ItemStack stack = new ItemStack(tool);
            assertTrue(tool.m_7579_(stack, target, player(level, 5)));
            // Exactly one sound, at the target's x and z with y 0, using the row's volume and
            // pitch.
            assertEquals(List.of(new Level.Sound(null, 3, 0, 4, SoundEvents.f_11668_, target.m_5720_(), (float) row[1], (float) row[2])), level.sounds);
            double strength = (double) row[3];
            // Knockback follows the unit vector (0.6, 0, 0.8) from player to target, scaled by the
            // row's strength. The iron hammer's 0.7 gives (0.42, 0, 0.56).
            assertMotion(.6 * strength, 0, .8 * strength, target);
            // Each hammer hit costs 2 durability.
            assertEquals(2, stack.m_41773_());
            // m_41776_ must equal the last column; the gold hammer's 30 differs from its tier's
            // 33.
            assertEquals(row[10], stack.m_41776_());
            Tier tier = ((TieredItem) tool).getTier();
            assertEquals(List.of(row[4], row[5], row[6], row[7], row[8]),
                    List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6631_(), tier.m_6604_(), tier.m_6601_()));
            // The tier's repair ingredient accepts the row's item and refuses STEEL_INGOT.
            assertTrue(tier.m_6282_().test(new ItemStack((Item) row[9])));
            assertFalse(tier.m_6282_().test(new ItemStack(STEEL_INGOT.get())));
        }
        // Only the iron hammer's enchanting rules are checked here: no f_44982_, but weapon and
        // digger are both allowed.
        assertEnchanting(IRONHAMMER.get(), false, true, true);
    }

    @Test
    void clientSideHitsPlayAndPushNothingButStillWear() {
        for (Object registered : List.of(IRONHAMMER, GOLDHAMMER, DIAMONDHAMMER, NETHERITEHAMMER, MELDEDHAMMER,
                IRONGAUNTLET, HEAVY_IRON_SWORD, GUARDGAUNTLET)) {
            Item tool = item(registered);
            // On a client level the hit still returns true and wears the item, but it records no
            // sound or particle and leaves the target unmoved.
            Level level = new Level(true);
            LivingEntity target = mob(level, 3, 4);
            ItemStack stack = new ItemStack(tool);
            assertTrue(tool.m_7579_(stack, target, player(level, 5)));
            assertTrue(level.sounds.isEmpty() && level.particles.isEmpty());
            assertMotion(0, 0, 0, target);
            // SwordItem instances lose 1 per hit and the others lose 2.
            assertEquals(tool instanceof SwordItem ? 1 : 2, stack.m_41773_());
        }
    }

    @Test
    void heavyIronSwordHitsByChargeAndEnchants() {
        Item sword = HEAVY_IRON_SWORD.get();
        for (int ticks : new int[] {5, 2}) {
            boolean full = ticks == 5;
            Level level = new Level(false);
            LivingEntity target = mob(level, 3, 4);
            ItemStack stack = new ItemStack(sword);
            assertTrue(sword.m_7579_(stack, target, player(level, ticks)));
            // A full charge removes 3 health and a partial one 1.5.
            assertEquals(target.m_21233_() - (full ? 3 : 1.5f), target.m_21223_(), 1e-6);
            // A full charge plays two sounds and a partial one plays a single different sound.
            assertEquals(full ? List.of(SoundEvents.f_12316_, SoundEvents.f_12317_) : List.of(SoundEvents.f_12318_),
                    level.sounds.stream().map(Level.Sound::sound).toList());
            // A full charge adds 20 particles, all of one type; a partial charge adds none.
            assertEquals(full ? 20 : 0, level.particles.size());
            assertTrue(level.particles.stream().allMatch(p -> p.type() == ParticleTypes.f_123766_));
            // Knockback is the same for both charges: half the unit direction (0.6, 0.8) plus 0.1
            // upward.
            assertMotion(.3, .1, .4, target);
            assertEquals(1, stack.m_41773_());
        }
        assertEnchanting(sword, true, true, false);
    }

    @Test
    void nonPlayerHitsWithSwordOrGuardGauntletChangeNothing() {
        for (Item tool : List.of(HEAVY_IRON_SWORD.get(), GUARDGAUNTLET.get())) {
            Level level = new Level(false);
            LivingEntity target = mob(level, 3, 4);
            ItemStack stack = new ItemStack(tool);
            // The attacker is another mob, not a player. The hit returns false and leaves health,
            // level records, motion and durability unchanged.
            assertFalse(tool.m_7579_(stack, target, mob(level, 0, 0)));
            assertEquals(target.m_21233_(), target.m_21223_());
            assertTrue(level.sounds.isEmpty() && level.particles.isEmpty());
            assertMotion(0, 0, 0, target);
            assertEquals(0, stack.m_41773_());
        }
    }

    @Test
    void guardGauntletUseFiresAlongTheLookAndHitsFor16TimesStrength() {
        Item gauntlet = GUARDGAUNTLET.get();
        Level level = new Level(false);
        Player player = player(level, 0);
        // m_146922_(-90) and m_146926_(-30) give the look direction (cos 30°, sin 30°, 0) =
        // (√0.75, 0.5, 0) that the fireball's motion must match.
        player.m_146922_(-90);
        player.m_146926_(-30);
        ItemStack stack = new ItemStack(gauntlet);
        player.setItemInHand(MAIN_HAND, stack);
        // CONSUME starts continuous use, with the stack becoming the player's use item.
        assertEquals(InteractionResult.CONSUME, gauntlet.m_7203_(level, player, MAIN_HAND).getResult());
        assertSame(stack, player.getUseItem());
        // Two ticks pass counts 72000 and 71999, and only the even count fires, so exactly one
        // fireball appears.
        player.m_8119_();
        player.m_8119_();
        List<Entity> fired = level.entities().stream().filter(SmallFireball.class::isInstance).toList();
        assertEquals(1, fired.size());
        SmallFireball fireball = (SmallFireball) fired.get(0);
        assertMotion(Math.sqrt(.75), .5, 0, fireball);
        // The fireball's m_146908_ and m_146909_ read 90 and -30, against the player's -90 and
        // -30.
        assertEquals(90, fireball.m_146908_(), 1e-3);
        assertEquals(-30, fireball.m_146909_(), 1e-3);
        // The fireball's m_20186_ value is 0.8 times the player's m_20192_ value.
        assertEquals(player.m_20192_() * .8F, fireball.m_20186_(), 1e-6);
        assertEquals(List.of(SoundEvents.f_11705_), level.sounds.stream().map(Level.Sound::sound).toList());
        assertEquals(List.of(GameEvent.f_223698_), level.gameEvents.stream().map(Level.HeardEvent::event).toList());
        // Each fireball costs 1 durability.
        assertEquals(1, stack.m_41773_());

        for (int ticks : new int[] {5, 2}) {
            level = new Level(false);
            LivingEntity target = mob(level, 3, 4);
            stack = new ItemStack(gauntlet);
            assertTrue(gauntlet.m_7579_(stack, target, player(level, ticks)));
            // A full charge deals 16 and a partial one 8, which is half.
            assertEquals(target.m_21233_() - (ticks == 5 ? 16 : 8), target.m_21223_(), 1e-6);
            assertEquals(ticks == 5 ? SoundEvents.f_12316_ : SoundEvents.f_12318_, level.sounds.get(0).sound());
            // Particles appear only on a full charge.
            assertEquals(ticks == 5, !level.particles.isEmpty());
            assertMotion(.3, .1, .4, target);
            assertEquals(1, stack.m_41773_());
        }
    }

    @Test
    void guardGauntletUseFiresEverySecondTickCountingDownFrom72000() {
        List<Integer> counts = new ArrayList<>();
        // The anonymous subclass records every count passed to m_5929_ before running the real
        // logic.
        Item gauntlet = new GuardGauntlet() {
            @Override
            public void m_5929_(Level world, LivingEntity entity, ItemStack stack, int count) {
                counts.add(count);
                super.m_5929_(world, entity, stack, count);
            }
        };
        Level level = new Level(false);
        Player player = player(level, 0);
        player.setItemInHand(MAIN_HAND, new ItemStack(gauntlet));
        gauntlet.m_7203_(level, player, MAIN_HAND);
        for (int i = 0; i < 4; i++) {
            player.m_8119_();
        }
        // Counts start at 72000 and drop by one per tick; the two fireballs come from the even
        // counts 72000 and 71998.
        assertEquals(List.of(72000, 71999, 71998, 71997), counts);
        assertEquals(2, level.entities().stream().filter(SmallFireball.class::isInstance).count());
    }

    @Test
    void guardGauntletPassesToAUsableShieldOnly() {
        Item gauntlet = GUARDGAUNTLET.get();
        Item shield = new ShieldItem(new Item.Properties());
        Level level = new Level(false);
        Player player = player(level, 0);
        ItemStack stack = new ItemStack(gauntlet);
        player.setItemInHand(OFF_HAND, stack);
        player.setItemInHand(MAIN_HAND, new ItemStack(shield));
        // With a usable shield in the main hand, using the gauntlet from the off hand returns PASS
        // and starts no use.
        assertEquals(InteractionResult.PASS, gauntlet.m_7203_(level, player, OFF_HAND).getResult());
        assertTrue(player.getUseItem().m_41619_());
        // Once the shield is on cooldown, the gauntlet takes the use: CONSUME, with the off hand
        // as the used hand.
        player.m_36335_().addCooldown(shield);
        assertEquals(InteractionResult.CONSUME, gauntlet.m_7203_(level, player, OFF_HAND).getResult());
        assertSame(stack, player.getUseItem());
        assertEquals(OFF_HAND, player.m_7655_());
    }

    @Test
    void guardGauntletFiresOnEvenCountsUntilDamageReachesMaxMinusOne() {
        Item gauntlet = GUARDGAUNTLET.get();
        Level level = new Level(false);
        Player player = player(level, 0);
        ItemStack stack = new ItemStack(gauntlet);
        // The odd count 7 neither fires nor wears the stack; the level still holds only the
        // player.
        gauntlet.m_5929_(level, player, stack, 7);
        assertEquals(0, stack.m_41773_());
        assertEquals(1, level.entities().size());
        stack.setDamageValue(24498);
        // The even count 6 fires and wears the stack from 24498 to 24499.
        gauntlet.m_5929_(level, player, stack, 6);
        assertEquals(24499, stack.m_41773_());
        // At 24499 the even count 4 neither fires nor wears the stack, and the stack is not
        // broken. One fireball and one sound remain in total.
        gauntlet.m_5929_(level, player, stack, 4);
        assertEquals(24499, stack.m_41773_());
        assertFalse(stack.m_41619_());
        assertEquals(2, level.entities().size());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void toolsMineAtTheirSpeedsAndRepairWithTheirIngots() {
        // Binds STEEL_LOG and LOOP_STONE to the tags the tools check; STEEL_DIRT is bound to
        // neither.
        BlockTags.f_144280_.bind(STEEL_LOG.get());
        BlockTags.MINEABLE_WITH_PICKAXE.bind(LOOP_STONE.get());
        // item, speed on an axe block, a pickaxe block, another block; repair item (hammers: checked above)
        Object[][] rows = {
            {HEAVY_IRON_AXE, 12f, 1.2f, 1.2f, STEEL_INGOT.get()},
            {MELDEDAXE, 8f, 1.2f, 1.2f, Items.f_42418_},
            {HEAVY_IRON_PICKAXE, 1f, 7f, 1f, STEEL_INGOT.get()},
            {MELDEDPICKAXE, 1f, 6f, 1f, Items.f_42416_},
            {IRONHAMMER, 1f, 4f, 1f, null}, {GOLDHAMMER, 1f, 12f, 1f, null},
            {DIAMONDHAMMER, 1f, 5f, 1f, null}, {NETHERITEHAMMER, 1f, 7f, 1f, null},
            {MELDEDHAMMER, 1f, 7.5f, 1f, null}, {IRONGAUNTLET, 1f, 7f, 1f, null}};
        for (Object[] row : rows) {
            Item tool = item(row[0]);
            ItemStack stack = new ItemStack(tool);
            // Speeds on the axe block, the pickaxe block and STEEL_DIRT, in the table's column
            // order.
            assertEquals(List.of(row[1], row[2], row[3]), List.of(tool.m_8102_(stack, STEEL_LOG.get().m_49966_()),
                    tool.m_8102_(stack, LOOP_STONE.get().m_49966_()), tool.m_8102_(stack, STEEL_DIRT.get().m_49966_())));
            // A null repair item marks a hammer or gauntlet whose ingredient the first test
            // already checked.
            if (row[4] != null) {
                Ingredient repair = ((TieredItem) tool).getTier().m_6282_();
                assertTrue(repair.test(new ItemStack((Item) row[4])));
                // Items.f_42415_ must be refused by every tier listed here.
                assertFalse(repair.test(new ItemStack(Items.f_42415_)));
            }
        }
        Ingredient swordRepair = ((TieredItem) HEAVY_IRON_SWORD.get()).getTier().m_6282_();
        assertTrue(swordRepair.test(new ItemStack(STEEL_INGOT.get())));
        // The sword's tier repairs with STEEL_INGOT but not with Items.f_42416_.
        assertFalse(swordRepair.test(new ItemStack(Items.f_42416_)));
    }
}
