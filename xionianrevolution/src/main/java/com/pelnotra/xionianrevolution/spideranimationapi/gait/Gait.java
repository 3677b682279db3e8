/*
 * Holds one fixed set of tuning values: body height, step trigger and comfort distances, per-pair
 * cooldowns, movement, rotation and leg-straightening settings, plus the GaitType whose predicate
 * decides whether a leg may step. Two factory methods build the walk and gallop presets.
 * SpiderOptions blends every numeric field between those presets into a new Gait.
 */
package com.pelnotra.xionianrevolution.spideranimationapi.gait;

import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistance;

public class Gait {
    public final float bodyHeight;

    /**
     * Split into horizontal and vertical parts, which SpiderOptions blends separately.
     */
    public final SplitDistance triggerZone;

    public final SplitDistance comfortZone;

    public final float legLookAheadFraction;

    public final float samePairCooldownTicks;

    public final float crossPairCooldownTicks;

    public final float moveAcceleration;

    public final float groundDragCoefficient;

    public final float preferLevelBreakpoint;

    public final float preferLevelBias;

    public final float rotationLerp;

    public final float preferredRotationLerpFraction;

    public final boolean straightenLegs;

    public final float legStraightenRotation;

    public final float uncomfortableSpeedMultiplier;

    /**
     * Not blended like the numbers: SpiderOptions picks WALK below a blend factor of 0.5 and
     * GALLOP from 0.5 up.
     */
    public final GaitType gaitType;

    public final float stabilizationFactor;

    /**
     * Copies every argument unchanged with no checks. Most parameters are floats, so swapping two
     * arguments still compiles.
     */
    public Gait(float bodyHeight, SplitDistance triggerZone, SplitDistance comfortZone, float legLookAheadFraction, float samePairCooldownTicks, float crossPairCooldownTicks, float moveAcceleration, float groundDragCoefficient, float preferLevelBreakpoint, float preferLevelBias, float rotationLerp, float preferredRotationLerpFraction, boolean straightenLegs, float legStraightenRotation, float uncomfortableSpeedMultiplier, GaitType gaitType, float stabilizationFactor) {
        this.bodyHeight = bodyHeight;
        this.triggerZone = triggerZone;
        this.comfortZone = comfortZone;
        this.legLookAheadFraction = legLookAheadFraction;
        this.samePairCooldownTicks = samePairCooldownTicks;
        this.crossPairCooldownTicks = crossPairCooldownTicks;
        this.moveAcceleration = moveAcceleration;
        this.groundDragCoefficient = groundDragCoefficient;
        this.preferLevelBreakpoint = preferLevelBreakpoint;
        this.preferLevelBias = preferLevelBias;
        this.rotationLerp = rotationLerp;
        this.preferredRotationLerpFraction = preferredRotationLerpFraction;
        this.straightenLegs = straightenLegs;
        this.legStraightenRotation = legStraightenRotation;
        this.uncomfortableSpeedMultiplier = uncomfortableSpeedMultiplier;
        this.gaitType = gaitType;
        this.stabilizationFactor = stabilizationFactor;
    }

    /**
     * Builds a new instance on each call. Angles are given in degrees and stored in radians, so 30
     * degrees becomes about 0.524 and -80 about -1.396.
     */
    public static Gait WALK_GAIT() {
        return new Gait(1.0f,
                new SplitDistance(0.8f, 0.4f),
                new SplitDistance(1.5f, 0.8f),
                0.6f,
                10f,
                5f,
                0.05f,
                0.1f,
                (float)Math.toRadians(30),
                0.2f,
                0.2f,
                0.3f,
                true,
                (float)Math.toRadians(-80),
                0.5f,
                GaitType.WALK,
                0.1f
        );
    }

    /**
     * Compared with WALK_GAIT, every positive value is larger except ground drag (0.08 vs 0.1) and
     * the level breakpoint (20 vs 30 degrees). The straighten rotation drops from -80 to -90
     * degrees.
     */
    public static Gait GALLOP_GAIT() {
        return new Gait(1.2f,
                new SplitDistance(1.2f, 0.6f),
                new SplitDistance(2.0f, 1.0f),
                0.8f,
                15f,
                7f,
                0.1f,
                0.08f,
                (float)Math.toRadians(20),
                0.3f,
                0.3f,
                0.4f,
                true,
                (float)Math.toRadians(-90),
                0.7f,
                GaitType.GALLOP,
                0.15f
        );
    }
}
