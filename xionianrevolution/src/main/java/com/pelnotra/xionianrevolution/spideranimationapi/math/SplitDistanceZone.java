package com.pelnotra.xionianrevolution.spideranimationapi.math;

import org.joml.Vector3f;

/**
 * Defines a zone with center, horizontal, and vertical radii.
 * Useful for cylindrical shapes or areas.
 */
public class SplitDistanceZone {
    /**
     * Held by reference; mutating the passed vector moves the zone.
     */
    public final Vector3f center;
    public final SplitDistance size;

    /**
     * Constructs a new SplitDistanceZone.
     * @param center The center point of the zone.
     * @param size The horizontal and vertical radii of the zone.
     */
    public SplitDistanceZone(Vector3f center, SplitDistance size) {
        this.center = center;
        this.size = size;
    }

    /**
     * Checks if a given point is contained within this zone.
     * @param p The point to check.
     * @return True if the point is within the zone, false otherwise.
     */
    public boolean contains(Vector3f p) {
        // Both limits are inclusive and both must hold. Example: center at origin, size (2, 1):
        // (1.2, 0.9, 1.6) is 2.0 across and inside.
        return JomlHelper.horizontalDistance(center, p) <= size.horizontal &&
               JomlHelper.verticalDistance(center, p) <= size.vertical;
    }
}
