package com.pelnotra.xionianrevolution.entity;

import com.pelnotra.xionianrevolution.spideranimationapi.math.JomlHelper;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.LegPlan;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * HarbingerSpiderEntity is a Minecraft entity that uses the Spider Animation API
 * to create spider movement with procedural leg animations.
 */
public class HarbingerSpiderEntity extends PathfinderMob {
    
    // Spider animation system
    private Spider spider;
    
    // Configuration constants
    private static final float HARBINGER_BODY_WIDTH = 2;
    private static final float HARBINGER_BODY_LENGTH = 3;
    private static final int HARBINGER_NUM_LEGS = 6;
    
    // Leg segment configuration based on model dimensions (converted to blocks: 1 block = 16 units)
    private static final float COXA_LENGTH_BLOCKS = new Vector3f(0.0429f, -20.8837f, -8.1362f).length() / 16.0f;
    /**
     * The femur vector length is √(7.798² + 27.7552²) ≈ 28.83 units, so about 1.80 blocks. The
     * coxa works out to about 22.41 units, so about 1.40 blocks.
     */
    private static final float FEMUR_LENGTH_BLOCKS = new Vector3f(0.0f, -7.7980f, -27.7552f).length() / 16.0f;
    private static final float TIBIA_LENGTH_BLOCKS = 1.125f; // 18 units in block space
    private static final List<Float> HARBINGER_LEG_SEGMENT_LENGTHS = List.of(COXA_LENGTH_BLOCKS, FEMUR_LENGTH_BLOCKS, TIBIA_LENGTH_BLOCKS);
    
    // Offset between the entity position and the spider body origin, in blocks
    private static final float MODEL_MAIN_Y_OFFSET_BLOCKS = 0.21306875f;
    /**
     * This offset is added when the spider position is set and subtracted again in m_8119_. Both
     * places must use the same constants, or the entity drifts each tick.
     */
    private static final float MODEL_MAIN_Z_OFFSET_BLOCKS = 0.0113625f;

