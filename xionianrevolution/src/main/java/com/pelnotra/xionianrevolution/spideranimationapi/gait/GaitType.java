package com.pelnotra.xionianrevolution.spideranimationapi.gait;

import com.pelnotra.xionianrevolution.spideranimationapi.spider.Leg;

import java.util.List;
import java.util.function.BiPredicate;

public enum GaitType {
    /**
     * A walking leg may step only when its own cooldown is over, its diagonal partner is not
     * moving, and no leg within two indices is moving.
     */
    WALK((legs, currentLeg) -> {
        // Check if diagonal partner is available
        int partnerIndex = LegLookUp.getDiagonalPartnerIndex(currentLeg.getLegIndex(), legs.size());
        // With fewer than two legs the partner index is -1, so get throws. This needs at least two
        // legs.
        Leg partnerLeg = legs.get(partnerIndex);
        if (partnerLeg.isMoving() || currentLeg.getCooldownTicks() > 0) {
            return false; // Can't move if partner is busy or this leg is on cooldown
        }

        // Check if adjacent legs are busy
        for (int adjIdx : LegLookUp.getAdjacentLegIndices(currentLeg.getLegIndex(), legs.size())) {
            Leg adjacentLeg = legs.get(adjIdx);
            if (adjacentLeg.isMoving()) {
                return false; // Can't move if an adjacent leg is moving
            }
        }

        return true; // All checks passed, can move
    }),

    /**
     * Same checks as WALK, except the leg's own cooldown is ignored, so paired legs can step again
     * sooner.
     */
    GALLOP((legs, currentLeg) -> {
        // Check if diagonal partner is available
        int partnerIndex = LegLookUp.getDiagonalPartnerIndex(currentLeg.getLegIndex(), legs.size());
        Leg partnerLeg = legs.get(partnerIndex);
        if (partnerLeg.isMoving()) {
            return false; // Can't move if partner is busy
        }

        // Check if adjacent legs are busy
        for (int adjIdx : LegLookUp.getAdjacentLegIndices(currentLeg.getLegIndex(), legs.size())) {
            Leg adjacentLeg = legs.get(adjIdx);
            if (adjacentLeg.isMoving()) {
                return false;
            }
        }

        return true; // Less strict around cooldowns
    });

    private final BiPredicate<List<Leg>, Leg> canMoveLegPredicate;

    GaitType(BiPredicate<List<Leg>, Leg> canMoveLegPredicate) {
        this.canMoveLegPredicate = canMoveLegPredicate;
    }

    /**
     * The rule is evaluated on every call; nothing is cached between ticks.
     */
    public boolean canMoveLeg(List<Leg> allLegs, Leg currentLeg) {
        return canMoveLegPredicate.test(allLegs, currentLeg);
    }
}
