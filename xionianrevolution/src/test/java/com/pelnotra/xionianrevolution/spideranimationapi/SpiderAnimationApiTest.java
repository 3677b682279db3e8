/*
 * Unit-tests the spider animation library without rendering: leg layout planning, the FABRIK
 * solver on a three-segment chain, leg index lookups, zone containment, gait blending, and body
 * orientation from an entity's heading. Each test builds its own objects from the shared segment
 * lengths, so no state passes between tests.
 */
package com.pelnotra.xionianrevolution.spideranimationapi;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.spideranimationapi.gait.GaitType;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.LegLookUp;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.SpiderOptions;
import com.pelnotra.xionianrevolution.spideranimationapi.ik.ChainSegment;
import com.pelnotra.xionianrevolution.spideranimationapi.ik.KinematicChain;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistance;
import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistanceZone;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.LegPlan;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class SpiderAnimationApiTest {
    /**
     * The lengths sum to 4, so a chain reaches at most 4 from its root.
     */
    private static final List<Float> SEGMENTS = List.of(1f, 2f, 1f);

    private static Vector3f tip(KinematicChain chain) {
        // The third segment's position is the chain's tip; this assumes exactly three segments.
        return chain.getSegments().get(2).position;
    }

    @Test
    void legPlansComeInPairsLeftThenRightFromFrontToBack() {
        // The expected layout puts even indices at x = -1 and odd ones at x = +1, with pairs at z
        // = 1.5, 0 and -1.5.
        List<LegPlan> plans = LegPlan.generateSpiderLegPlans(2, 3, 6, SEGMENTS);
        assertEquals(6, plans.size());
        float[] z = { 1.5f, 1.5f, 0, 0, -1.5f, -1.5f };
        for (int i = 0; i < 6; i++) {
            LegPlan plan = plans.get(i);
            float side = i % 2 == 0 ? -1 : 1;
            assertEquals(new Vector3f(side, 0, z[i]), plan.attachmentPosition);
            // Rest positions sit 1.5 times as far out as the attachment, 0.5 lower and 0.5 further
            // from z = 0. The middle pair, at z = 0, is pushed toward +z because the check is z >=
            // 0.
            assertEquals(new Vector3f(side * 1.5f, -0.5f, z[i] + (z[i] >= 0 ? 0.5f : -0.5f)), plan.restPosition);
            assertEquals(SEGMENTS, plan.segmentLengths);
        }
        // A leg count of 5 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> LegPlan.generateSpiderLegPlans(2, 3, 5, SEGMENTS));
    }

    @Test
    void chainReachesAReachableTarget() {
        KinematicChain chain = new KinematicChain(new Vector3f(), SEGMENTS);
        // Pointing the chain up first gives the solver a defined starting shape.
        chain.straightenDirection(new Vector3f(0, 1, 0), 0);
        Vector3f target = new Vector3f(2, 1, 1);
        // (2, 1, 1) lies about 2.45 from the root, inside the reach of 4. So fabrik returns true
        // and the tip ends within 0.05 after at most 50 iterations.
        assertTrue(chain.fabrik(target, 0.05f, 50));
        assertEquals(0, tip(chain).distance(target), 0.05f);
        // Starting from the root at the origin, each joint must stay its segment's length from the
        // previous one, so solving never stretches a segment.
        Vector3f previous = new Vector3f();
        for (ChainSegment segment : chain.getSegments()) {
            assertEquals(segment.length, segment.position.distance(previous), 1e-3f);
            previous = segment.position;
        }
    }

    @Test
    void chainLiesStraightTowardAnUnreachableTarget() {
        KinematicChain chain = new KinematicChain(new Vector3f(1, 1, 1), SEGMENTS);
        chain.straightenDirection(new Vector3f(0, 1, 0), 0);
        // The target is 10 away along +z but the reach is 4, so fabrik returns false. The joints
        // then lie straight toward it at z = 1+1, 2+2 and 4+1, which is 2, 4 and 5.
        assertFalse(chain.fabrik(new Vector3f(1, 1, 11), 0.05f, 50));
        float[] z = { 2, 4, 5 };
        for (int i = 0; i < 3; i++) {
            Vector3f joint = chain.getSegments().get(i).position;
            assertEquals(0, joint.distance(1, 1, z[i]), 1e-5f, "joint " + i + " at " + joint);
        }
        // Straightening a solved chain replaces each segment's rotation rather than adding to it.
        chain.straightenDirection(new Vector3f(1, 0, 0), 0);
        // The expected rotation looks along +x with JomlHelper.UP_VECTOR as up.
        Quaternionf alongX = new Quaternionf().lookAlong(new Vector3f(1, 0, 0), JomlHelper.UP_VECTOR);
        for (ChainSegment segment : chain.getSegments()) {
            assertTrue(segment.rotation.equals(alongX, 1e-5f), segment.rotation.toString());
        }
    }

    @Test
    void lookUpsAndZones() {
        // With six legs, 0 pairs diagonally with 5 and 3 with 2; with a single leg there is no
        // partner, signalled by -1.
        assertEquals(5, LegLookUp.getDiagonalPartnerIndex(0, 6));
        assertEquals(2, LegLookUp.getDiagonalPartnerIndex(3, 6));
        assertEquals(-1, LegLookUp.getDiagonalPartnerIndex(0, 1));
        // Results are ascending: front leg 0 has two adjacent legs and middle leg 3 has four.
        assertEquals(List.of(1, 2), LegLookUp.getAdjacentLegIndices(0, 6));
        assertEquals(List.of(1, 2, 4, 5), LegLookUp.getAdjacentLegIndices(3, 6));
        // Same-side lists follow the layout above, even indices with even and odd with odd.
        assertEquals(List.of(2, 4), LegLookUp.getSameSideLegIndices(0, 6));
        assertEquals(List.of(1, 5), LegLookUp.getSameSideLegIndices(3, 6));

        // Around (1, 2, 3) with SplitDistance(5, 1), the point (4, 3, 7) is exactly 5 away
        // horizontally (offsets 3 and 4) and 1 vertically, so both limits are inclusive. Going to
        // 4.01 or 3.01 falls outside.
        SplitDistanceZone zone = new SplitDistanceZone(new Vector3f(1, 2, 3), new SplitDistance(5, 1));
        assertTrue(zone.contains(new Vector3f(4, 3, 7)));
        assertFalse(zone.contains(new Vector3f(4.01f, 3, 7)));
        assertFalse(zone.contains(new Vector3f(1, 3.01f, 3)));
    }

    @Test
    void gaitTypeSwitchesAtAHalfBlend() {
        SpiderOptions options = new SpiderOptions();
        // A blend of 0.49 is below the switch point, so the type stays WALK while bodyHeight is
        // already blended to 1.098.
        options.updateGait(1, 0.49f);
        assertEquals(GaitType.WALK, options.getLerpedGait().gaitType);
        assertEquals(1.098f, options.getLerpedGait().bodyHeight, 1e-4f);
        // A fresh options object, so the second update does not start from the first one's state.
        options = new SpiderOptions();
        // At exactly 0.5 the type becomes GALLOP.
        options.updateGait(1, 0.5f);
        assertEquals(GaitType.GALLOP, options.getLerpedGait().gaitType);
        assertEquals(12.5f, options.getLerpedGait().samePairCooldownTicks, 1e-4f);
    }

    @Test
    void bodyKeepsTheEntitysHeadingAndRaisesItsNoseWithTheFeet() {
        // yaw 90 looks toward -x; pitch -20 raises the nose, so the front feet stand higher
        Entity entity = new Entity(null, new Level(false));
        entity.m_146922_(90);
        entity.m_146926_(-20);
        Spider spider = new Spider(entity, LegPlan.generateSpiderLegPlans(2, 3, 6, SEGMENTS));
        // The forward direction is (-cos 20°, sin 20°, 0) ≈ (-0.940, 0.342, 0): along -x and
        // tilted up.
        assertEquals(0, spider.getForwardDirection().distance((float) -Math.cos(Math.toRadians(20)), (float) Math.sin(Math.toRadians(20)), 0), 1e-4f);
        // After updateBodyOrientation(1), the preferred forward must point almost fully along -x
        // and still slightly up.
        spider.getSpiderBody().updateBodyOrientation(1);
        Vector3f preferred = JomlHelper.rotate(JomlHelper.FORWARD_VECTOR, spider.getSpiderBody().getPreferredOrientation());
        assertTrue(preferred.x < -0.99f && preferred.y > 0.05f, "preferred forward " + preferred);
    }
}
