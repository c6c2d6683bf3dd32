// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> implements Tag {
    public void m_128405_(String key, int value) { put(key, value); }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public void m_128356_(String key, long value) { put(key, value); }
    public long m_128454_(String key) { return get(key) instanceof Long l ? l : 0L; }
    public void m_128359_(String key, String value) { put(key, value); }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
    public void m_128365_(String key, Tag tag) { put(key, tag); }
    /**
     * Ignores type, unlike Minecraft, which returns an empty list if elements are of another type.
     */
    public ListTag m_128437_(String key, int type) { return get(key) instanceof ListTag l ? l : new ListTag(); }
    public boolean m_128441_(String key) { return containsKey(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((k, v) -> copy.put(k, v instanceof Tag t ? t.copy() : v));
        return copy;
    }
}