    public HarbingerSpiderEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_274367_(1.0f);
    }

    /**
     * An entity is made at the world origin and only then moved to where it spawns, so the spider
     * is built once the harbinger is added to its level, from the position it was placed at.
     */
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        
        // Initialize spider with configuration
        List<LegPlan> legPlans = LegPlan.generateSpiderLegPlans(HARBINGER_BODY_WIDTH, HARBINGER_BODY_LENGTH, HARBINGER_NUM_LEGS, HARBINGER_LEG_SEGMENT_LENGTHS);
        this.spider = new Spider(this, legPlans);
        
        // Initialize spider position and orientation from Minecraft entity
        Vec3 entityPos = this.m_20182_();
        
        // Offset spider position so spider origin aligns with model origin
        spider.setPosition(
            JomlHelper.toJoml(entityPos).add(
                0.0f,
                MODEL_MAIN_Y_OFFSET_BLOCKS,
                MODEL_MAIN_Z_OFFSET_BLOCKS
            )
        );
        
        // Yaw goes to the Y angle, negated because Minecraft's yaw turns opposite to a JOML Y
        // angle, and pitch to the X angle, converted to radians. Roll is always 0.
        spider.setOrientation(new Quaternionf().rotationYXZ(
            (float)Math.toRadians(-this.m_146908_()), 
            (float)Math.toRadians(this.m_146909_()), 
            0.0f
            ));
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 50.0D)
            .m_22268_(Attributes.f_22279_, 0.25D)
            .m_22268_(Attributes.f_22281_, 7.0D)
            .m_22268_(Attributes.f_22277_, 32.0D);
    }
    
    // Basic AI goals; the spider system drives the actual body movement
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Note: Position and rotation are taken over by the spider system in tick()
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // The spider is simulated on both sides: the server moves the entity, and the client's
        // model poses itself from its own spider.
        // Update spider movement
        float delta = 1f; // Time step
        
        // Get current movement from Minecraft entity
        Vec3 currentDeltaMovement = this.m_20184_();
        float currentHorizontalSpeed = (float)Math.sqrt(
            currentDeltaMovement.f_82479_ * currentDeltaMovement.f_82479_ + 
            currentDeltaMovement.f_82481_ * currentDeltaMovement.f_82481_);
        
        // Calculate move direction based on current speed and spider's forward direction
        Vector3f desiredMoveDirection;
        // Below 0.01 blocks per tick the current forward direction is kept. Normalizing a
        // near-zero vector would give an unstable direction.
        if (currentHorizontalSpeed < 0.01) {
            // Minimal or no movement - use spider's current forward direction
            desiredMoveDirection = new Vector3f(spider.getForwardDirection().x, 0.0f, spider.getForwardDirection().z);
        } else {
            // Moving - use current movement direction
            desiredMoveDirection = new Vector3f(
                (float)currentDeltaMovement.f_82479_, 0.0f, (float)currentDeltaMovement.f_82481_).normalize();
        }
        
        float moveSpeed = (float)this.m_21133_(Attributes.f_22279_);
        // Calculate turn rate from yaw change
        float desiredYawChange = this.f_19859_ - this.m_146908_();
        // Normalize to [-180, 180] range
        if (desiredYawChange > 180.0f) desiredYawChange -= 360.0f;
        if (desiredYawChange < -180.0f) desiredYawChange += 360.0f;
        // Convert to radians for the spider system
        desiredYawChange = (float)Math.toRadians(desiredYawChange);
        
        float targetGaitLerp = 0.0f;
        float walkThreshold = 0.02f;
        float gallopThreshold = 0.2f;

        // At 0.1 blocks per tick the gait target is 0.5, at 0.3 it is 1, and at 0.02 or below
        // it is 0.
        if (currentHorizontalSpeed > gallopThreshold) {
            targetGaitLerp = 1.0f;
        } else if (currentHorizontalSpeed > walkThreshold) {
            targetGaitLerp = 0.5f;
        } else {
            targetGaitLerp = 0.0f;
        }

        spider.spiderOptions.updateGait(targetGaitLerp, 0.1f * delta);
        
        // Apply input and update spider physics
        // handleInput takes a direction in the spider's own frame, so the world direction is
        // turned into it first.
        spider.handleInput(spider.getOrientation().transformInverse(desiredMoveDirection), moveSpeed, desiredYawChange);
        spider.tick(this.m_9236_(), delta);
        
        // Subtract the model offset: spider position has the offset added, but the entity uses its actual position
        Vector3f spiderPos = spider.getPosition();
        // sub writes into a new vector, so the spider's own position keeps its offset.
        Vec3 mcPos = JomlHelper.toMinecraft(spiderPos.sub(0.0f, MODEL_MAIN_Y_OFFSET_BLOCKS, MODEL_MAIN_Z_OFFSET_BLOCKS, new Vector3f()));
        // This runs after super's tick, so the spider result overrides the regular movement
        // for this tick.
        this.m_146884_(mcPos);
        
        // Update Minecraft entity rotation from spider orientation
        Vector3f eulerAngles = new Vector3f();
        // Read in the order the orientation is built in (YXZ); the yaw is negated back to Minecraft's.
        spider.getOrientation().getEulerAnglesYXZ(eulerAngles);
        this.m_146922_(Mth.m_14177_((float)Math.toDegrees(-eulerAngles.y)));
        this.m_146926_(Mth.m_14177_((float)Math.toDegrees(eulerAngles.x)));
        
        // Update entity movement
        this.m_20256_(JomlHelper.toMinecraft(spider.getVelocity()));
    }
    
    // Getter for client-side rendering to access spider model data
    public Spider getSpider() {
        return spider;
    }
    
    // Sound methods
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12432_;
    }
    
    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12434_;
    }
    
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }
    
    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // Silent steps
    }
    
    // ===== Game logic =====
    @Override
    public boolean m_6573_(Player pPlayer) {
        return false; // Cannot be leashed
    }
}
