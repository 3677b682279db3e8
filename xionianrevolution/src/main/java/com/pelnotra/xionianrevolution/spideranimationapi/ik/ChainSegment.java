package com.pelnotra.xionianrevolution.spideranimationapi.ik;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * A single segment (bone) in a kinematic chain.
 * Stores the world position and rotation of its end-effector joint.
 */
public class ChainSegment {
    /**
     * Only the tip is stored; a segment starts at the previous segment's tip, or at the chain root
     * for the first one.
     */
    public Vector3f position; // World position of the *end* of this segment (i.e., its tip)
    public Quaternionf rotation; // World rotation of this segment
    public final float length; // Length of this segment

    public ChainSegment(float length) {
        this.length = length;
        this.position = new Vector3f(); // Initialize to zero
        this.rotation = new Quaternionf(); // Initialize to identity
    }
}
