package com.pelnotra.xionianrevolution.spideranimationapi.util;

import org.joml.Vector3f;

/**
 * Linear interpolation helpers. A fraction of 0 gives the start, 1 gives the end; values outside
 * that range extrapolate.
 */
public class LerpUtil {

    /**
     * Example: from 0 toward 0.2 with fraction 0.25 gives 0.05.
     */
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /**
     * Returns a new vector; neither argument is changed.
     */
    public static Vector3f lerp(Vector3f start, Vector3f end, float fraction) {
        return new Vector3f(start).lerp(end, fraction);
    }
}
