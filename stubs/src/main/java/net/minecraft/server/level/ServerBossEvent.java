// Stand-in for Minecraft (stubs/): a boss bar shown to a set of players.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    /** The player's client is told of the bar, as the game's packet would. */
    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossEvents.add(this);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossEvents.remove(this);
    }

    public Set<ServerPlayer> getPlayers() {
        return Collections.unmodifiableSet(players);
    }
}
