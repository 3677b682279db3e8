/*
 * Defines a block built on RotatedPillarBlock, so its orientation handling comes from that base.
 * Only MapColor.f_283818_, 2f and SoundType.f_56736_ are set here.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class SteelLogBlock extends RotatedPillarBlock {
    public SteelLogBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283818_)
                .m_60978_(2f).m_60918_(SoundType.f_56736_));
    }
}
