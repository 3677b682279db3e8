/*
 * Registers the mod's blocks, their block items, plain items, tools, one block entity type, four
 * entity types and a creative tab through Forge deferred registers, all under the MODID namespace.
 * Each static field holds a RegistryObject whose supplier runs only when Forge fires the matching
 * registry event. Suppliers that call get() on another entry are therefore resolved lazily: a
 * BlockItem on its block, the barrel's block entity type on the barrel block, and the tab on its
 * items. The constructor runs once when Forge loads the mod. It attaches every deferred register
 * to the mod event bus and adds the listener that supplies attributes for the four entity types.
 * Without that attachment none of the static entries would ever be registered.
 */
package com.pelnotra.xionianrevolution;

import com.pelnotra.xionianrevolution.block.AnthraciteChunkBlock;
import com.pelnotra.xionianrevolution.block.ChiseledInfernalBricks;
import com.pelnotra.xionianrevolution.block.EvergoldPot;
import com.pelnotra.xionianrevolution.block.HoopwoodBarrel;
import com.pelnotra.xionianrevolution.block.InfernalBrickBlock;
import com.pelnotra.xionianrevolution.block.InfernalBrickPillar;
import com.pelnotra.xionianrevolution.block.InfernalBrickPlate;
import com.pelnotra.xionianrevolution.block.InfernalBrickTiles;
import com.pelnotra.xionianrevolution.block.LoopStoneAnthraciteBlock;
import com.pelnotra.xionianrevolution.block.LoopStoneBlock;
import com.pelnotra.xionianrevolution.block.SteelBloomFlower;
import com.pelnotra.xionianrevolution.block.SteelBlock;
import com.pelnotra.xionianrevolution.block.SteelBlossomsBlock;
import com.pelnotra.xionianrevolution.block.SteelDirtBlock;
import com.pelnotra.xionianrevolution.block.SteelGrassBlock;
import com.pelnotra.xionianrevolution.block.SteelLeavesBlock;
import com.pelnotra.xionianrevolution.block.SteelLeavesPileBlock;
import com.pelnotra.xionianrevolution.block.SteelLogBlock;
import com.pelnotra.xionianrevolution.block.SteelWoodBlock;
import com.pelnotra.xionianrevolution.block.SteelWoodPlanks;
import com.pelnotra.xionianrevolution.entity.ArmoredBlazeEntity;
import com.pelnotra.xionianrevolution.entity.BlazeGunEntity;
import com.pelnotra.xionianrevolution.entity.HarbingerSpiderEntity;
import com.pelnotra.xionianrevolution.entity.HoveringSteelGuardEntity;
import com.pelnotra.xionianrevolution.tool.DiamondHammer;
import com.pelnotra.xionianrevolution.tool.GoldHammer;
import com.pelnotra.xionianrevolution.tool.GuardGauntlet;
import com.pelnotra.xionianrevolution.tool.HeavyIronAxe;
import com.pelnotra.xionianrevolution.tool.HeavyIronPickaxe;
import com.pelnotra.xionianrevolution.tool.HeavyIronSword;
import com.pelnotra.xionianrevolution.tool.IronGauntlet;
import com.pelnotra.xionianrevolution.tool.IronHammer;
import com.pelnotra.xionianrevolution.tool.MeldedAxe;
import com.pelnotra.xionianrevolution.tool.MeldedHammer;
import com.pelnotra.xionianrevolution.tool.MeldedPickaxe;
import com.pelnotra.xionianrevolution.tool.NetheriteHammer;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge finds this class through the annotation and constructs it once at load. The id is taken
 * from MODID, so the annotation and the namespace used by every register below cannot drift apart.
 */
@Mod(XionianRevolution.MODID)
public class XionianRevolution {
    /**
     * Namespace for every registry id below, so "loop_stone" becomes xionianrevolution:loop_stone.
     * Models, textures, lang keys and data files must use this same namespace to be found.
     */
    public static final String MODID = "xionianrevolution";

