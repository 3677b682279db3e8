// Stand-in for Minecraft (stubs/): the block tags tools mine by.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144280_ = new TagKey<>(new ResourceLocation("minecraft", "mineable/axe"));
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>(new ResourceLocation("minecraft", "mineable/pickaxe"));
}
