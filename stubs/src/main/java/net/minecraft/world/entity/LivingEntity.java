// Stand-in for Minecraft (stubs/): an entity with attributes, health, hands and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    /** Takes the attribute set of its type, or the living defaults for a type without one, at full health. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = type != null && type.getAttributes() != null ? type.getAttributes() : createLivingAttributes().m_22265_();
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
                .m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
                .m_22268_(Attributes.f_22278_, Attributes.f_22278_.getDefaultValue());
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public AttributeSupplier getAttributes() {
        return attributes;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    public boolean m_6779_(LivingEntity target) {
        return target.m_6084_();
    }

    /** Pushes this entity away from the point (x, z) relative to it. */
    public void m_147240_(double strength, double x, double z) {
        if (strength > 0) {
            f_19812_ = true;
            Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
            Vec3 motion = m_20184_();
            m_20256_(new Vec3(motion.f_82479_ / 2 - push.f_82479_, motion.f_82480_, motion.f_82481_ / 2 - push.f_82481_));
        }
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /** Starts using the hand's item for its use duration; a duration of 0 or less starts nothing. */
    public void m_6672_(InteractionHand hand) {
        if (!m_21120_(hand).m_41619_() && useItem.m_41619_() && m_21120_(hand).m_41779_() > 0) {
            useItem = m_21120_(hand);
            usedHand = hand;
            useItemRemaining = useItem.m_41779_();
        }
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public boolean m_6147_() {
        return false;
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    /** Calls the used item's use tick with the remaining count, then runs aiStep. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining--);
        }
        m_8107_();
    }

    /** On the server runs the AI, then moves by the motion, with gravity unless no-gravity. */
    public void m_8107_() {
        if (!m_9236_().f_46443_) {
            serverAiStep();
        }
        m_146884_(m_20182_().add(m_20184_()));
        if (!m_20068_()) {
            m_20256_(m_20184_().add(new Vec3(0, -0.08, 0)));
        }
    }

    protected void serverAiStep() {
    }
}
