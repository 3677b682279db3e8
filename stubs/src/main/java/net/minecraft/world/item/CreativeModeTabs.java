// Stand-in for Minecraft (stubs/): the vanilla tab the mod's ingredients go to.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256968_ =
            ResourceKey.create(Registries.f_279569_, new ResourceLocation("minecraft", "ingredients"));
}
