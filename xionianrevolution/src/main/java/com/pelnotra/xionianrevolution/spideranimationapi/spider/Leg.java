package com.pelnotra.xionianrevolution.spideranimationapi.spider;

import com.pelnotra.xionianrevolution.spideranimationapi.gait.Gait;
import com.pelnotra.xionianrevolution.spideranimationapi.gait.LegLookUp;
import com.pelnotra.xionianrevolution.spideranimationapi.ik.ChainSegment;
import com.pelnotra.xionianrevolution.spideranimationapi.ik.KinematicChain;
import com.pelnotra.xionianrevolution.spideranimationapi.ik.LegTarget;
import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistance;
import com.pelnotra.xionianrevolution.spideranimationapi.math.SplitDistanceZone;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Represents a single leg of the spider, managing its kinematic chain and state.
 */
public class Leg {
    private final Spider spider;
    private final int legIndex;
    private final LegPlan legPlan; // The blueprint for this leg

    // The leg's IK chain. Root is spider's attachment, end-effector is foot.
    private final KinematicChain chain;

    // Dynamic zones for the leg, updated every tick
    private Vector3f currentRestPosition; // Rest position transformed by spider's current state
    /**
     * Null until the first update; rebuildZones sets both zones.
     */
    private SplitDistanceZone triggerZone; // Zone for triggering moves
    private SplitDistanceZone comfortZone; // Zone where leg is comfortable

    private LegTarget currentTarget; // The leg's current target (grounded or moving)
    /**
     * Null when the last scan hit no block.
     */
    private Vector3f groundPosition; // The most recently scanned ground position for this leg

    /**
     * A float because it counts down by delta, not by whole ticks.
     */
    private float cooldownTicks; // Ticks remaining before this leg can move again (diagonal pair block)
    private boolean isMoving;    // True if the leg is currently executing a move

    /**
     * Constructs a new Leg.
     * @param spider The parent spider object.
     * @param legIndex The index of this leg (e.g., 0-7).
     * @param legPlan The pre-calculated plan for this leg (attachment, rest, segments).
     */
    public Leg(Spider spider, int legIndex, LegPlan legPlan) {
        this.spider = spider;
        this.legIndex = legIndex;
        this.legPlan = legPlan;

        // Initialize the KinematicChain for this leg
        this.chain = new KinematicChain(
            new Vector3f(), // Root is set below
            legPlan.segmentLengths
        );

        this.currentRestPosition = new Vector3f();

        // Calculate initial dynamic positions for the leg based on spider's current state
        Vector3f initialAttachmentPoint = JomlHelper.rotate(legPlan.attachmentPosition, spider.getOrientation()).add(spider.getPosition());
        // Lowered by bodyHeight in local space before rotating, so the drop follows the body's
        // tilt. Example: rest (-1.5, -0.5, 1.5), bodyHeight 1 gives (-1.5, -1.5, 1.5).
        Vector3f initialLocalRestAdjusted = new Vector3f(legPlan.restPosition).add(new Vector3f(JomlHelper.DOWN_VECTOR).mul(spider.getLerpedGait().bodyHeight));
        Vector3f initialRestPosition = JomlHelper.rotate(initialLocalRestAdjusted, spider.getOrientation()).add(spider.getPosition());

        this.chain.setRoot(initialAttachmentPoint);
        // All tips start at zero; straightening first gives FABRIK distinct points, since
        // coincident joints are skipped.
        this.chain.straightenDirection(
            JomlHelper.rotate(JomlHelper.UP_VECTOR, spider.getOrientation()),
            spider.getLerpedGait().legStraightenRotation
        );
        // The result is ignored; the pose is kept whether or not the target was reached.
        this.chain.fabrik(initialRestPosition, 0.05f, 50); // Initial FABRIK to get into a valid starting pose

        // Initialize target to the initial end-effector position (grounded)
        this.currentTarget = new LegTarget(getEndEffectorPosition(), true, legIndex);
        this.isMoving = false;
        this.cooldownTicks = 0.0f;
    }

