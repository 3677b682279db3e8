package com.pelnotra.xionianrevolution.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Armored Blaze mob. It keeps the monster defaults: its attribute set is Monster.m_33035_(), and
 * it adds no goals of its own.
 */
public class ArmoredBlazeEntity extends Monster {
    public ArmoredBlazeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }
}
