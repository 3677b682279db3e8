// Stand-in for Forge (stubs/): the tool actions the mod asks about.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction SHIELD_BLOCK = new ToolAction("shield_block");
}
