/*
 * Defines a hovering boss monster, its flying and ranged-attack goals, and its client model,
 * renderer and registration. When a target is chosen its entity id goes into synced data, and the
 * client model reads that id to turn its head toward the target. Each m_8107_ call updates the
 * boss bar, picks a player within 64.0 if there is no live target, and then steers: it paths back
 * inside 48 blocks, pushes away inside 8, or jitters in between. RangedBurstAttackGoal fires
 * shootSkullAt five times, each five calls apart, then waits out its cooldown. ClientStuff
 * registers the model layer under LAYER_LOCATION, and the renderer builds its model from that same
 * key.
 */
package com.pelnotra.xionianrevolution.entity;

import com.pelnotra.xionianrevolution.XionianRevolution;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.WitherSkull;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

public class HoveringSteelGuardEntity extends Monster {

    // The target's entity id, synced so that a client's model can find the target; -1 for none
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID =
        SynchedEntityData.m_135353_(HoveringSteelGuardEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Java runs the bossEvent initializer right after super(...) returns and before the two lines
     * below, so the bar's title is whatever m_5446_ returns at that point.
     */
    public HoveringSteelGuardEntity(EntityType<? extends HoveringSteelGuardEntity> type, Level level) {
        super(type, level);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.f_21364_ = 5000;
    }

    /**
     * A white progress bar. Players are added in m_6457_ and removed in m_6452_, and its progress
     * is set from the health ratio on each m_8107_ call.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(
        this.m_5446_(),
        BossEvent.BossBarColor.WHITE,
        BossEvent.BossBarOverlay.PROGRESS
    );

    @Override
    protected void m_8097_() {
        // The super call must come first so the base class can define its own synced entries
        // before DATA_TARGET_ID is added with its default.
        super.m_8097_();
        // -1 is the same "no target" value that m_6710_ writes for null, so a new guard starts
        // with no target.
        this.f_19804_.m_135372_(DATA_TARGET_ID, -1);
    }

    @Override
    public void m_6710_(LivingEntity target) {
        super.m_6710_(target);
        // Each target change made through this method, including the automatic pick in m_8107_, is
        // mirrored into DATA_TARGET_ID. A null target writes -1.
        this.f_19804_.m_135381_(DATA_TARGET_ID, target == null ? -1 : target.m_19879_());
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // A FlyingPathNavigation lets the moveTo calls in m_8107_ and the goals plan paths through
        // the air rather than along the ground.
        return new FlyingPathNavigation(this, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // bob is sin(f_19797_ * 0.1) * 0.05, so it ranges from -0.05 to 0.05. For example,
        // f_19797_ of about 15.7 gives the peak of 0.05.
        double bob = Math.sin(this.f_19797_ * 0.1) * 0.05;
        // bob is added to the current y rather than to a fixed base. Successive calls therefore
        // sum the sine, raising the guard over the first half of each cycle of about 63 steps and
        // lowering it over the second half.
        this.m_6034_(this.m_20185_(), this.m_20186_() + bob, this.m_20189_());

        this.m_20242_(true);

        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_6580_(2);
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Pairs with m_6452_, so the bar is shown only to players who have been passed here and
        // not yet passed there.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    @Override
    protected boolean m_7341_(Entity entity) {
        return false;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The bar's fraction is m_21223_ divided by m_21233_. For example, 300 over 600 puts the
        // bar at 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
        this.m_20242_(true);

        if (!this.m_9236_().f_46443_) {
            // target is read once, before the reacquisition below. When a new player is set here,
            // the local still holds the old null or dead value, so the steering below starts on
            // the next call.
            LivingEntity target = this.m_5448_();
            if (target == null || !target.m_6084_()) {
                // Asks the level for a nearby player with 64.0 as the range, and keeps it only if
                // m_6779_ accepts it.
                Player nearest = this.m_9236_().m_45930_(this, 64.0);
                if (nearest != null && m_6779_(nearest)) {
                    this.m_6710_(nearest);
                }
            }

            if (target != null && target.m_6084_()) {
                double maxChaseDistance = 48.0;
                double preferredDistance = 16.0;
                double minDistance = 8.0;

                double dx = target.m_20185_() - this.m_20185_();
                double dy = target.m_20186_() - this.m_20186_();
                double dz = target.m_20189_() - this.m_20189_();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                // Beyond 48, the guard paths to the point on the line to the target that lies 48
                // from the target. For example, with the target 96 away along x, scale is 0.5 and
                // clampedX is the target's x minus 48, which is halfway between them.
                if (dist > maxChaseDistance) {
                    double scale = maxChaseDistance / dist;
                    double clampedX = target.m_20185_() - dx * scale;
                    double clampedY = target.m_20186_() - dy * scale;
                    double clampedZ = target.m_20189_() - dz * scale;
                    this.m_21573_().m_26519_(clampedX, clampedY, clampedZ, 1.2);
                }
                else if (dist < minDistance) {
                    Vec3 away = new Vec3(
                            this.m_20185_() - target.m_20185_(),
                            this.m_20186_() - target.m_20186_(),
                            this.m_20189_() - target.m_20189_()
                    ).m_82541_().m_82490_(0.2);
                    this.m_20256_(away);
                    this.f_19812_ = true;
                }
                else if (dist < maxChaseDistance && dist > minDistance) {
                    // Each axis is a random value minus 0.5, normalized and scaled to 0.1. This
                    // replaces the velocity on every call, so in range the guard drifts in small
                    // random steps rather than holding still.
                    Vec3 hoverOffset = new Vec3(
                            this.f_19796_.m_188500_() - 0.5,
                            this.f_19796_.m_188500_() - 0.5,
                            this.f_19796_.m_188500_() - 0.5
                    ).m_82541_().m_82490_(0.1);
                    this.m_20256_(hoverOffset);
                    this.f_19812_ = true;
                }
            }
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is used so that clients can create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void shootSkullAt(LivingEntity target) {
        // Skulls are spawned only when the level's f_46443_ flag is false, which is the same
        // branch that m_8107_ uses for its steering.
        if (this.m_9236_().f_46443_) return;
        double startX = this.m_20185_();
        double startY = this.m_20188_();
        double startZ = this.m_20189_();
        // Each offset is a random value minus 0.5, halved, so the muzzle shifts by up to 0.25 on x
        // and z. This spreads out the shots of a burst.
        double offsetX = (this.f_19796_.m_188500_() - 0.5) * 0.5;
        double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 0.5;
        startX += offsetX;
        startZ += offsetZ;

        double speed = 15.0;
        double dist = this.m_20270_(target);
        // Distance divided by 15.0. For example, a target 30 away gives 2.0, and a target moving
        // 0.1 per tick in x is then aimed 0.2 ahead of its position.
        double timeToTarget = dist / speed;

        // Lead the shot: aim where the target will be if it keeps its current motion
        Vec3 targetMotion = target.m_20184_();
        double futureX = target.m_20185_() + targetMotion.f_82479_ * timeToTarget;
        double futureY = target.m_20227_(0.5) + targetMotion.f_82480_ * timeToTarget;
        double futureZ = target.m_20189_() + targetMotion.f_82481_ * timeToTarget;

        double dx = futureX - startX;
        double dy = futureY - startY;
        double dz = futureZ - startZ;
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A near-zero aim vector cannot be normalized, so no skull is fired in that case.
        if (length < 0.001) return;

        dx /= length;
        dy /= length;
        dz /= length;

        // The unit direction is multiplied back by speed, so the skull is built with a vector of
        // length 15.0 aimed at the predicted point.
        WitherSkull skull = new WitherSkull(this.m_9236_(), this, dx * speed, dy * speed, dz * speed);
        skull.m_5602_(this);
        skull.m_6034_(startX, startY, startZ);
        skull.m_37629_(true);
        skull.m_20331_(true);
        skull.m_20254_(100);

        this.m_9236_().m_7967_(skull);
    }

    /**
     * Fires bursts at the current target. burstCount counts shots in the current burst, and
     * cooldownTicks counts the calls left before the next shot.
     */
    public static class RangedBurstAttackGoal extends Goal {
        private final HoveringSteelGuardEntity mob;
        private final double speedModifier;
        /**
         * The number of calls to wait after each completed five-shot burst. In m_8099_ this is 20.
         */
        private final int cooldown;
        private final float attackRadius;
        private int burstCount;
        /**
         * Starts at 0, so the first m_8037_ call fires immediately.
         */
        private int cooldownTicks;

        public RangedBurstAttackGoal(HoveringSteelGuardEntity mob, double speedModifier, int cooldown, float attackRadius) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.cooldown = cooldown;
            this.attackRadius = attackRadius;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = mob.m_5448_();
            // The comparison uses squared distances, so the radius of 20.0 becomes 400, meaning
            // the target must be within 20 blocks.
            return target != null && target.m_6084_() && mob.m_20280_(target) < (this.attackRadius * this.attackRadius);
        }

        @Override
        public void m_8037_() {
            LivingEntity target = mob.m_5448_();
            if (target == null) return;

            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

            double distanceSqr = this.mob.m_20280_(target);
            double stopDistanceSqr = 9.0;
            // 9.0 is 3 squared. Farther than 3 blocks, the guard paths toward the target; closer,
            // navigation is stopped. These moves run alongside the steering in m_8107_.
            if (distanceSqr > stopDistanceSqr) {
                this.mob.m_21573_().m_5624_(target, this.speedModifier);
            } else {
                this.mob.m_21573_().m_26573_();
            }

            // The check reads the value before decrementing it. After a reset to 4, calls see 4,
            // 3, 2, 1 and then fire on 0, so shots are five calls apart. After a burst reset to
            // cooldown (20), the next shot comes 21 calls later.
            if (this.cooldownTicks-- <= 0) {
                this.cooldownTicks = 4;
                // The target is read again and checked for life, because m_8036_ checked it only
                // when the goal started.
                LivingEntity freshTarget = mob.m_5448_();
                if (freshTarget != null && freshTarget.m_6084_()) {
                    mob.shootSkullAt(freshTarget);
                }
                // The count rises even when no skull was fired for a missing or dead target, so a
                // burst is five attempts rather than five hits.
                if (++this.burstCount >= 5) {
                    this.burstCount = 0;
                    this.cooldownTicks = this.cooldown;
                }
            }
        }

        @Override
        public void m_8041_() {
            // Only burstCount is reset. cooldownTicks keeps its value, so a restarted goal still
            // waits out any remaining delay before a fresh five-shot burst.
            this.burstCount = 0;
        }
    }

