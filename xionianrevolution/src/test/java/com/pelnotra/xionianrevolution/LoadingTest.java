package com.pelnotra.xionianrevolution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.pelnotra.xionianrevolution.block.HoopwoodBarrel;
import com.pelnotra.xionianrevolution.block.SteelBlock;
import com.pelnotra.xionianrevolution.block.SteelLeavesBlock;
import com.pelnotra.xionianrevolution.entity.ArmoredBlazeEntity;
import com.pelnotra.xionianrevolution.entity.BlazeGunEntity;
import com.pelnotra.xionianrevolution.entity.HarbingerSpiderEntity;
import com.pelnotra.xionianrevolution.entity.HoveringSteelGuardEntity;
import com.pelnotra.xionianrevolution.item.InfernalBrick;
import com.pelnotra.xionianrevolution.item.ReinforcedSteelRodItem;
import com.pelnotra.xionianrevolution.item.SteelIngotItem;
import com.pelnotra.xionianrevolution.item.UnrefinedAlloy;
import com.pelnotra.xionianrevolution.tool.IronGauntlet;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Loader;

class LoadingTest {
    private static final String MOD = XionianRevolution.MODID;

    @BeforeAll
    static void load() {
        // Loader.load builds the loader only on its first call and caches it, so this call fills
        // the registries; registering again into the static registries would hit their
        // duplicate-registration check.
        Loader.load();
    }

    /**
     * Keeps the tab's display order and any repeats, because the later checks depend on both the
     * position and the count of each item.
     */
    private static List<Item> itemsOf(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList();
    }

    /**
     * Filters the item registry by the namespace of each id, so items under any other namespace
     * are left out; the result keeps registration order.
     */
    private static List<Item> modItems() {
        return ForgeRegistries.ITEMS.entries().entrySet().stream()
                .filter(entry -> entry.getKey().m_135827_().equals(MOD)).map(Map.Entry::getValue).toList();
    }

    @Test
    void loadingRegistersEveryObjectAndTheMobsAttributeSets() {
        // This returns the cached loader, whose mod field holds the instance made from the @Mod
        // class.
        assertInstanceOf(XionianRevolution.class, Loader.load().mod);
        // Unlike the item count below, this counts every block in the registry, whatever its
        // namespace.
        assertEquals(20, ForgeRegistries.BLOCKS.entries().size());
        assertInstanceOf(SteelBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD, "steel_block")));
        assertInstanceOf(SteelLeavesBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(MOD, "steel_leaves")));
        assertInstanceOf(IronGauntlet.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation(MOD, "iron_gauntlet")));
        // Only ids in the mod's namespace count here.
        assertEquals(36, modItems().size());
        // For every block, the item returned by m_5456_ must be a BlockItem that points back to
        // that very block; otherwise the cast or the assertSame fails.
        ForgeRegistries.BLOCKS.entries().values().forEach(block ->
                assertSame(block, ((BlockItem) block.m_5456_()).getBlock(), "every block has its item"));
        // The barrel's block entity type must list the block registered as HOOPWOOD_BARREL among
        // its valid blocks.
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(MOD, "hoopwood_barrel"))
                .getValidBlocks().contains(XionianRevolution.HOOPWOOD_BARREL.get()));
        assertInstanceOf(HoopwoodBarrel.class, XionianRevolution.HOOPWOOD_BARREL.get());
        assertTrue(Loader.tabs().getValue(new ResourceLocation(MOD, "xionian_tab")) != null);

        // Each registry name maps to the entity class its type must create and, in the map below,
        // to the value expected for Attributes.f_22276_.
        Map<String, Class<?>> mobs = Map.of("hovering_steel_guard", HoveringSteelGuardEntity.class, "blaze_gun", BlazeGunEntity.class,
                "harbinger", HarbingerSpiderEntity.class, "armored_blaze", ArmoredBlazeEntity.class);
        Map<String, Double> health = Map.of("hovering_steel_guard", 600.0, "blaze_gun", 20.0, "harbinger", 50.0, "armored_blaze", 20.0);
        mobs.forEach((name, type) -> {
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(MOD, name));
            // A fresh Level(false) is enough to create each entity; the result must be an instance
            // of the mapped class.
            assertInstanceOf(type, entityType.create(new Level(false)));
            // The mob name is the failure message, so a wrong value names the mob; with the
            // numbers above, hovering_steel_guard must read 600.0 and harbinger 50.0.
            assertEquals(health.get(name), entityType.getAttributes().getValue(Attributes.f_22276_), name);
        });
        // The armored blaze's attribute values must match the ones built from Monster.m_33035_().
        assertEquals(Monster.m_33035_().m_22265_().values(), XionianRevolution.ARMORED_BLAZE.get().getAttributes().values());
    }

    @Test
    void theModTabShowsTheBarrelAndListsEveryModItemInOrder() {
        // XIONIAN_TAB.get() throws until the tab is registered, which Loader.load has already done
        // by this point.
        CreativeModeTab tab = XionianRevolution.XIONIAN_TAB.get();
        assertSame(XionianRevolution.HOOPWOOD_BARREL_ITEM.get(), tab.getIconItem().m_41720_());
        List<Item> shown = itemsOf(tab);
        // The first three entries are checked in order, and the last one must be the evergold pot
        // item.
        assertEquals(List.of(XionianRevolution.HOOPWOOD_BARREL_ITEM.get(), XionianRevolution.LOOP_STONE_ITEM.get(),
                XionianRevolution.LOOP_STONE_ANTHRACITE_ITEM.get()), shown.subList(0, 3));
        assertSame(XionianRevolution.EVERGOLD_POT_ITEM.get(), shown.get(shown.size() - 1));
        // Equal sizes plus containsAll mean the tab holds each mod item exactly once, given that
        // the registered items are distinct. With 36 items, any repeat in the tab would leave some
        // mod item out.
        assertEquals(modItems().size(), shown.size());
        assertTrue(shown.containsAll(modItems()));
    }

    @Test
    void theIngredientItemsGoToTheVanillaIngredientsTabOnly() {
        List<Item> ingredients = List.of(XionianRevolution.STEEL_INGOT.get(), XionianRevolution.INFERNAL_BRICK.get(),
                XionianRevolution.REINFORCED_STEEL_ROD.get(), XionianRevolution.UNREFINED_ALLOY.get());
        // This is the tab that Loader registers under the vanilla ingredients key before the mod
        // loads.
        List<Item> tab = itemsOf(Loader.tabs().getValue(CreativeModeTabs.f_256968_.location()));
        // Exactly four entries plus containsAll of these four distinct items mean the tab holds
        // these items and nothing else.
        assertEquals(4, tab.size());
        assertTrue(tab.containsAll(ingredients));
        // The item classes' own constants must give the same items, in the same order, as the
        // constants on XionianRevolution.
        assertEquals(List.of(SteelIngotItem.STEEL_INGOT.get(), InfernalBrick.INFERNAL_BRICK.get(),
                ReinforcedSteelRodItem.REINFORCED_STEEL_ROD.get(), UnrefinedAlloy.UNREFINED_ALLOY.get()), ingredients);
        // Each ingredient must also appear exactly once in the mod's tab; itemsOf rebuilds the
        // list for every item.
        ingredients.forEach(item -> assertEquals(1, itemsOf(XionianRevolution.XIONIAN_TAB.get()).stream().filter(item::equals).count()));
    }
}
