/*
 * Checks the hovering guard's boss bar, its targeting of an attacker, a bob that adds 0.05 times
 * sin(0.1 * tick) each tick, and wandering within 8 blocks. It also checks chasing to 48 blocks
 * from its target, backing off under 8, jittering between 8 and 48, and its spawn packet. The last
 * test times its wither skull bursts and checks the lead and speed of the first skull.
 */
package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class HoveringSteelGuardTest {
    @BeforeAll
    static void load() {
        Loader.load();
    }

    static HoveringSteelGuardEntity guard(Level level) {
        var guard = XionianRevolution.HOVERING_STEEL_GUARD.get().create(level);
        guard.m_6034_(0, 70, 0);
        level.m_7967_(guard);
        return guard;
    }

    static ServerPlayer player(Level level, double x, double z) {
        var player = new ServerPlayer(level);
        player.m_6034_(x, 70, z);
        level.m_7967_(player);
        return player;
    }

    static List<WitherSkull> skulls(Level level) {
        return level.entities().stream().filter(WitherSkull.class::isInstance).map(WitherSkull.class::cast).toList();
    }

    @Test
    void hoversShowsBossBarTargetsChasesAndWanders() {
        Level level = new Level(false);
        var guard = guard(level);
        var player = player(level, 60, 0);
        // The player joins the bar on being added, though 60 blocks away.
        var bar = (ServerBossEvent) player.bossEvents.iterator().next();
        assertEquals(Set.of(player), bar.getPlayers());

        guard.m_6469_(new DamageSource(player), 150);
        guard.m_8119_();
        assertSame(player, guard.m_5448_());
        assertEquals(0.75F, bar.getProgress());
        Vec3 wander = guard.m_21573_().getTargetPos();
        assertTrue(Math.abs(wander.f_82479_) <= 8 && Math.abs(wander.f_82480_ - 70) <= 3 && Math.abs(wander.f_82481_) <= 8, "" + wander);
        // Tick one raises y by 0.05 * sin(0.1); tick two adds 0.05 * sin(0.2).
        assertEquals(70 + Math.sin(0.1) * 0.05, guard.m_20186_(), 1e-9);

        guard.m_8119_();
        Vec3 chase = guard.m_21573_().getTargetPos();
        // The player is at x 60, so the chase point 48 back along the line is at x 12.
        assertEquals(48, chase.m_82546_(player.m_20182_()).length(), 1e-6);
        assertEquals(12, chase.f_82479_, 0.01);
        assertEquals(70 + (Math.sin(0.1) + Math.sin(0.2)) * 0.05, guard.m_20186_(), 1e-9);
        // At 60 blocks, beyond 48, the guard sets no velocity of its own.
        assertEquals(0, guard.m_20184_().length());

        var packet = (NetworkHooks.SpawnEntity) guard.m_5654_();
        assertEquals("xionianrevolution:hovering_steel_guard", packet.type().toString());
        assertEquals(guard.m_19879_(), packet.id());
    }

    @Test
    void backsOffUnder8AndJittersBetween8And48() {
        for (double distance : new double[] {5, 20}) {
            Level level = new Level(false);
            var guard = guard(level);
            player(level, distance, 0);
            guard.m_8119_();
            guard.m_8119_();
            Vec3 motion = guard.m_20184_();
            if (distance == 5) {
                // At 5 blocks it backs away from the player at +x at 0.2 per tick; at 20 it moves
                // 0.1 per tick in some direction.
                assertEquals(-0.2, motion.f_82479_, 1e-4);
                assertEquals(0, motion.f_82481_, 1e-9);
            } else {
                assertEquals(0.1, motion.length(), 1e-9);
            }
        }
    }

    @Test
    void burstOfFiveLedSkullsThenCooldownAndRestartAfterTargetDies() {
        Level level = new Level(false);
        var guard = guard(level);
        var first = player(level, 16, 0);
        first.m_20256_(new Vec3(0, 0, 0.5));
        guard.m_8119_();
        Vec3 from = guard.m_20182_();
        // Ticks a skull at 15 per tick needs to cover the distance, used to lead the moving
        // target.
        double lead = guard.m_20270_(first) / 15.0;

        List<Integer> fired = new ArrayList<>();
        ServerPlayer second = null;
        for (int tick = 2; tick <= 80; tick++) {
            int before = skulls(level).size();
            guard.m_8119_();
            if (skulls(level).size() > before) {
                fired.add(tick);
            }
            if (tick == 48) {
                first.m_6469_(new DamageSource(guard), 100);
                second = player(level, 0, -9);
            }
        }
        // Ticks 2 to 22 are five shots 5 apart; after a 21-tick gap the next burst fires at 43 and
        // 48, then restarts on the new target at 54 and fires five through 74.
        assertEquals(List.of(2, 7, 12, 17, 22, 43, 48, 54, 59, 64, 69, 74), fired);

        WitherSkull skull = skulls(level).get(0);
        assertSame(guard, skull.getOwner());
        assertTrue(skull.isDangerous());
        Vec3 start = skull.m_20182_();
        // The skull starts at eye height, measured from the position after the first tick.
        assertEquals(from.f_82480_ + guard.m_20192_(), start.f_82480_, 1e-9);
        // The aim point is 0.9 above the target's feet and ahead on z by 0.5 times the lead, at
        // speed 15.
        Vec3 aim = new Vec3(16, 70.9, 0.5 * lead).m_82546_(start).m_82541_().m_82490_(15);
        assertEquals(0, aim.m_82546_(skull.m_20184_()).length(), 1e-4);

        assertSame(second, guard.m_5448_());
        // The twelfth and last skull flies toward the second player at z -9, so its z velocity is
        // strongly negative.
        assertTrue(skulls(level).get(11).m_20184_().f_82481_ < -10);
    }
}
