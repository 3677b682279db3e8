/*
 * Tracks a procedural walker's pose and motion and advances it once per tick. The constructor
 * seeds position and orientation from the wrapped entity. Each tick then integrates the
 * velocities, writes position and yaw back to the entity, blends toward the orientation the body
 * prefers, and updates every leg and then the behaviour. Getters hand out the live vector and
 * quaternion objects, and setters copy values into them, so references held elsewhere stay
 * current.
 */
package com.pelnotra.xionianrevolution.spideranimationapi.spider;

import com.pelnotra.xionianrevolution.spideranimationapi.gait.Gait;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.LegLookUp;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.SpiderOptions;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Represents a procedural spider entity with a body, multiple legs, and behavior logic.
 */
public class Spider {

    private final Entity entity;
    private final List<Leg> legs;
    public final SpiderOptions spiderOptions;
    private final SpiderBody spiderBody;
    private final Behaviour behaviour;

    private Vector3f position;
    private Quaternionf orientation;
    private Vector3f velocity;
    private Vector3f rotationalVelocity;
    private boolean isWalking;

    public Spider(Entity entity, List<LegPlan> legPlans) {
        this.entity = entity;
        this.position = JomlHelper.toJoml(entity.m_20182_());
        // Minecraft's yaw turns opposite to a JOML Y angle, so it is negated.
        float entityYaw = (float) Math.toRadians(-entity.m_146908_());
        float entityPitch = (float) Math.toRadians(entity.m_146909_());
        // Yaw is applied about Y, then pitch about X, with zero roll.
        this.orientation = new Quaternionf().rotationYXZ(entityYaw, entityPitch, 0);
        this.velocity = new Vector3f();
        this.rotationalVelocity = new Vector3f();
        this.isWalking = false;
        this.spiderOptions = new SpiderOptions();
        this.spiderBody = new SpiderBody(this);
        this.behaviour = new Behaviour(this);
        // indexOf searches from the start of the list for each plan, so a plan object listed twice
        // gives both of its legs the lower index.
        this.legs = legPlans.stream()
                .map(plan -> new Leg(this, legPlans.indexOf(plan), plan)) // Pass index to Leg
                .collect(Collectors.toList());
    }

    // Getters and Setters
    public Vector3f getPosition() { return position; }
    public Quaternionf getOrientation() { return orientation; }
    public List<Leg> getLegs() { return legs; }
    public Gait getLerpedGait() { return spiderOptions.getLerpedGait(); }
    public Vector3f getVelocity() { return velocity; }
    public Vector3f getRotationalVelocity() { return rotationalVelocity; }
    public boolean isWalking() { return isWalking; }
    public Vector3f getForwardDirection() {
        return JomlHelper.rotate(JomlHelper.FORWARD_VECTOR, orientation);
    }
    public SpiderBody getSpiderBody() { return spiderBody; }
    public LegLookUp getLegLookUp() { return new LegLookUp(); }

    public void setPosition(Vector3f position) { this.position.set(position); }
    public void setOrientation(Quaternionf orientation) { this.orientation.set(orientation); }
    public void setVelocity(Vector3f velocity) { this.velocity.set(velocity); }
    public void setRotationalVelocity(Vector3f rotationalVelocity) { this.rotationalVelocity.set(rotationalVelocity); }
    public void setWalking(boolean walking) { isWalking = walking; }

    public Entity getEntity() { return entity; }

    public void tick(Level level, float delta) {
        float targetGaitLerp = isWalking ? 0.0f : 0.0f;
        // The blend step scales with delta, so a delta of 1 moves the gait 0.1 of the way toward
        // the target.
        spiderOptions.updateGait(targetGaitLerp, 0.1f * delta);
        position.add(velocity.x * delta, velocity.y * delta, velocity.z * delta);
        // Only the Y component of the rotational velocity is used, turning by y times delta
        // radians about world up.
        orientation.rotateAxis(rotationalVelocity.y * delta, JomlHelper.UP_VECTOR);
        entity.m_146884_(JomlHelper.toMinecraft(position));
        Vector3f eulerAnglesVec = new Vector3f();
        orientation.getEulerAnglesYXZ(eulerAnglesVec);
        // The Euler Y angle is negated back into Minecraft yaw, undoing the constructor's sign
        // flip; for example, a JOML Y of π/2 becomes a yaw of -90.
        entity.m_146922_((float) Math.toDegrees(-eulerAnglesVec.y));
        // This must run before the slerp, which reads the preferred orientation it produces. It
        // may also move the position, and because the entity was already updated above, that
        // change reaches the entity on the next tick.
        spiderBody.updateBodyOrientation(delta);
        orientation.slerp(spiderBody.getPreferredOrientation(), getLerpedGait().rotationLerp);
        // Legs update after the orientation blend, so they use this tick's pose.
        for (Leg leg : legs) {
            leg.update(level, delta);
        }
        behaviour.update(delta);
    }

    /**
     * Handle player input or AI commands.
     * @param desiredMoveDirection The *local* direction the spider should try to move (X=sideways, Y=vertical, Z=forward/backward).
     * @param moveSpeed            The magnitude of the desired movement speed.
     * @param desiredYawChange     The desired *change* in yaw rotation (turning).
     */
    public void handleInput(Vector3f desiredMoveDirection, float moveSpeed, float desiredYawChange) {
        // The local direction is rotated by the current orientation and then scaled; for example,
        // (0,0,1) at speed 2 becomes two units along the facing direction.
        Vector3f worldDesiredVelocity = JomlHelper.rotate(desiredMoveDirection, this.orientation)
                .mul(moveSpeed);
        behaviour.walkAt(worldDesiredVelocity, desiredYawChange);
        float targetGaitLerpFactor = 0.0f;
        if (moveSpeed > 0.01f) {
            targetGaitLerpFactor = 0.0f;   // Default to first gait
        }
        // This step is a fixed 0.05 and is not scaled by delta, unlike the step in tick.
        spiderOptions.updateGait(targetGaitLerpFactor, 0.05f);
    }
}
