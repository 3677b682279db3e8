package com.pelnotra.xionianrevolution.spideranimationapi.spider;

import com.pelnotra.xionianrevolution.spideranimationapi.gait.Gait;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.LegLookUp;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.util.LerpUtil;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Represents the body of the spider, responsible for calculating
 * its orientation and stabilization ("pop").
 */
public class SpiderBody {
    private Spider spider;
    private Quaternionf preferredOrientation;
    private float currentPreferredPitch;
    private float currentPreferredRoll;

    /** Information about the current "normal" the body is aligning with (derived from ground contact). */
    public static class NormalInfo {
        /** The average position where legs are touching the ground (origin of the normal plane). */
        public final Vector3f origin;
        /** The calculated normal vector (typically pointing up from the ground). */
        public final Vector3f normal;

        public NormalInfo(Vector3f origin, Vector3f normal) { this.origin = origin; this.normal = normal; }
    }

    private NormalInfo normalInfo;

    /**
     * Constructor.
     * @param spider The associated Spider.
     */
    public SpiderBody(Spider spider) {
        this.spider = spider;
        this.preferredOrientation = new Quaternionf(); // Identity rotation initially
        this.currentPreferredPitch = 0;
        this.currentPreferredRoll = 0;
        // Until the first update with support points, the normal is world up at the origin.
        this.normalInfo = new NormalInfo(new Vector3f(), JomlHelper.UP_VECTOR);
    }

    /**
     * Gets the orientation the spider body prefers to have.
     * @return The preferred orientation quaternion.
     */
    public Quaternionf getPreferredOrientation() { return preferredOrientation; }

    /**
     * Gets the normal information for ground alignment.
     * @return The NormalInfo instance.
     */
    public NormalInfo getNormalInfo() { return normalInfo; }

    /**
     * Calculates the spider's preferred orientation (pitch and roll) based on foot positions
     * and applies a "pop" effect to stabilize the spider's center of mass.
     *
     * @param delta Time delta in ticks.
     */
    public void updateBodyOrientation(float delta) {
        Gait gait = spider.getLerpedGait();
        List<Leg> legs = spider.getLegs();

        // There is exactly one point per leg, so supportPoints indices match leg indices. Lifted
        // legs use their current target, or their rest position when there is none.
        List<Vector3f> supportPoints = new ArrayList<>();
        for (Leg leg : legs) {
            if (leg.isGrounded()) {
                supportPoints.add(leg.getEndEffectorPosition());
            } else {
                supportPoints.add(leg.getCurrentTarget() != null ? leg.getCurrentTarget().position : leg.getCurrentRestPosition());
            }
        }

        // With fewer than two points, pitch and roll keep their last values and only yaw follows
        // the heading. Position and normalInfo are left unchanged.
        if (supportPoints.size() < 2) {
            preferredOrientation = new Quaternionf().rotationYXZ(-JomlHelper.getYaw(spider.getForwardDirection()), currentPreferredPitch, currentPreferredRoll);
            return;
        }

        Vector3f forwardCombined = new Vector3f();

        if (legs.size() >= 2) {
            Vector3f frontLeftPos = supportPoints.get(0);
            // The back leg on each side is the highest index getSameSideLegIndices returns. When
            // it returns none, the front leg is used and adds a zero vector.
            Vector3f backLeftPos = supportPoints.get(LegLookUp.getSameSideLegIndices(0, legs.size()).stream().mapToInt(Integer::intValue).max().orElse(0));
            forwardCombined.add(new Vector3f(frontLeftPos).sub(backLeftPos));

            Vector3f frontRightPos = supportPoints.get(1);
            Vector3f backRightPos = supportPoints.get(LegLookUp.getSameSideLegIndices(1, legs.size()).stream().mapToInt(Integer::intValue).max().orElse(1));
            forwardCombined.add(new Vector3f(frontRightPos).sub(backRightPos));
        }

        // A zero sum normalizes to NaN, which fails the check, so pitch falls back to 0.
        forwardCombined.normalize();
        float measuredPitch = 0.0f;
        if (forwardCombined.lengthSquared() > 0.0001f) {
            // A positive X angle tips the nose down, so feet rising ahead give a negative pitch.
            measuredPitch = -JomlHelper.getPitch(forwardCombined);
        }

        Vector3f sidewaysSum = new Vector3f();
        // Legs pair up as (0,1), (2,3) and so on, left then right; with an odd count the last leg
        // is skipped.
        for (int i = 0; i < legs.size(); i+=2) {
            if (i+1 < legs.size()) {
                Vector3f leftPos = supportPoints.get(i);
                Vector3f rightPos = supportPoints.get(i+1);
                sidewaysSum.add(new Vector3f(rightPos).sub(leftPos));
            }
        }

        sidewaysSum.normalize();
        float measuredRoll = 0.0f;
        if (sidewaysSum.lengthSquared() > 0.0001f) {
            measuredRoll = JomlHelper.getPitch(sidewaysSum);
        }

        // Smoothing is per call, not scaled by delta: from 0 toward 0.2 with fraction 0.25 gives
        // 0.05.
        currentPreferredPitch = LerpUtil.lerp(currentPreferredPitch, measuredPitch, gait.preferredRotationLerpFraction);
        currentPreferredRoll = LerpUtil.lerp(currentPreferredRoll, measuredRoll, gait.preferredRotationLerpFraction);

        // Tilts below the breakpoint bleed toward level each call; with bias 0.1, 0.05 becomes
        // 0.045. Larger tilts are kept.
        if (Math.abs(currentPreferredPitch) < gait.preferLevelBreakpoint) {
            currentPreferredPitch *= (1 - gait.preferLevelBias);
        }

        if (Math.abs(currentPreferredRoll) < gait.preferLevelBreakpoint) {
            currentPreferredRoll *= (1 - gait.preferLevelBias);
        }

        // getYaw is Minecraft's yaw, which turns opposite to a JOML Y angle.
        float currentYaw = -JomlHelper.getYaw(spider.getForwardDirection());
        // Only pitch and roll come from the feet; yaw follows the current heading.
        preferredOrientation = new Quaternionf().rotationYXZ(currentYaw, currentPreferredPitch, currentPreferredRoll);

        if (!supportPoints.isEmpty()) {
            float avgGroundY = 0.0f;
            for (Vector3f pos : supportPoints) avgGroundY += pos.y;
            avgGroundY /= supportPoints.size();
            // Only y is corrected. Feet averaging 64 with bodyHeight 1.2 give 65.2, and from 66
            // with factor 0.5 the body moves to 65.6.
            float targetBodyY = avgGroundY + gait.bodyHeight;
            Vector3f stabilizationTarget = new Vector3f(spider.getPosition().x, targetBodyY, spider.getPosition().z);
            Vector3f smoothedCOM = LerpUtil.lerp(spider.getPosition(), stabilizationTarget, gait.stabilizationFactor);
            spider.setPosition(smoothedCOM);

            Vector3f averageGroundPosition = new Vector3f();
            for (Vector3f pos : supportPoints) {
                averageGroundPosition.add(pos);
            }
            averageGroundPosition.div(supportPoints.size());

            // The normal stays world up; only its origin follows the feet.
            normalInfo = new NormalInfo(averageGroundPosition, JomlHelper.UP_VECTOR);
        }
    }
}
