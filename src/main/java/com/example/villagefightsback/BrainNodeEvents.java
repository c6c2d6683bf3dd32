/*
 * Forge-bus listeners: at the END phase of every server tick the server and its brain data go to
 * BrainReflexes.tick, and on server start, when the config asks, the overworld spawn moves to the
 * nearest village. nearestBrainNode is a lookup over the saved nodes.
 */
package com.example.villagefightsback;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.StructureTags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thevillagefightsback", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BrainNodeEvents {
    private BrainNodeEvents() {}

    /** The node of the level's dimension nearest to pos within radius, else null. */
    public static GlobalPos nearestBrainNode(BrainNodeData data, ServerLevel level, BlockPos pos, double radius) {
        // Compares squared distances with radius squared: with radius 100 and a node at x 0, a pos
        // at x 100 gives 10000 and passes, one at x 101 gives 10201 and fails.
        return data.blocks().stream().filter(gp -> gp.m_122640_().equals(level.m_46472_()))
                .filter(gp -> gp.m_122646_().m_123331_(pos) <= radius * radius)
                .min(java.util.Comparator.comparingDouble(gp -> gp.m_122646_().m_123331_(pos))).orElse(null);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        MinecraftServer server = event.getServer();
        // The START phase is skipped, so reflexes run once per tick.
        if (event.phase == TickEvent.Phase.END) BrainReflexes.tick(server, BrainNodeData.get(server));
    }

    @SubscribeEvent
    public static void onServerStarted(net.minecraftforge.event.server.ServerStartedEvent event) {
        if (!Config.SPAWN_AT_NEAREST_VILLAGE.get()) return;
        ServerLevel overworld = event.getServer().m_129783_();
        BlockPos village = overworld.m_215011_(StructureTags.f_215889_, overworld.m_220360_(), 100, false);
        // When no village is found, the spawn stays where it was.
        if (village != null) overworld.m_8733_(village, 0f);
    }
}
