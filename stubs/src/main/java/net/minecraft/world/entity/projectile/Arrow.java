// Stand-in for Minecraft (stubs/): an arrow, leaving from just below the shooter's eyes.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Projectile {
    private float inaccuracy;

    public Arrow(Level level, LivingEntity shooter) {
        super(level, shooter, shooter.m_20188_() - 0.1);
    }

    /** Flies along (x, y, z) at the given speed; the spread is kept, not rolled. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
        this.inaccuracy = inaccuracy;
    }

    public float getInaccuracy() {
        return inaccuracy;
    }
}
