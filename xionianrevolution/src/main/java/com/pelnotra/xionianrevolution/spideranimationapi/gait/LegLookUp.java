package com.pelnotra.xionianrevolution.spideranimationapi.gait;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class LegLookUp {

    // Determine if a leg is a left leg (even index)
    public static boolean isLeftLeg(int legIndex) {
        // Even indices are left and odd are right. A negative odd index gives -1 % 2 == -1, so it
        // also counts as right.
        return legIndex % 2 == 0;
    }

    // Determine if a leg is a right leg (odd index)
    public static boolean isRightLeg(int legIndex) {
        return legIndex % 2 != 0;
    }

    // Determine the diagonal partner of a leg
    public static int getDiagonalPartnerIndex(int legIndex, int totalLegs) {
        if (totalLegs <= 1) return -1;  // No partner if only one leg or none

        // Mirror index. With 6 legs: 0 and 5, 1 and 4, 2 and 3. With an odd count the middle leg
        // is its own partner.
        return totalLegs - 1 - legIndex;
    }

    // Get adjacent leg indices for a leg
    public static List<Integer> getAdjacentLegIndices(int legIndex, int totalLegs) {
        // Up to four neighbours within two positions, clipped to the valid range. Leg 0 of 6 gives
        // [1, 2].
        return IntStream.of(legIndex - 2, legIndex - 1, legIndex + 1, legIndex + 2)
                .filter(i -> i >= 0 && i < totalLegs && i != legIndex)
                .boxed()
                .collect(Collectors.toList());
    }

    // Determine the other legs on the same side
    public static List<Integer> getSameSideLegIndices(int legIndex, int totalLegs) {
        // Includes every leg with the same parity except itself. Leg 0 of 6 gives [2, 4].
        boolean isLeft = isLeftLeg(legIndex);
        return IntStream.range(0, totalLegs)
                .filter(i -> i != legIndex && isLeftLeg(i) == isLeft)
                .boxed()
                .collect(Collectors.toList());
    }
}
