/*
 * Calls the loader once and prints what it produced: the mod id and the class of its main object,
 * the entry ids of the block, item, block entity, entity type and creative tab registries, each
 * entity type's attributes, the model layer keys, one line per entity renderer, and each creative
 * tab with its icon and display items.
 */
package example;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.Loader;

/**
 * Loads the mod through the stand-in loader, as Forge would, and prints what it registered.
 */
public class LoadMod {
    public static void main(String[] args) {
        Loader loader = Loader.load();
        System.out.println("Loaded mod " + loader.modId + " (" + loader.mod.getClass().getName() + ")");

        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.ENTITY_TYPES, Loader.tabs())) {
            System.out.println(registry + ": " + registry.entries().keySet());
        }

        // An entity type whose getAttributes gives null is printed as none instead of its values.
        ForgeRegistries.ENTITY_TYPES.entries().forEach((id, type) -> System.out.println("attributes of " + id + ": "
                + (type.getAttributes() == null ? "none" : type.getAttributes().values())));

        System.out.println("layers: " + loader.layers.keySet());
        loader.renderers.forEach((type, renderer) -> System.out.println("renderer for " + ForgeRegistries.ENTITY_TYPES.getKey(type)
                + ": " + renderer.getClass().getName()));

        Loader.tabs().entries().forEach((id, tab) -> System.out.println("tab " + id + " (icon "
                + tab.getIconItem() + "): " + tab.getDisplayItems().stream().map(Object::toString).collect(Collectors.joining(", "))));
    }
}
