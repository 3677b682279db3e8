/*
 * Defines a flower block with a fixed cross-shaped outline that answers DESTROY to pistons. The
 * no-argument constructor passes a fixed effect, a duration of 0 and its own Properties chain to
 * FlowerBlock. The other constructor lets the caller choose all three.
 */
package com.pelnotra.xionianrevolution.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SteelBloomFlower extends FlowerBlock {
    private static final VoxelShape SHAPE;

    static {
        // shape1 spans the full x range and height but only z 7.5 to 8.5. shape2 is the same
        // one-unit slab turned to span x 7.5 to 8.5. The two meet at the centre, so SHAPE, built
        // once from both, forms a plus seen from above.
        VoxelShape shape1 = Block.m_49796_(0, 0, 7.5, 16, 16, 8.5);
        VoxelShape shape2 = Block.m_49796_(7.5, 0, 0, 8.5, 16, 16);
        SHAPE = Shapes.m_83110_(shape1, shape2);
    }


    public SteelBloomFlower() {
        super(MobEffects.f_19618_, 0, BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60966_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56763_)
                .m_278166_(PushReaction.NORMAL));
    }

    public SteelBloomFlower(Supplier<MobEffect> effect, int effectDuration, Properties properties) {
        super(effect, effectDuration, properties);
    }

    /**
     * Returns the one shared SHAPE whatever the state, level, position or context.
     */
    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter pLevel, BlockPos pPos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }
}
