package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Leg;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class HarbingerSpiderTest {
    @BeforeAll
    static void load() {
        Loader.load();
    }

    /** A harbinger placed at (100, 65, -40) on a loop stone floor at y 64, ticked 40 times with motion (speed, 0, 0). */
    private static HarbingerSpiderEntity walk(double speed, List<int[]> movingPairs) {
        Level level = new Level(false);
        for (int x = 90; x <= 110; x++) {
            for (int z = -50; z <= -30; z++) {
                level.m_7731_(new BlockPos(x, 64, z), XionianRevolution.LOOP_STONE.get().m_49966_(), 3);
            }
        }
        HarbingerSpiderEntity h = XionianRevolution.HARBINGER_SPIDER.get().create(level);
        h.m_6034_(100, 65, -40);
        level.m_7967_(h);
        List<Leg> legs = h.getSpider().getLegs();
        for (int t = 0; t < 40; t++) {
            h.m_20256_(new Vec3(speed, 0, 0));
            h.m_8119_();
            for (Leg a : legs) {
                for (Leg b : legs) {
                    if (a.getLegIndex() <= b.getLegIndex() && a.isMoving() && b.isMoving()) {
                        movingPairs.add(new int[] { a.getLegIndex(), b.getLegIndex() });
                    }
                }
            }
        }
        return h;
    }

    @Test
    void walksOnTheFloorWhereItWasPlaced() {
        List<int[]> pairs = new ArrayList<>();
        HarbingerSpiderEntity h = walk(0.05, pairs);
        Spider spider = h.getSpider();
        assertEquals(102, h.m_20185_(), 0.5, "40 ticks at 0.05 along x");
        assertEquals(-40, h.m_20189_(), 0.01);
        assertEquals(65, h.m_20186_(), 0.5);
        float feet = 0;
        for (Leg leg : spider.getLegs()) {
            assertEquals(65, leg.getGroundPosition().y, 0.1);
            feet += leg.getEndEffectorPosition().y / spider.getLegs().size();
        }
        assertEquals(spider.getLerpedGait().bodyHeight, spider.getPosition().y - feet, 0.25);
        // Steps land so that other legs can step; walk and gallop forbid a leg to move with its
        // diagonal partner (5 - i) or a leg within two places.
        assertTrue(pairs.stream().filter(p -> p[0] == p[1]).map(p -> p[0]).distinct().count() >= 3);
        for (int[] p : pairs) {
            assertTrue(p[0] == p[1] || p[0] + p[1] != 5 && p[1] - p[0] > 2, p[0] + " and " + p[1]);
        }
        Vector3f euler = spider.getOrientation().getEulerAnglesXYZ(new Vector3f());
        assertEquals(Math.toDegrees(euler.y), h.m_146908_(), 1e-3);
    }

    @Test
    void fasterMotionBlendsTheGaitTowardGallop() {
        float slow = walk(0.05, new ArrayList<>()).getSpider().getLerpedGait().bodyHeight;
        float fast = walk(0.3, new ArrayList<>()).getSpider().getLerpedGait().bodyHeight;
        assertTrue(slow > 1.02f && fast > slow + 0.02f, slow + " then " + fast);
    }
}
