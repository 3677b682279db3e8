/*
 * Defines and poses a client-side model of a six-legged walker for HarbingerSpiderEntity: a root
 * part main carries a head with two cannon barrels and a base with six legs of three segments
 * each. createBodyLayer builds the part tree, and ClientEvents registers that tree under
 * LAYER_LOCATION along with HarbingerSpiderRenderer, whose constructor builds a HarbingerEntity
 * from it. Each call to m_6973_ reads the entity's Spider, puts the body orientation on main and
 * turns every leg's joint rotations into angles relative to each segment's parent. m_7695_ then
 * draws main and everything under it. The angles are stored on the ModelPart fields between the
 * two calls, so m_7695_ draws whatever pose the last m_6973_ left there.
 */
package com.pelnotra.xionianrevolution.entity;

import com.pelnotra.xionianrevolution.XionianRevolution;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Leg;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Model for the Harbinger walker. The type parameter limits it to HarbingerSpiderEntity or
 * subclasses, which is what lets m_6973_ call getSpider() on the entity it receives.
 */
class HarbingerEntity<T extends HarbingerSpiderEntity> extends EntityModel<T> {
	/**
	 * Shared key for this model's layer. registerLayerDefinitions stores createBodyLayer under it,
	 * and the renderer constructor reads it back, so both sides must keep using this same
	 * constant.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			new ResourceLocation("xionianrevolution", "harbinger_spider"), "main");
	/**
	 * Root of the part tree. Head and base, and through base every leg, hang under it, so a
	 * rotation set on main moves the whole body.
	 */
	private final ModelPart main;
	private final ModelPart head;
	private final ModelPart cannons;
	private final ModelPart cannon1;
	private final ModelPart cannon2;
	private final ModelPart base;
	/**
	 * Each leg is a chain of three parts: leg_mainN is a child of base, legN is a child of
	 * leg_mainN, and leg_boneN is a child of legN. m_6973_ gives the three parts joint rotations
	 * 0, 1 and 2 of one simulated leg.
	 */
	private final ModelPart leg_main1;
	private final ModelPart leg1;
	private final ModelPart leg_bone1;
	private final ModelPart leg_main2;
	private final ModelPart leg2;
	private final ModelPart leg_bone2;
	private final ModelPart leg_main3;
	private final ModelPart leg3;
	private final ModelPart leg_bone3;
	private final ModelPart leg_main4;
	private final ModelPart leg4;
	private final ModelPart leg_bone4;
	private final ModelPart leg_main5;
	private final ModelPart leg5;
	private final ModelPart leg_bone5;
	private final ModelPart leg_main6;
	private final ModelPart leg6;
	private final ModelPart leg_bone6;

	/**
	 * Walks down from root by the same names and the same nesting used in createBodyLayer.
	 * Renaming or moving a part in one place without the other breaks the lookup. Each part is
	 * looked up from its parent, which is why the lines run in this order.
	 */
	public HarbingerEntity(ModelPart root) {
		this.main = root.m_171324_("main");
		this.head = this.main.m_171324_("head");
		this.cannons = this.head.m_171324_("cannons");
		this.cannon1 = this.cannons.m_171324_("cannon1");
		this.cannon2 = this.cannons.m_171324_("cannon2");
		this.base = this.main.m_171324_("base");
		this.leg_main1 = this.base.m_171324_("leg_main1");
		this.leg1 = this.leg_main1.m_171324_("leg1");
		this.leg_bone1 = this.leg1.m_171324_("leg_bone1");
		this.leg_main2 = this.base.m_171324_("leg_main2");
		this.leg2 = this.leg_main2.m_171324_("leg2");
		this.leg_bone2 = this.leg2.m_171324_("leg_bone2");
		this.leg_main3 = this.base.m_171324_("leg_main3");
		this.leg3 = this.leg_main3.m_171324_("leg3");
		this.leg_bone3 = this.leg3.m_171324_("leg_bone3");
		this.leg_main4 = this.base.m_171324_("leg_main4");
		this.leg4 = this.leg_main4.m_171324_("leg4");
		this.leg_bone4 = this.leg4.m_171324_("leg_bone4");
		this.leg_main5 = this.base.m_171324_("leg_main5");
		this.leg5 = this.leg_main5.m_171324_("leg5");
		this.leg_bone5 = this.leg5.m_171324_("leg_bone5");
		this.leg_main6 = this.base.m_171324_("leg_main6");
		this.leg6 = this.leg_main6.m_171324_("leg6");
		this.leg_bone6 = this.leg6.m_171324_("leg_bone6");
	}

