// Stand-in for Minecraft (stubs/): an item made of a tier; without its own durability it takes the tier's.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.maxDamage == 0 ? properties.m_41503_(tier.m_6609_()) : properties);
        this.tier = tier;
    }

    public Tier getTier() {
        return tier;
    }
}
