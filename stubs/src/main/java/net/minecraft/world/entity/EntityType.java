// Stand-in for Minecraft (stubs/): a kind of entity, its factory, size and attribute set.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final String descriptionId;
    private AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, String descriptionId) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.descriptionId = descriptionId;
    }

    /** The host's create: a new entity of this type at the world origin. */
    public T create(Level level) {
        return factory.create(this, level);
    }

    public MobCategory getCategory() {
        return category;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    /** The set EntityAttributeCreationEvent gave this type, or null. */
    public AttributeSupplier getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeSupplier attributes) {
        this.attributes = attributes;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            // The id given becomes the description id as it stands, while Minecraft builds it as
            // entity.namespace.path from the registry name.
            return new EntityType<>(factory, category, dimensions, id);
        }
    }
}