    /**
     * Picks a random nearby point and flies there, but only while the mob has no target.
     */
    public static class RandomFlyingGoal extends Goal {
        private final Mob mob;
        private final double speedModifier;
        private final int interval;
        private int nextStartTick = 0;
        private double targetX, targetY, targetZ;

        public RandomFlyingGoal(Mob mob, double speedModifier, int interval) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.interval = interval;
        }

        @Override
        public boolean m_8036_() {
            // The && short-circuits, so nextStartTick only counts down while there is no target.
            // Starting at 0, the first check gives -1 and the goal can start.
            return mob.m_5448_() == null && --nextStartTick <= 0;
        }

        @Override
        public void m_8056_() {
            RandomSource rand = mob.m_217043_();
            // The offset is a random value times 16 minus 8, giving up to 8 either way
            // horizontally. For example, 0.75 gives +4. Vertically the code uses times 6 minus 3,
            // giving up to 3 either way.
            targetX = mob.m_20185_() + (rand.m_188500_() * 16 - 8);
            targetY = mob.m_20186_() + (rand.m_188500_() * 6 - 3);
            targetZ = mob.m_20189_() + (rand.m_188500_() * 16 - 8);

            mob.m_21573_().m_26519_(targetX, targetY, targetZ, this.speedModifier);
            // After starting, the goal must pass interval (40) more target-free checks before it
            // can pick another point.
            nextStartTick = interval;
        }

