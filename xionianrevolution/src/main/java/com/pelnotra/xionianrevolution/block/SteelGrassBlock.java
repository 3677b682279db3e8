/*
 * Defines a block whose only behaviour beyond its Properties chain is a Forge canSustainPlant
 * override that accepts every plant.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.IPlantable;

public class SteelGrassBlock extends Block {
    public SteelGrassBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283824_)
                .m_60978_(0.5f).m_60918_(SoundType.f_56740_)
                .m_278166_(PushReaction.NORMAL));
    }

    /**
     * The result ignores state, level, position, facing and the plantable. A plant on any side of
     * this block therefore passes this check, not only one on top.
     */
    @Override
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // Allow any plant to be placed on the grass block.
        return true;
    }
}
