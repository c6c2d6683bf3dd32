// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class MinecraftServer {
    private final List<ServerLevel> levels;

    public MinecraftServer(Map<String, net.minecraft.nbt.CompoundTag> worldSave, long seed) {
        // Only overworld and nether; a vanilla server also loads the End.
        levels = List.of(new ServerLevel(this, Level.f_46428_, worldSave, seed),
                new ServerLevel(this, Level.f_46429_, new java.util.HashMap<>(), seed + 1));
    }

    public ServerLevel m_129880_(net.minecraft.resources.ResourceKey<Level> dimension) {
        return levels.stream().filter(l -> l.m_46472_().equals(dimension)).findFirst().orElse(null);
    }

    public ServerLevel m_129783_() { return levels.get(0); }
    public void start() { EVENT_BUS.post(new net.minecraftforge.event.server.ServerStartedEvent(this)); }

    public void tick() {
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        levels.forEach(ServerLevel::tick);
        EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void stop() {
        EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppingEvent(this));
        levels.forEach(level -> level.m_8895_().save());
    }
}
