// Stand-in for Minecraft (stubs/): a flower with the effect it gives.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class FlowerBlock extends Block implements IPlantable {
    private final Supplier<MobEffect> effect;
    private final int effectDuration;

    public FlowerBlock(Supplier<MobEffect> effect, int effectDuration, Properties properties) {
        super(properties);
        this.effect = effect;
        this.effectDuration = effectDuration;
    }

    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        this(() -> effect, effectDuration, properties);
    }

    /** Stands where the block below sustains it. */
    @Override
    public boolean m_7898_(BlockState state, BlockGetter level, BlockPos pos) {
        BlockPos below = pos.relative(Direction.DOWN);
        BlockState soil = level.m_8055_(below);
        return soil.m_60734_().canSustainPlant(soil, level, below, Direction.UP, this);
    }

    public MobEffect getSuspiciousEffect() {
        return effect.get();
    }

    /**
     * Returns the number given as is; the game's flower multiplies it by 20 for effects that are
     * not instant.
     */
    public int getEffectDuration() {
        return effectDuration;
    }
}
