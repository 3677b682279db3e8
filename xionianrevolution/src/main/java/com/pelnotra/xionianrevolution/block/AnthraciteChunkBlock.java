/*
 * Defines a small block that can face any of six directions and whose outline is two boxes that
 * turn with it. A static table built once holds one shape per Direction; each shape query reads
 * FACING from the state and looks it up there, so no shape is built per call. FACING is declared
 * in m_7926_, set to UP in the constructor and taken from the placement context in m_5573_.
 */
package com.pelnotra.xionianrevolution.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AnthraciteChunkBlock extends Block {
    /**
     * Uses every value of Direction, so FACING can hold all six faces, matching the six entries of
     * SHAPES.
     */
    public static final DirectionProperty FACING = DirectionProperty.m_61549_("facing", Direction.values());

    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    static {
        // UP is the reference: two boxes on the 0 to 16 scale resting on y = 0, one 8.86 high and
        // one 5.82. Each other entry reuses these numbers with axes swapped or mirrored so the
        // chunk rests against a different face.
        SHAPES.put(Direction.UP, Shapes.m_83110_(
                Block.m_49796_(5.83, 0, 4, 11.83, 8.86, 10),
                Block.m_49796_(3.16, 0, 5.5, 6.16, 5.82, 8.5)

        ));
        // Mirrors UP in y: a height h becomes the range 16 - h to 16, e.g. 16 - 8.86 = 7.14 and 16
        // - 5.82 = 10.18.
        SHAPES.put(Direction.DOWN, Shapes.m_83110_(
                Block.m_49796_(5.83, 7.14, 4, 11.83, 16, 10),
                Block.m_49796_(3.16, 10.18, 5.5, 6.16, 16, 8.5)
        ));
        // UP's heights move onto z, mirrored toward z = 16, and UP's z ranges (4 to 10, 5.5 to
        // 8.5) become the y ranges; x is unchanged.
        SHAPES.put(Direction.NORTH, Shapes.m_83110_(
                Block.m_49796_(5.83, 4, 7.14, 11.83, 10, 16),
                Block.m_49796_(3.16, 5.5, 10.18, 6.16, 8.5, 16)
        ));
        // Same as NORTH but anchored at z = 0, so the depths run 0 to 8.86 and 0 to 5.82.
        SHAPES.put(Direction.SOUTH, Shapes.m_83110_(
                Block.m_49796_(5.83, 4, 0, 11.83, 10, 8.86),
                Block.m_49796_(3.16, 5.5, 0, 6.16, 8.5, 5.82)
        ));
        // UP's heights move onto x from x = 0, UP's x ranges move onto z, and UP's z ranges become
        // y.
        SHAPES.put(Direction.EAST, Shapes.m_83110_(
                Block.m_49796_(0, 4, 5.83, 8.86, 10, 11.83),
                Block.m_49796_(0, 5.5, 3.16, 5.82, 8.5, 6.16)
        ));
        // Mirror of EAST in x: 16 - 8.86 = 7.14 and 16 - 5.82 = 10.18.
        SHAPES.put(Direction.WEST, Shapes.m_83110_(
                Block.m_49796_(7.14, 4, 5.83, 16, 10, 11.83),
                Block.m_49796_(10.18, 5.5, 3.16, 16, 8.5, 6.16)
        ));
    }

    public AnthraciteChunkBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60978_(0.5f)
                .m_60918_(SoundType.f_56742_)
                .m_278166_(PushReaction.NORMAL));
        // The registered state has FACING set to UP, the same direction the shape lookups fall
        // back to.
        this.m_49959_(this.m_49966_().m_61124_(FACING, Direction.UP));
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // FACING and SHAPES both cover all six directions, so the getOrDefault fallback is never
        // used for a state of this block.
        return SHAPES.getOrDefault(state.m_61143_(FACING), SHAPES.get(Direction.UP));
    }
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Delegates so this query always matches m_5940_; a change to the table affects both.
        return this.m_5940_(state, level, pos, context);
    }
    @Override
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        // Repeats the lookup of m_5940_ because no CollisionContext is passed in; it gives the
        // same shape for each FACING.
        return SHAPES.getOrDefault(state.m_61143_(FACING), SHAPES.get(Direction.UP));
    }
    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        // CollisionContext.m_82749_() is supplied only to satisfy m_5940_, which ignores the
        // context.
        return this.m_5940_(state, level, pos, CollisionContext.m_82749_());
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be registered here for the m_61124_ calls in the constructor and m_5573_ to
        // have a property to set.
        builder.m_61104_(FACING);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
    }
}
