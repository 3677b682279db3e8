// Stand-in for Minecraft (stubs/): the buffers a frame draws into; the stand-in draws nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
