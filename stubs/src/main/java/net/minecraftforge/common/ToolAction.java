// Stand-in for Forge (stubs/): an action an item can perform.
package net.minecraftforge.common;

public final class ToolAction {
    private final String name;

    public ToolAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
