// Stand-in for Minecraft (stubs/): a vanilla goal kept as an inert shell; it never starts.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