    /**
     * Returns the index of this leg.
     */
    public int getLegIndex() {
        return legIndex;
    }

    /**
     * Returns the current world position of the leg's end-effector (foot).
     */
    public Vector3f getEndEffectorPosition() {
        // Ensure chain is initialized with at least one segment
        if (chain.getSegments().isEmpty()) {
            // This fallback is a copy, whereas the normal path returns the chain's live vector.
            return new Vector3f(spider.getPosition()); // Fallback if no segments
        }
        return chain.getSegments().get(chain.getSegments().size() - 1).position;
    }

    /**
     * Returns true if the leg's current target is grounded AND the leg is not actively moving.
     */
    public boolean isGrounded() {
        return currentTarget != null && currentTarget.isGrounded && !isMoving;
    }

    /**
     * Returns true if the leg is currently executing a move.
     */
    public boolean isMoving() {
        return isMoving;
    }

    /**
     * Returns the current cooldown ticks for this leg.
     */
    public float getCooldownTicks() {
        return cooldownTicks;
    }

    /**
     * Updates the leg's state (e.g., ground position, movement logic, target) and performs FABRIK IK.
     */
    public void update(Level level, float delta) {
        Gait gait = spider.getLerpedGait(); // Get the current effective gait

        // 1. Rebuild dynamic zones based on current spider state
        rebuildZones(gait);

        // 2. Update cooldowns
        if (cooldownTicks > 0) {
            cooldownTicks -= delta;
            if (cooldownTicks < 0) cooldownTicks = 0;
        }

        // 3. Compute lookahead and scan for ground
        Vector3f lookAhead = computeLookAhead(gait);
        scanForGround(level, lookAhead, gait); // Sets this.groundPosition

        // 4. State Machine & Movement Logic
        // Determine if this leg's movement logic should be active
        boolean wantsToMove = isOutsideTriggerZone() || !isGrounded(); // Out of trigger zone OR already supposed to move
        boolean canGaitMove = gait.gaitType.canMoveLeg(spider.getLegs(), this);
        // Every axis of rotational velocity counts here, not just yaw.
        boolean spiderMoving = !JomlHelper.isZero(spider.getVelocity(), 0.01f) || !JomlHelper.isZero(spider.getRotationalVelocity(), 0.01f);

        // A grounded leg outside its trigger zone waits until the body moves; an idle leg with a
        // non-grounded target may step while the body is still.
        if (wantsToMove && canGaitMove && (spiderMoving || (!isGrounded() && !isMoving))) {
            // Only start a new move if spider is moving, OR if we were already not grounded
            // An ongoing move is only retargeted when it is stranded and ground has been found
            if (!isMoving || (isMoving && !currentTarget.isGrounded && groundPosition != null)) {
                startNewMovement(gait);
            }
        }
        if (isMoving && currentTarget != null && currentTarget.isGrounded && getEndEffectorPosition().distance(currentTarget.position) < 0.1f) {
            // If moving but reached a grounded target, stop moving; a lifted target keeps the leg
            // moving until a scan finds ground
            isMoving = false;
            // This target shares the tip's vector, so afterwards it moves with the foot.
            currentTarget = new LegTarget(getEndEffectorPosition(), true, legIndex); // Mark as grounded
            cooldownTicks = gait.samePairCooldownTicks; // Apply cooldown

            // Apply cooldown to the diagonal partner
            for (Leg otherLeg : spider.getLegs()) {
                if (otherLeg != this) {
                    if (LegLookUp.getDiagonalPartnerIndex(this.legIndex, spider.getLegs().size()) == otherLeg.getLegIndex()) {
                        // Math.max keeps a longer cooldown the partner already has.
                        otherLeg.cooldownTicks = Math.max(otherLeg.cooldownTicks, gait.samePairCooldownTicks);
                    }
                }
            }
        }

        // If not moving and grounded, target remains grounded at current end-effector
        if (!isMoving && isGrounded()) {
            // Re-anchors to a copy of the tip each tick, so straightening the chain below does not
            // carry the planted foot with it and fabrik brings the foot back to where it stands.
            currentTarget = new LegTarget(new Vector3f(getEndEffectorPosition()), true, legIndex);
        }

        // 5. Re-calculate dynamic attachment point for this leg based on spider's current rotation/position
        Vector3f attachmentPoint = JomlHelper.rotate(legPlan.attachmentPosition, spider.getOrientation()).add(spider.getPosition());
        chain.setRoot(attachmentPoint); // Update chain's root

        // 6. Solve IK
        if (gait.straightenLegs) {
            Quaternionf pivotQuat = spider.getOrientation();
            Vector3f initialDirection = JomlHelper.rotate(JomlHelper.UP_VECTOR, pivotQuat);
            // Resets every joint to a straight line before each solve.
            chain.straightenDirection(initialDirection, gait.legStraightenRotation);
        }
        chain.fabrik(currentTarget.position, 0.05f, 50); // Solve IK to target
    }

