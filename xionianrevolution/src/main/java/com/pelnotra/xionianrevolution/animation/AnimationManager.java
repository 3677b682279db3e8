/*
 * Caches parsed Animation objects by ResourceLocation in one shared instance, loading each on its
 * first request; no entry is ever removed.
 */
package com.pelnotra.xionianrevolution.animation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class AnimationManager {
    // --- Singleton setup ---
    private static final AnimationManager INSTANCE = new AnimationManager();
    public static AnimationManager getInstance() { return INSTANCE; }
    private AnimationManager() {}
    // --- End Singleton setup ---

    private final Map<ResourceLocation, Animation> animationCache = new HashMap<>();

    /**
     * If loading fails the function returns null and computeIfAbsent stores nothing, so this
     * returns null and the next call for the same location tries and logs again.
     */
    public Animation get(ResourceLocation location) {
        return animationCache.computeIfAbsent(location, loc -> {
            try {
                return new Animation(loc);
            } catch (Exception e) {
                System.err.println("FAILED TO LOAD AND PARSE ANIMATION: " + loc);
                e.printStackTrace();
                return null;
            }
        });
    }
}
