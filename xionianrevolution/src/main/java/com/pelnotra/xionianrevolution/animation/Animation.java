/*
 * Loads one animation from a JSON resource, found through the ResourceManager from
 * Minecraft.m_91087_(), and parses it into a length, a loop flag and one AnimationChannel per bone
 * name. All parsing happens in the constructor, so an object exists only if the whole file was
 * read, and any exception that escapes parsing reaches the caller.
 */
package com.pelnotra.xionianrevolution.animation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Animation {
    public final float length;
    public final boolean loop;

    public final Map<String, AnimationChannel> boneChannels = new HashMap<>();

    public Animation(ResourceLocation location) throws IOException {
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        // An absent resource becomes a FileNotFoundException, which AnimationManager.get catches
        // and logs.
        Resource resource = resourceManager.m_213713_(location).orElseThrow(
                () -> new FileNotFoundException("Minecraft's ResourceManager could not find the file: " + location)
        );
        // Try-with-resources closes reader and stream even when parsing throws; bytes are decoded
        // as UTF-8.
        try (var inputStream = resource.m_215507_();
             var reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {

            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();

            // animation_length is required: if it is missing, json.get returns null and this line
            // throws.
            this.length = json.get("animation_length").getAsFloat();
            // loop is optional and defaults to false.
            this.loop = json.has("loop") && json.get("loop").getAsBoolean();

            // bone_channels is required, and each of its members must itself be a JSON object.
            JsonObject bonesJson = json.getAsJsonObject("bone_channels");
            bonesJson.entrySet().forEach(entry -> {
                String boneName = entry.getKey();
                JsonObject boneJson = entry.getValue().getAsJsonObject();
                boneChannels.put(boneName, new AnimationChannel(boneJson));
            });
        }
    }
}
