// Stand-in for Minecraft (stubs/): a world holding blocks, block entities and entities, recording what it plays.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level implements LevelAccessor {
    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public record HeardEvent(Entity entity, GameEvent event, Vec3 position) {
    }

    public final boolean f_46443_;
    /**
     * Seeded with 0, so each run rolls the same sequence, unlike Minecraft's level random.
     */
    public final RandomSource f_46441_ = RandomSource.create(0);
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<HeardEvent> gameEvents = new ArrayList<>();
    public final List<BlockPos> neighbourUpdates = new ArrayList<>();
    public int skyFlashTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private Difficulty difficulty = Difficulty.NORMAL;

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Stores the state, tells the old block, then keeps or makes the block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and the new block's onPlace never runs, unlike Minecraft, where
        // the flags drive neighbour and client updates.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock && (blockEntity = entityBlock.m_142194_(pos, state)) != null) {
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }

    public void m_46717_(BlockPos pos, Block block) {
        // Only records the position, while Minecraft notifies the neighbouring blocks.
        neighbourUpdates.add(pos);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new Particle(type, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public void gameEvent(Entity entity, GameEvent event, Vec3 position) {
        gameEvents.add(new HeardEvent(entity, event, position));
    }

    public void m_6580_(int time) {
        skyFlashTime = time;
    }

    /** Adds the entity; server players and the other entities start seeing each other. */
    public boolean m_7967_(Entity entity) {
        // Each server player is linked with every other entity at once, whatever the distance,
        // while Minecraft starts tracking by range.
        entities.add(entity);
        entity.onAddedToWorld();
        for (Entity other : List.copyOf(entities)) {
            if (other != entity && entity instanceof ServerPlayer player) {
                other.m_6457_(player);
            } else if (other != entity && other instanceof ServerPlayer player) {
                entity.m_6457_(player);
            }
        }
        return true;
    }

    public List<Entity> entities() {
        return List.copyOf(entities);
    }

    /** The entity with this id, or null. */
    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** The nearest other player closer than distance, or null; a negative distance means any. */
    public Player m_45930_(Entity entity, double distance) {
        // Unlike Minecraft, this stub skips the entity itself and does not skip spectators.
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Player player : players()) {
            double distanceSqr = player.m_20280_(entity);
            if (player != entity && distanceSqr < best) {
                nearest = player;
                best = distanceSqr;
            }
        }
        return nearest;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** The first block whose collision shape the ray enters, or a miss at its end. */
    public BlockHitResult m_45547_(ClipContext context) {
        // Tests every stored block's collision shape and keeps the nearest hit, while Minecraft
        // steps along the ray and honours the shape and fluid modes.
        BlockHitResult nearest = null;
        for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
            BlockState state = entry.getValue();
            for (AABB box : state.m_60734_().m_5939_(state, this, entry.getKey(), CollisionContext.m_82749_()).toAabbs()) {
                BlockHitResult hit = box.move(entry.getKey()).clip(context.getFrom(), context.getTo(), entry.getKey());
                if (hit != null && (nearest == null || distance(context, hit) < distance(context, nearest))) {
                    nearest = hit;
                }
            }
        }
        return nearest != null ? nearest : BlockHitResult.miss(context.getTo());
    }

    private static double distance(ClipContext context, BlockHitResult hit) {
        return hit.m_82450_().m_82546_(context.getFrom()).length();
    }
}
