/*
 * Keeps a running blend factor between the walk and gallop presets and rebuilds a mixed Gait from
 * it. Each updateGait call passes the stored factor, the target and a speed to LerpUtil.lerp and
 * stores the result. lerpGaitParameters then interpolates every numeric Gait field with that
 * factor and picks the GaitType by threshold. Callers read the result through getLerpedGait, and
 * only the constructor and updateGait change the state.
 */
package com.pelnotra.xionianrevolution.spideranimationapi.gait;

import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistance;
import com.pelnotra.xionianrevolution.spideranimationapi.util.LerpUtil;

public class SpiderOptions {

    /**
     * The two endpoints of the blend. Nothing reassigns them after construction.
     */
    private Gait walkGait;
    private Gait gallopGait;

    // Current interpolation factor between walk and gallop
    private float currentGaitLerpFactor;  // 0 = walk, 1 = gallop

    // Current mixed gait parameters
    private Gait lerpedGait;

    /**
     * Starts at factor 0 with lerpedGait pointing at the walk preset itself. Until the first
     * updateGait call, getLerpedGait returns that exact object rather than a blended copy.
     */
    public SpiderOptions() {
        // Initialize with default walk and gallop configurations
        walkGait = Gait.WALK_GAIT();
        gallopGait = Gait.GALLOP_GAIT();
        currentGaitLerpFactor = 0.0f;

        // Start with the walk gait
        lerpedGait = walkGait;
    }

    /**
     * Returns the latest built object. Each update replaces it with a new Gait, so a reference
     * held from earlier keeps its old values.
     */
    public Gait getLerpedGait() {
        return lerpedGait;
    }

    /**
     * The stored factor is the first argument to LerpUtil.lerp, so the result depends on earlier
     * calls as well as on targetGaitLerp. Neither the target nor the new factor is clamped here.
     */
    public void updateGait(float targetGaitLerp, float lerpSpeed) {
        // Smoothly interpolate between walk and gallop
        currentGaitLerpFactor = LerpUtil.lerp(
                currentGaitLerpFactor,
                targetGaitLerp,
                lerpSpeed
        );

        // Update mixed gait parameters
        lerpGaitParameters();
    }

    /**
     * Rebuilds the whole Gait from the current factor instead of editing it, since Gait fields are
     * final. straightenLegs is the OR of both presets, which are both true, so it stays true. The
     * type switch is strict: 0.49 gives WALK, and exactly 0.5 gives GALLOP.
     */
    private void lerpGaitParameters() {
        // Linear interpolation between walk and gallop parameters
        lerpedGait = new Gait(
                LerpUtil.lerp(walkGait.bodyHeight, gallopGait.bodyHeight, currentGaitLerpFactor),
                new SplitDistance(
                        LerpUtil.lerp(walkGait.triggerZone.horizontal, gallopGait.triggerZone.horizontal, currentGaitLerpFactor),
                        LerpUtil.lerp(walkGait.triggerZone.vertical, gallopGait.triggerZone.vertical, currentGaitLerpFactor)
                ),
                new SplitDistance(
                        LerpUtil.lerp(walkGait.comfortZone.horizontal, gallopGait.comfortZone.horizontal, currentGaitLerpFactor),
                        LerpUtil.lerp(walkGait.comfortZone.vertical, gallopGait.comfortZone.vertical, currentGaitLerpFactor)
                ),
                LerpUtil.lerp(walkGait.legLookAheadFraction, gallopGait.legLookAheadFraction, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.samePairCooldownTicks, gallopGait.samePairCooldownTicks, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.crossPairCooldownTicks, gallopGait.crossPairCooldownTicks, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.moveAcceleration, gallopGait.moveAcceleration, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.groundDragCoefficient, gallopGait.groundDragCoefficient, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.preferLevelBreakpoint, gallopGait.preferLevelBreakpoint, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.preferLevelBias, gallopGait.preferLevelBias, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.rotationLerp, gallopGait.rotationLerp, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.preferredRotationLerpFraction, gallopGait.preferredRotationLerpFraction, currentGaitLerpFactor),
                walkGait.straightenLegs || gallopGait.straightenLegs, // Basic logical OR
                LerpUtil.lerp(walkGait.legStraightenRotation, gallopGait.legStraightenRotation, currentGaitLerpFactor),
                LerpUtil.lerp(walkGait.uncomfortableSpeedMultiplier, gallopGait.uncomfortableSpeedMultiplier, currentGaitLerpFactor),
                // Gait type switches at the halfway point
                currentGaitLerpFactor < 0.5f ? GaitType.WALK : GaitType.GALLOP,
                LerpUtil.lerp(walkGait.stabilizationFactor, gallopGait.stabilizationFactor, currentGaitLerpFactor)
        );
    }
}
