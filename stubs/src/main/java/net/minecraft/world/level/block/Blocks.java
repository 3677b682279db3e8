// Stand-in for Minecraft (stubs/): air, which a level holds where nothing else is.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    /**
     * Unlike the game's air block, this one is drawn as RenderShape.MODEL, since m_7514_ is not
     * overridden.
     */
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_().m_60910_()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.m_83040_();
        }

        @Override
        public boolean m_6864_(BlockState state, BlockPlaceContext context) {
            return true;
        }
    };
}