	/**
	 * Builds the static geometry. Only boxes attached to named parts exist here, and a part's pose
	 * holds its pivot offset and rotation relative to its parent. Pose rotations are in radians:
	 * 0.7854 is about π/4, 1.5708 about π/2, 2.3562 about 3π/4, 3.1416 about π, and 0.3927 about
	 * π/8.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Top-level part definition of the mesh. main is its only direct child, and every other
		// part is added beneath main.
		PartDefinition partdefinition = meshdefinition.m_171576_();

// Main body part, parent of head and base
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 3.4091F, 0.1818F));

// Head part
		PartDefinition head = main.m_171599_("head",
				CubeListBuilder.m_171558_().m_171514_(0, 85)
						.m_171488_(-8.5F, -1.3764F, 2.8043F, 17.0F, 7.0F, 19.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 111)
						.m_171488_(-9.0F, -5.3764F, 10.8043F, 18.0F, 14.0F, 12.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 163)
						.m_171488_(-10.0F, -4.3764F, 11.8043F, 4.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
						.m_171514_(104, 164)
						.m_171488_(-4.0F, -19.3764F, 12.8043F, 8.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(84, 74)
						.m_171488_(-7.0F, -7.3764F, -7.1957F, 14.0F, 17.0F, 19.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 137)
						.m_171488_(-3.0F, -8.3764F, -8.1957F, 6.0F, 5.0F, 21.0F, new CubeDeformation(0.0F))
						.m_171514_(0, 163).m_171480_()
						.m_171488_(6.0F, -4.3764F, 11.8043F, 4.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
						.m_171555_(false),
				PartPose.m_171419_(0.0F, -19.0327F, -8.9862F));

		// A box carries no rotation of its own, so each tilted box is placed on its own child part
		// whose pose holds the tilt. cube_r1, r3, r12 and r13 are four 39-long rods at x ±7.6,
		// rolled ±π/4 or ±3π/4 about Z.
		head.m_171599_("cube_r1",
				CubeListBuilder.m_171558_().m_171514_(0, 43)
						.m_171488_(-1.5F, -1.5F, -22.0F, 3.0F, 3.0F, 39.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.6F, 4.5378F, -16.1957F, 0.0F, 0.0F, -2.3562F));
		// Thick side block at x +7.6, rolled -π/4. cube_r14 is its counterpart at x -7.6, rolled
		// +π/4, but it is 22 long instead of 20 and its pivot sits at z -5.1957 instead of
		// -3.1957.
		head.m_171599_("cube_r2",
				CubeListBuilder.m_171558_().m_171514_(130, 110)
						.m_171488_(-3.5F, -3.5F, -11.0F, 7.0F, 7.0F, 20.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.6F, 2.1236F, -3.1957F, 0.0F, 0.0F, -0.7854F));
		head.m_171599_("cube_r3",
				CubeListBuilder.m_171558_().m_171514_(0, 43)
						.m_171488_(-1.5F, -1.5F, -22.0F, 3.0F, 3.0F, 39.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(7.6F, -0.2122F, -16.1957F, 0.0F, 0.0F, 0.7854F));
		// cube_r4 to cube_r11 are eight identical 4x15x2 plates turned by π about Y. There are
		// four on each side, at x +6 and x -6, placed at z 2.8043, 5.8043, 8.8043 and -2.1957. The
		// +6 copies take the extra builder calls around their box, and the -6 copies do not.
		head.m_171599_("cube_r4",
				CubeListBuilder.m_171558_().m_171514_(72, 85).m_171480_()
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(6.0F, -0.8764F, 2.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r5",
				CubeListBuilder.m_171558_().m_171514_(72, 85)
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, -0.8764F, 2.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r6",
				CubeListBuilder.m_171558_().m_171514_(72, 85).m_171480_()
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(6.0F, -0.8764F, 8.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r7",
				CubeListBuilder.m_171558_().m_171514_(72, 85)
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, -0.8764F, 5.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r8",
				CubeListBuilder.m_171558_().m_171514_(72, 85).m_171480_()
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(6.0F, -0.8764F, -2.1957F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r9",
				CubeListBuilder.m_171558_().m_171514_(72, 85)
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, -0.8764F, 8.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r10",
				CubeListBuilder.m_171558_().m_171514_(72, 85).m_171480_()
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(6.0F, -0.8764F, 5.8043F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r11",
				CubeListBuilder.m_171558_().m_171514_(72, 85)
						.m_171488_(-2.0F, -7.5F, -1.0F, 4.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-6.0F, -0.8764F, -2.1957F, 0.0F, 3.1416F, 0.0F));
		head.m_171599_("cube_r12",
				CubeListBuilder.m_171558_().m_171514_(0, 43)
						.m_171488_(-1.5F, -1.5F, -22.0F, 3.0F, 3.0F, 39.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.6F, -0.2122F, -16.1957F, 0.0F, 0.0F, 0.7854F));
		head.m_171599_("cube_r13",
				CubeListBuilder.m_171558_().m_171514_(0, 43).m_171480_()
						.m_171488_(-1.5F, -1.5F, -22.0F, 3.0F, 3.0F, 39.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(-7.6F, 4.5378F, -16.1957F, 0.0F, 0.0F, 2.3562F));
		head.m_171599_("cube_r14",
				CubeListBuilder.m_171558_().m_171514_(72, 110)
						.m_171488_(-3.5F, -3.5F, -11.0F, 7.0F, 7.0F, 22.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-7.6F, 2.1236F, -5.1957F, 0.0F, 0.0F, 0.7854F));

		// Empty pivot for both barrels, placed relative to head, so the barrels follow the head
		// and main. m_6973_ sets its angles back to zero on every call.
		PartDefinition cannons = head.m_171599_("cannons", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(7.5F, 2.1236F, -20.6957F));

		// Offset by -15 from the cannons pivot at x 7.5. This puts cannon1 at x -7.5 in head space
		// and cannon2 at x +7.5, one on each side beside the ±7.6 side blocks.
		PartDefinition cannon1 = cannons.m_171599_("cannon1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(-15.0F, 0.0F, 0.0F));

		// Barrel box runs from z -26.5 to 11.5, 38 long, rolled π/4 about Z. cube_r16 on cannon2
		// is the same box with the extra builder calls around it.
		cannon1.m_171599_("cube_r15",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-2.5F, -2.5F, -26.5F, 5.0F, 5.0F, 38.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition cannon2 = cannons.m_171599_("cannon2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		cannon2.m_171599_("cube_r16",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_()
						.m_171488_(-2.5F, -2.5F, -26.5F, 5.0F, 5.0F, 38.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// Base offset from main. Added to main's own offset, the base pivot lands at y 3.4091 -
		// 0.9091 = 2.5 and z 0.1818 + 19.8182 = 20.0 in root space.
		PartDefinition base = main.m_171599_("base",
				CubeListBuilder.m_171558_().m_171514_(164, 61)
						.m_171488_(-4.0F, -9.5F, -24.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F))
						.m_171514_(136, 164)
						.m_171488_(3.0F, -6.5F, -37.0F, 3.0F, 13.0F, 11.0F, new CubeDeformation(0.0F))
						.m_171514_(164, 164)
						.m_171488_(4.0F, 1.5F, -25.0F, 7.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
						.m_171514_(152, 24)
						.m_171488_(-8.0F, -5.5F, -36.0F, 16.0F, 11.0F, 6.0F, new CubeDeformation(0.0F))
						.m_171514_(136, 164)
						.m_171488_(-6.0F, -6.5F, -37.0F, 3.0F, 13.0F, 11.0F, new CubeDeformation(0.0F))
						.m_171514_(130, 137)
						.m_171488_(-5.0F, -3.5F, -28.0F, 10.0F, 11.0F, 16.0F, new CubeDeformation(0.0F))
						.m_171514_(164, 164)
						.m_171488_(-11.0F, 1.5F, -25.0F, 7.0F, 5.0F, 10.0F, new CubeDeformation(0.0F))
						.m_171514_(84, 43)
						.m_171488_(-10.0F, -5.5F, -30.0F, 20.0F, 11.0F, 20.0F, new CubeDeformation(0.0F))
						.m_171514_(54, 139)
						.m_171488_(-4.0F, -4.5F, -21.0F, 8.0F, 9.0F, 17.0F, new CubeDeformation(0.0F))
						.m_171514_(50, 165)
						.m_171488_(-3.0F, -3.5F, -5.0F, 6.0F, 7.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -0.9091F, 19.8182F));

		// Hip pivot at (0, 21.5, -20) in base space, which is y 2.5 + 21.5 = 24 and z 20 - 20 = 0
		// in root space. All six leg_mainN share this point and differ only in yaw: +π/4, -π/4,
		// -π/2, -3π/4, +3π/4 and +π/2 for legs 1 to 6. When a leg has three joint rotations,
		// m_6973_ sets new angles on these parts, so these yaws only show while no such angles
		// have been set.
		PartDefinition leg_main1 = base.m_171599_("leg_main1", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, 0.7854F, 0.0F));

		// The femur pivot sits 20.8837 above and 8.1362 forward of the hip. The rotation set on
		// legN in m_6973_ turns the segment about this point.
		PartDefinition leg1 = leg_main1.m_171599_("leg1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -20.8837F, -8.1362F));

		// The femur boxes and every leg_bone box are pitched -π/8 about X. That tilt is built into
		// the boxes' own parts, so it stays when m_6973_ changes the angles of legN or leg_boneN.
		leg1.m_171599_("cube_r17",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg1.m_171599_("cube_r18",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		// Tibia pivot, placed at the far end of the femur. It is the point about which joint
		// rotation 2 turns this segment.
		PartDefinition leg_bone1 = leg1.m_171599_("leg_bone1", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -7.798F, -27.7552F));

		leg_bone1.m_171599_("cube_r19",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone1.m_171599_("cube_r20",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone1.m_171599_("cube_r21",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		// The lowest block of the leg, with its pivot 24.0849 below leg_bone1. It hangs furthest
		// from the tibia pivot, so tibia rotations swing it the most.
		leg_bone1.m_171599_("cube_r22",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone1.m_171599_("cube_r23",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone1.m_171599_("cube_r24",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		leg_bone1.m_171599_("cube_r25",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-4.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_main2 = base.m_171599_("leg_main2", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, -0.7854F, 0.0F));

		PartDefinition leg2 = leg_main2.m_171599_("leg2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -20.8837F, -8.1362F));

		leg2.m_171599_("cube_r26",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg2.m_171599_("cube_r27",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_bone2 = leg2.m_171599_("leg_bone2", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -7.798F, -27.7552F));

		leg_bone2.m_171599_("cube_r28",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r29",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r30",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r31",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r32",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r33",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		leg_bone2.m_171599_("cube_r34",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-4.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		// leg_main3 and leg_main6 are the ±π/2 hips on the sides. Their legN pivot is one unit
		// lower (-19.8837 against -20.8837) and their child offsets are one unit higher, so the
		// boxes end up in the same place: -19.8837 - 5.7654 = -25.6491, the same as -20.8837 -
		// 4.7654. Only the femur and tibia pivots differ from the other four legs.
		PartDefinition leg_main3 = base.m_171599_("leg_main3", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, -1.5708F, 0.0F));

		PartDefinition leg3 = leg_main3.m_171599_("leg3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -19.8837F, -8.1362F));

		leg3.m_171599_("cube_r35",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg3.m_171599_("cube_r36",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		// Tibia pivot at y -8.798 against -7.798 on the diagonal legs. Combined with legN's
		// -19.8837, it sits at -28.6817, the same total as -20.8837 - 7.798.
		PartDefinition leg_bone3 = leg3.m_171599_("leg_bone3", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -8.798F, -27.7552F));

		leg_bone3.m_171599_("cube_r37",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r38",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r39",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r40",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r41",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r42",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		leg_bone3.m_171599_("cube_r43",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-4.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_main4 = base.m_171599_("leg_main4", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, -2.3562F, 0.0F));

		PartDefinition leg4 = leg_main4.m_171599_("leg4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -20.8837F, -8.1362F));

		leg4.m_171599_("cube_r44",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg4.m_171599_("cube_r45",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_bone4 = leg4.m_171599_("leg_bone4", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -7.798F, -27.7552F));

		leg_bone4.m_171599_("cube_r46",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r47",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r48",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r49",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r50",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r51",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		leg_bone4.m_171599_("cube_r52",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-4.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_main5 = base.m_171599_("leg_main5", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, 2.3562F, 0.0F));

		PartDefinition leg5 = leg_main5.m_171599_("leg5", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -20.8837F, -8.1362F));

		leg5.m_171599_("cube_r53",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg5.m_171599_("cube_r54",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -3.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_bone5 = leg5.m_171599_("leg_bone5", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -7.798F, -27.7552F));

		leg_bone5.m_171599_("cube_r55",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone5.m_171599_("cube_r56",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone5.m_171599_("cube_r57",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		leg_bone5.m_171599_("cube_r58",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone5.m_171599_("cube_r59",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone5.m_171599_("cube_r60",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		// This box starts at x -3 under a pose x of -1, which gives the same span of -4 to +4 as
		// the other legs' x -4 at pose 0. The geometry matches, and only this part's pivot is
		// shifted.
		leg_bone5.m_171599_("cube_r61",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-3.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_main6 = base.m_171599_("leg_main6", CubeListBuilder.m_171558_(),
				PartPose.m_171423_(0.0F, 21.5F, -20.0F, 0.0F, 1.5708F, 0.0F));

		PartDefinition leg6 = leg_main6.m_171599_("leg6", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0429F, -19.8837F, -8.1362F));

		leg6.m_171599_("cube_r62",
				CubeListBuilder.m_171558_().m_171514_(86, 0)
						.m_171488_(-4.0F, -2.5F, -12.5F, 8.0F, 5.0F, 25.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -5.7654F, -11.8478F, -0.3927F, 0.0F, 0.0F));
		leg6.m_171599_("cube_r63",
				CubeListBuilder.m_171558_().m_171514_(152, 0)
						.m_171488_(-2.0F, -3.5F, -8.5F, 4.0F, 7.0F, 17.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.2346F, -8.1522F, -0.3927F, 0.0F, 0.0F));

		PartDefinition leg_bone6 = leg6.m_171599_("leg_bone6", CubeListBuilder.m_171558_(),
				PartPose.m_171419_(0.0F, -8.798F, -27.7552F));

		leg_bone6.m_171599_("cube_r64",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -17.9844F, 5.6712F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r65",
				CubeListBuilder.m_171558_().m_171514_(86, 30)
						.m_171488_(-9.0F, -2.0F, -2.0F, 18.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -6.8979F, 1.079F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r66",
				CubeListBuilder.m_171558_().m_171514_(150, 74)
						.m_171488_(-8.0F, -10.0F, -2.5F, 16.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -11.8671F, 4.7609F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r67",
				CubeListBuilder.m_171558_().m_171514_(104, 139)
						.m_171488_(-4.0F, -7.5F, -2.5F, 8.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 24.0849F, -9.0485F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r68",
				CubeListBuilder.m_171558_().m_171514_(32, 163)
						.m_171488_(-3.0F, -14.5F, -1.5F, 6.0F, 29.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 7.4551F, -2.1602F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r69",
				CubeListBuilder.m_171558_().m_171514_(164, 41)
						.m_171488_(-6.0F, -7.5F, -2.5F, 12.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 9.3028F, -2.9256F, -0.3927F, 0.0F, 0.0F));
		leg_bone6.m_171599_("cube_r70",
				CubeListBuilder.m_171558_().m_171514_(164, 179)
						.m_171488_(-4.0F, -6.0F, -2.5F, 8.0F, 12.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, -4.0934F, 2.6233F, -0.3927F, 0.0F, 0.0F));

		// Texture width and height are both 256. The texture coordinates given before each box
		// must fall inside this space, which is the space the renderer's harbinger_spider.png is
		// sampled in.
		return LayerDefinition.m_171565_(meshdefinition, 256, 256);
	}

	/**
	 * Rebuilds the pose from the entity's Spider simulation. The limb swing, age and head angle
	 * parameters are not read. Body orientation goes on main, and each leg's three joint rotations
	 * go on its three parts as parent-relative angles, because each part inherits every rotation
	 * above it in the tree.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
// Reset the rotations of the body parts
		main.m_171327_(0.0F, 0.0F, 0.0F);
		// head, cannons and base are set to zero and not touched again here, so they only ever
		// show main's rotation. Leg parts are not in this list, so a leg skipped by the size check
		// below keeps whatever angles it had before.
		head.m_171327_(0.0F, 0.0F, 0.0F);
		cannons.m_171327_(0.0F, 0.0F, 0.0F);
		cannon1.m_171327_(0.0F, 0.0F, 0.0F);
		cannon2.m_171327_(0.0F, 0.0F, 0.0F);
		base.m_171327_(0.0F, 0.0F, 0.0F);

// Get the simulation data from the entity
		Spider spider = entity.getSpider();

// Apply body rotation (orientation)
		Vector3f bodyEuler = new Vector3f();
		// The body orientation goes on main, so head, base and every leg inherit it. This is why
		// the coxa rotation below removes it again. Each rotation is split in the order ModelPart
		// applies its angles (Z, Y, X); a matrix's split round-trips where JOML's quaternion one
		// does not.
		new Matrix3f().set(spider.getOrientation()).getEulerAnglesZYX(bodyEuler);
		// The Euler components are passed straight across as the x, y and z angles. This matches
		// the Z, Y, X order used to split the matrix.
		main.m_171327_(bodyEuler.x, bodyEuler.y, bodyEuler.z);

// Update each leg based on spider's leg data
		List<Leg> legs = spider.getLegs();
		// Loop indices go to the three helpers, which accept only 0 to 5. A seventh leg throws
		// IllegalArgumentException before its joint count is checked. With fewer than six legs,
		// the remaining leg parts are left as they were.
		for (int i = 0; i < legs.size(); i++) {
			Leg currentLeg = legs.get(i);
			List<Quaternionf> jointRotations = currentLeg.getJointRotations();

// Apply rotations to leg parts
			ModelPart legMainPart = getLegMainModelPart(i);
			// All three helpers use the same index-to-leg mapping, so one simulated leg always
			// drives a single chain of leg_mainN, legN and leg_boneN.
			ModelPart legPart = getLegModelPart(i);
			ModelPart legBonePart = getLegBoneModelPart(i);

			// Legs with fewer than three joint rotations are skipped. Rotations after the third
			// are never read.
			if (jointRotations.size() >= 3) {
// Apply coxa rotation (base of leg)
				Quaternionf localCoxaRotation = new Quaternionf(spider.getOrientation()).invert()
						.mul(jointRotations.get(0));
				// Joint rotations are treated as absolute, in the same frame as the body
				// orientation. Because main already carries the orientation and base adds none,
				// the hip's own angle is orientation⁻¹ × joint0. For example, with both rotations
				// purely about Y, a body yaw of 30° and a joint0 yaw of 75° give a local yaw of
				// 45°. The copy constructor means invert(), which works in place, changes only the
				// new quaternion.
				Vector3f eulerCoxa = new Vector3f();
				new Matrix3f().set(localCoxaRotation).getEulerAnglesZYX(eulerCoxa);
				legMainPart.m_171327_(eulerCoxa.x, eulerCoxa.y, eulerCoxa.z);

// Apply femur rotation (middle part)
				Quaternionf localFemurRotation = new Quaternionf(jointRotations.get(0)).invert()
						.mul(jointRotations.get(1));
				// Same reasoning one level down: legN already inherits joint0 through leg_mainN,
				// so its local rotation is joint0⁻¹ × joint1.
				Vector3f eulerFemur = new Vector3f();
				new Matrix3f().set(localFemurRotation).getEulerAnglesZYX(eulerFemur);
				legPart.m_171327_(eulerFemur.x, eulerFemur.y, eulerFemur.z);

// Apply tibia rotation (bottom part with foot)
				Quaternionf localTibiaRotation = new Quaternionf(jointRotations.get(1)).invert()
						.mul(jointRotations.get(2));
				// leg_boneN already inherits joint1, so its local rotation is joint1⁻¹ × joint2.
				// After all three steps, the full chain from main to leg_boneN composes back to
				// joint2.
				Vector3f eulerTibia = new Vector3f();
				new Matrix3f().set(localTibiaRotation).getEulerAnglesZYX(eulerTibia);
				legBonePart.m_171327_(eulerTibia.x, eulerTibia.y, eulerTibia.z);
			}
		}
	}

// Helper methods to get the correct model parts for each leg

	private ModelPart getLegMainModelPart(int legIndex) {
		// Spider index to leg number: 0→1, 1→2, 2→6, 3→3, 4→5, 5→4. Read against the hip yaws,
		// indices 0 and 1 are the ±π/4 pair, 2 and 3 the ±π/2 pair, and 4 and 5 the ±3π/4 pair.
		// Even indices get the positive yaw and odd indices the negative one. Any change here must
		// be made in all three helpers.
		switch (legIndex) {
			case 0:
				return leg_main1;
			case 1:
				return leg_main2;
			case 2:
				return leg_main6;
			case 3:
				return leg_main3;
			case 4:
				return leg_main5;
			case 5:
				return leg_main4;
			default:
				throw new IllegalArgumentException("Invalid leg index: " + legIndex);
		}
	}

	/**
	 * Femur part for a spider leg index, using the same mapping as getLegMainModelPart.
	 */
	private ModelPart getLegModelPart(int legIndex) {
		switch (legIndex) {
			case 0:
				return leg1;
			case 1:
				return leg2;
			case 2:
				return leg6;
			case 3:
				return leg3;
			case 4:
				return leg5;
			case 5:
				return leg4;
			default:
				throw new IllegalArgumentException("Invalid leg index: " + legIndex);
		}
	}

