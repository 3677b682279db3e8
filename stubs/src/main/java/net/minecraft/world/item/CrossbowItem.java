// Stand-in for Minecraft (stubs/): the crossbow's charged flag on a stack.
package net.minecraft.world.item;

public class CrossbowItem {
    public static void m_40884_(ItemStack stack, boolean charged) {
        stack.getOrCreateTag().putBoolean("Charged", charged);
    }
}