    /**
     * Each DeferredRegister collects entries for exactly one registry, and ids only need to be
     * unique within one register. That is why "hoopwood_barrel" can appear in BLOCKS, ITEMS and
     * BLOCK_ENTITIES at once, while registering the same id twice in one register throws.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    /**
     * The creative tab register is keyed by a vanilla registry key rather than a ForgeRegistries
     * entry. It is still attached to the mod bus in the constructor like the other four registers.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Block, item and block entity entries for the barrel share one id. The item's supplier calls
     * get() on the block only when the item registry event runs, and by then Forge has already
     * registered blocks.
     */
    public static final RegistryObject<Block> HOOPWOOD_BARREL = BLOCKS.register("hoopwood_barrel", HoopwoodBarrel::new);
    public static final RegistryObject<Item> HOOPWOOD_BARREL_ITEM = ITEMS.register("hoopwood_barrel", () -> new BlockItem(HOOPWOOD_BARREL.get(), new Item.Properties()));
    /**
     * The builder receives the BarrelEntity factory and the barrel block, which is the only block
     * passed to it for this block entity type. The block is read through get() inside the
     * supplier, so it is resolved only after block registration.
     */
    public static final RegistryObject<BlockEntityType<HoopwoodBarrel.BarrelEntity>> HOOPWOOD_BARREL_ENTITY = BLOCK_ENTITIES.register("hoopwood_barrel", () -> BlockEntityType.Builder.m_155273_(HoopwoodBarrel.BarrelEntity::new, HOOPWOOD_BARREL.get()).m_58966_(null));

    public static final RegistryObject<Block> LOOP_STONE = BLOCKS.register("loop_stone", LoopStoneBlock::new);
    public static final RegistryObject<Item> LOOP_STONE_ITEM = ITEMS.register("loop_stone", () -> new BlockItem(LOOP_STONE.get(), new Item.Properties()));

