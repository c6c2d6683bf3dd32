// The example: plays the host's part for the mod, on the stand-in Minecraft and Forge of stubs/.
import com.example.villagefightsback.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

/**
 * Drives the mod as a host would: builds a server over a given save, places both gates, and posts
 * hurt, death and block-break events for main and the tests.
 */
public final class ExampleServer {
    /**
     * The brain node's position in the overworld; worldSave stores a node here and the node's log
     * is read by this key.
     */
    public static final GlobalPos NODE = GlobalPos.m_122643_(Level.f_46428_, new BlockPos(0, 64, 0));
    /**
     * Inner and outer gates, 8 and 20 blocks east of the node; the constructor places each gate's
     * fake block and worldSave lists each as the only piece of its wall.
     */
    public static final BlockPos GATE = new BlockPos(8, 64, 0), OUTER_GATE = new BlockPos(20, 64, 0);
    public final MinecraftServer server;
    public final ServerLevel level;
    public final Player player;

    /** A started server on the save: gates standing, two villages. */
    public ExampleServer(Map<String, CompoundTag> save) {
        server = new MinecraftServer(save, 42);
        level = server.m_129783_();
        // Made but not added to the level; main adds it with m_7967_, as does one test.
        player = new Player(level);
        level.m_7731_(GATE, ModBlocks.FAKE_COBBLESTONE.get().m_49966_(), 3);
        level.m_7731_(OUTER_GATE, ModBlocks.FAKE_OBSIDIAN.get().m_49966_(), 3);
        // From spawn at x 0 both villages lie within the 100-chunk search made at startup, and the
        // nearer one, at x 300, is chosen.
        level.villages.addAll(List.of(new BlockPos(900, 70, 0), new BlockPos(300, 70, 0)));
        // Posts the server-started event, so gates and villages must be in place before this call.
        server.start();
    }

    public static FMLJavaModLoadingContext loadMod(Path game, String toml) throws Exception {
        // Written before the mod loads so its values are read at once; the name is the mod id plus
        // -common, Forge's default for a common config.
        Path config = Files.createDirectories(game.resolve("config"));
        Files.writeString(config.resolve("thevillagefightsback-common.toml"), toml);
        return FMLJavaModLoadingContext.load(VillageFightsBack.class, game);
    }

    /** A world save holding a brain node at NODE, with a gate in each wall. */
    public static Map<String, CompoundTag> worldSave(int stage, int emeralds) {
        CompoundTag node = new CompoundTag(), data = new CompoundTag();
        node.m_128359_("dim", "minecraft:overworld");
        node.m_128356_("pos", NODE.m_122646_().m_121878_());
        node.m_128405_("stage", stage);
        node.m_128405_("emeralds", emeralds);
        for (String wall : List.of("wall", "outerWall")) {
            CompoundTag piece = new CompoundTag();
            // These type strings must be WallBlock.BlockType names, since BrainNodeData reads them
            // back with valueOf.
            piece.m_128356_("pos", (wall.equals("wall") ? GATE : OUTER_GATE).m_121878_());
            piece.m_128359_("type", wall.equals("wall") ? "FAKE_COBBLE" : "FAKE_OBSIDIAN");
            ListTag pieces = new ListTag();
            pieces.add(piece);
            node.m_128365_(wall, pieces);
        }
        ListTag nodes = new ListTag();
        nodes.add(node);
        data.m_128365_("nodes", nodes);
        // Copied into a HashMap, because Map.of gives a map that cannot change.
        return new HashMap<>(Map.of("thevillagefightsback_brains", data));
    }

    public <T extends Entity> T spawn(EntityType<T> type, int x) {
        // Every spawn is at y 64 and z 3, so x alone sets the distance from the node: x 3 is
        // beside it, x 150 far off.
        return type.m_262496_(level, new BlockPos(x, 64, 3), MobSpawnType.EVENT);
    }

    public void hurt(LivingEntity victim, Entity by) {
        // Only posts the event and changes nothing itself; by may be null for a hurt with no
        // attacker.
        EVENT_BUS.post(new LivingHurtEvent(victim, new DamageSource(by)));
    }

    public void kill(LivingEntity victim, Entity by) {
        // Posted before m_146870_ is called, so listeners see the victim as it was when it died.
        EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(by)));
        victim.m_146870_();
    }

    public void breakGate(BlockPos gate) {
        // Read before the gate turns to air, so the event carries the gate's own state.
        var state = level.m_8055_(gate);
        level.m_7731_(gate, Blocks.f_50016_.m_49966_(), 3);
        EVENT_BUS.post(new BlockEvent.BreakEvent(level, gate, state, player));
    }

    public void tick(int n) { for (int i = 0; i < n; i++) server.tick(); }

    public static void main(String[] args) throws Exception {
        loadMod(Files.createTempDirectory("game"), "driftOverworldChance = 0.05\nspawnAtNearestVillage = true");
        ExampleServer host = new ExampleServer(worldSave(4, 125));
        host.level.m_7967_(host.player);
        host.hurt(host.spawn(EntityType.f_20492_, 3), host.player);
        for (int i = 0; i < 5; i++) host.kill(host.spawn(EntityType.f_20492_, 3), host.player);
        host.kill(host.spawn(EntityType.f_20460_, 3), host.player);
        host.breakGate(GATE);
        host.breakGate(OUTER_GATE);
        host.level.m_7731_(new BlockPos(2, 64, 2), ModBlocks.CHEAP_SCAFFOLDING.get().m_49966_(), 3);
        BrainReflexes.logExternal(host.level, GATE, "Gates set");
        // Past the 12000 ticks the peace test waits before its settler appears.
        host.tick(12020);
        BrainReflexes.logFor(NODE).forEach(System.out::println);
        System.out.println("Emeralds left: " + BrainNodeData.get(host.server).econ(NODE).getEmeralds()
                + "; scaffolding tracked: " + CheapScaffoldManager.PLACED.size());
        System.out.println("Drift: overworld " + LimboDrift.overworldChance + ", nether " + LimboDrift.netherChance
                + "; spawn x: " + host.level.m_220360_().m_123341_());
        host.server.stop();
    }
}
