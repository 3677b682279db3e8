// Stand-in for Minecraft (stubs/): where and how a player places a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;
    private final boolean replaceClicked;
    private final BlockPos pos;

    /** Places into the clicked block if it can be replaced, else next to it through the clicked face. */
    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        // The hand argument is dropped, while Minecraft's context keeps it for getHand.
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
        this.replaceClicked = replaceable(hit.getBlockPos());
        this.pos = replaceClicked ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
    }

    private boolean replaceable(BlockPos at) {
        BlockState state = level.m_8055_(at);
        return state.m_60734_().m_6864_(state, this);
    }

    public boolean canPlace() {
        return replaceClicked || replaceable(pos);
    }

    public BlockPos m_8083_() {
        return pos;
    }

    public Direction m_43719_() {
        return hit.getDirection();
    }

    public Level m_43725_() {
        return level;
    }

    public ItemStack m_43722_() {
        return stack;
    }

    public Direction m_8125_() {
        return player == null ? Direction.NORTH : Direction.fromYRot(player.m_146908_());
    }

    public Direction m_7820_() {
        return player == null ? Direction.DOWN : Direction.nearest(player.m_20154_());
    }
}
