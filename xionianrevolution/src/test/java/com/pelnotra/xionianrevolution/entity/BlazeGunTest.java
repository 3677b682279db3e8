/*
 * Spawns the blaze gun and checks the clip it picks on each tick: idle at rest, walk when moving,
 * shoot after a ranged attack. A client copy must show the same clip through synced entity data.
 * The shot arrow's owner, aim, inaccuracy and sound are checked. The shoot clip must last twenty
 * ticks before idle returns on both sides.
 */
package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import com.pelnotra.xionianrevolution.animation.Animation;
import com.pelnotra.xionianrevolution.animation.AnimationManager;
import com.pelnotra.xionianrevolution.entity.BlazeGunEntity.ClientFields;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class BlazeGunTest {
    @BeforeAll
    static void load() {
        Loader.load();
    }

    static Animation anim(ResourceLocation location) {
        return AnimationManager.getInstance().get(location);
    }

    static BlazeGunEntity gun(Level level) {
        var gun = XionianRevolution.BLAZE_GUN.get().create(level);
        gun.m_6034_(0, 64, 0);
        level.m_7967_(gun);
        return gun;
    }

    static BlazeGunEntity synced(BlazeGunEntity client, BlazeGunEntity server) {
        // Data is copied before the client ticks, so that tick acts on the server's values; this
        // extra tick puts the client's counter one ahead.
        client.getEntityData().syncFrom(server.getEntityData());
        client.m_8119_();
        return client;
    }

    @Test
    void shootsArrowSyncsShootAndWalksOrIdles() {
        Level level = new Level(false);
        var gun = gun(level);
        var target = new ServerPlayer(level);
        target.m_6034_(6, 60, 8);
        level.m_7967_(target);

        gun.m_8119_();
        assertNotNull(gun.getAnimation());
        assertSame(anim(ClientFields.IDLE_ANIM), gun.getAnimation());
        gun.m_20256_(new Vec3(0.1, 0, 0));
        // A velocity of 0.1 along x is enough to switch from idle to walk on the next tick.
        gun.m_8119_();
        assertSame(anim(ClientFields.WALK_ANIM), gun.getAnimation());

        Vec3 at = gun.m_20182_();
        gun.m_6504_(target, 1.0F);
        assertSame(anim(ClientFields.SHOOT_ANIM), gun.getAnimation());
        var client = synced(XionianRevolution.BLAZE_GUN.get().create(new Level(true)), gun);
        assertSame(anim(ClientFields.SHOOT_ANIM), client.getAnimation());
        assertEquals(1, client.animationTick);

        var arrow = (Arrow) level.entities().stream().filter(Arrow.class::isInstance).findFirst().orElseThrow();
        assertSame(gun, arrow.getOwner());
        double dx = 6 - at.f_82479_, dz = 8 - at.f_82481_;
        // The aim point is 0.9 above the target's feet and rises by a fifth of the horizontal
        // distance; with the gun near the origin that distance is about 10, adding about 2, and
        // the direction is scaled to speed 1.6.
        double dy = 60 + 0.9 - arrow.m_20186_() + Math.sqrt(dx * dx + dz * dz) * 0.2;
        Vec3 expected = new Vec3(dx, dy, dz).m_82541_().m_82490_(1.6);
        assertEquals(0, expected.m_82546_(arrow.m_20184_()).length(), 1e-5);
        assertEquals(6F, arrow.getInaccuracy());
        // The newest sound is the shot, played at the gun's x with a pitch above 0.8 and at most
        // 1.25.
        var sound = level.sounds.get(level.sounds.size() - 1);
        assertSame(SoundEvents.f_12382_, sound.sound());
        assertEquals(at.f_82479_, sound.x(), 1e-9);
        assertTrue(sound.pitch() > 0.8F && sound.pitch() <= 1.25F);

        assertTrue(gun.m_5825_());
        assertEquals(0.6F, gun.m_20192_());
    }

    @Test
    void shootHoldsTwentyTicksAndClientKeepsTickWhileUnchanged() {
        Level level = new Level(false);
        var gun = gun(level);
        var client = XionianRevolution.BLAZE_GUN.get().create(new Level(true));
        gun.m_6504_(new ServerPlayer(level), 1.0F);
        synced(client, gun);
        // For twenty ticks the shoot clip holds, and the client keeps its own count one ahead
        // while the synced clip is unchanged.
        for (int tick = 1; tick <= 20; tick++) {
            gun.m_8119_();
            synced(client, gun);
            assertSame(anim(ClientFields.SHOOT_ANIM), gun.getAnimation());
            assertEquals(tick, gun.animationTick);
            assertEquals(tick + 1, client.animationTick);
        }
        // On tick 21 the gun returns to idle and both counters restart at 1, so a changed clip
        // resets the client's count.
        gun.m_8119_();
        synced(client, gun);
        assertSame(anim(ClientFields.IDLE_ANIM), gun.getAnimation());
        assertSame(anim(ClientFields.IDLE_ANIM), client.getAnimation());
        assertEquals(1, gun.animationTick);
        assertEquals(1, client.animationTick);
    }
}
