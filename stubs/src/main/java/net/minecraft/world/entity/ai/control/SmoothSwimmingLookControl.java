// Stand-in for Minecraft (stubs/): a look control that turns smoothly.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    public SmoothSwimmingLookControl(Mob mob, int maxYawDiff) {
        super(mob);
    }
}
