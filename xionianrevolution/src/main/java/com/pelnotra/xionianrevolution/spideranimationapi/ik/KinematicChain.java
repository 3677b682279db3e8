package com.pelnotra.xionianrevolution.spideranimationapi.ik;

import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * A generic kinematic chain consisting of multiple segments, solved using an IK algorithm.
 * For this project, it's primarily used for individual spider legs.
 */
public class KinematicChain {
    /**
     * Held by reference, not copied, so changes the caller makes to this vector move the root too.
     */
    private Vector3f root; // The fixed base of the chain
    private List<ChainSegment> segments;
    /**
     * Computed once in the constructor; segment lengths are final, so it never goes stale.
     * Example: lengths 1.0 and 1.5 give 2.5.
     */
    private float totalLength; // Total length of the chain for quick reachability checks

    /**
     * Constructs a new KinematicChain.
     * @param root The fixed base position for the root of the chain.
     * @param segmentLengths A list of lengths for each segment in the chain.
     */
    public KinematicChain(Vector3f root, List<Float> segmentLengths) {
        this.root = root;
        this.segments = new ArrayList<>();
        this.totalLength = 0;
        // An empty list gives a chain that fabrik reports as already solved; a null element throws
        // on unboxing.
        for (float length : segmentLengths) {
            segments.add(new ChainSegment(length));
            this.totalLength += length;
        }
    }

    /**
     * Sets the fixed root position of the chain.
     * @param newRoot The new world position for the chain's base.
     */
    public void setRoot(Vector3f newRoot) {
        this.root = newRoot;
    }

    /**
     * Returns the list of segments in this chain.
     * @return The list of ChainSegment objects.
     */
    public List<ChainSegment> getSegments() {
        return segments;
    }

    /**
     * Lays the chain out in a straight line from the root.
     *
     * @param initialDirection The direction the chain should extend in.
     * @param initialPitch The rotation (around the right axis) applied to the direction.
     */
    public void straightenDirection(Vector3f initialDirection, float initialPitch) {
        // A zero-length direction normalizes to NaN components, which then spread to every
        // segment.
        Vector3f currentDir = new Vector3f(initialDirection).normalize();
        Quaternionf pitchRotation = new Quaternionf().rotateAxis(initialPitch, JomlHelper.RIGHT_VECTOR);
        pitchRotation.transform(currentDir);

        Vector3f previousPos = new Vector3f(root);
        for (ChainSegment segment : segments) {
            Vector3f segmentEndPos = new Vector3f(currentDir).mul(segment.length).add(previousPos);
            segment.position.set(segmentEndPos);

            Vector3f segmentCurrentDir = new Vector3f(segment.position).sub(previousPos).normalize();
            segment.rotation.identity().lookAlong(segmentCurrentDir, JomlHelper.UP_VECTOR);

            previousPos.set(segment.position);
        }
    }

