/*
 * Checks that the animation manager loads a shipped walk clip with its length, loop flag, bone
 * channels and eased rotation, and caches it. It also checks that a missing file gives null and a
 * message on standard error. A lone channel must hold its end keyframes, ease between them and
 * read malformed entries as zero.
 */
package com.pelnotra.xionianrevolution.animation;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class AnimationTest {
    /**
     * One instance is shared by every test, so what one test loads stays cached for the others.
     */
    static final AnimationManager MANAGER = AnimationManager.getInstance();

    @BeforeAll
    static void load() {
        Loader.load();
    }

    static ResourceLocation anim(String path) {
        // For example "blaze_gun/missing" becomes
        // xionianrevolution:animations/blaze_gun/missing.animation.json, the text the log check
        // expects.
        return new ResourceLocation("xionianrevolution", "animations/" + path + ".animation.json");
    }

    @Test
    void managerLoadsShippedWalkAndCachesIt() {
        Animation walk = MANAGER.get(anim("blaze_gun/walk"));
        assertEquals(1.0f, walk.length);
        assertTrue(walk.loop);
        assertEquals(Set.of("leg1", "leg2"), walk.boneChannels.keySet());
        // leg1 swings 30 -> -30 over 0..0.5: at 0.125 t=0.25 eases to 0.15625
        assertArrayEquals(new float[]{20.625f, 0, 0}, walk.boneChannels.get("leg1").getInterpolatedRotation(0.125f), 1e-4f);
        // leg1 has only rotation keyframes, so its position answers null; for the rotation above,
        // 30 - 60 * 0.15625 = 20.625.
        assertNull(walk.boneChannels.get("leg1").getInterpolatedPosition(0.125f));
        // A second lookup returns the same object, so the file is parsed once.
        assertSame(walk, MANAGER.get(anim("blaze_gun/walk")));
        // a file without "loop" does not loop
        assertFalse(MANAGER.get(anim("test/odd")).loop);
    }

    @Test
    void missingFileAnswersNullAndIsLogged() {
        // Standard error is redirected to a buffer and restored in finally, so a failing lookup
        // still leaves later tests on the real stream.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertNull(MANAGER.get(anim("blaze_gun/missing")));
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("FAILED TO LOAD AND PARSE ANIMATION: xionianrevolution:animations/blaze_gun/missing.animation.json"));
    }

    @Test
    void channelHoldsEndsEasesBetweenAndReadsBadEntriesAsZero() {
        AnimationChannel channel = new AnimationChannel(JsonParser.parseString(
                "{rotation:[[0,20,1,2],[1,0,0,0],[2,10,4,0]],position:[[0.5,'x',null,3],[1,4]]}").getAsJsonObject());
        assertArrayEquals(new float[]{20, 1, 2}, channel.getInterpolatedRotation(-1), 1e-5f);
        assertArrayEquals(new float[]{10, 4, 0}, channel.getInterpolatedRotation(5), 1e-5f);
        // At 1.25 the segment from 1 to 2 is a quarter done and eases to 0.15625, so 10 * 0.15625
        // = 1.5625 and 4 * 0.15625 = 0.625.
        assertArrayEquals(new float[]{1.5625f, 0.625f, 0}, channel.getInterpolatedRotation(1.25f), 1e-5f);
        // Time 0 is before the only keyframe at 0.5, which is held: 'x' and null read as 0,
        // leaving 3.
        assertArrayEquals(new float[]{0, 0, 3}, channel.getInterpolatedPosition(0), 1e-5f);
        // [1,4] gives one axis, and the absent axes read as 0.
        assertArrayEquals(new float[]{4, 0, 0}, channel.getInterpolatedPosition(1), 1e-5f);
        assertNull(new AnimationChannel(new JsonObject()).getInterpolatedRotation(0));
    }
}