    /**
     * Rebuilds the leg's internal dynamic zones based on current spider state and gait.
     */
    private void rebuildZones(Gait gait) {
        Vector3f localRestAdjusted = new Vector3f(legPlan.restPosition).add(new Vector3f(JomlHelper.DOWN_VECTOR).mul(gait.bodyHeight));
        this.currentRestPosition = JomlHelper.rotate(localRestAdjusted, spider.getOrientation()).add(spider.getPosition());
        this.triggerZone = new SplitDistanceZone(currentRestPosition, gait.triggerZone);
        // The comfort zone sits halfway between rest height and body height, and its vertical
        // radius grows by half that gap. Example: body y 10, rest y 8.5, vertical 0.5 give center
        // 9.25 and radius 1.25, spanning 8.0 to 10.5.
        Vector3f comfortZoneCenter = new Vector3f(currentRestPosition.x, (currentRestPosition.y + spider.getPosition().y) / 2f, currentRestPosition.z);
        SplitDistance comfortSize = new SplitDistance(
            gait.comfortZone.horizontal,
            gait.comfortZone.vertical + (spider.getPosition().y - currentRestPosition.y) * 0.5f
        );
        this.comfortZone = new SplitDistanceZone(comfortZoneCenter, comfortSize);
    }

    /**
     * Computes the look-ahead position for the leg based on spider's velocity/orientation.
     */
    private Vector3f computeLookAhead(Gait gait) {
        Vector3f lookAhead;
        if (!spider.isWalking()) {
            lookAhead = new Vector3f(currentRestPosition);
        } else {
            Vector3f horizontalVelocity = new Vector3f(spider.getVelocity().x, 0, spider.getVelocity().z);
            Vector3f dir;
            if (JomlHelper.isZero(horizontalVelocity, 0.01f)) {
                // Near-zero horizontal velocity falls back to the flattened forward direction; a
                // vertical forward direction would normalize to NaN.
                dir = new Vector3f(spider.getForwardDirection().x, 0, spider.getForwardDirection().z).normalize();
            } else {
                dir = horizontalVelocity.normalize();
            }
            float radius = triggerZone.size.horizontal;
            // Example: trigger radius 1 and fraction 0.8 place the look-ahead 0.8 ahead of rest.
            lookAhead = new Vector3f(currentRestPosition).add(
                dir.mul(radius * gait.legLookAheadFraction)
            );
            // The yaw rate is used directly as a radian angle around the body center, with no
            // delta scaling.
            lookAhead = JomlHelper.rotateAroundY(lookAhead, spider.getRotationalVelocity().y, spider.getPosition());
        }
        return lookAhead;
    }

