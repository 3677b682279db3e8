/*
 * Defines a plain block with no overrides, configured only by its Properties chain; the chain
 * follows the LoopStone one but passes MapColor.f_283906_ and SoundType.f_56743_ in place of
 * theirs.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class SteelBlock extends Block {
    public SteelBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60978_(0.5f).m_60918_(SoundType.f_56743_)
                .m_278166_(PushReaction.NORMAL));
    }

}
