// Stand-in for Minecraft (stubs/): a projectile given its motion when shot.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(Level level, LivingEntity shooter, double x, double y, double z) {
        super(level, shooter, shooter.m_20186_());
        m_20256_(new Vec3(x, y, z));
    }
}
