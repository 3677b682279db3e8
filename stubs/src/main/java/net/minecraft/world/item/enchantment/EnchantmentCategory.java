// Stand-in for Minecraft (stubs/): which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    WEAPON,
    DIGGER,
    ARMOR;

    public boolean canEnchant(Item item) {
        return this == WEAPON ? item instanceof SwordItem : this == DIGGER && item instanceof DiggerItem;
    }
}
