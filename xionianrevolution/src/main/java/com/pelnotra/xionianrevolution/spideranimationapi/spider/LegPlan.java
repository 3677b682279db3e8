package com.pelnotra.xionianrevolution.spideranimationapi.spider;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * A blueprint for a single spider leg.
 * Stores its local attachment/rest points and segment lengths.
 */
public class LegPlan {
    public final Vector3f attachmentPosition; // Local attachment point on spider's body
    public final Vector3f restPosition;       // Local rest point in spider's coordinate system
    public final List<Float> segmentLengths;  // Lengths of each segment in this leg

    /**
     * Constructs a new LegPlan.
     * @param attachmentPosition The part's position relative to the spider's body center.
     * @param restPosition The neutral position the leg's tip aims for, relative to the spider's body center.
     * @param segmentLengths The lengths of the leg's segments.
     */
    public LegPlan(Vector3f attachmentPosition, Vector3f restPosition, List<Float> segmentLengths) {
        this.attachmentPosition = attachmentPosition;
        this.restPosition = restPosition;
        // Stored by reference; every plan from generateSpiderLegPlans shares the same list.
        this.segmentLengths = segmentLengths;
    }

    /**
     * Generates leg plans for a spider with left/right leg pairs distributed along its body,
     * from front to back.
     *
     * @param bodyWidth The width of the spider's body (distance between left/right leg sets).
     * @param bodyLength The length of the spider's body (distance between front/back leg sets).
     * @param numLegs The total number of legs (e.g., 8).
     * @param segmentLengths The lengths of the segments for each leg.
     * @return A list of LegPlan objects.
     */
    public static List<LegPlan> generateSpiderLegPlans(float bodyWidth, float bodyLength, int numLegs, List<Float> segmentLengths) {
        // Odd counts throw; zero legs gives an empty list.
        if (numLegs % 2 != 0) {
            throw new IllegalArgumentException("Number of legs must be even.");
        }

        int numPairs = numLegs / 2;
        // Each pair adds left then right, highest z first, so leg 2i is left and 2i+1 is right.
        List<LegPlan> plans = new ArrayList<>(numLegs);

        for (int i = 0; i < numPairs; i++) {
            // Example: 8 legs, bodyLength 3: four pairs at z 1.5, 0.5, -0.5, -1.5. A single pair
            // sits at bodyLength/2, not at the center.
            float zStep = (numPairs > 1) ? bodyLength / (numPairs - 1) : 0;
            float zPos = bodyLength / 2 - zStep * i; // Distributed along Z
            float xOffset = bodyWidth / 2;
            float restYOffset = -0.5f;
            // Rest points flare 0.5 outward in X and 0.5 away from the middle in Z; zPos exactly 0
            // flares towards +Z.
            float restZOffset = 0.5f;

            // Left leg (negative X)
            plans.add(new LegPlan(
                new Vector3f(-xOffset, 0, zPos),
                new Vector3f(-xOffset - 0.5f, restYOffset, zPos + (zPos >= 0 ? restZOffset : -restZOffset)), // Rest point flares outward
                segmentLengths
            ));

            // Right leg (positive X)
            plans.add(new LegPlan(
                new Vector3f(xOffset, 0, zPos),
                new Vector3f(xOffset + 0.5f, restYOffset, zPos + (zPos >= 0 ? restZOffset : -restZOffset)), // Rest point flares outward
                segmentLengths
            ));
        }
        return plans;
    }
}
