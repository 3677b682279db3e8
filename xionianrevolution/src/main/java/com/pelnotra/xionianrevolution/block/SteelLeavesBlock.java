/*
 * Defines a block type whose properties are all fixed in its no-argument constructor; it overrides
 * no behaviour of Block.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Full leaves block. Its property chain follows the leafy values of SteelLeavesPileBlock.
 */
public class SteelLeavesBlock extends Block {
    /**
     * The three (s, l, p) lambdas ignore state, level and position, so those property checks
     * answer false everywhere.
     */
    public SteelLeavesBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(0.1f)
                .m_60918_(SoundType.f_56740_)
                .m_60955_()
                .m_60960_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false)
                .m_278183_()
                .m_60924_((s, l, p) -> false));
    }
}
