// Stand-in for Minecraft (stubs/): a three-row chest menu that opens its container when made and closes it when removed.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(int containerId, Inventory playerInventory, Container container) {
        super(containerId);
        this.container = container;
        container.m_5856_(playerInventory.player);
    }

    public static ChestMenu m_39237_(int containerId, Inventory playerInventory, Container container) {
        return new ChestMenu(containerId, playerInventory, container);
    }

    @Override
    public void removed(Player player) {
        container.m_5785_(player);
    }

    public Container getContainer() {
        return container;
    }
}
