// Stand-in for Minecraft (stubs/): a player's inventory, known here only by its player.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
