// Stand-in for Minecraft (stubs/): a flower with the effect it gives.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends Block {
    private final Supplier<MobEffect> effect;
    private final int effectDuration;

    public FlowerBlock(Supplier<MobEffect> effect, int effectDuration, Properties properties) {
        super(properties);
        this.effect = effect;
        this.effectDuration = effectDuration;
    }

    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        this(() -> effect, effectDuration, properties);
    }

    public MobEffect getSuspiciousEffect() {
        return effect.get();
    }

    public int getEffectDuration() {
        return effectDuration;
    }
}
