/*
 * Holds one bone's position and rotation keyframes, each read from a JSON array of time, x, y, z,
 * and answers with the x, y, z value at a given time. Lookups clamp to the first or last keyframe
 * outside the keyed range and blend the two neighbouring keyframes with smoothstep easing inside
 * it; a channel without keyframes of a kind returns null for that kind.
 */
package com.pelnotra.xionianrevolution.animation;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class AnimationChannel {
    // Each keyframe is {time, x, y, z}
    private final List<float[]> positions = new ArrayList<>();
    /**
     * Same {time, x, y, z} layout as positions; kept in file order and never sorted.
     */
    private final List<float[]> rotations = new ArrayList<>();

    public AnimationChannel(JsonObject json) {
        // Both keys are optional; an absent one leaves its list empty.
        if (json.has("position")) {
            JsonArray posArray = json.getAsJsonArray("position");
            posArray.forEach(element -> {
                JsonArray arr = element.getAsJsonArray();
                // Arrays shorter than four are padded with 0 and extra elements are ignored, e.g.
                // [0.5, 10] becomes {0.5, 10, 0, 0}.
                positions.add(new float[]{
                        safeGetFloat(arr, 0),
                        safeGetFloat(arr, 1),
                        safeGetFloat(arr, 2),
                        safeGetFloat(arr, 3)
                });
            });
        }
        if (json.has("rotation")) {
            JsonArray rotArray = json.getAsJsonArray("rotation");
            rotArray.forEach(element -> {
                JsonArray arr = element.getAsJsonArray();
                rotations.add(new float[]{
                        safeGetFloat(arr, 0),
                        safeGetFloat(arr, 1),
                        safeGetFloat(arr, 2),
                        safeGetFloat(arr, 3)
                });
            });
        }
    }

    /**
     * Returns 0 when index is past the end, when the element is JSON null, or when getAsFloat
     * throws, e.g. for a non-numeric string; only the last case prints a message.
     */
    private float safeGetFloat(JsonArray arr, int index) {
        if (index >= arr.size()) {
            return 0.0f;
        }
        try {
            return arr.get(index).isJsonNull() ? 0.0f : arr.get(index).getAsFloat();
        } catch (Exception e) {
            System.err.println("Invalid value in keyframe at index " + index + ": " + arr);
            return 0.0f;
        }
    }

    public float[] getInterpolatedPosition(float time) {
        return getInterpolatedValue(time, positions);
    }

    public float[] getInterpolatedRotation(float time) {
        return getInterpolatedValue(time, rotations);
    }

    /**
     * Relies on keyframes sorted by ascending time as written in the file. Each call returns a new
     * three-element array without the time.
     */
    private float[] getInterpolatedValue(float time, List<float[]> keyframes) {
        if (keyframes.isEmpty()) return null;
        // A single keyframe answers for every time; otherwise any time at or before the first
        // keyframe is clamped to it.
        if (keyframes.size() == 1 || time <= keyframes.get(0)[0]) {
            float[] frame = keyframes.get(0);
            return new float[]{frame[1], frame[2], frame[3]};
        }
        float[] lastFrame = keyframes.get(keyframes.size() - 1);
        if (time >= lastFrame[0]) return new float[]{lastFrame[1], lastFrame[2], lastFrame[3]};

        for (int i = 0; i < keyframes.size() - 1; i++) {
            float[] prevFrame = keyframes.get(i);
            float[] nextFrame = keyframes.get(i + 1);

            if (time >= prevFrame[0] && time <= nextFrame[0]) {
                float prevTime = prevFrame[0];
                float nextTime = nextFrame[0];

                // t runs from 0 at prevTime to 1 at nextTime. Example: keys {0, 0, 0, 0} and {2,
                // 10, 0, 0} at time 0.5 give t = 0.25, eased to 0.0625 * 2.5 = 0.15625, so x =
                // 1.5625.
                float t = (time - prevTime) / (nextTime - prevTime);
                // smoothstep easing
                t = t * t * (3 - 2 * t);

                float x = prevFrame[1] + (nextFrame[1] - prevFrame[1]) * t;
                float y = prevFrame[2] + (nextFrame[2] - prevFrame[2]) * t;
                float z = prevFrame[3] + (nextFrame[3] - prevFrame[3]) * t;

                return new float[]{x, y, z};
            }
        }
        // Reached, for example, with a NaN time, where every comparison above is false; it then
        // answers with the last keyframe.
        return new float[]{lastFrame[1], lastFrame[2], lastFrame[3]};
    }
}
