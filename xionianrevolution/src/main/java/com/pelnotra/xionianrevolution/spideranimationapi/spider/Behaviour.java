package com.pelnotra.xionianrevolution.spideranimationapi.spider;

import com.pelnotra.xionianrevolution.spideranimationapi.gait.Gait;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.util.LerpUtil;

import org.joml.Vector3f;

/**
 * Handles the overall movement behaviour of the spider.
 * Translates desired movement directions into body velocity and rotation.
 */
public class Behaviour {
    private final Spider spider;
    private Vector3f targetVelocity; // Desired linear velocity
    private float targetYawRate;     // Desired rotational velocity (yaw)

    public Behaviour(Spider spider) {
        this.spider = spider;
        this.targetVelocity = new Vector3f();
        this.targetYawRate = 0;
    }

    /**
     * Sets the desired movement direction and rotation for the spider.
     *
     * @param desiredVelocity The target linear velocity (direction and magnitude) for the spider.
     * @param desiredYawRate The target rotational velocity around the UP_VECTOR axis.
     */
    public void walkAt(Vector3f desiredVelocity, float desiredYawRate) {
        // Stored by reference, so later changes to the caller's vector change the target.
        this.targetVelocity = desiredVelocity;
        this.targetYawRate = desiredYawRate;
    }

    /**
     * Updates the spider's physics (velocity, rotational velocity) based on `walkAt` commands.
     * This method applies acceleration towards the target velocity and rotation.
     * @param delta The time step.
     */
    public void update(float delta) {
        Gait gait = spider.getLerpedGait();

        // Check if any leg is uncomfortable
        boolean anyLegUncomfortable = false;
        for (Leg leg : spider.getLegs()) {
            // Only grounded legs count, so a leg mid-move never triggers the slowdown. A Leg
            // update must have built the zones first.
            if (leg.isGrounded() && !leg.getComfortZone().contains(leg.getEndEffectorPosition())) {
                anyLegUncomfortable = true;
                break;
            }
        }

        Vector3f currentVelocity = spider.getVelocity();
        float currentYawRate = spider.getRotationalVelocity().y;

        // Apply acceleration towards target linear velocity
        Vector3f newVelocity = LerpUtil.lerp(
            currentVelocity,
            targetVelocity,
            gait.moveAcceleration * delta
        );

        // Apply uncomfortable multiplier if any leg is out
        if (anyLegUncomfortable) {
            // Applied after the lerp on every call while any leg is uncomfortable, so it compounds
            // across updates.
            newVelocity.mul(gait.uncomfortableSpeedMultiplier);
        }

        // Apply drag
        newVelocity.mul(1 - gait.groundDragCoefficient * delta); // Apply drag based on delta

        // Drag scales by 1 - coefficient*delta; coefficient 0.2 with delta 1 keeps 80% of the
        // velocity.
        spider.setVelocity(newVelocity);

        // Apply acceleration towards target rotational velocity
        float newYawRate = LerpUtil.lerp(
            currentYawRate,
            targetYawRate,
            gait.moveAcceleration * delta // Using moveAcceleration for rotation as well
        );

        // X and Z rotational velocity are always cleared.
        spider.setRotationalVelocity(new Vector3f(0, newYawRate, 0)); // Only Y rotation

        // Update spider's walking state based on velocity
        spider.setWalking(!JomlHelper.isZero(spider.getVelocity(), 0.01f) || Math.abs(spider.getRotationalVelocity().y) > 0.01f);
    }
}
