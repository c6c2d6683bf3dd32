/*
 * Keeps one process-wide set of placed cheap scaffolding positions, each paired with its
 * dimension; track adds one, and tracking a position twice stores it once.
 */
package com.example.villagefightsback;

import net.minecraft.core.GlobalPos;

public final class CheapScaffoldManager {
    private CheapScaffoldManager() {}

    /** Placed cheap scaffolding, with its dimension. */
    public static final java.util.Set<GlobalPos> PLACED = new java.util.HashSet<>();

    public static void track(net.minecraft.server.level.ServerLevel level, net.minecraft.core.BlockPos pos) {
        PLACED.add(GlobalPos.m_122643_(level.m_46472_(), pos));
    }
}
