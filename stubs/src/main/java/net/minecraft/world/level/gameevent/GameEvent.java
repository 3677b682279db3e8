// Stand-in for Minecraft (stubs/): an event that vibration listeners can hear.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_223698_ = new GameEvent();
}