    /**
     * FABRIK (Forward And Backward Reaching Inverse Kinematics) algorithm.
     * This method adjusts the joint positions of the chain to reach a target.
     *
     * @param target The world position the end-effector should try to reach.
     * @param tolerance The acceptable distance from the target for the end-effector.
     * @param maxIterations The maximum number of iterations to attempt reaching the target.
     * @return true if the target was reached within tolerance, false otherwise (e.g., too far, or max iterations reached).
     */
    public boolean fabrik(Vector3f target, float tolerance, int maxIterations) {
        if (segments.isEmpty()) return true;

        // Check if target is too far to reach, or if already at target
        Vector3f currentEndEffector = segments.get(segments.size() - 1).position;
        // This early exit leaves every position untouched and only refreshes rotations, even if
        // the root has moved since the last solve.
        if (currentEndEffector.distance(target) <= tolerance) {
            calculateJointRotations();
            return true;
        }

        // Strictly greater, so a target exactly totalLength away goes through the iterations.
        // Example: total 2.5 and a target 3.0 away gets a straight stretch.
        if (root.distance(target) > totalLength) {
            // Target is unreachable, stretch the chain towards it.
            Vector3f dir = new Vector3f(target).sub(root).normalize();
            Vector3f currentPos = new Vector3f(root);
            for (int i = 0; i < segments.size(); i++) {
                // Multiplying into a new vector keeps dir at unit length; scaling dir in place
                // would compound, so lengths 2 then 3 would step 2 then 6.
                currentPos.add(dir.mul(segments.get(i).length, new Vector3f()));
                segments.get(i).position.set(currentPos);
            }
            calculateJointRotations();
            return false; // Did not reach, but chain is stretched.
        }

        // FABRIK iterations
        for (int i = 0; i < maxIterations; i++) {
            // 1. Move the end-effector to the target
            segments.get(segments.size() - 1).position.set(target);

            // 2. Backward Reaching: Move joints from end-effector to root
            // Starting from the second to last segment (n-2) and moving towards the root (index 0)
            for (int j = segments.size() - 2; j >= 0; j--) {
                ChainSegment current = segments.get(j);
                ChainSegment next = segments.get(j + 1); // The *further* end-effector for this segment

                float dist = current.position.distance(next.position);
                // The tip of j is the start of j+1, so the gap between their tips must equal the
                // length of j+1.
                float desiredDist = next.length; // Length from next segment's start to its end

                // Coincident joints have no direction; the joint is left where it is for this
                // pass.
                if (dist == 0) { // Avoid division by zero if points are coincident
                    continue;
                }

                Vector3f dir = new Vector3f(current.position).sub(next.position).normalize();
                current.position.set(dir).mul(desiredDist).add(next.position);
            }

            // 3. Forward Reaching: Move joints from root to end-effector
            // Place the first joint at its segment length from the root
            segments.get(0).position.sub(root).normalize().mul(segments.get(0).length).add(root);

            // Each tip is placed at its own length from the previous tip, along the direction to
            // where it currently sits.
            Vector3f previousPos = new Vector3f(root); // Start with the root point
            for (int j = 0; j < segments.size(); j++) {
                ChainSegment current = segments.get(j);
                float dist = current.position.distance(previousPos);
                float desiredDist = current.length;

                if (dist == 0) continue; // Avoid division by zero

                Vector3f dir = new Vector3f(current.position).sub(previousPos).normalize();
                current.position.set(dir).mul(desiredDist).add(previousPos);

                previousPos.set(current.position); // Update previous position for next iteration
            }

            // Check if target is reached within tolerance
            currentEndEffector = segments.get(segments.size() - 1).position;
            // The forward pass pulls the tip off the target, so reaching is only judged after it.
            if (currentEndEffector.distance(target) <= tolerance) {
                calculateJointRotations();
                return true;
            }
        }

        // Rotations are refreshed on every exit path so they match the final positions.
        calculateJointRotations();

        return false; // Did not reach target within max iterations
    }

    /**
     * Calculates the world rotation for each segment to point from its parent to itself.
     * This is simplified; proper mesh rendering would need a local hierarchy (quaternions and offsets) for each joint.
     */
    private void calculateJointRotations() {
        // The first segment is aimed from the root, later ones from the previous tip.
        Vector3f previousJointPos = new Vector3f(root);

        for (int i = 0; i < segments.size(); i++) {
            ChainSegment segment = segments.get(i);

            // Direction from previous joint position to current segment's position (tip)
            Vector3f segmentDirection = new Vector3f(segment.position).sub(previousJointPos).normalize();

            // For a simple IK solver, each segment's rotation represents its world orientation
            // which is the direction it points from its parent to itself.
            // If the segment is along +Z local, we need a quaternion to rotate +Z to segmentDirection.
            // Using lookAlong(viewDir, upDir) will create a rotation such that local -Z (forward) aligns with viewDir.
            // If your model parts are authored along local +Z, you might need lookAlong(segmentDirection.negate(), upVector)
            // Or if your parts are along local +Y, you'd use a rotation that aligns +Y with segmentDirection
            Quaternionf segmentLocalRotation = new Quaternionf().lookAlong(segmentDirection, JomlHelper.UP_VECTOR);

            // Built on a fresh identity because lookAlong composes with the quaternion it is
            // called on. A direction parallel to UP_VECTOR leaves the roll undefined.
            segment.rotation.set(segmentLocalRotation);

            // Update for next iteration
            previousJointPos.set(segment.position);
        }
    }
}
