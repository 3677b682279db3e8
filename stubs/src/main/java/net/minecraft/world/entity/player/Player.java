// Stand-in for Minecraft (stubs/): a player: attack strength, item cooldowns and an open menu.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    /** Ticks since the last swing; a full charge takes five. */
    public int attackStrengthTicker;
    public AbstractContainerMenu containerMenu;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int containerCounter;

    public Player(Level level) {
        super(null, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        attackStrengthTicker++;
    }

    public float m_36403_(float partialTicks) {
        return Math.min(1.0F, (attackStrengthTicker + partialTicks) / 5.0F);
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.PLAYERS;
    }

    /** Asks the provider for its menu and keeps it open. */
    public OptionalInt m_5893_(MenuProvider provider) {
        closeContainer();
        containerMenu = provider.m_7208_(++containerCounter, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(containerCounter);
    }

    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            containerMenu = null;
        }
    }
}
