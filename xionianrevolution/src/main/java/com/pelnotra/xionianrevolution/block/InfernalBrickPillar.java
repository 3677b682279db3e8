/*
 * Defines a RotatedPillarBlock with only its properties changed: MapColor.f_283818_, a 10.0f value
 * and SoundType.f_56721_, without the PushReaction the other brick blocks set.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public class InfernalBrickPillar extends RotatedPillarBlock {
    public InfernalBrickPillar() {
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60978_(10.0f).m_60918_(SoundType.f_56721_));
    }
}
