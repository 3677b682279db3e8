// Stand-in for Minecraft (stubs/): the enchantment the mod names: looting, a weapon enchantment.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44982_ = new Enchantment(EnchantmentCategory.WEAPON);
}
