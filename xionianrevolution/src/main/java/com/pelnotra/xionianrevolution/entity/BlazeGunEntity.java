/*
 * Defines a hostile ranged mob that shoots arrows at its target and keeps a three-state animation
 * (IDLE, WALK, SHOOT) in step between server and client. On the server, m_8119_ picks a state each
 * tick through determineAnimationState, and m_6504_ forces SHOOT when it fires. Both write the
 * state's name into the synced DATA_ANIMATION_STATE key. On the client, m_8119_ reads that name
 * back and restarts animationTick when it changes. BlazeGunModel then asks getAnimation and
 * getAnimationTime for the clip and playback time and poses its named parts from them, while
 * BlazeGunRenderer wraps the model and BlazeGunClientEvents registers both with Forge's mod event
 * bus on the client.
 */
package com.pelnotra.xionianrevolution.entity;

import com.pelnotra.xionianrevolution.animation.Animation;
import com.pelnotra.xionianrevolution.animation.AnimationManager;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Blaze Gun mob with synced animation state management.
 * Pattern:
 * - States: IDLE, WALK, SHOOT
 * - Server: picks the state and syncs it through entity data
 * - Client: plays the current state's animation
 */
public class BlazeGunEntity extends net.minecraft.world.entity.monster.Monster implements RangedAttackMob {
    
    // Animation state enum - defines all possible animation cycles
    public enum AnimationState {
        /**
         * Constants travel as their name() strings and are parsed back with valueOf on the client,
         * so renaming a constant changes the synced value, and a name the client does not know
         * makes valueOf throw.
         */
        IDLE,
        WALK,
        SHOOT
    }
    
    // Client-only fields
    @OnlyIn(Dist.CLIENT)
    public static class ClientFields {
        /**
         * The same key is used by registerLayer to register the mesh and by BlazeGunRenderer to
         * fetch the baked part, which is how the two are tied together.
         */
        public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new net.minecraft.resources.ResourceLocation("xionianrevolution", "blaze_gun"), "main");
        
        /**
         * Every instance renders with this one texture, whatever its state.
         */
        public static final net.minecraft.resources.ResourceLocation TEXTURE = 
            new net.minecraft.resources.ResourceLocation("xionianrevolution", "textures/entity/blaze_gun.png");
        
        // Animation definitions
        public static final net.minecraft.resources.ResourceLocation IDLE_ANIM = 
            new net.minecraft.resources.ResourceLocation("xionianrevolution", 
                "animations/blaze_gun/idle.animation.json");
        
        public static final net.minecraft.resources.ResourceLocation WALK_ANIM = 
            new net.minecraft.resources.ResourceLocation("xionianrevolution", 
                "animations/blaze_gun/walk.animation.json");
                
        public static final net.minecraft.resources.ResourceLocation SHOOT_ANIM = 
            new net.minecraft.resources.ResourceLocation("xionianrevolution", 
                "animations/blaze_gun/shoot.animation.json");
        
