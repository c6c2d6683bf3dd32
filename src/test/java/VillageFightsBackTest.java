/*
 * JUnit tests that drive the mod through ExampleServer. Each test loads the mod with a config,
 * then run builds a fresh server over a save holding one brain node at a given stage and emerald
 * count, plays events, ticks once and returns the node's log. Guard and Wither Storm types are
 * registered under those mods' ids before each test so lookups by registry id find them.
 */
import com.example.villagefightsback.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static net.minecraft.world.entity.EntityType.*;
import static net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES;
import static org.junit.jupiter.api.Assertions.*;

class VillageFightsBackTest {
    /**
     * Plain mob types; load gives them the guard and Wither Storm registry ids.
     */
    static final EntityType<Mob> GUARD = new EntityType<>(Mob::new), STORM = new EntityType<>(Mob::new);
    static final BlockPos GATE = ExampleServer.GATE, OUTER = ExampleServer.OUTER_GATE;
    static final GlobalPos NODE = ExampleServer.NODE;
    @TempDir Path game;
    /**
     * Save of the latest run, kept so a test can build a second server from it after a stop.
     */
    Map<String, net.minecraft.nbt.CompoundTag> save;
    ExampleServer host;

    @BeforeEach
    void load() throws Exception {
        // An empty config, so defaults apply; tests needing other values load again with their
        // own.
        ExampleServer.loadMod(game, "");
        ENTITY_TYPES.register(new ResourceLocation("guardvillagers:guard"), GUARD);
        ENTITY_TYPES.register(new ResourceLocation("witherstormmod:wither_storm"), STORM);
    }

    @AfterEach
    void stop() { if (host != null) host.server.stop(); }

    /** The node's log after a new server plays the events and ticks. */
    List<String> run(int stage, int emeralds, Runnable events) {
        // Stops the previous server, so each run starts from a new save.
        stop();
        host = new ExampleServer(save = ExampleServer.worldSave(stage, emeralds));
        events.run();
        host.tick(1);
        return BrainReflexes.logFor(NODE);
    }

    void kill(EntityType<? extends LivingEntity> type, int n) {
        for (int i = 0; i < n; i++) host.kill(host.spawn(type, 3), host.player);
    }

    List<Entity> all(Object typeOrTag) {
        // Entities within 300 blocks of the gate, matched by type identity or by a tag string such
        // as settler:0.
        return host.level.m_45976_(Entity.class, new net.minecraft.world.phys.AABB(GATE).m_82400_(300)).stream()
                .filter(e -> e.m_6095_() == typeOrTag || e.m_19880_().contains(typeOrTag)).toList();
    }

    @Test
    void configClampsAndReloads() throws Exception {
        var context = ExampleServer.loadMod(game, "driftOverworldChance = 0.5\ndriftNetherChance = 1.5");
        assertEquals(List.of(0.5, 1.0), List.of(LimboDrift.overworldChance, LimboDrift.netherChance));
        Files.writeString(game.resolve("config/thevillagefightsback-common.toml"), "driftOverworldChance = 0.25");
        context.reloadConfigs();
        // The rewritten file drops the nether key, so that chance falls back to its 0.01 default.
        assertEquals(List.of(0.25, 0.01), List.of(LimboDrift.overworldChance, LimboDrift.netherChance));
    }

    @Test
    void spawnAtNearestVillage() throws Exception {
        for (boolean set : new boolean[] {true, false}) {
            ExampleServer.loadMod(game, "spawnAtNearestVillage = " + set);
            run(0, 0, () -> {});
            // When set, spawn moves to the nearer village at x 300; when unset, it stays at x 0.
            assertEquals(set ? 300 : 0, host.level.m_220360_().m_123341_());
        }
    }

    @Test
    void cheapScaffolding() {
        Block block = ModBlocks.CHEAP_SCAFFOLDING.get();
        assertInstanceOf(CheapScaffoldBlock.class, block);
        run(0, 0, () -> host.level.m_7731_(GATE, block.m_49966_(), 3));
        // A second, stand-alone nether level, built with true where ServerLevel passes false;
        // PLACED holds only the overworld gate.
        new Level(Level.f_46429_, true, 1).m_7731_(GATE, block.m_49966_(), 3);
        assertEquals(Set.of(GlobalPos.m_122643_(Level.f_46428_, GATE)), CheapScaffoldManager.PLACED);
        for (Entity breaker : Arrays.asList(host.player, host.spawn(f_20492_, 3), null)) {
            var params = new LootParams.Builder(host.level).m_287289_(LootContextParams.f_81455_, breaker);
            var item = new net.minecraft.world.item.ItemStack(ModBlocks.CHEAP_SCAFFOLDING_ITEM.get());
            // Only the player's break yields the item; a villager or no breaker yields nothing.
            assertEquals(breaker == host.player ? List.of(item) : List.of(), block.m_49635_(null, params));
        }
        assertFalse(block.canDropFromExplosion(null, null, GATE, null));
        assertTrue(block.isFlammable(null, null, GATE, null));
        assertEquals(60, block.getFlammability(null, null, GATE, null));
        assertEquals(60, block.getFireSpreadSpeed(null, null, GATE, null));
    }

