// Stand-in for Minecraft (stubs/): the client, here only its resource manager, which reads assets/<namespace>/<path> from the classpath.
package net.minecraft.client;

import java.net.URL;
import java.util.Optional;

import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final ResourceManager resourceManager = location -> {
        URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_());
        return Optional.ofNullable(url).map(found -> (Resource) found::openStream);
    };

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ResourceManager m_91098_() {
        return resourceManager;
    }
}
