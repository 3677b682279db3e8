// Stand-in for Minecraft (stubs/): something shot by an owner.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    /** Starts at the shooter, which owns it. */
    protected Projectile(Level level, Entity shooter, double y) {
        super(null, level);
        m_6034_(shooter.m_20185_(), y, shooter.m_20189_());
        m_5602_(shooter);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity getOwner() {
        return owner;
    }
}
