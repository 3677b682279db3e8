/*
 * Declares the unrefined_alloy item and adds it to one creative tab, using a deferred register
 * owned by this class and an annotated mod-bus handler.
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
public class UnrefinedAlloy {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "xionianrevolution");

    public static final RegistryObject<Item> UNREFINED_ALLOY =
            ITEMS.register("unrefined_alloy", () -> new Item(new Item.Properties()));

    /**
     * Has to be called with the mod event bus before registries are filled, because
     * UNREFINED_ALLOY.get() below depends on it.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }

    @SubscribeEvent
    public static void onCreativeTabBuild(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey().equals(CreativeModeTabs.f_256968_)) {
            // Calls get() at tab-build time, so the item must already be registered by then.
            event.m_246326_(UNREFINED_ALLOY.get());
        }
    }
}
