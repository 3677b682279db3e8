package com.pelnotra.xionianrevolution.spideranimationapi.ik;

import org.joml.Vector3f;

/**
 * Represents a target for a spider leg, either grounded or moving.
 * This is a lightweight carrier class.
 */
public class LegTarget {
    public final Vector3f position;
    public final boolean isGrounded;
    public final int id; // Useful for debugging or specific leg logic

    /**
     * Constructs a new LegTarget.
     * @param position The world position of the target.
     * @param isGrounded True if the target is on the ground, false if it's a temporary target during a leg move.
     * @param id An optional identifier for this target (e.g., leg index).
     */
    public LegTarget(Vector3f position, boolean isGrounded, int id) {
        // Vectors are stored by reference, not copied; a target built from a chain tip moves
        // whenever that tip moves.
        this.position = position;
        this.isGrounded = isGrounded;
        this.id = id;
    }
}
