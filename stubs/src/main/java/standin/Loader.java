// Stand-in host (stubs/): loads a mod as Forge does, on a client.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static Loader loaded;

    public final String modId;
    public final Object mod;
    public final IEventBus modBus = new EventBus();
    public final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    /** Loads the mod whose META-INF/mods.toml is on the classpath, once per run. */
    public static synchronized Loader load() {
        if (loaded == null) {
            loaded = new Loader();
        }
        return loaded;
    }

    /** The creative tab registry. */
    public static IForgeRegistry<CreativeModeTab> tabs() {
        return ForgeRegistry.named(Registries.f_279569_.location());
    }

    private Loader() {
        try {
            URL toml = Loader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            Matcher matcher;
            try (InputStream in = toml.openStream()) {
                matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            if (!matcher.find()) {
                throw new IllegalStateException("mods.toml declares no modId");
            }
            // Only the first modId match is used, so one mod is loaded, where Forge loads every
            // mod that mods.toml declares.
            modId = matcher.group(1);
            List<Class<?>> classes = modClasses(toml);
            bootstrapVanilla();

            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            FMLJavaModLoadingContext.begin(modBus);
            mod = modClass.getDeclaredConstructor().newInstance();
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber must name this mod id explicitly; Forge falls back to the owning
                // mod when modid is left empty.
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        } catch (IOException | ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }

        // Fires RegisterEvent only for these five registries, in this order, where Forge fires it
        // for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES, tabs())) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(Collections.unmodifiableMap(layers));
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        tabs().entries().forEach((id, tab) -> tab.buildContents(ResourceKey.create(Registries.f_279569_, id), modBus));
    }

    /** The vanilla items and the vanilla tab exist before any mod loads. */
    private static void bootstrapVanilla() {
        ForgeRegistries.ITEMS.getKey(Items.f_42416_);
        if (tabs().getValue(CreativeModeTabs.f_256968_.location()) == null) {
            tabs().register(CreativeModeTabs.f_256968_.location(),
                    CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.ingredients")).m_257652_());
        }
    }

    /** Every class beside mods.toml, in a directory or a jar, in name order. */
    private static List<Class<?>> modClasses(URL toml) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
                jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).forEach(names::add);
            }
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(file -> file.toString().endsWith(".class"))
                        .forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names.stream().sorted().toList()) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Loader.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // Not a loadable class of the mod; Forge skips it too.
            }
        }
        return classes;
    }
}