        @Override
        public boolean m_8045_() {
            // The goal keeps running while there is still no target and m_26571_ on the navigation
            // returns false.
            return mob.m_5448_() == null && !mob.m_21573_().m_26571_();
        }
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority. The burst attack at 2 outranks random flying at 3, which
        // also yields as soon as a target exists.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new RangedBurstAttackGoal(this, 1.0, 20, 20.0F));
        this.f_21345_.m_25352_(3, new RandomFlyingGoal(this, 1.0, 40));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 32.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // The second selector holds the goals that choose targets: the nearest player first, then
        // whoever hurt the guard.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 600.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @OnlyIn(Dist.CLIENT)
    public static class HoveringSteelGuardModel<T extends Entity> extends EntityModel<T> {
        /**
         * The shared key that registerLayers uses for createBodyLayer and that the renderer's
         * constructor uses to bake the model. Both sides must use this same key.
         */
        public static final ModelLayerLocation LAYER_LOCATION =
                new ModelLayerLocation(new ResourceLocation("xionianrevolution", "hovering_steel_guard"), "main");

        private final ModelPart Rod_S_1;
        private final ModelPart Rod_S_2;
        private final ModelPart rod_L;
        private final ModelPart plane;
        private final ModelPart Head;

        /**
         * The five child names must match the names given in createBodyLayer, or the lookups here
         * will not find the parts.
         */
        public HoveringSteelGuardModel(ModelPart root) {
            this.Rod_S_1 = root.m_171324_("Rod_S_1");
            this.Rod_S_2 = root.m_171324_("Rod_S_2");
            this.rod_L = root.m_171324_("rod_L");
            this.plane = root.m_171324_("plane");
            this.Head = root.m_171324_("Head");
        }

