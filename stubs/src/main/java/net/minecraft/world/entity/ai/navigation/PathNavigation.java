// Stand-in for Minecraft (stubs/): keeps where a mob was sent; it plans no path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 targetPos;
    private Entity targetEntity;

    public PathNavigation(Mob mob, Level level) {
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.targetPos = new Vec3(x, y, z);
        this.targetEntity = null;
        return true;
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        this.targetPos = null;
        this.targetEntity = entity;
        return true;
    }

    public void m_26573_() {
        targetPos = null;
        targetEntity = null;
    }

    /** Done when nothing is left to go to. */
    public boolean m_26571_() {
        return targetPos == null && targetEntity == null;
    }

    public Vec3 getTargetPos() {
        return targetPos;
    }

    public Entity getTargetEntity() {
        return targetEntity;
    }
}
