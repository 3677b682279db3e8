// Stand-in for Forge (stubs/): the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only four registries, while Forge's own ForgeRegistries also declares others, such as
 * fluids and sound events.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.named(new ResourceLocation("minecraft", "block"));
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.named(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            ForgeRegistry.named(new ResourceLocation("minecraft", "block_entity_type"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES =
            ForgeRegistry.named(new ResourceLocation("minecraft", "entity_type"));
}
