/*
 * Implements a barrel block that owns a block entity holding a 27-slot item container and shows
 * OPEN while any player has it open. A use on the block, acted on only where level.f_46443_ is
 * false, passes the entity to player.m_5893_ and marks it open; the container's open and close
 * hooks keep a count of openers and drive OPEN through setOpen, which also plays a sound. When the
 * block is replaced by a different block the items are dropped; contents are saved and loaded as a
 * Slot-indexed Items list and also sent in the update tag.
 */
package com.pelnotra.xionianrevolution.block;

import com.pelnotra.xionianrevolution.XionianRevolution;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HoopwoodBarrel extends Block implements EntityBlock {

    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61365_;

    /**
     * Inset one unit on each horizontal side and full height on the 0 to 16 scale; returned by
     * m_5940_ for every state.
     */
    private static final VoxelShape SHAPE = m_49796_(1, 0, 1, 15, 16, 15);

    public HoopwoodBarrel() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f).m_60918_(SoundType.f_56736_));
        // Only OPEN and FACING get explicit starting values here; AXIS keeps whatever value the
        // state definition starts it with.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(OPEN, false)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be listed here, because the constructor, m_5573_, m_6843_ and
        // m_6943_ set them on states.
        builder.m_61104_(OPEN, FACING, AXIS);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // OPEN is forced to false below, so a newly placed barrel starts closed.
        Direction facing = ctx.m_8125_().m_122424_();
        Direction.Axis axis = ctx.m_43719_().m_122434_();
        return this.m_49966_()
                .m_61124_(FACING, facing)
                .m_61124_(AXIS, axis)
                .m_61124_(OPEN, false);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The menu is opened and OPEN changed only when f_46443_ is false; the returned result is
        // derived from the same flag.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof BarrelEntity barrelEntity) {
                player.m_5893_(barrelEntity);
                // Even if the container's m_5856_ already set OPEN, setOpen skips when OPEN
                // already matches, so this call cannot play the sound twice.
                barrelEntity.setOpen(true);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Compares the blocks of the old and new states, so replacing the state with another of
        // this block, as setOpen does when it toggles OPEN, neither drops the items nor reaches
        // super.m_6810_.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof BarrelEntity barrelEntity) {
                // Items are dropped only if the entity at pos is a BarrelEntity; super is called
                // either way once the block differs.
                Containers.m_19002_(level, pos, barrelEntity.getInventory());
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return true;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        return true;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING is rotated; AXIS and OPEN are carried over unchanged.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // As in m_6843_, only FACING is changed by the mirror.
        return state.m_61124_(FACING, mirror.m_54848_(state.m_61143_(FACING)));
    }

    public static class BarrelEntity extends BlockEntity implements MenuProvider {
        /**
         * Both overrides call super first and then update OPEN: true in m_5856_ and false in
         * m_5785_ once the last player that opened it has closed it.
         */
        private final SimpleContainer inventory = new SimpleContainer(27) {
            // Counts players between m_5856_ and m_5785_; m_183515_ does not write it, so each new
            // entity starts at 0. Example: two players open (2), one closes (1, OPEN stays true),
            // the other closes (0, OPEN becomes false).
            private int openers;

            @Override
            public void m_5856_(Player player) {
                super.m_5856_(player);
                openers++;
                setOpen(true);
            }

            @Override
            public void m_5785_(Player player) {
                super.m_5785_(player);
                setOpen(--openers > 0);
            }
        };

        public BarrelEntity(BlockPos pos, BlockState state) {
            super(XionianRevolution.HOOPWOOD_BARREL_ENTITY.get(), pos, state);
        }

        public SimpleContainer getInventory() {
            return inventory;
        }

        public void setOpen(boolean open) {
            // Does nothing while the entity has no level or when f_46443_ is true, and writes the
            // state only when OPEN actually changes, so repeated calls with the same value neither
            // re-set the block nor replay the sound.
            if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
                BlockState state = m_58900_();
                if (state.m_61143_(OPEN) != open) {
                    this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(OPEN, open), 3);
                    // A null player is passed to m_5594_; which of the two sounds plays follows
                    // the new OPEN value.
                    this.f_58857_.m_5594_(null, this.f_58858_,
                            open ? SoundEvents.f_11725_ : SoundEvents.f_11724_,
                            SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            }
        }

        @Override
        public Component m_5446_() {
            return Component.m_237113_("Hoopwood Barrel");
        }

        @Nullable
        @Override
        public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
            // The menu is built over the same inventory object this entity saves and drops, so
            // changes made through the menu are what m_183515_ later writes.
            return ChestMenu.m_39237_(id, playerInventory, inventory);
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            super.m_183515_(tag);
            // Only non-empty stacks are written, each with its slot stored as a byte; slots 0 to
            // 26 fit in a byte.
            ListTag itemsTag = new ListTag();
            for (int i = 0; i < inventory.m_6643_(); i++) {
                ItemStack itemstack = inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(itemTag);
                    itemsTag.add(itemTag);
                }
            }
            tag.m_128365_("Items", itemsTag);
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            super.m_142466_(tag);
            // 10 is the NBT compound tag type, so only compound entries of Items are read.
            ListTag itemsTag = tag.m_128437_("Items", 10);
            for (int i = 0; i < itemsTag.size(); i++) {
                CompoundTag itemTag = itemsTag.m_128728_(i);
                // & 255 reads the stored byte as unsigned, 0 to 255, and the bounds check then
                // discards anything past the last slot, e.g. a stored -1 becomes 255 and is
                // skipped; slots missing from the list are left as they are.
                int slot = itemTag.m_128445_("Slot") & 255;
                if (slot >= 0 && slot < inventory.m_6643_()) {
                    inventory.m_6836_(slot, ItemStack.m_41712_(itemTag));
                }
            }
        }

        @Override
        public CompoundTag m_5995_() {
            // The update tag is the base tag plus the same Items list m_183515_ writes, so the
            // receiving side gets the full inventory, which handleUpdateTag reads back with
            // m_142466_.
            CompoundTag tag = super.m_5995_();
            m_183515_(tag);
            return tag;
        }

        @Override
        public void handleUpdateTag(CompoundTag tag) {
            m_142466_(tag);
        }
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed barrel gets its own BarrelEntity and so its own 27-slot inventory.
        return new BarrelEntity(pos, state);
    }
}
