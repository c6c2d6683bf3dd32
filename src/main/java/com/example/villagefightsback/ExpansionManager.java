/*
 * Sends a brain node's settler: spawns one villager at a chosen point and tags it with the
 * building kind it stands for.
 */
package com.example.villagefightsback;

import com.example.villagefightsback.wall.WallBlock;
import com.example.villagefightsback.wall.WallPlan;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;

public final class ExpansionManager {
    private ExpansionManager() {}

    /** One villager, tagged with its building kind, from the inner wall's first gate, else above the brain. */
    public static void summonReflexSettler(ServerLevel level, GlobalPos node, WallPlan innerPlan, int kind) {
        // Fallback point: one block above the node.
        BlockPos from = node.m_122646_().m_7494_();
        if (innerPlan != null) {
            // The first FAKE_COBBLE piece in plan order; a plan with none keeps the fallback,
            // which is how the tests find their settler at GATE.
            from = innerPlan.blocks().stream().filter(wb -> wb.type() == WallBlock.BlockType.FAKE_COBBLE)
                    .map(WallBlock::pos).findFirst().orElse(from);
        }
        // Kind 0 gives the tag settler:0, which the peace test searches for.
        EntityType.f_20492_.m_262496_(level, from, MobSpawnType.EVENT).m_20049_("settler:" + kind);
    }
}
