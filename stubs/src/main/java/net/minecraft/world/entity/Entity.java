// Stand-in for Minecraft (stubs/): anything that moves in a level; the host places and ticks it.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class Entity {
    private static int nextId;
    private int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    private final EntityDimensions dimensions;
    private final float eyeHeight;
    /**
     * Seeded with the entity id here, so runs repeat, while Minecraft seeds each entity's random
     * unpredictably.
     */
    protected final RandomSource f_19796_ = RandomSource.create(id);
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    public float f_19859_;
    public boolean f_19812_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean noGravity;
    private boolean invulnerable;
    private int remainingFireTicks;
    private float maxUpStep = 0.6F;

    /** Made at the world origin; the host moves it to where it spawns. */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type != null ? type.getDimensions() : new EntityDimensions(0.6F, 1.8F);
        m_8097_();
        this.eyeHeight = m_6431_(Pose.STANDING, dimensions);
    }

    protected void m_8097_() {
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.height() * 0.85F;
    }

    public void m_8119_() {
        // Only the old yaw is saved and the tick counted here, and fire ticks never count down,
        // unlike Minecraft's tick.
        f_19859_ = yRot;
        f_19797_++;
    }

    /** Called by the level when the entity is added to it. */
    public void onAddedToWorld() {
    }

    public int m_19879_() {
        return id;
    }

    /** A client copy takes the server's id, as the spawn packet gives it. */
    public void m_20234_(int id) {
        this.id = id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 position) {
        m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_5997_(double x, double y, double z) {
        deltaMovement = deltaMovement.add(new Vec3(x, y, z));
        f_19812_ = true;
    }

    /** Unit vector of the look, from pitch and yaw in degrees. */
    public Vec3 m_20252_(float partialTicks) {
        // This stub ignores partialTicks, while Minecraft blends the previous and current
        // rotations by it.
        double pitch = Math.toRadians(xRot);
        double yaw = -Math.toRadians(yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public float m_20206_() {
        return dimensions.height();
    }

    public float m_20192_() {
        return eyeHeight;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public double m_20227_(double scale) {
        return y + dimensions.height() * scale;
    }

    public double m_20280_(Entity other) {
        Vec3 offset = other.m_20182_().m_82546_(m_20182_());
        return offset.m_165925_() + offset.f_82480_ * offset.f_82480_;
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, m_5720_(), volume, pitch);
    }

    public void m_146850_(GameEvent event) {
        level.gameEvent(this, event, m_20182_());
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void m_20254_(int seconds) {
        // This stub always overwrites the burn time, while Minecraft keeps a longer burn already
        // running.
        remainingFireTicks = seconds * 20;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void m_274367_(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    public boolean m_5825_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    protected boolean m_7341_(Entity vehicle) {
        return true;
    }

    public boolean m_6084_() {
        // Always true here, while Minecraft returns false once the entity is removed.
        return true;
    }

    public Component m_5446_() {
        return Component.m_237115_(type != null ? type.getDescriptionId() : "entity");
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