    /**
     * Field name and id differ here: the id is "steel_bloom", so models, loot tables and lang keys
     * are looked up by that id, not by the field name.
     */
    public static final RegistryObject<Block> STEEL_BLOOM_FLOWER = BLOCKS.register("steel_bloom", SteelBloomFlower::new);
    public static final RegistryObject<Item> STEEL_BLOOM_FLOWER_ITEM = ITEMS.register("steel_bloom", () -> new BlockItem(STEEL_BLOOM_FLOWER.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_BLOSSOMS_BLOCK = BLOCKS.register("steel_blossoms", SteelBlossomsBlock::new);
    public static final RegistryObject<Item> STEEL_BLOSSOMS_BLOCK_ITEM = ITEMS.register("steel_blossoms", () -> new BlockItem(STEEL_BLOSSOMS_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> LOOP_STONE_ANTHRACITE = BLOCKS.register("loop_stone_anthracite", LoopStoneAnthraciteBlock::new);
    public static final RegistryObject<Item> LOOP_STONE_ANTHRACITE_ITEM = ITEMS.register("loop_stone_anthracite",() -> new BlockItem(LOOP_STONE_ANTHRACITE.get(), new Item.Properties()));

    public static final RegistryObject<Block> ANTHRACITE_CHUNK = BLOCKS.register("anthracite_chunk", AnthraciteChunkBlock::new);
    public static final RegistryObject<Item> ANTHRACITE_CHUNK_ITEM = ITEMS.register("anthracite_chunk",() -> new BlockItem(ANTHRACITE_CHUNK.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_DIRT = BLOCKS.register("steel_dirt", SteelDirtBlock::new);
    public static final RegistryObject<Item> STEEL_DIRT_ITEM = ITEMS.register("steel_dirt",() -> new BlockItem(STEEL_DIRT.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_LEAVES = BLOCKS.register("steel_leaves", SteelLeavesBlock::new);
    public static final RegistryObject<Item> STEEL_LEAVES_ITEM = ITEMS.register("steel_leaves", () -> new BlockItem(STEEL_LEAVES.get(), new Item.Properties()));
    /**
     * A plain item placed among the block entries. It has no block and uses default properties
     * only.
     */
    public static final RegistryObject<Item> REINFORCED_STEEL_ROD = ITEMS.register("reinforced_steel_rod", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Block> STEEL_LEAVES_PILE = BLOCKS.register("steel_leaves_pile", SteelLeavesPileBlock::new);
    public static final RegistryObject<Item> STEEL_LEAVES_PILE_ITEM = ITEMS.register("steel_leaves_pile", () -> new BlockItem(STEEL_LEAVES_PILE.get(), new Item.Properties()));
    public static final RegistryObject<Block> STEEL_WOOD = BLOCKS.register("steel_wood", SteelWoodBlock::new);
    public static final RegistryObject<Item> STEEL_WOOD_ITEM = ITEMS.register("steel_wood",() -> new BlockItem(STEEL_WOOD.get(), new Item.Properties()));

    public static final RegistryObject<Block> INFERNAL_BRICK_PILLAR = BLOCKS.register("infernal_brick_pillar", InfernalBrickPillar::new);
    public static final RegistryObject<Item> INFERNAL_BRICK_PILLAR_ITEM = ITEMS.register("infernal_brick_pillar", () -> new BlockItem(INFERNAL_BRICK_PILLAR.get(), new Item.Properties()));

    public static final RegistryObject<Block> INFERNAL_BRICK_BLOCK = BLOCKS.register("infernal_brick_block", InfernalBrickBlock::new);
    public static final RegistryObject<Item> INFERNAL_BRICK_BLOCK_ITEM = ITEMS.register("infernal_brick_block", () -> new BlockItem(INFERNAL_BRICK_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> INFERNAL_BRICK_TILES = BLOCKS.register("infernal_brick_tiles", InfernalBrickTiles::new);
    public static final RegistryObject<Item> INFERNAL_BRICK_TILES_ITEM = ITEMS.register("infernal_brick_tiles", () -> new BlockItem(INFERNAL_BRICK_TILES.get(), new Item.Properties()));

    /**
     * The id is plural, "chiseled_infernal_bricks", while the field name is singular; resource
     * files follow the id.
     */
    public static final RegistryObject<Block> CHISELED_INFERNAL_BRICK = BLOCKS.register("chiseled_infernal_bricks", ChiseledInfernalBricks::new);
    public static final RegistryObject<Item> CHISELED_INFERNAL_BRICK_ITEM = ITEMS.register("chiseled_infernal_bricks", () -> new BlockItem(CHISELED_INFERNAL_BRICK.get(), new Item.Properties()));

    public static final RegistryObject<Block> INFERNAL_BRICK_PLATE = BLOCKS.register("infernal_brick_plate", InfernalBrickPlate::new);
    public static final RegistryObject<Item> INFERNAL_BRICK_PLATE_ITEM = ITEMS.register("infernal_brick_plate", () -> new BlockItem(INFERNAL_BRICK_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> INFERNAL_BRICK = ITEMS.register("infernal_brick", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Block> STEEL_WOOD_PLANKS = BLOCKS.register("steel_wood_planks", SteelWoodPlanks::new);
    public static final RegistryObject<Item> STEEL_WOOD_PLANKS_ITEM = ITEMS.register("steel_wood_planks",() -> new BlockItem(STEEL_WOOD_PLANKS.get(), new Item.Properties()));

    public static final RegistryObject<Block> EVERGOLD_POT = BLOCKS.register("evergold_pot", EvergoldPot::new);
    public static final RegistryObject<Item> EVERGOLD_POT_ITEM = ITEMS.register("evergold_pot",() -> new BlockItem(EVERGOLD_POT.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_BLOCK = BLOCKS.register("steel_block", SteelBlock::new);
    public static final RegistryObject<Item> STEEL_BLOCK_ITEM = ITEMS.register("steel_block",() -> new BlockItem(STEEL_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_LOG = BLOCKS.register("steel_log", SteelLogBlock::new);
    public static final RegistryObject<Item> STEEL_LOG_ITEM = ITEMS.register("steel_log",() -> new BlockItem(STEEL_LOG.get(), new Item.Properties()));

    public static final RegistryObject<Block> STEEL_GRASS_BLOCK = BLOCKS.register("steel_grass_block", SteelGrassBlock::new);
    public static final RegistryObject<Item> STEEL_GRASS_BLOCK_ITEM = ITEMS.register("steel_grass_block",() -> new BlockItem(STEEL_GRASS_BLOCK.get(), new Item.Properties()));

    /**
     * Plain items with no block or special behaviour.
     */
    public static final RegistryObject<Item> STEEL_INGOT = ITEMS.register("steel_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> UNREFINED_ALLOY = ITEMS.register("unrefined_alloy", () -> new Item(new Item.Properties()));

    /**
     * Tools are registered by constructor reference and created with no arguments. Any properties
     * or stats therefore come from inside each tool class, and none of these suppliers reads
     * another registry entry.
     */
    public static final RegistryObject<Item> GUARDGAUNTLET = ITEMS.register(
            "gauntlet_of_guard", GuardGauntlet::new);
    public static final RegistryObject<Item> IRONGAUNTLET = ITEMS.register(
            "iron_gauntlet", IronGauntlet::new);
    public static final RegistryObject<Item> IRONHAMMER = ITEMS.register(
            "iron_hammer", IronHammer::new);
    public static final RegistryObject<Item> GOLDHAMMER = ITEMS.register(
            "gold_hammer", GoldHammer::new);
    public static final RegistryObject<Item> DIAMONDHAMMER = ITEMS.register(
            "diamond_hammer", DiamondHammer::new);
    public static final RegistryObject<Item> NETHERITEHAMMER = ITEMS.register(
            "netherite_hammer", NetheriteHammer::new);
    public static final RegistryObject<Item> HEAVY_IRON_PICKAXE =
            ITEMS.register("heavy_iron_pickaxe", HeavyIronPickaxe::new);
    public static final RegistryObject<Item> HEAVY_IRON_SWORD =
            ITEMS.register("heavy_iron_sword", HeavyIronSword::new);
    public static final RegistryObject<Item> HEAVY_IRON_AXE =
            ITEMS.register("heavy_iron_axe", HeavyIronAxe::new);
    public static final RegistryObject<Item> MELDEDPICKAXE = ITEMS.register(
            "melded_pickaxe", MeldedPickaxe::new);
    public static final RegistryObject<Item> MELDEDAXE = ITEMS.register(
            "melded_axe", MeldedAxe::new);
    public static final RegistryObject<Item> MELDEDHAMMER = ITEMS.register(
            "melded_hammer", MeldedHammer::new);

    /**
     * MISC rather than MONSTER keeps the guard out of the hostile mob category. The float pair
     * gives a width of 1.8 and a height of 5.4, the tallest of the four types. The final string
     * repeats the registry id.
     */
    public static final RegistryObject<EntityType<HoveringSteelGuardEntity>> HOVERING_STEEL_GUARD =
            ENTITIES.register("hovering_steel_guard", () -> EntityType.Builder.m_20704_(HoveringSteelGuardEntity::new, MobCategory.MISC).m_20699_(1.8f, 5.4f).m_20712_("hovering_steel_guard"));
    /**
     * The armored blaze uses the MONSTER category with a 0.6 by 1.8 size. Its builder string
     * matches its registry id.
     */
    public static final RegistryObject<EntityType<ArmoredBlazeEntity>> ARMORED_BLAZE =
            ENTITIES.register("armored_blaze", () -> EntityType.Builder.m_20704_(ArmoredBlazeEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 1.8f).m_20712_("armored_blaze"));
    /**
     * Blaze gun and harbinger share the same small 0.5 by 0.6 size and the MONSTER category.
     */
    public static final RegistryObject<EntityType<BlazeGunEntity>> BLAZE_GUN = ENTITIES.register("blaze_gun", () -> EntityType.Builder.m_20704_(BlazeGunEntity::new, MobCategory.MONSTER).m_20699_(0.5f, 0.6f).m_20712_("blaze_gun"));
    /**
     * The field is named HARBINGER_SPIDER, but it is registered under the shorter id "harbinger",
     * and the builder's string uses that same id.
     */
    public static final RegistryObject<EntityType<HarbingerSpiderEntity>> HARBINGER_SPIDER = ENTITIES.register("harbinger", () -> EntityType.Builder.m_20704_(HarbingerSpiderEntity::new, MobCategory.MONSTER).m_20699_(0.5f, 0.6f).m_20712_("harbinger"));

    /**
     * The title is a translation key resolved from the lang files. The icon supplier builds a
     * fresh barrel stack only when the icon is needed, so it never runs before the item exists.
     */
    public static final RegistryObject<CreativeModeTab> XIONIAN_TAB = TABS.register("xionian_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.xionianrevolution.xionian_tab"))
                    .m_257737_(() -> new ItemStack(HOOPWOOD_BARREL_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // The lambda ignores its parameters and runs when the tab's contents are
                        // built, after registration, so each get() here resolves. Every item
                        // registered in this class appears in this list. A new item must be added
                        // here to show in the tab.
                        output.m_246326_(HOOPWOOD_BARREL_ITEM.get());
                        output.m_246326_(LOOP_STONE_ITEM.get());
                        output.m_246326_(LOOP_STONE_ANTHRACITE_ITEM.get());
                        output.m_246326_(ANTHRACITE_CHUNK_ITEM.get());
                        output.m_246326_(STEEL_DIRT_ITEM.get());
                        output.m_246326_(STEEL_LEAVES_ITEM.get());
                        output.m_246326_(STEEL_LEAVES_PILE_ITEM.get());
                        output.m_246326_(STEEL_WOOD_ITEM.get());
                        output.m_246326_(STEEL_WOOD_PLANKS_ITEM.get());
                        output.m_246326_(STEEL_LOG_ITEM.get());
                        output.m_246326_(STEEL_GRASS_BLOCK_ITEM.get());

                        // Blank lines only separate groups visually. The order of these accept
                        // calls is the order items appear in the tab, so moving a line moves the
                        // item. For example, the heavy iron tools sit between the steel terrain
                        // blocks and the steel materials.
                        output.m_246326_(HEAVY_IRON_PICKAXE.get());
                        output.m_246326_(HEAVY_IRON_SWORD.get());
                        output.m_246326_(HEAVY_IRON_AXE.get());

                        output.m_246326_(STEEL_INGOT.get());
                        output.m_246326_(STEEL_BLOCK_ITEM.get());
                        output.m_246326_(STEEL_BLOOM_FLOWER_ITEM.get());
                        output.m_246326_(STEEL_BLOSSOMS_BLOCK_ITEM.get());
                        output.m_246326_(REINFORCED_STEEL_ROD.get());

                        output.m_246326_(INFERNAL_BRICK_PLATE_ITEM.get());
                        output.m_246326_(INFERNAL_BRICK.get());
                        output.m_246326_(INFERNAL_BRICK_BLOCK_ITEM.get());
                        output.m_246326_(INFERNAL_BRICK_PILLAR_ITEM.get());
                        output.m_246326_(INFERNAL_BRICK_TILES_ITEM.get());
                        output.m_246326_(CHISELED_INFERNAL_BRICK_ITEM.get());

                        // The alloy is kept apart from the steel materials above and sits just
                        // before the gauntlets and hammers.
                        output.m_246326_(UNREFINED_ALLOY.get());

                        output.m_246326_(GUARDGAUNTLET.get());
                        output.m_246326_(IRONGAUNTLET.get());
                        output.m_246326_(IRONHAMMER.get());
                        output.m_246326_(GOLDHAMMER.get());
                        output.m_246326_(DIAMONDHAMMER.get());
                        output.m_246326_(NETHERITEHAMMER.get());
                        output.m_246326_(MELDEDPICKAXE.get());
                        output.m_246326_(MELDEDAXE.get());
                        output.m_246326_(MELDEDHAMMER.get());

                        // The evergold pot comes last, after all the tools, rather than with the
                        // other placeable blocks near the top.
                        output.m_246326_(EVERGOLD_POT_ITEM.get());
                            }).m_257652_());


    /**
     * Forge runs this constructor once when it constructs the mod. The registers must be attached
     * here, before the registry events fire, or their entries are never added.
     */
    public XionianRevolution()
    {
        // Registration and attribute events are delivered on the mod-specific bus, not the
        // game-wide bus, so both the registers and the listener are attached to this one.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The order of these register calls does not set registry order. Forge fires block
        // registration before items regardless, and the BlockItem and block entity suppliers rely
        // on that.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        ENTITIES.register(modBus);
        TABS.register(modBus);
        // Each of the four entity types registered above gets exactly one put here. A new mob
        // added to ENTITIES needs its own put in this listener, or no attribute map is supplied
        // for it.
        modBus.addListener((EntityAttributeCreationEvent event) -> {
            event.put(HOVERING_STEEL_GUARD.get(),HoveringSteelGuardEntity.createAttributes().m_22265_());
            // The armored blaze takes its attribute builder from a different static method than
            // the other three types. Every builder is finished before it is handed to the event.
            event.put(ARMORED_BLAZE.get(), ArmoredBlazeEntity.m_33035_().m_22265_());
            event.put(BLAZE_GUN.get(), BlazeGunEntity.createAttributes().m_22265_());
            event.put(HARBINGER_SPIDER.get(), HarbingerSpiderEntity.createAttributes().m_22265_());
        });

        // Registers this instance on the game-wide Forge bus, which is separate from the mod bus
        // used above for registration and attributes.
        MinecraftForge.EVENT_BUS.register(this);
    }
}
