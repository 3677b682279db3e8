/*
 * Walks the harbinger spider over loop stone floors and checks its gait: every leg steps,
 * forbidden leg pairs never lift together, and grounded feet rest on the surface with the body at
 * the gait's height above them. The entity must keep its yaw while moving along its motion and
 * follow a turn made in the AI step. Its body must pitch up a slope, hold its height over a void,
 * and rise as speed grows.
 */
package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Leg;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class HarbingerSpiderTest {
    @BeforeAll
    static void load() {
        Loader.load();
    }

    /** A server level with a loop stone floor at y 64, its top rising one block every `run` blocks along +z when run is above 0. */
    private static Level floor(int run) {
        Level level = new Level(false);
        for (int x = 85; x <= 135; x++) {
            for (int z = -65; z <= -20; z++) {
                // With run 3 the top at z = -50 is 64 + 15 / 3 = 69, so the surface is 70, where
                // the slope test starts; with run 0 only y 64 is laid and the surface is 65.
                for (int y = 64; y <= 64 + (run > 0 ? (z + 65) / run : 0); y++) {
                    level.m_7731_(new BlockPos(x, y, z), XionianRevolution.LOOP_STONE.get().m_49966_(), 3);
                }
            }
        }
        return level;
    }

    private static HarbingerSpiderEntity place(HarbingerSpiderEntity h, double y, float yaw) {
        h.m_6034_(100, y, -50);
        h.m_146922_(yaw);
        // Added to the level it was created in, so place needs no level argument.
        h.m_9236_().m_7967_(h);
        return h;
    }

    /** Ticks with the given motion; counts each leg's steps and fails when legs that may not lift together do. */
    private static int[] walk(HarbingerSpiderEntity h, Vec3 motion, int ticks) {
        List<Leg> legs = h.getSpider().getLegs();
        // Leg indices serve as array indices, so they must run from 0 to size - 1.
        int[] steps = new int[legs.size()];
        boolean[] moving = new boolean[legs.size()];
        for (int t = 0; t < ticks; t++) {
            h.m_20256_(motion);
            h.m_8119_();
            for (Leg a : legs) {
                int i = a.getLegIndex();
                // A step counts when a leg is moving now but was not on the previous tick.
                steps[i] += a.isMoving() && !moving[i] ? 1 : 0;
                moving[i] = a.isMoving();
                for (Leg b : legs) {
                    int j = b.getLegIndex();
                    // walk and gallop forbid a leg to move with its diagonal partner (5 - i) or a leg within two places
                    assertFalse(i < j && a.isMoving() && b.isMoving() && (i + j == 5 || j - i <= 2), i + " and " + j);
                }
            }
        }
        return steps;
    }

    @Test
    void everyLegStepsAndTheBodySettlesAboveThePlantedFeet() {
        HarbingerSpiderEntity h = place(XionianRevolution.HARBINGER_SPIDER.get().create(floor(0)), 65, 0);
        int[] steps = walk(h, new Vec3(0.1, 0, 0), 300);
        for (int i = 0; i < steps.length; i++) {
            assertTrue(steps[i] >= 8, "leg " + i + " stepped " + steps[i] + " times");
        }
        // 300 ticks at 0.1 could carry it 30 blocks; the check asks for more than 5 and for z to
        // stay at -50.
        assertTrue(h.m_20185_() > 105, "x " + h.m_20185_());
        assertEquals(-50, h.m_20189_(), 0.01);
        Spider spider = h.getSpider();
        float feet = 0;
        for (Leg leg : spider.getLegs()) {
            if (leg.isGrounded()) {
                assertEquals(65, leg.getEndEffectorPosition().y, 0.15);
            }
            // The mean takes every leg, grounded or lifted, so the height check below compares
            // against all feet.
            feet += leg.getEndEffectorPosition().y / spider.getLegs().size();
        }
        assertEquals(spider.getLerpedGait().bodyHeight, spider.getPosition().y - feet, 0.15);
    }

    @Test
    void keepsItsYawMovesAlongItsMotionAndTurnsWithTheEntity() {
        for (float yaw : new float[] { 90, -135 }) {
            HarbingerSpiderEntity h = place(XionianRevolution.HARBINGER_SPIDER.get().create(floor(0)), 65, yaw);
            walk(h, new Vec3(0.1, 0, 0), 150);
            // Motion is along +x for both yaws, so facing and moving are separate and the yaw must
            // hold within 2 degrees.
            assertEquals(yaw, h.m_146908_(), 2);
            assertTrue(h.m_20185_() > 105 && Math.abs(h.m_20189_() + 50) < 0.5, "at " + h.m_20182_());
        }
        // the game's AI turns a mob during aiStep, after the tick has kept its previous yaw
        HarbingerSpiderEntity turning = place(new HarbingerSpiderEntity(XionianRevolution.HARBINGER_SPIDER.get(), floor(0)) {
            @Override
            public void m_8107_() {
                super.m_8107_();
                // Adds 3 degrees after each AI step; 60 ticks could reach 180, and more than 30
                // must remain, so the next tick may not undo it.
                m_146922_(m_146908_() + 3);
            }
        }, 65, 0);
        walk(turning, Vec3.ZERO, 60);
        assertTrue(turning.m_146908_() > 30, "yaw " + turning.m_146908_());
    }

    @Test
    void itsNoseRisesWithTheGroundAndOverAVoidItDoesNotClimb() {
        HarbingerSpiderEntity h = place(XionianRevolution.HARBINGER_SPIDER.get().create(floor(3)), 70, 0);
        walk(h, new Vec3(0, 0, 0.1), 120);
        // After climbing toward +z, the body's forward vector under its preferred orientation must
        // point upward.
        assertTrue(JomlHelper.rotate(JomlHelper.FORWARD_VECTOR, h.getSpider().getSpiderBody().getPreferredOrientation()).y > 0.05);
        HarbingerSpiderEntity overVoid = place(XionianRevolution.HARBINGER_SPIDER.get().create(new Level(false)), 65, 0);
        walk(overVoid, new Vec3(0.1, 0, 0), 200);
        // The void level holds no blocks, so the height must stay within 2 of 65.
        assertEquals(65, overVoid.m_20186_(), 2);
    }

    @Test
    void fasterMotionBlendsTheGaitTowardGallop() {
        float slow = walkAt(0.05);
        float fast = walkAt(0.3);
        // A speed of 0.05 must already lift body height above 1.02, and 0.3 must add more than
        // 0.02 to that.
        assertTrue(slow > 1.02f && fast > slow + 0.02f, slow + " then " + fast);
    }

    private static float walkAt(double speed) {
        HarbingerSpiderEntity h = place(XionianRevolution.HARBINGER_SPIDER.get().create(floor(0)), 65, 0);
        walk(h, new Vec3(speed, 0, 0), 40);
        return h.getSpider().getLerpedGait().bodyHeight;
    }
}
