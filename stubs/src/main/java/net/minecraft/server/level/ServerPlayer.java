// Stand-in for Minecraft (stubs/): a player on the server, knowing which boss bars it is shown.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Set<BossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(Level level) {
        super(level);
    }
}
