// Stand-in for Forge (stubs/): base of every event posted on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
