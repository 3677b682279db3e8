// Stand-in for Minecraft (stubs/): named values in saved data.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128344_(String key, byte value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        return (Tag) values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public byte m_128445_(String key) {
        return values.get(key) instanceof Byte b ? b : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    /** The list under the key, or a new empty one. */
    public ListTag m_128437_(String key, int type) {
        // The type argument is ignored here. Minecraft's getList gives a new empty list when the
        // stored list holds another element type.
        return values.get(key) instanceof ListTag list ? list : new ListTag();
    }
}
