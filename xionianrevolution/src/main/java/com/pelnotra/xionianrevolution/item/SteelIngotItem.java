/*
 * Declares the steel_ingot item in the xionianrevolution namespace and shows it in one creative
 * tab. The item sits in this class's own deferred register, which register hands to the mod event
 * bus. The annotated static handler then receives every tab build event from that bus.
 */
package com.pelnotra.xionianrevolution.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "xionianrevolution", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SteelIngotItem {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "xionianrevolution");

    public static final RegistryObject<Item> STEEL_INGOT =
            ITEMS.register("steel_ingot", () -> new Item(new Item.Properties()));

    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

    @SubscribeEvent
    public static void onCreativeTabBuild(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey().equals(CreativeModeTabs.f_256968_)) {
            // Passing the RegistryObject rather than the Item leaves the lookup until the tab is
            // filled.
            event.accept(STEEL_INGOT);
        }
    }
}