        // Client-side animation cache
        public static final Map<AnimationState, Animation> animationCache = 
            new EnumMap<>(AnimationState.class);
    }
    
    // Entity data synchronization for animation state
    private static final EntityDataAccessor<String> DATA_ANIMATION_STATE = 
        SynchedEntityData.m_135353_(BlazeGunEntity.class, EntityDataSerializers.f_135030_);
    
    // ------ Animation state ------
    // Pattern: 
    // - SERVER: determines the state and syncs it via entity data
    // - CLIENT: reads the synced state to pick the animation
    private AnimationState currentState = AnimationState.IDLE;
    
    // Animation tick counter - incremented each game tick
    // Reset to 0 when the state changes
    public int animationTick;
    
    // Per-entity animation cache, filled only on the client
    private final Map<AnimationState, Animation> animationCache = new EnumMap<>(AnimationState.class);
    
    // ----------------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------------
    public BlazeGunEntity(EntityType<? extends net.minecraft.world.entity.monster.Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The key starts as IDLE's name, matching currentState's initial value, so the client's
        // valueOf in m_8119_ parses a real constant before the server has written anything.
        this.f_19804_.m_135372_(DATA_ANIMATION_STATE, AnimationState.IDLE.name());
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return net.minecraft.world.entity.monster.Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 20.0)
            .m_22268_(Attributes.f_22279_, 0.25)
            .m_22268_(Attributes.f_22281_, 3.0);
    }

    /**
     * Two goal lists are filled: the first gets movement, attack and looking goals at priorities 0
     * to 4, the second gets the two targeting goals.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The interval of 40 ticks is longer than the 20-tick SHOOT window in
        // determineAnimationState, so the shoot clip ends before the next shot. Firing goes
        // through this class's m_6504_, which the class provides as a RangedAttackMob.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0D, 40, 15.0F));
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    
    // ---------- Game tick logic ----------
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // Animation state management system:
        // - CLIENT: Reads state from entity data and manages local animations
        // - SERVER: Determines state from movement/actions and syncs it to the client
        if (this.m_9236_().m_5776_()) {
            // Client: Get state from entity data (synced from server)
            AnimationState syncedState = AnimationState.valueOf(this.f_19804_.m_135370_(DATA_ANIMATION_STATE));
            // Only a change restarts the counter; receiving the same name again keeps the current
            // clip running without a jump.
            if (currentState != syncedState) {
                currentState = syncedState;
                animationTick = 0;
            }
        } else {
            // SERVER: Update animation state based on entity's movement/actions
            AnimationState newState = determineAnimationState();
            // The key is written only when the state differs, so an unchanged state sends nothing
            // new. A SHOOT set by m_6504_ earlier in the tick already matches here and is not
            // reset a second time.
            if (currentState != newState) {
                currentState = newState;
                // Reset tick counter when state changes
                animationTick = 0;
                // Sync state change to client
                this.f_19804_.m_135381_(DATA_ANIMATION_STATE, newState.name());
            }
        }
        
        // Increment animation tick every game tick
        animationTick++;
    }
    
    /**
     * SHOOT is never entered from here; only m_6504_ sets it. Once set with animationTick 0, the
     * counter rises by one per tick, so SHOOT is kept while it reads 0 through 19, which is 20
     * ticks. After that, motion decides between WALK and IDLE.
     */
    private AnimationState determineAnimationState() {
        // Check if we're currently shooting (highest priority) - play for configured duration
        final int SHOOT_DURATION_TICKS = 20; // 1 second at 20 TPS
        // Both conditions are needed: a stale SHOOT with a large counter falls through to the
        // movement check instead of looping forever.
        if (currentState == AnimationState.SHOOT && animationTick < SHOOT_DURATION_TICKS) {
            return AnimationState.SHOOT;
        }
        
        // Check if we're moving horizontally
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            return AnimationState.WALK;
        }
        
        // Default to idle
        return AnimationState.IDLE;
    }
    
    // ---------- Client-side animation handling ----------
    @OnlyIn(Dist.CLIENT)
    public float getAnimationTime(float partialTick) {
        // For example, animationTick 30 with partialTick 0.5 gives 30.5 * 0.05 = 1.525 seconds
        // into the clip.
        return (animationTick + partialTick) * 0.05f; // Convert ticks to seconds (20 ticks = 1 second)
    }
    
    /**
     * Returns the Animation for the entity's current state.
     */
    @OnlyIn(Dist.CLIENT)
    public Animation getAnimation() {
        // The per-entity map loads each state's clip at most once per entity. If AnimationManager
        // yields null, computeIfAbsent stores nothing, so the lookup is retried on the next call,
        // and the model skips posing meanwhile.
        return animationCache.computeIfAbsent(currentState, state -> {
            net.minecraft.resources.ResourceLocation animFile;
            
            switch (state) {
                case WALK:
                    animFile = ClientFields.WALK_ANIM;
                    break;
                case SHOOT:
                    animFile = ClientFields.SHOOT_ANIM;
                    break;
                case IDLE:
                // default shares IDLE's branch, so any state without its own case falls back to
                // the idle clip.
                default:
                    animFile = ClientFields.IDLE_ANIM;
                    break;
            }
            
            return AnimationManager.getInstance().get(animFile);
        });
    }
    
    // ---------- Firing logic ----------
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Set animation state to SHOOT (use entity data to sync to client)
        if (!this.m_9236_().f_46443_) {
            // State, counter and synced value are all set here on the server side. The following
            // determineAnimationState call then sees SHOOT at tick 0 and holds it for the full 20
            // ticks.
            currentState = AnimationState.SHOOT;
            // Reset tick counter when state changes
            animationTick = 0;
            this.f_19804_.m_135381_(DATA_ANIMATION_STATE, AnimationState.SHOOT.name());
        }
        
        // The arrow is created with this mob as its owner, and its starting y is read from it
        // below, so it must exist before the aim is computed.
        Arrow arrow = new Arrow(this.m_9236_(), this);
        
        double dx = target.m_20185_() - this.m_20185_();
        // Aims at the target's y plus half its m_20206_ value, measured from the arrow's own
        // starting y rather than the mob's.
        double dy = target.m_20186_() + target.m_20206_() * 0.5D - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        // This horizontal distance is only used to lift the aim and does not include the vertical
        // difference.
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        
        // The y term is raised by a fifth of the horizontal distance. For example, dx 3 and dz 4
        // give a distance of 5, adding 1.0 to dy so the arrow arcs up. The last argument is 14
        // minus four times the m_19028_ value, so a value of 2 gives 6.
        arrow.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 1.6F, (float)(14 - this.m_9236_().m_46791_().m_19028_() * 4));
        // For a random draw r, the pitch is 1 / (0.4r + 0.8). An r of 0 gives 1.25 and an r of 0.5
        // gives 1.0, so each shot sounds slightly different.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        // The arrow is added only after its heading and speed are set, so it enters the level
        // already moving.
        this.m_9236_().m_7967_(arrow);
    }
    
    // ---------- Miscellaneous methods ----------
    @Override
    public boolean m_5825_() {
        // Returns true whatever the circumstances, including the damage source.
        return true; // Blaze Gun is immune to fire
    }
    
    @Override
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // The same 0.6 is returned for every pose and size, so the eye point does not move when
        // the pose changes.
        return 0.6F; // Low eye height
    }
    
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }
    
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11704_;
    }
    
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }
    
    @Override
    protected void m_7355_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState blockIn) {
        // Uses a fixed volume of 0.15 and pitch of 1.0, whatever block is stepped on.
        this.m_5496_(SoundEvents.f_11702_, 0.15F, 1.0F);
    }
    
    // ----------------------------------------------------------------------------
    // Model
    // ----------------------------------------------------------------------------
    
    @OnlyIn(Dist.CLIENT)
    public static class BlazeGunModel extends EntityModel<BlazeGunEntity> {
        /**
         * The root is kept so that m_6973_ can reset every part in the tree before animating.
         */
        private final net.minecraft.client.model.geom.ModelPart root;
        private final net.minecraft.client.model.geom.ModelPart bone;
        private final net.minecraft.client.model.geom.ModelPart head;
        private final net.minecraft.client.model.geom.ModelPart gun;
        private final net.minecraft.client.model.geom.ModelPart legs;
        private final net.minecraft.client.model.geom.ModelPart leg1;
        private final net.minecraft.client.model.geom.ModelPart leg2;
        
        /**
         * The child names and nesting here must match those built in createBodyLayer: bone holds
         * head and legs, head holds gun, and legs holds leg1 and leg2.
         */
        public BlazeGunModel(net.minecraft.client.model.geom.ModelPart root) {
            this.root = root;
            this.bone = root.m_171324_("bone");
            this.head = bone.m_171324_("head");
            this.gun = head.m_171324_("gun");
            this.legs = bone.m_171324_("legs");
            this.leg1 = legs.m_171324_("leg1");
            this.leg2 = legs.m_171324_("leg2");
        }
        
        /**
         * Sizes and offsets are in model units, 16 to a block. Each child's PartPose is relative
         * to its parent, so moving bone moves every part.
         */
        public static net.minecraft.client.model.geom.builders.LayerDefinition createBodyLayer() {
            net.minecraft.client.model.geom.builders.MeshDefinition meshDefinition = 
                new net.minecraft.client.model.geom.builders.MeshDefinition();
            net.minecraft.client.model.geom.builders.PartDefinition partDefinition = 
                meshDefinition.m_171576_();
            
            // Root bone - position 20.5 (in 16 units) = 1.28125 blocks
            net.minecraft.client.model.geom.builders.PartDefinition bone = partDefinition.m_171599_("bone", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_(),
                net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, 20.5F, 0.0F));
            
            // Head with gun
            net.minecraft.client.model.geom.builders.PartDefinition head = bone.m_171599_("head", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_()
                    .m_171514_(20, 16).m_171488_(-1.5F, -3.5F, 2.0F, 3.0F, 3.0F, 1.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(0, 0).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F)), 
                net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, 2.0F, 0.0F));
            
            head.m_171599_("gun", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_()
                    .m_171514_(16, 0).m_171488_(-1.5F, -1.875F, 2.625F, 3.0F, 3.0F, 3.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(20, 20).m_171488_(-1.0F, 0.625F, 3.125F, 2.0F, 1.0F, 2.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(10, 21).m_171488_(-1.75F, -2.125F, -1.375F, 3.5F, 2.0F, 1.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(10, 21).m_171488_(-1.75F, -2.125F, 0.625F, 3.5F, 2.0F, 1.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(0, 8).m_171488_(-1.25F, -1.625F, -2.375F, 2.5F, 2.5F, 5.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(10, 16).m_171488_(-1.0F, -1.375F, -5.125F, 2.0F, 2.0F, 3.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F))
                    .m_171514_(13, 25).m_171488_(-1.0F, -1.375F, -4.125F, 2.0F, 2.0F, 0.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F)),
                net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, -5.625F, -3.375F));
            
            // Legs container
            net.minecraft.client.model.geom.builders.PartDefinition legs = bone.m_171599_("legs", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_(), 
                net.minecraft.client.model.geom.PartPose.m_171419_(4.0F, 2.5F, 0.5F));
            
            // Leg 1
            legs.m_171599_("leg1", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_()
                    .m_171514_(0, 15).m_171488_(-1.0F, 0.0F, -1.5F, 2.0F, 5.0F, 3.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F)),
                net.minecraft.client.model.geom.PartPose.m_171419_(-7.0F, -4.0F, -0.5F));
            
            // Leg 2 (mirrored)
            legs.m_171599_("leg2", 
                net.minecraft.client.model.geom.builders.CubeListBuilder.m_171558_()
                    .m_171514_(0, 15).m_171480_().m_171488_(-2.0F, -4.0F, -2.0F, 2.0F, 5.0F, 3.0F, 
                        new net.minecraft.client.model.geom.builders.CubeDeformation(0.0F)).m_171555_(false),
                net.minecraft.client.model.geom.PartPose.m_171419_(0.0F, 0.0F, 0.0F));
            
            // The 32 by 32 size is the texture sheet that the m_171514_ offsets above index into,
            // for example (20, 20) for the small gun cube.
            return net.minecraft.client.model.geom.builders.LayerDefinition.m_171565_(meshDefinition, 32, 32);
        }
        
        /**
         * The pose is rebuilt from scratch on each call. Every part is reset, the head gets the
         * look angles, and then each channel's values are added on top. Because the values are
         * added, the reset is what stops them from piling up across calls.
         */
        @Override
        public void m_6973_(BlazeGunEntity entity, float limbSwing, float limbSwingAmount, 
                             float ageInTicks, float netHeadYaw, float headPitch) {
            // Get current animation based on entity state
            Animation currentAnim = entity.getAnimation();
            // A missing clip returns before the reset, so the parts keep whatever pose they had
            // from the previous call.
            if (currentAnim == null) {
                return;
            }
            
            // Reset all parts
            this.root.m_171331_().forEach(net.minecraft.client.model.geom.ModelPart::m_233569_);
            
            // Apply head rotation
            this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
            // Head look angles are set before the channels run, so a "head" channel adds to the
            // look direction instead of replacing it.
            this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
            
            // Apply animation using the animation channel data
            float time = entity.getAnimationTime(0.0f) % currentAnim.length;
            
            // Apply animation channels for each bone
            for (Map.Entry<String, com.pelnotra.xionianrevolution.animation.AnimationChannel> entry : 
                 currentAnim.boneChannels.entrySet()) {
                // The time was taken with partialTick 0 and wrapped by the clip length, so clips
                // loop and advance once per game tick. For example, a length of 2.0 and
                // animationTick 70 give 70 * 0.05 = 3.5, which wraps to 1.5.
                String boneName = entry.getKey();
                com.pelnotra.xionianrevolution.animation.AnimationChannel channel = entry.getValue();
                
                // Get the bone by name
                net.minecraft.client.model.geom.ModelPart bone = getPartByName(boneName);
                // Channels whose bone name is not one of the six known parts are skipped, so a
                // clip may carry extra bones without error.
                if (bone == null) continue;
                
                // Apply position animation
                float[] pos = channel.getInterpolatedPosition(time);
                // A null result leaves that part's position as the reset set it, so a channel can
                // animate rotation alone.
                if (pos != null) {
                    // Apply position offset directly to bone position
                    bone.f_104200_ += pos[0];
                    bone.f_104201_ += pos[1];
                    bone.f_104202_ += pos[2];
                }
                
                // Apply rotation animation
                float[] rot = channel.getInterpolatedRotation(time);
                if (rot != null) {
                    // Degrees to radians
                    bone.f_104203_ += (float)(rot[0] * (Math.PI / 180.0));
                    bone.f_104204_ += (float)(rot[1] * (Math.PI / 180.0));
                    bone.f_104205_ += (float)(rot[2] * (Math.PI / 180.0));
                }
            }
        }
        
        /**
         * Only the six named children are returned. "root" and unknown names map to null, so the
         * root itself is never animated.
         */
        private net.minecraft.client.model.geom.ModelPart getPartByName(String name) {
            switch (name) {
                case "bone": return this.bone;
                case "head": return this.head;
                case "gun": return this.gun;
                case "legs": return this.legs;
                case "leg1": return this.leg1;
                case "leg2": return this.leg2;
                default: return null;
            }
        }
        
        @Override
        public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, 
                                   int packedOverlay, float red, float green, float blue, float alpha) {
            // Drawing starts at bone rather than root. In createBodyLayer, bone is the root's only
            // child and holds every other part, so the whole model is drawn.
            bone.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
    
    // ----------------------------------------------------------------------------
    // Renderer
    // ----------------------------------------------------------------------------
    
    @OnlyIn(Dist.CLIENT)
    public static class BlazeGunRenderer extends MobRenderer<BlazeGunEntity, BlazeGunModel> {
        public BlazeGunRenderer(EntityRendererProvider.Context context) {
            // The model is baked from LAYER_LOCATION, so registerLayer must have supplied its
            // definition. The third argument is the shadow radius, 0.3.
            super(context, new BlazeGunModel(context.m_174023_(ClientFields.LAYER_LOCATION)), 0.3F);
        }
        
        @Override
        public net.minecraft.resources.ResourceLocation m_5478_(BlazeGunEntity entity) {
            // Returns the one shared texture for every entity passed in.
            return ClientFields.TEXTURE;
        }
        
    }
    
    // Events class
    @net.minecraftforge.fml.common.Mod.EventBusSubscriber(
        modid = "xionianrevolution",
        bus = net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
    )
    public static class BlazeGunClientEvents {
        @net.minecraftforge.eventbus.api.SubscribeEvent
        public static void registerRenderer(
                net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers event) {
            // Pairs the mod's BLAZE_GUN entity type with BlazeGunRenderer's constructor, which
            // Forge calls with the rendering context.
            event.registerEntityRenderer(com.pelnotra.xionianrevolution.XionianRevolution.BLAZE_GUN.get(),
                BlazeGunRenderer::new);
        }
        
        @net.minecraftforge.eventbus.api.SubscribeEvent
        public static void registerLayer(
                net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Passes createBodyLayer as a supplier, so the mesh is built when the game bakes
            // layers, not at registration.
            event.registerLayerDefinition(ClientFields.LAYER_LOCATION, BlazeGunModel::createBodyLayer);
        }
    }
}