        /**
         * Builds five root parts. Four of them are empty pivots holding rotated cubes, and the
         * head is one 8-unit cube. 1.5708 and 3.1416 are about π/2 and π radians.
         */
        public static LayerDefinition createBodyLayer() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();

            PartDefinition Rod_S_1 = root.m_171599_("Rod_S_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 18.9021F, 0.0F));
            Rod_S_1.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(3.0086F, -5.8887F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, 1.5708F, 1.3526F, 1.5708F));
            Rod_S_1.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(3.0086F, -5.8887F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, 0.0F, 0.2182F));
            Rod_S_1.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-5.0086F, -5.8887F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, -1.5708F, 1.3526F, -1.5708F));
            Rod_S_1.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-5.0086F, -5.8887F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, 0.0F, -0.2182F));

            PartDefinition Rod_S_2 = root.m_171599_("Rod_S_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
            Rod_S_2.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-13.0086F, -14.9866F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, -1.5708F, 1.3526F, -1.5708F));
            Rod_S_2.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-13.0086F, -14.9866F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, -3.1416F, 0.0F, -2.9234F));
            Rod_S_2.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-13.0086F, -14.9866F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, 0.0F, 0.0F, -0.2182F));
            Rod_S_2.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(28, 0)
                    .m_171481_(-13.0086F, -14.9866F, -1.0F, 2.0F, 10.0F, 2.0F),
                    PartPose.m_171423_(0.0F, -6.0F, 0.0F, 1.5708F, -1.3526F, -1.5708F));

            PartDefinition rod_L = root.m_171599_("rod_L", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 17.4747F, 0.0F));
            rod_L.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 24)
                    .m_171481_(-1.5F, -12.5F, -1.5F, 3.0F, 25.0F, 3.0F),
                    PartPose.m_171423_(9.7694F, -6.0F, 0.0F, 0.0F, 0.0F, 0.2182F));
            rod_L.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(0, 24)
                    .m_171481_(8.2491F, -13.6613F, -1.5F, 3.0F, 25.0F, 3.0F),
                    PartPose.m_171423_(0.0F, -6.9763F, 0.0F, -1.5708F, -1.3526F, 1.5708F));
            rod_L.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(0, 24)
                    .m_171481_(-1.5F, -12.5F, -1.5F, 3.0F, 25.0F, 3.0F),
                    PartPose.m_171423_(-9.7694F, -6.0F, 0.0F, 0.0F, 0.0F, -0.2182F));
            rod_L.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(0, 24)
                    .m_171481_(-11.2491F, -13.6613F, -1.5F, 3.0F, 25.0F, 3.0F),
                    PartPose.m_171423_(0.0F, -6.9763F, 0.0F, 1.5708F, -1.3526F, -1.5708F));

            PartDefinition plane = root.m_171599_("plane", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
            plane.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 0)
                    .m_171481_(4.9612F, -11.3216F, -3.0F, 2.0F, 18.0F, 6.0F),
                    PartPose.m_171423_(0.0F, -11.0979F, 0.0F, 0.2132F, 0.762F, 0.3038F));
            plane.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 0)
                    .m_171481_(4.9612F, -11.3216F, -3.0F, 2.0F, 18.0F, 6.0F),
                    PartPose.m_171423_(0.0F, -11.0979F, 0.0F, -0.2132F, -0.762F, 0.3038F));
            plane.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 0)
                    .m_171481_(-6.9612F, -11.3216F, -3.0F, 2.0F, 18.0F, 6.0F),
                    PartPose.m_171423_(0.0F, -11.0979F, 0.0F, -0.2132F, 0.762F, -0.3038F));
            plane.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(0, 0)
                    .m_171481_(-6.9612F, -11.3216F, -3.0F, 2.0F, 18.0F, 6.0F),
                    PartPose.m_171423_(0.0F, -11.0979F, 0.0F, 0.2132F, -0.762F, -0.3038F));

            root.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(28, 12)
                    .m_171481_(-4.0F, -25.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                    PartPose.m_171419_(0.0F, 24.0F, 0.0F));

            // 64 and 64 are the texture width and height that the texOffs coordinates in this mesh
            // are laid out for.
            return LayerDefinition.m_171565_(mesh, 64, 64);
        }

        @Override
        public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // animTime ramps from 0 to just under 1 every 40 ticks, then jumps back. For example,
            // ageInTicks 50 gives 0.25, so Rod_S_2 turns 22.5 degrees.
            float animTime = (ageInTicks % 40) / 40.0F;

            // Each call sets f_104204_ on each part from animTime. For example, at animTime 0.25,
            // Rod_S_1 gets -21.5 degrees and rod_L gets -22.5. All four jump back to 0 when
            // animTime wraps.
            Rod_S_1.f_104204_ = (float)Math.toRadians(-86.0F * animTime);
            Rod_S_2.f_104204_ = (float)Math.toRadians(90.0F * animTime);
            rod_L.f_104204_ = (float)Math.toRadians(-90.0F * animTime);
            plane.f_104204_ = (float)Math.toRadians(90.0F * animTime);

            // The amplitude is 0.25 with a period of about 63 ticks. Each base value below equals
            // that part's pivot y in createBodyLayer, so the bob is an offset from the built pose.
            float bob = (float)Math.sin(ageInTicks * 0.1F) * 0.25F;
            Rod_S_1.f_104201_ = 18.9021F + bob;
            Rod_S_2.f_104201_ = 24.0F + bob;
            rod_L.f_104201_ = 17.4747F + bob;
            plane.f_104201_ = 24.0F + bob;

            Head.f_104201_ = 24.0F + bob;

            if (entity instanceof HoveringSteelGuardEntity guard) {
                // Only the server sets the target, so the head finds it by the synced id in the
                // guard's own level, which also works on a client.
                Entity target = guard.m_9236_().m_6815_(guard.f_19804_.m_135370_(DATA_TARGET_ID));
                if (target != null) {
                    double dx = target.m_20185_() - guard.m_20185_();
                    double dz = target.m_20189_() - guard.m_20189_();
                    double dy = target.m_20188_() - guard.m_20188_();
                    // The yaw is measured from +z. For example, a target straight along +z gives
                    // atan2 of 90 minus 90, which is 0, and one along +x gives -90.
                    float yaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
                    // Targets above give a negative value. For example, dy of 1 over a horizontal
                    // gap of 1 gives -45 degrees.
                    float pitch = (float)-(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI));

                    // Subtracting m_146908_ makes the head angle relative to the body. When no
                    // target is found, the head keeps the angles from the last call.
                    Head.f_104204_ = (float)Math.toRadians(yaw - guard.m_146908_());
                    Head.f_104203_ = (float)Math.toRadians(pitch);
                }
            }
        }

        @Override
        public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
            // All five parts are drawn with the same light, overlay and color, so a part added to
            // the model must also be added here to appear.
            Rod_S_1.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
            Rod_S_2.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
            rod_L.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
            plane.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
            Head.m_104306_(pose, consumer, light, overlay, red, green, blue, alpha);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class HoveringSteelGuardRenderer extends MobRenderer<HoveringSteelGuardEntity, HoveringSteelGuardModel<HoveringSteelGuardEntity>> {
        private static final ResourceLocation TEXTURE = new ResourceLocation("xionianrevolution", "textures/entity/hovering_steel_guard.png");

        public HoveringSteelGuardRenderer(EntityRendererProvider.Context ctx) {
            // The third argument, 1.5, is the shadow radius.
            super(ctx, new HoveringSteelGuardModel<>(ctx.m_174023_(HoveringSteelGuardModel.LAYER_LOCATION)), 1.5F);
        }

        @Override
        public ResourceLocation m_5478_(HoveringSteelGuardEntity entity) {
            return TEXTURE;
        }

        @Override
        public void m_7392_(HoveringSteelGuardEntity entity, float entityYaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int light) {
            // The push here and the pop at the end must pair up so the scale does not affect later
            // rendering.
            pose.m_85836_();
            // The two translations cancel out, so the only net change is the uniform scale of 3
            // around the entity's origin.
            pose.m_85837_(0.0, 1.5, 0.0);
            pose.m_85837_(0.0, -1.5, 0.0);

            float scale = 3.0F;
            pose.m_85841_(scale, scale, scale);

            super.m_7392_(entity, entityYaw, partialTicks, pose, buffer, light);
            pose.m_85849_();
        }
    }

    /**
     * Listens on the mod event bus on the client only, which keeps the client-only model and
     * renderer classes off a server.
     */
    @Mod.EventBusSubscriber(modid = "xionianrevolution", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientStuff {
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Supplies the mesh built by createBodyLayer under LAYER_LOCATION, the key that the
            // renderer's constructor later bakes.
            event.registerLayerDefinition(HoveringSteelGuardModel.LAYER_LOCATION, HoveringSteelGuardModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(
                    XionianRevolution.HOVERING_STEEL_GUARD.get(),
                    HoveringSteelGuardRenderer::new
            );
        }
    }
}
