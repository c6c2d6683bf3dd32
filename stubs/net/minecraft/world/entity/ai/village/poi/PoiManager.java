// Stand-in for Minecraft's PoiManager.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.*;

public class PoiManager extends java.util.HashMap<BlockPos, Holder<Object>> {
    public enum Occupancy { ANY }

    public void m_217919_(BlockPos pos, Holder<Object> type) { put(pos, type); }

    /**
     * The occupancy argument is ignored; ANY, its only value here, admits every point anyway.
     */
    public long m_27121_(java.util.function.Predicate<Holder<Object>> type, BlockPos pos, int radius, Occupancy o) {
        return keySet().stream().filter(p -> type.test(get(p)) && p.m_123331_(pos) <= radius * radius).count();
    }
}