    @Test
    void hurtSendsGolemFactorySettler() {
        Runnable hurt = () -> host.hurt(host.spawn(f_20492_, 3), host.player);
        // Stage 1 with 20 emeralds: two player hurts a tick apart log one settler, costing 10.
        assertEquals(List.of("Day 0: Settler sent: Golem Factory (-10)"), run(1, 20, () -> {
            hurt.run();
            host.tick(1);
            hurt.run();
        }));
        // With 9 emeralds, below that cost, an attackerless hurt plus a broken gate logs one line,
        // while a player's hurt plus a broken gate logs none.
        assertEquals(1, run(1, 9, () -> { host.hurt(host.spawn(f_20492_, 3), null); host.breakGate(GATE); }).size());
        assertEquals(List.of(), run(1, 9, () -> { hurt.run(); host.breakGate(GATE); }));
    }

    @Test
    void gatesAreResealedAndSpendingSurvivesRestart() {
        // Stage 3 with 12 emeralds: reseals cost 1 inner and 10 outer, leaving 1, which the next
        // server reads back.
        assertEquals(List.of("Day 0: Resealed 1 door(s) (-1)", "Day 0: Resealed 1 outer door(s) (-10)"),
                run(3, 12, () -> { host.breakGate(GATE); host.breakGate(OUTER); }));
        assertEquals(ModBlocks.FAKE_OBSIDIAN.get(), host.level.m_8055_(OUTER).m_60734_());
        host.server.stop();
        // Stopping the server empties the node's log.
        assertEquals(List.of(), BrainReflexes.logFor(NODE));
        host = new ExampleServer(save);
        assertEquals(1, BrainNodeData.get(host.server).econ(NODE).getEmeralds());
        assertEquals(List.of(), run(2, 20, () -> host.breakGate(OUTER)));
    }

    @Test
    void villagerKillsRaiseGuardAndGolem() {
        assertEquals(List.of(), run(1, 12, () -> kill(new EntityType<>(EmeraldgerEntity::new), 5)));
        // Stage 1 with 15 emeralds: five villager deaths raise a guard for 3, a sixth forges a
        // golem for 9, leaving 3.
        assertEquals(List.of("Day 0: Guard raised (-3)", "Day 0: Iron golem forged (-9)"), run(1, 15, () -> {
            kill(f_20492_, 5);
            host.tick(1);
            kill(f_20492_, 1);
        }));
        assertEquals(List.of(1, 1), List.of(all(GUARD).size(), all(f_20460_).size()));
    }

    @Test
    void golemAndGuardDeathsSendSettlers() {
        // Stage 3 with 24 emeralds: one golem death and three guard deaths send two settlers at 12
        // each, leaving 0.
        assertEquals(List.of("Day 0: Settler sent: Lure Tower (-12)", "Day 0: Settler sent: Barracks (-12)"),
                run(3, 24, () -> { kill(f_20460_, 1); kill(GUARD, 3); }));
        assertEquals(List.of(), run(1, 24, () -> { kill(f_20460_, 1); kill(GUARD, 3); }));
    }

    @Test
    void dariusMarchesAgainstHeavyThreats() {
        // A storm at x 150 sets Darius marching only at stage 4, for all 64 emeralds.
        assertEquals(List.of(), run(3, 64, () -> host.spawn(STORM, 150)));
        assertEquals(List.of("Day 0: General Darius marches (-64)"), run(4, 64, () -> host.spawn(STORM, 150)));
        assertEquals(1, all(ModEntities.GENERAL_DARIUS.get()).size());
        // With the player in the level and 67 emeralds, three villager kills log two lines.
        assertEquals(2, run(4, 67, () -> { host.level.m_7967_(host.player); kill(f_20492_, 3); }).size());
        // Kills made in creative mode leave the player not dangerous to the node.
        run(1, 0, () -> { host.player.creative = true; kill(f_20492_, 3); host.player.creative = false; });
        assertFalse(BrainReflexes.isDangerousPlayer(host.level, host.player, NODE));
    }

    @Test
    void peaceAddsVillagerUnderBedCap() {
        run(1, 5, () -> host.tick(12000));
        // The first settler spawns at GATE, the inner wall's FAKE_COBBLE piece.
        assertEquals(GATE, all("settler:0").get(0).m_20183_());
        assertEquals(List.of(), run(1, 5, () -> {
            var home = new Holder<>(net.minecraft.world.entity.ai.village.poi.PoiTypes.f_218060_);
            // 100 home points of interest stacked above the gate; with them, 12000 peaceful ticks
            // add no villager.
            for (int i = 0; i < 100; i++) host.level.m_8904_().m_217919_(GATE.m_7918_(0, i, 0), home);
            host.tick(12000);
        }));
    }

    @Test
    void logKeepsTenLinesAndExternalOnesOfTheNode() {
        // Only external lines within 100 blocks of the node and in its dimension are kept: x 100
        // is heard, x 101 and the nether are not.
        assertEquals(List.of("Day 0: heard"), run(1, 11, () -> {
            BrainReflexes.logExternal(host.level, new BlockPos(101, 64, 0), "too far");
            BrainReflexes.logExternal(host.server.m_129880_(Level.f_46429_), GATE, "other dimension");
            BrainReflexes.logExternal(host.level, new BlockPos(100, 64, 0), "heard");
        }));
        for (int i = 0; i < 11; i++) {
            host.breakGate(GATE);
            host.tick(1);
        }
        // Eleven reseals at 1 emerald each spend all 11; the log keeps only the last 10 lines, so
        // heard is gone too.
        assertEquals(Collections.nCopies(10, "Day 0: Resealed 1 door(s) (-1)"), BrainReflexes.logFor(NODE));
    }
}
