// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final PoiManager poiManager = new PoiManager();
    private BlockPos spawnPos = new BlockPos(0, 64, 0);
    /** Village positions, given by the host. */
    public final List<BlockPos> villages = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dim, Map<String, CompoundTag> save, long seed) {
        super(dim, false, seed);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(save);
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public PoiManager m_8904_() { return poiManager; }
    public Object m_6436_(BlockPos pos) { return "normal"; }
    public BlockPos m_220360_() { return spawnPos; }
    public void m_8733_(BlockPos pos, float angle) { spawnPos = pos; }
    public boolean m_7967_(net.minecraft.world.entity.Entity entity) { return entities.add(entity); }
    /**
     * Only counts time; Minecraft also ticks entities, blocks and weather.
     */
    public void tick() { gameTime++; dayTime++; }
    public boolean m_46749_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }

    public int m_8767_(Object t, double x, double y, double z, int n, double a, double b, double c, double d) {
        return 0;
    }

    /**
     * Empty: unlike Minecraft, plays no sound.
     */
    public void m_5594_(Object player, BlockPos pos, Object sound, Object source, float volume, float pitch) {}

    /** The nearest village within radius chunks, else null. */
    public BlockPos m_215011_(Object tag, BlockPos from, int radius, boolean skipKnown) {
        return villages.stream().filter(v -> v.m_123331_(from) <= Math.pow(radius * 16, 2))
                .min(Comparator.comparingDouble(v -> v.m_123331_(from))).orElse(null);
    }
}
