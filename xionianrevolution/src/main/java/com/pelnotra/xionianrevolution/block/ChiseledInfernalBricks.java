/*
 * Defines a plain block with no overrides; the constructor only sets MapColor.f_283820_, a 10.0f
 * value, SoundType.f_56721_ and PushReaction.NORMAL, the same chain as InfernalBrickBlock.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class ChiseledInfernalBricks extends Block {
    public ChiseledInfernalBricks() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_60978_(10.0f).m_60918_(SoundType.f_56721_).m_278166_(PushReaction.NORMAL));
    }
}
