/*
 * Places mod blocks through their items the way a click would, then checks the resulting state,
 * outline and collision boxes, stacking, flammability, piston reaction, soil support and
 * registered properties. place writes the ground block at GROUND, clicks a face of it and reads
 * back the neighbour on that face, so an upward click lands at POS. JUnit builds a new instance
 * per test, so level, player and the mutable ground field start fresh in each test.
 */
package com.pelnotra.xionianrevolution.block;

import static com.pelnotra.xionianrevolution.XionianRevolution.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class BlocksTest {
    /**
     * GROUND is the clicked block; POS, one above it, is where shapes are read.
     */
    static final BlockPos GROUND = new BlockPos(0, 0, 0);
    static final BlockPos POS = new BlockPos(0, 1, 0);
    final Level level = new Level(false);
    final Player player = new Player(level);
    /**
     * Not final: the bloom test replaces it with steel grass before placing.
     */
    BlockState ground = LOOP_STONE.get().m_49966_();

    @BeforeAll
    static void load() {
        Loader.load();
    }

    /** The player clicks a face of the ground block holding the block's item, as the host does. */
    BlockState place(Block block, Direction face) {
        // The ground is rewritten on each call, so every click lands on the current ground value.
        level.m_7731_(GROUND, ground, 3);
        // The hit point is the top centre of GROUND; only the face decides where the new block
        // goes.
        BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 1, 0.5), face, GROUND);
        ((BlockItem) block.m_5456_()).place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(block), hit));
        // For Direction.EAST this reads (1, 0, 0), not POS.
        return level.m_8055_(GROUND.relative(face));
    }

    static List<AABB> shape(BlockState state) {
        // The level is passed as null, so the shapes checked here must not need it.
        return state.m_60734_().m_5940_(state, null, POS, CollisionContext.m_82749_()).toAabbs();
    }

    static AABB box(double x0, double y0, double z0, double x1, double y1, double z1) {
        // Takes pixel coordinates and divides by 16, so box(0, 0, 0, 16, 8, 16) is the lower half
        // of a block.
        return new AABB(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16);
    }

    @Test
    void anthraciteChunkFacesAwayFromTheLookAndShapesToIt() {
        Block chunk = ANTHRACITE_CHUNK.get();
        player.m_146922_(180); // looks north
        BlockState state = place(chunk, Direction.UP);
        // Yaw 180 looks north, and the chunk faces the opposite way.
        assertEquals(Direction.SOUTH, state.m_61143_(AnthraciteChunkBlock.FACING));
        List<AABB> south = List.of(box(5.83, 4, 0, 11.83, 10, 8.86), box(3.16, 5.5, 0, 6.16, 8.5, 5.82));
        assertEquals(south, shape(state));
        // The collision boxes must match the outline boxes exactly.
        assertEquals(south, chunk.m_5939_(state, level, POS, CollisionContext.m_82749_()).toAabbs());
        player.m_146926_(90); // looks down
        // POS is cleared first so the next upward click does not meet the chunk already there.
        level.m_7731_(POS, Blocks.AIR.m_49966_(), 3);
        state = place(chunk, Direction.UP);
        assertEquals(Direction.UP, state.m_61143_(AnthraciteChunkBlock.FACING));
        // Looking straight down gives UP, and each box swaps its y and z ranges: box(5.83, 4, 0,
        // 11.83, 10, 8.86) becomes box(5.83, 0, 4, 11.83, 8.86, 10).
        assertEquals(List.of(box(5.83, 0, 4, 11.83, 8.86, 10), box(3.16, 0, 5.5, 6.16, 5.82, 8.5)), shape(state));
    }

    @Test
    void leavesPileStacksToFourLayers() {
        Block pile = STEEL_LEAVES_PILE.get();
        // Each click lands in POS and adds a layer to the pile there; the fifth click finds four
        // layers and leaves the count at four.
        for (int layers : new int[] {1, 2, 3, 4, 4}) {
            BlockState state = place(pile, Direction.UP);
            assertEquals(layers, state.m_61143_(SteelLeavesPileBlock.LAYERS));
            // Height grows 4 pixels a layer, so three layers give a box 12/16 = 0.75 high.
            assertEquals(List.of(box(0, 0, 0, 16, 4 * layers, 16)), shape(state));
        }
        BlockHitResult onPile = new BlockHitResult(new Vec3(0.5, 2, 0.5), Direction.UP, POS);
        BlockState three = pile.m_49966_().m_61124_(SteelLeavesPileBlock.LAYERS, 3);
        // m_6864_ accepts the pile item on a three-layer pile but refuses it on the full pile now
        // at POS, and refuses the steel leaves item.
        assertTrue(pile.m_6864_(three, new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(pile), onPile)));
        assertFalse(pile.m_6864_(level.m_8055_(POS), new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(pile), onPile)));
        assertFalse(pile.m_6864_(three, new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, new ItemStack(STEEL_LEAVES.get()), onPile)));
        BlockState state = level.m_8055_(POS);
        assertEquals(60, pile.getFlammability(state, level, POS, Direction.UP));
        assertEquals(30, pile.getFireSpreadSpeed(state, level, POS, Direction.UP));
        assertTrue(pile.isFlammable(state, level, POS, Direction.UP));
        assertTrue(pile.isLeaves(state, level, POS));
        assertEquals(PushReaction.DESTROY, pile.getPistonPushReaction(state));
    }

    @Test
    void plantsHaveTheirShapesAndGrassSustainsThem() {
        BlockState bloom = STEEL_BLOOM_FLOWER.get().m_49966_();
        // Two crossed planes one pixel thick, spanning 7.5 to 8.5 on z and on x.
        assertEquals(List.of(box(0, 0, 7.5, 16, 16, 8.5), box(7.5, 0, 0, 8.5, 16, 16)), shape(bloom));
        assertSame(MobEffects.f_19618_, ((FlowerBlock) bloom.m_60734_()).getSuspiciousEffect());
        assertEquals(PushReaction.DESTROY, bloom.m_60734_().getPistonPushReaction(bloom));
        BlockState blossoms = STEEL_BLOSSOMS_BLOCK.get().m_49966_();
        // The box runs from -1.2 to 0.4 pixels, dipping below the block's floor.
        assertEquals(List.of(box(0, -1.2, 0, 16, 0.4, 16)), shape(blossoms));
        assertEquals(PushReaction.DESTROY, blossoms.m_60734_().getPistonPushReaction(blossoms));
        Block grass = STEEL_GRASS_BLOCK.get();
        // Steel grass must support the bloom from each of the six sides.
        for (Direction side : Direction.values()) {
            assertTrue(grass.canSustainPlant(grass.m_49966_(), level, GROUND, side, (IPlantable) bloom.m_60734_()));
        }
    }

    @Test
    void bloomPlacedWithItsItemStandsOnSteelGrassButNotOnLoopStone() {
        // Over loop stone the placement is refused and POS stays air; once ground is steel grass
        // the same click leaves the bloom's default state.
        assertEquals(Blocks.AIR.m_49966_(), place(STEEL_BLOOM_FLOWER.get(), Direction.UP));
        ground = STEEL_GRASS_BLOCK.get().m_49966_();
        assertEquals(STEEL_BLOOM_FLOWER.get().m_49966_(), place(STEEL_BLOOM_FLOWER.get(), Direction.UP));
    }

    @Test
    void buildingBlocksCarryTheirClassProperties() {
        MapColor stone = MapColor.f_283947_, wood = MapColor.f_283818_, brick = MapColor.f_283820_;
        // Columns are name, class, map color, destroy time, explosion resistance, sound type and
        // occlusion; the pillar row uses the wood color.
        Object[][] table = {
            {"loop_stone", LoopStoneBlock.class, stone, 0.5f, 0.5f, SoundType.f_56742_, true},
            {"loop_stone_anthracite", LoopStoneAnthraciteBlock.class, stone, 0.5f, 0.5f, SoundType.f_56742_, true},
            {"steel_dirt", SteelDirtBlock.class, MapColor.f_283762_, 0.5f, 0.5f, SoundType.f_56739_, true},
            {"steel_block", SteelBlock.class, MapColor.f_283906_, 0.5f, 0.5f, SoundType.f_56743_, true},
            {"steel_wood", SteelWoodBlock.class, wood, 2f, 3f, SoundType.f_56736_, true},
            {"steel_wood_planks", SteelWoodPlanks.class, wood, 2f, 3f, SoundType.f_56736_, true},
            {"steel_log", SteelLogBlock.class, wood, 2f, 2f, SoundType.f_56736_, true},
            {"infernal_brick_block", InfernalBrickBlock.class, brick, 10f, 10f, SoundType.f_56721_, true},
            {"infernal_brick_tiles", InfernalBrickTiles.class, brick, 10f, 10f, SoundType.f_56721_, true},
            {"infernal_brick_plate", InfernalBrickPlate.class, brick, 10f, 10f, SoundType.f_56721_, true},
            {"chiseled_infernal_bricks", ChiseledInfernalBricks.class, brick, 10f, 10f, SoundType.f_56721_, true},
            {"infernal_brick_pillar", InfernalBrickPillar.class, wood, 10f, 10f, SoundType.f_56721_, true},
            {"evergold_pot", EvergoldPot.class, MapColor.f_283757_, 0.5f, 0.5f, SoundType.f_271215_, false},
            {"steel_leaves", SteelLeavesBlock.class, MapColor.f_283915_, 0.1f, 0.1f, SoundType.f_56740_, false},
        };
        for (Object[] row : table) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("xionianrevolution", (String) row[0]));
            BlockBehaviour.Properties p = block.properties;
            // Comparing each row as one list makes a failure show every column of that block at
            // once.
            assertEquals(List.of(row), List.of(row[0], block.getClass(), p.mapColor, p.destroyTime, p.explosionResistance, p.soundType, p.canOcclude));
        }
        assertTrue(STEEL_LEAVES.get().properties.ignitedByLava);
        BlockState pot = EVERGOLD_POT.get().m_49966_();
        // The pot is 14 pixels wide and 15 high, while m_5909_ gives it no boxes.
        assertEquals(List.of(box(1, 0, 1, 15, 15, 15)), shape(pot));
        assertTrue(EVERGOLD_POT.get().m_5909_(pot, level, POS, CollisionContext.m_82749_()).isEmpty());
        // The axis follows the clicked face: EAST gives X for the log, SOUTH gives Z for the
        // pillar.
        assertEquals(Direction.Axis.X, place(STEEL_LOG.get(), Direction.EAST).m_61143_(BlockStateProperties.f_61365_));
        assertEquals(Direction.Axis.Z, place(INFERNAL_BRICK_PILLAR.get(), Direction.SOUTH).m_61143_(BlockStateProperties.f_61365_));
    }
}
