/*
 * Defines a plain block with no overrides. Its chain shares MapColor.f_283818_ and
 * SoundType.f_56736_ with SteelLogBlock but passes 2f and 3f to m_60913_.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class SteelWoodBlock extends Block {
    public SteelWoodBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283818_)
                .m_60913_(2f, 3f).m_60918_(SoundType.f_56736_));
    }
}
