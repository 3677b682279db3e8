/*
 * Defines a thin block with one fixed shape for every state that answers DESTROY to pistons. Its
 * Properties chain matches the no-argument SteelBloomFlower chain call for call.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SteelBlossomsBlock extends Block {
    private static final VoxelShape SHAPE;
    static {
        // The box covers the full 16 by 16 footprint but runs from y -1.2 to 0.4. That is a height
        // of 1.6, of which 1.2 lies below the block's own base.
        SHAPE = Block.m_49796_(0, -1.2, 0, 16, 0.4, 16);
    }

    public SteelBlossomsBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60910_()
                .m_60966_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56763_)
                .m_278166_(PushReaction.NORMAL));
    }

    /**
     * The same SHAPE is returned whatever the state, level, position or context.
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
