// Stand-in for Minecraft (stubs/): a small fireball.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SmallFireball extends AbstractHurtingProjectile {
    public SmallFireball(Level level, LivingEntity shooter, double x, double y, double z) {
        // The vector becomes the motion as given, unlike Minecraft, which normalizes it into a
        // small acceleration.
        super(level, shooter, x, y, z);
    }
}