	/**
	 * Tibia part for a spider leg index, using the same mapping as getLegMainModelPart.
	 */
	private ModelPart getLegBoneModelPart(int legIndex) {
		switch (legIndex) {
			case 0:
				return leg_bone1;
			case 1:
				return leg_bone2;
			case 2:
				return leg_bone6;
			case 3:
				return leg_bone3;
			case 4:
				return leg_bone5;
			case 5:
				return leg_bone4;
			default:
				throw new IllegalArgumentException("Invalid leg index: " + legIndex);
		}
	}

	/**
	 * Draws using the angles left by the last m_6973_ call. The colour and alpha values are passed
	 * unchanged to every part under main.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
// Render the root part, which renders all its children
		main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Renderer that pairs this model with one fixed texture. The 0.5F passed to the superclass is
	 * its shadow radius.
	 */
	static class HarbingerSpiderRenderer extends LivingEntityRenderer<HarbingerSpiderEntity, HarbingerEntity<HarbingerSpiderEntity>> {
		private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("xionianrevolution",
				"textures/entity/harbinger_spider.png");

		/**
		 * Builds the model from the part tree stored under LAYER_LOCATION. This depends on
		 * registerLayerDefinitions having registered createBodyLayer under that same key.
		 */
		public HarbingerSpiderRenderer(EntityRendererProvider.Context context) {
			super(context, new HarbingerEntity<>(
					context.m_174023_(HarbingerEntity.LAYER_LOCATION)), 0.5F);
		}

		/**
		 * Returns the same texture for every entity, whatever its state.
		 */
		@Override
		public ResourceLocation m_5478_(HarbingerSpiderEntity entity) {
			return TEXTURE_LOCATION;
		}
	}

	/**
	 * Both handlers listen on the mod event bus, on a client only. The layer registered here under
	 * LAYER_LOCATION is the one HarbingerSpiderRenderer looks up in its constructor.
	 */
	@Mod.EventBusSubscriber(modid = "xionianrevolution", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientEvents {
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// The renderer is bound to the entity type held by XionianRevolution.HARBINGER_SPIDER.
			// The constructor reference serves as the factory that receives the context the
			// constructor needs.
			event.registerEntityRenderer(XionianRevolution.HARBINGER_SPIDER.get(), HarbingerSpiderRenderer::new);
		}

		@SubscribeEvent
		public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
			// Passed as a method reference, so createBodyLayer runs when the event's consumer
			// calls it rather than at this point.
			event.registerLayerDefinition(HarbingerEntity.LAYER_LOCATION, HarbingerEntity::createBodyLayer);
		}
	}
}
