/*
 * Defines a pile of one to four layers, held in the LAYERS property, where each layer adds a
 * quarter of full height to the shape. m_6864_ and m_5573_ share the cap of 4: m_6864_ answers
 * true only below it, and m_5573_ adds one layer to a pile already at the placement position. The
 * pile also reports itself as flammable leaves and answers DESTROY to pistons.
 */
package com.pelnotra.xionianrevolution.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SteelLeavesPileBlock extends Block {
    public static final IntegerProperty LAYERS = IntegerProperty.m_61631_("layers", 1, 4);
    /**
     * Index 0 is never filled, so a LAYERS value indexes its box directly. Box i is i*4 high,
     * giving heights 4, 8, 12 and 16 for one to four layers.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[5];

    static {
        for (int i = 1; i <= 4; i++) {
            SHAPES[i] = Block.m_49796_(0, 0, 0, 16, i*4, 16);
        }
    }

    public SteelLeavesPileBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283915_)
                .m_60978_(0.1f)
                .m_60918_(SoundType.f_56740_)
                .m_60955_()
                .m_60960_((s, l, p) -> false)
                .m_60971_((s, l, p) -> false)
                .m_278183_()
                .m_60924_((s, l, p) -> false));
        // Each new pile starts at LAYERS 1, the smallest entry in SHAPES.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LAYERS, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // LAYERS must be added here for the state calls in this class that read or set it to work.
        builder.m_61104_(LAYERS);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        int layers = state.m_61143_(LAYERS);
        // The clamp keeps the index within 1 to 4, so the unfilled SHAPES[0] is never returned.
        // For example, LAYERS 3 yields the 12-high box.
        return SHAPES[Math.max(1, Math.min(4, layers))];
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return true;
    }

    /**
     * Flammability 60 and fire spread speed 30 below apply to every state and face alike.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 30;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // If the block at the placement position is already this pile, its state is reused: LAYERS
        // 2 becomes 3, and LAYERS 4 comes back unchanged at the cap. Any other block there yields
        // a fresh one-layer pile.
        BlockPos pos = context.m_8083_();
        BlockState existing = context.m_43725_().m_8055_(pos);
        if (existing.m_60713_(this)) {
            int layers = existing.m_61143_(LAYERS);
            if (layers < 4) {
                return existing.m_61124_(LAYERS, layers+1);
            }
            return existing;
        }
        return this.m_49966_().m_61124_(LAYERS, 1);
    }

    @Override
    public boolean m_6864_(BlockState pState, BlockPlaceContext pContext) {
        // Both conditions must hold. The context's item must pass m_150930_ against this block's
        // m_5456_, and the pile must hold fewer than 4 layers, so a full pile always gives false.
        return (pContext.m_43722_().m_150930_(this.m_5456_()) && pState.m_61143_(LAYERS) < 4 );
    }

    @Override
    public boolean isLeaves(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.DESTROY;
    }
    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState nextState, LevelAccessor level, BlockPos pos, BlockPos nextPos) {
        return super.m_7417_(state, dir, nextState, level, pos, nextPos);
    }
}