    /**
     * Scans for ground using a raycast from the look-ahead position.
     */
    private void scanForGround(Level level, Vector3f lookAhead, Gait gait) {
        Vector3f scanStartOffset = new Vector3f(JomlHelper.UP_VECTOR).mul(gait.bodyHeight * 1.5f);
        Vector3f scanStart = new Vector3f(lookAhead).add(scanStartOffset);
        // The ray runs from 1.5 bodyHeights above to 2.5 below the look-ahead; bodyHeight 1 gives
        // y+1.5 down to y-2.5.
        Vector3f scanEnd = new Vector3f(lookAhead).add(new Vector3f(JomlHelper.DOWN_VECTOR).mul(gait.bodyHeight * 2.5f));

        ClipContext context = new ClipContext(
            JomlHelper.toMinecraft(scanStart),
            JomlHelper.toMinecraft(scanEnd),
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.ANY,
            spider.getEntity()
        );
        BlockHitResult hitResult = level.m_45547_(context);
        // Only a BLOCK result counts as ground; a null position later sends startNewMovement to a
        // stranded target.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            this.groundPosition = JomlHelper.toJoml(hitResult.m_82450_());
        } else {
            this.groundPosition = null;
        }
    }

    /**
     * Checks if the leg's end-effector is outside its desired trigger zone.
     */
    private boolean isOutsideTriggerZone() {
        return !triggerZone.contains(getEndEffectorPosition());
    }

    /**
     * Sets up a new movement to a new ground position.
     */
    private void startNewMovement(Gait gait) {
        if (groundPosition != null) {
            // Shares groundPosition's vector; later scans assign a new vector instead of mutating
            // it, so this target keeps its point.
            currentTarget = new LegTarget(groundPosition, true, legIndex);
            isMoving = true;
        } else {
            // With no ground the foot is lifted instead; that target is not grounded, so the leg
            // keeps trying to step on later updates.
            currentTarget = strandedTarget(gait);
            isMoving = true;
        }
    }

    /**
     * Calculates the current target position if this leg is "stranded" (no ground found in front).
     */
    private LegTarget strandedTarget(Gait gait) {
        Vector3f baseTarget = (currentTarget != null && currentTarget.isGrounded)
            ? new Vector3f(currentTarget.position)
            : new Vector3f(currentRestPosition);

        // Lifted by 0.75 bodyHeight but never below half a bodyHeight under the body. Example:
        // body y 10, bodyHeight 1, base y 8: 8.75 is raised to 9.5.
        Vector3f liftedTarget = new Vector3f(baseTarget).add(new Vector3f(JomlHelper.UP_VECTOR).mul(gait.bodyHeight * 0.75f));
        float minY = spider.getPosition().y - gait.bodyHeight * 0.5f;
        if (liftedTarget.y < minY) {
            liftedTarget.y = minY;
        }
        return new LegTarget(liftedTarget, false, legIndex);
    }

    /**
     * Returns the dynamic attachment point of this leg in world space.
     */
    public Vector3f getAttachmentPoint() {
        // A new vector each call from the current pose, which can differ from the chain root until
        // the next update.
        return JomlHelper.rotate(legPlan.attachmentPosition, spider.getOrientation()).add(spider.getPosition());
    }

    /**
     * Returns the list of joint positions for rendering/IK.
     */
    public List<Vector3f> getJointPositions() {
        List<Vector3f> positions = new ArrayList<>();
        positions.add(getAttachmentPoint()); // Root
        for (ChainSegment segment : chain.getSegments()) {
            // Live vectors, not copies; changing them changes the chain.
            positions.add(segment.position);
        }
        return positions;
    }

    /**
     * Returns the list of joint rotations for rendering/IK.
     */
    public List<Quaternionf> getJointRotations() {
        List<Quaternionf> rotations = new ArrayList<>();
        for (ChainSegment segment : chain.getSegments()) {
            rotations.add(segment.rotation);
        }
        return rotations;
    }

    /**
     * Returns the current world position where the leg wants to rest.
     */
    public Vector3f getCurrentRestPosition() {
        return currentRestPosition;
    }

    /**
     * Returns the trigger zone for this leg.
     */
    public SplitDistanceZone getTriggerZone() {
        return triggerZone;
    }

    /**
     * Returns the comfort zone for this leg.
     */
    public SplitDistanceZone getComfortZone() {
        return comfortZone;
    }

    /**
     * Returns the most recently scanned ground position for this leg.
     */
    public Vector3f getGroundPosition() {
        return groundPosition;
    }

    /**
     * Returns the current target for this leg.
     */
    public LegTarget getCurrentTarget() {
        return currentTarget;
    }
}
