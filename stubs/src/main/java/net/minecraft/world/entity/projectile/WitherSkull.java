// Stand-in for Minecraft (stubs/): a wither skull, which may be dangerous.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class WitherSkull extends AbstractHurtingProjectile {
    private boolean dangerous;

    public WitherSkull(Level level, LivingEntity shooter, double x, double y, double z) {
        super(level, shooter, x, y, z);
    }

    public void m_37629_(boolean dangerous) {
        this.dangerous = dangerous;
    }

    public boolean isDangerous() {
        return dangerous;
    }
}
