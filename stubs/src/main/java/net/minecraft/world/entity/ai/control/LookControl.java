// Stand-in for Minecraft (stubs/): keeps what a mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private Entity lookAt;

    public LookControl(Mob mob) {
    }

    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        this.lookAt = entity;
    }

    public Entity getLookAt() {
        return lookAt;
    }
}
