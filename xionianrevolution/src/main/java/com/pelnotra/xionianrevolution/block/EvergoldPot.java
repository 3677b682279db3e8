/*
 * Defines a decorative block whose outline is one fixed box for every state; it renders through
 * its model and otherwise keeps Block's behavior.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EvergoldPot extends Block {
    /**
     * A box inset one unit on each horizontal side and 15 units tall on the 0 to 16 scale,
     * returned by m_5940_ whatever the state.
     */
    static VoxelShape SHAPES = Block.m_49796_(1, 0, 1, 15, 15, 15);

    public EvergoldPot() {
        // The lambda given to m_60971_ returns false for every state, world and position.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283757_).m_60978_(0.5f).m_60955_().m_60971_((state, world, pos) -> false).m_60918_(SoundType.f_271215_).m_278166_(PushReaction.NORMAL));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES;
    }

    /**
     * Returns a Shapes constant instead of SHAPES, so this query and m_5940_ give different
     * shapes.
     */
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
