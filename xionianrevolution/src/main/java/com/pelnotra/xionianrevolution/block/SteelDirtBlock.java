/*
 * Defines a plain block with no overrides; its Properties chain has SteelBlock's form, with
 * MapColor.f_283762_ and SoundType.f_56739_, and keeps 0.5f and PushReaction.NORMAL.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class SteelDirtBlock extends Block {
    public SteelDirtBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283762_)
                .m_60978_(0.5f).m_60918_(SoundType.f_56739_)
                .m_278166_(PushReaction.NORMAL));
    }
}
