/*
 * Defines a plain block with no overrides, configured only by the Properties chain in its
 * constructor; that chain matches LoopStoneAnthraciteBlock's exactly, so the two classes behave
 * alike.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class LoopStoneBlock extends Block {
    public LoopStoneBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60978_(0.5f).m_60918_(SoundType.f_56742_)
                .m_278166_(PushReaction.NORMAL));
    }
}
