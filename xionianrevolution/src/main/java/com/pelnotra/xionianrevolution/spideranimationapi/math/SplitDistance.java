package com.pelnotra.xionianrevolution.spideranimationapi.math;

/**
 * Represents distances split into horizontal (XZ-plane) and vertical (Y-axis) components.
 * Useful for defining zones that are flat or have independent vertical/horizontal extents.
 */
public class SplitDistance {
    /**
     * Nothing checks the values; a negative one makes SplitDistanceZone.contains false for every
     * point.
     */
    public final float horizontal;
    public final float vertical;

    /**
     * Constructs a new SplitDistance.
     * @param horizontal The distance along the XZ-plane.
     * @param vertical The distance along the Y-axis.
     */
    public SplitDistance(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
