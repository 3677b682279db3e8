/*
 * Checks the client renderers and models of the blaze gun, hovering steel guard and harbinger
 * spider against poses worked out by hand. A Loader, loaded once before all tests, supplies the
 * renderer map. Helpers fetch a renderer or model by entity type, read a named ModelPart field by
 * reflection, run one render call and compare a part's position fields. Each test builds entities
 * in a server or client Level, ticks or configures them, renders, then inspects the model parts of
 * the same renderer it drew with. A pose left by one render can therefore still be seen by a later
 * check.
 */
package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelnotra.xionianrevolution.XionianRevolution;
import com.pelnotra.xionianrevolution.animation.Animation;
import com.pelnotra.xionianrevolution.animation.AnimationManager;
import com.pelnotra.xionianrevolution.entity.BlazeGunEntity.BlazeGunModel;
import com.pelnotra.xionianrevolution.entity.HoveringSteelGuardEntity.HoveringSteelGuardModel;
import com.pelnotra.xionianrevolution.spideranimationapi.spider.Spider;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ModelsAndRenderersTest {
    /**
     * Set once in load and read by every helper; its renderers map is keyed by EntityType.
     */
    static Loader loader;
    /**
     * Level built with false, shared by tests that add entities to it; the client-side tests build
     * their own Level with true.
     */
    static final Level LEVEL = new Level(false);

    @BeforeAll
    static void load() {
        loader = Loader.load();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static EntityRenderer<Entity> renderer(EntityType<?> type) {
        // The raw cast lets render pass any Entity to a renderer registered for a specific
        // subclass. A type with no renderer gives null here and a NullPointerException at the call
        // site.
        return (EntityRenderer) loader.renderers.get(type);
    }

    static EntityModel<?> model(EntityType<?> type) {
        // Works only for renderers that extend LivingEntityRenderer; any other renderer throws
        // ClassCastException.
        return ((LivingEntityRenderer<?, ?>) loader.renderers.get(type)).getModel();
    }

    static ModelPart part(Object model, String name) throws Exception {
        // getDeclaredField searches only the model's own class, so a part declared in a superclass
        // raises NoSuchFieldException. setAccessible lets non-public part fields be read.
        Field field = model.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (ModelPart) field.get(model);
    }

    static void render(Entity entity, PoseStack pose) {
        // Every numeric argument is zero and the fifth argument is null, so a renderer that reads
        // that argument fails here.
        renderer(entity.getType()).m_7392_(entity, 0, 0, pose, null, 0);
    }

    static void assertPos(ModelPart part, float x, float y, float z) {
        // Compares the part's f_104200_, f_104201_ and f_104202_ fields with x, y and z, within
        // 1e-5.
        assertArrayEquals(new float[]{x, y, z}, new float[]{part.f_104200_, part.f_104201_, part.f_104202_}, 1e-5f);
    }

    @Test
    void blazeGunRendererPosesItsModelFromTheCurrentAnimation() throws Exception {
        // The gun is added to LEVEL, given a Player through m_6504_ and ticked twice, which puts
        // it at the tick 2 used by the expected offset below.
        BlazeGunEntity gun = XionianRevolution.BLAZE_GUN.get().create(LEVEL);
        LEVEL.m_7967_(gun);
        gun.m_6504_(new Player(LEVEL), 1);
        gun.m_8119_();
        gun.m_8119_();
        // Pins the registered renderers to exactly these three types, so adding or removing a
        // registration fails this test.
        assertEquals(Set.of(XionianRevolution.BLAZE_GUN.get(), XionianRevolution.HOVERING_STEEL_GUARD.get(),
                XionianRevolution.HARBINGER_SPIDER.get()), loader.renderers.keySet());
        BlazeGunModel model = assertInstanceOf(BlazeGunModel.class, model(XionianRevolution.BLAZE_GUN.get()));
        // Two renders still give the baked position plus a single 1.5 offset, so the animation is
        // applied to the baked pose and does not pile onto the previous render.
        render(gun, new PoseStack());
        render(gun, new PoseStack());
        // shoot.animation.json: gun z +1.5 at 0.1 s (tick 2), added to the baked (0, -5.625, -3.375)
        assertPos(part(model, "gun"), 0, -5.625f, -1.875f);
        // (4, 2.5, 0.5) is the legs' baked position; the next test moves it by (1, 2, 3) to (5,
        // 4.5, 3.5).
        assertPos(part(model, "legs"), 4, 2.5f, 0.5f);
    }

    /** A blaze gun whose model plays the given animation, or none for null. */
    static BlazeGunEntity blazeGunPlaying(Animation animation) {
        // The anonymous subclass makes getAnimation return the given value regardless of the
        // entity's own state.
        return new BlazeGunEntity(XionianRevolution.BLAZE_GUN.get(), LEVEL) {
            @Override
            public Animation getAnimation() {
                return animation;
            }
        };
    }

    @Test
    void blazeGunModelSkipsUnknownBonesAndKeepsItsPoseWithoutAnimation() throws Exception {
        // A test-only animation resource under animations/test.
        Animation odd = AnimationManager.getInstance().get(new ResourceLocation("xionianrevolution", "animations/test/odd.animation.json"));
        BlazeGunModel model = (BlazeGunModel) model(XionianRevolution.BLAZE_GUN.get());
        render(blazeGunPlaying(odd), new PoseStack());
        // "tail" comes first and is not a bone; "legs" still moves by (1, 2, 3)
        assertPos(part(model, "legs"), 5, 4.5f, 3.5f);
        // A head value is set by hand before a render with no animation. The checks below show
        // that a null animation leaves parts untouched: both this value and the legs offset from
        // the previous render survive.
        part(model, "head").f_104204_ = 0.7f;
        render(blazeGunPlaying(null), new PoseStack());
        assertPos(part(model, "legs"), 5, 4.5f, 3.5f);
        assertEquals(0.7f, part(model, "head").f_104204_);
    }

    @Test
    void guardRendererScalesByThreeAndModelTurnsBobsAndAims() throws Exception {
        // m_146922_(30) supplies the 30 subtracted in the head angle below. f_19797_ = 50 pairs
        // with the sin(5) used for the bob. The player at (10, 5, 10) is set as the target.
        HoveringSteelGuardEntity guard = XionianRevolution.HOVERING_STEEL_GUARD.get().create(LEVEL);
        guard.m_146922_(30);
        guard.f_19797_ = 50;
        Player player = new Player(LEVEL);
        player.m_6034_(10, 5, 10);
        LEVEL.m_7967_(player);
        guard.m_6710_(player);
        Matrix4f[] seen = new Matrix4f[1];
        // Copies the top matrix each time m_85849_ is called, before delegating, so the test sees
        // the transform in force at that moment. Only the last call is kept.
        PoseStack pose = new PoseStack() {
            @Override
            public void m_85849_() {
                seen[0] = new Matrix4f(last());
                super.m_85849_();
            }
        };
        render(guard, pose);
        // The captured matrix must be exactly scale(3), so the renderer adds no other transform
        // before that call.
        assertTrue(seen[0].equals(new Matrix4f().scale(3), 1e-6f));
        // After rendering, the stack is back at depth 1 with an identity top, so nothing the
        // renderer applied reaches the caller.
        assertEquals(1, pose.depth());
        assertTrue(pose.last().equals(new Matrix4f(), 1e-6f));

        Object model = assertInstanceOf(HoveringSteelGuardModel.class, model(XionianRevolution.HOVERING_STEEL_GUARD.get()));
        // Every listed part's y is its base y plus this shared bob; sin(5) ≈ -0.959, so the bob is
        // about -0.240.
        float bob = (float) Math.sin(5) * 0.25f;
        String[] names = {"Rod_S_1", "Rod_S_2", "rod_L", "plane", "Head"};
        float[] baseY = {18.9021f, 24, 17.4747f, 24, 24};
        // Fixed turns in degrees for the first four parts; the Head's turn depends on the target
        // and is checked separately.
        float[] turn = {-21.5f, 22.5f, -22.5f, 22.5f};
        for (int i = 0; i < 5; i++) {
            ModelPart part = part(model, names[i]);
            assertEquals(baseY[i] + bob, part.f_104201_, 1e-5f);
            if (i < 4) {
                assertEquals(Math.toRadians(turn[i]), part.f_104204_, 1e-5f);
            }
        }
        // the target lies at 45 degrees from +x, so 45 - 90 - 30 relative to the guard's yaw
        ModelPart head = part(model, "Head");
        assertEquals(Math.toRadians(-75), head.f_104204_, 1e-5f);
        // The pitch is the negative atan2 of the height difference between the two m_20188_ values
        // over the horizontal distance hypot(10, 10) ≈ 14.14.
        assertEquals(-Math.atan2(player.m_20188_() - guard.m_20188_(), Math.hypot(10, 10)), head.f_104203_, 1e-5f);
    }

    @Test
    void guardModelOnAClientAimsItsHeadAtTheTargetTheServerSet() throws Exception {
        // The client guard never has m_6710_ called. Its target reaches it only through entity
        // data synced from the server guard, with both copies given the server ids through
        // m_20234_.
        Level client = new Level(true);
        HoveringSteelGuardEntity guard = XionianRevolution.HOVERING_STEEL_GUARD.get().create(LEVEL);
        Player player = new Player(LEVEL);
        guard.m_6710_(player);
        HoveringSteelGuardEntity guardCopy = XionianRevolution.HOVERING_STEEL_GUARD.get().create(client);
        Player playerCopy = new Player(client);
        // Only the client player is positioned, so the expected angles come from where the copy
        // stands.
        playerCopy.m_6034_(10, 5, 10);
        guardCopy.m_20234_(guard.m_19879_());
        playerCopy.m_20234_(player.m_19879_());
        guardCopy.getEntityData().syncFrom(guard.getEntityData());
        client.m_7967_(guardCopy);
        client.m_7967_(playerCopy);
        render(guardCopy, new PoseStack());
        // the target lies at 45 degrees from +x, so 45 - 90 relative to the guard's yaw of 0
        ModelPart head = part(model(XionianRevolution.HOVERING_STEEL_GUARD.get()), "Head");
        assertEquals(Math.toRadians(-45), head.f_104204_, 1e-5f);
        assertEquals(-Math.atan2(playerCopy.m_20188_() - guardCopy.m_20188_(), Math.hypot(10, 10)), head.f_104203_, 1e-5f);
    }

    @Test
    void harbingerWalksItsSpiderOnAClientAndItsModelDrawsTheSpidersRotations() throws Exception {
        Level client = new Level(true);
        // The harbinger lives in a client level, so the stepping checked below happens on client
        // ticks.
        HarbingerSpiderEntity harbinger = XionianRevolution.HARBINGER_SPIDER.get().create(client);
        harbinger.m_6034_(0.5, 1, 0.5);
        harbinger.m_146922_(30);
        harbinger.m_146926_(-20);
        client.m_7967_(harbinger);
        Spider spider = harbinger.getSpider();
        // Copied so the later comparison is against the foot's position before ticking.
        Vector3f foot = new Vector3f(spider.getLegs().get(0).getEndEffectorPosition());
        for (int t = 0; t < 5; t++) {
            harbinger.m_8119_();
        }
        // Five ticks must move the first foot by more than 0.1.
        assertTrue(foot.distance(spider.getLegs().get(0).getEndEffectorPosition()) > 0.1);
        render(harbinger, new PoseStack());
        // HarbingerEntity is the model class the renderer returns, since model() yields an
        // EntityModel.
        Object model = assertInstanceOf(HarbingerEntity.class, model(XionianRevolution.HARBINGER_SPIDER.get()));
        assertDrawn(spider.getOrientation(), part(model, "main"), "main");
        // each leg's three parts take its joint rotations relative to the body, then to the joint above
        int[] modelLeg = {1, 2, 6, 3, 5, 4};
        String[] parts = {"leg_main", "leg", "leg_bone"};
        for (int i = 0; i < 6; i++) {
            List<Quaternionf> joints = spider.getLegs().get(i).getJointRotations();
            Quaternionf[] parents = {spider.getOrientation(), joints.get(0), joints.get(1)};
            for (int j = 0; j < 3; j++) {
                // The local rotation is the inverse of the parent times the joint, so each part
                // shows only what is left after the part above it has turned.
                Quaternionf local = new Quaternionf(parents[j]).invert().mul(joints.get(j));
                assertDrawn(local, part(model, parts[j] + modelLeg[i]), "leg " + i + " part " + parts[j]);
            }
        }
    }

    /** ModelPart draws its angles as a rotation about Z, then Y, then X. */
    static void assertDrawn(Quaternionf rotation, ModelPart part, String name) {
        // Builds the quaternion from f_105205_-style fields in order f_104205_, f_104204_,
        // f_104203_.
        Quaternionf drawn = new Quaternionf().rotationZYX(part.f_104205_, part.f_104204_, part.f_104203_);
        // Taking |dot| = 1 accepts either sign, because q and -q are the same rotation; the
        // tolerance is 1e-4.
        assertEquals(1, Math.abs(rotation.dot(drawn)), 1e-4, name);
    }
}
