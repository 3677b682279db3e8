/*
 * Takes the barrel block through a server-side life: facing set against the player's look, opening
 * on use and closing with the menu, saving and syncing its 27-slot inventory, rotating and
 * mirroring, and spilling its contents when replaced. On a client level, use must change nothing.
 * A saved slot index outside the inventory must be skipped while the other entries still load.
 */
package com.pelnotra.xionianrevolution.block;

import static com.pelnotra.xionianrevolution.block.HoopwoodBarrel.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class HoopwoodBarrelTest {
    static final BlockPos POS = new BlockPos(0, 1, 0);
    static final BlockHitResult HIT = new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, new BlockPos(0, 0, 0));
    static Block barrel;
    static Item ingot;

    @BeforeAll
    static void load() {
        Loader.load();
        barrel = XionianRevolution.HOOPWOOD_BARREL.get();
        ingot = XionianRevolution.STEEL_INGOT.get();
    }

    static void assertSlots(BarrelEntity entity) {
        for (int i = 0; i < 27; i++) {
            ItemStack stack = entity.getInventory().m_8020_(i);
            // Slot 0 must hold 5 items and slot 26 one; a stack for which m_41619_ is true counts
            // as 0, and every other slot must count 0.
            assertEquals(i == 0 ? 5 : i == 26 ? 1 : 0, stack.m_41619_() ? 0 : stack.getCount(), "slot " + i);
            // A present stack must be the ingot in slot 0 or the barrel's item in slot 26.
            assertTrue(stack.m_41619_() || stack.m_41720_() == (i == 0 ? ingot : barrel.m_5456_()));
        }
    }

    @Test
    void barrelPlacesOpensClosesSavesDropsAndTurns() {
        Level level = new Level(false);
        Player player = new Player(level);
        // Yaw 90 faces west, so the barrel is expected to face east, toward the player.
        player.m_146922_(90); // faces west
        // Adding the player makes it the only entity in the level before anything drops.
        level.m_7967_(player);
        level.m_7731_(HIT.getBlockPos(), XionianRevolution.LOOP_STONE.get().m_49966_(), 3);
        BlockItem item = (BlockItem) barrel.m_5456_();
        item.place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(item), HIT));
        BlockState placed = level.m_8055_(POS);
        assertEquals(Direction.EAST, placed.m_61143_(FACING));
        assertEquals(Direction.Axis.Y, placed.m_61143_(AXIS));
        assertFalse(placed.m_61143_(OPEN));

        BarrelEntity entity = (BarrelEntity) level.m_7702_(POS);
        entity.getInventory().m_6836_(0, new ItemStack(ingot, 5));
        entity.getInventory().m_6836_(26, new ItemStack(barrel));
        // On the server, use answers CONSUME and opens a ChestMenu over the barrel's own inventory
        // object.
        assertEquals(InteractionResult.CONSUME, barrel.m_6227_(placed, level, POS, player, InteractionHand.MAIN_HAND, HIT));
        ChestMenu menu = (ChestMenu) player.containerMenu;
        assertSame(entity.getInventory(), menu.getContainer());
        assertEquals(27, menu.getContainer().m_6643_());
        assertTrue(level.m_8055_(POS).m_61143_(OPEN));
        // the use sets OPEN true again after the menu did: no second sound, and toggling drops nothing
        assertEquals(List.of(SoundEvents.f_11725_), level.sounds.stream().map(Level.Sound::sound).toList());
        assertEquals(List.of(player), level.entities());
        // Closing the menu clears OPEN and plays the second sound.
        player.closeContainer();
        assertFalse(level.m_8055_(POS).m_61143_(OPEN));
        assertEquals(List.of(SoundEvents.f_11725_, SoundEvents.f_11724_), level.sounds.stream().map(Level.Sound::sound).toList());

        // One fresh entity reads the save tag and another reads the update tag, so both paths must
        // keep slots and counts.
        BarrelEntity loaded = new BarrelEntity(POS, placed);
        loaded.m_142466_(entity.saveWithoutMetadata());
        assertSlots(loaded);
        BarrelEntity synced = new BarrelEntity(POS, placed);
        synced.handleUpdateTag(entity.m_5995_());
        assertSlots(synced);

        // Clockwise 90 turns EAST to SOUTH; LEFT_RIGHT mirrors SOUTH to NORTH, and FRONT_BACK
        // mirrors EAST to WEST.
        BlockState turned = barrel.m_6843_(placed, Rotation.CLOCKWISE_90);
        assertEquals(Direction.SOUTH, turned.m_61143_(FACING));
        assertEquals(Direction.NORTH, barrel.m_6943_(turned, Mirror.LEFT_RIGHT).m_61143_(FACING));
        assertEquals(Direction.WEST, barrel.m_6943_(placed, Mirror.FRONT_BACK).m_61143_(FACING));

        // Replacing the barrel spills its contents as item entities in slot order, 5 ingots then
        // the barrel item, and removes the block entity.
        level.m_7731_(POS, XionianRevolution.STEEL_BLOCK.get().m_49966_(), 3);
        List<ItemStack> dropped = level.entities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem()).toList();
        assertEquals(2, dropped.size());
        assertEquals(5, dropped.get(0).getCount());
        assertSame(ingot, dropped.get(0).m_41720_());
        assertSame(barrel.m_5456_(), dropped.get(1).m_41720_());
        assertNull(level.m_7702_(POS));
    }

    @Test
    void barrelOnClientChangesNothing() {
        Level level = new Level(true);
        Player player = new Player(level);
        level.m_7967_(player);
        level.m_7731_(POS, barrel.m_49966_(), 3);
        // On a client level, use still answers SUCCESS but opens no menu, keeps the state and
        // plays no sound.
        assertEquals(InteractionResult.SUCCESS, barrel.m_6227_(barrel.m_49966_(), level, POS, player, InteractionHand.MAIN_HAND, HIT));
        assertNull(player.containerMenu);
        assertEquals(barrel.m_49966_(), level.m_8055_(POS));
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void savedSlotOutsideTheBarrelIsSkipped() {
        ListTag items = new ListTag();
        // Slot 27 is one past the last index and comes first, so slot 3 must still load after it
        // is skipped.
        for (int slot : new int[] {27, 3}) {
            CompoundTag itemTag = new ItemStack(ingot, 2).m_41739_(new CompoundTag());
            itemTag.m_128344_("Slot", (byte) slot);
            items.add(itemTag);
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        BarrelEntity entity = new BarrelEntity(POS, barrel.m_49966_());
        entity.m_142466_(tag);
        assertSame(ingot, entity.getInventory().m_8020_(3).m_41720_());
        assertEquals(2, entity.getInventory().m_8020_(3).getCount());
    }
}
