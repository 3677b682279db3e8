// Stand-in for Minecraft (stubs/): which items a player cannot use yet.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

public class ItemCooldowns {
    private final Set<Item> cooling = new HashSet<>();

    public boolean m_41519_(Item item) {
        return cooling.contains(item);
    }

    public void addCooldown(Item item) {
        cooling.add(item);
    }
}
