/*
 * Creates and spawns one armored blaze and checks its monster category and Monster type. Its
 * attribute values must equal those from Monster.m_33035_().m_22265_(), and its health reading
 * must be 20.
 */
package com.pelnotra.xionianrevolution.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.pelnotra.xionianrevolution.XionianRevolution;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Loader;

class ArmoredBlazeTest {
    @BeforeAll
    static void load() {
        Loader.load();
    }

    @Test
    void spawnsAsMonsterWithMonsterDefaults() {
        var type = XionianRevolution.ARMORED_BLAZE.get();
        Level level = new Level(false);
        var blaze = type.create(level);
        blaze.m_6034_(0, 64, 0);
        level.m_7967_(blaze);
        assertEquals(MobCategory.MONSTER, type.getCategory());
        assertInstanceOf(Monster.class, blaze);
        // Only the attribute values are compared, so the blaze may add none beyond that set.
        assertEquals(Monster.m_33035_().m_22265_().values(), blaze.getAttributes().values());
        assertEquals(20F, blaze.m_21223_());
    }
}
