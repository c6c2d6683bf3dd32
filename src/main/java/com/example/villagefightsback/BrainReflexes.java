package com.example.villagefightsback;

import com.example.villagefightsback.wall.WallBlock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reflex spending for the village brain nodes.
 *
 * <p>Villager hurts, villager / guard / iron golem deaths and gate breaks
 * near a node are recorded per node. Every tick each loaded node checks its
 * stage, cooldowns and emeralds and may spend on a response:</p>
 *
 * <pre>
 *   villager hurt by a living attacker  → golem-factory settler (10), once per stage
 *   inner gate piece broken (stage 1+)   → missing inner gate pieces resealed (1)
 *   outer gate piece broken (stage 3+)   → missing outer gate pieces resealed (10)
 *   villager killed (stage 1+)           → guard spawn (3)
 *   5+ villager kills in 10 min (1+)     → iron golem spawn (9)
 *   iron golem killed (stage 3+)         → lure-tower settler (12)
 *   3+ guard kills in 10 min (2+)        → barracks settler (12)
 *   stage 4+, Wither Storm within 200 or
 *   a heavy threat within 100            → General Darius (64)
 *   no villager killed for 10 min (1+)   → villager + house settler (5)
 * </pre>
 *
 * <p>Every spend is written to the node's log.</p>
 */
@Mod.EventBusSubscriber(modid = "thevillagefightsback", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BrainReflexes {
    private BrainReflexes() {}

    /** GuardVillagers' plain guard — resolved by id, the mod is optional. */
    private static final ResourceLocation GUARD_ID = new ResourceLocation("guardvillagers", "guard");

    /**
     * Reach of a brain node. Events farther than this from every node are ignored, and it is also
     * the half-size of the Darius and heavy-threat search boxes.
     */
    private static final double RADIUS = 100.0;
    private static final double WITHER_RADIUS = 200.0;

    /** Reflex windows, in ticks (20 ticks = 1 second). */
    private static final long WIN_10M = 12000L; // 10 minutes
    private static final long WIN_5M = 6000L;   // 5 minutes
    private static final long WIN_3M = 3600L;   // 3 minutes

    /** How recently a gate piece must have been broken for its gate to be resealed (5 s). */
    private static final long WIN_5S = 100L;
    /** Iron golem and General Darius cooldown — 5 minutes. */
    private static final long CD_5M = 6000L;
    /** Guard and peacetime cooldown — 10 minutes. */
    private static final long CD_10M = 12000L;
    /** Lure-tower and barracks cooldown — 30 minutes. */
    private static final long CD_30M = 36000L;

    /** At this many beds near the brain the growth reflexes stand down. */
    private static final int BED_CAP = 100;

    /**
     * Per-node sliding state. {@code playerKills} counts villager AND guard
     * kills per killing player.
     */
    private static final class State {
        /**
         * Tick stamps appended in arrival order, oldest at the head, so prune only removes from
         * the front. After pruning, size() is the count inside the window.
         */
        final ArrayDeque<Long> villagerKills = new ArrayDeque<>();
        final ArrayDeque<Long> guardKills = new ArrayDeque<>();
        /**
         * Keyed by player UUID. prune drops emptied deques, so players who stop killing leave the
         * map.
         */
        final Map<UUID, ArrayDeque<Long>> playerKills = new HashMap<>();
        /**
         * Cooldowns and lastVillagerKill start at 0, so every reflex is ready at once. Peacetime
         * first fires once now passes 12000.
         */
        long cdDarius;
        long lastVillagerKill = 0L;
        /** Villager death not yet answered. */
        boolean pendingVillagerKill;
        /** Iron golem death not yet answered. */
        boolean pendingGolemKill;
        /** When a gate piece was last broken, per wall. */
        long lastInnerGateBreak = Long.MIN_VALUE;
        long lastOuterGateBreak = Long.MIN_VALUE;
        /** Set when a villager is hurt by a living attacker. The stage the
         * reflex last fired at is remembered, so it fires once per stage. */
        boolean firstHurtArmed;
        /**
         * Starts at 0, so a stage-0 node never arms (0 < 0 is false). The first arming is at stage
         * 1.
         */
        int firstHurtFiredStage;
        long cdPeacetime;
        long cdGuard;
        long cdGolem;
        long cdBarracks;
        long cdLure;
        /**
         * Capped at 10 lines by log(), oldest dropped first.
         */
        final ArrayDeque<String> log = new ArrayDeque<>();
    }

    /**
     * Memory only. Windows, cooldowns, pending flags and logs are lost on restart and rebuilt from
     * later events.
     */
    private static final Map<GlobalPos, State> STATES = new HashMap<>();

    private static State state(GlobalPos node) {
        return STATES.computeIfAbsent(node, k -> new State());
    }

    /** Spending log for the dashboard screen, oldest line first. */
    public static List<String> logFor(GlobalPos node) {
        State s = STATES.get(node);
        // A copy, so callers can neither change the log nor disturb its iteration. An unknown node
        // gives an empty list, never null.
        return s == null ? List.of() : new ArrayList<>(s.log);
    }

    /**
     * Record a line from another system into the spending log of the node
     * nearest to {@code pos}, stamped with the current day.
     */
    public static void logExternal(ServerLevel level, net.minecraft.core.BlockPos pos,
                                   String message) {
        BrainNodeData data = BrainNodeData.get(level.m_7654_());
        GlobalPos node =
                BrainNodeEvents.nearestBrainNode(data, level, pos, RADIUS);
        // No node found, so the line is dropped rather than logged anywhere.
        if (node == null) return;
        log(state(node), level, message);
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // The map is static and outlives one server. Without this, a later server in the same
        // process would inherit states keyed by the old world's positions.
        STATES.clear();
    }

    @SubscribeEvent
    public static void onVillagerHurt(LivingHurtEvent event) {
        LivingEntity v = event.getEntity();
        // EmeraldgerEntity villagers are excluded here and in onDeath.
        if (!(v instanceof Villager) || v instanceof EmeraldgerEntity) return;
        if (!(v.m_9236_() instanceof ServerLevel level)) return;
        if (!(event.getSource().m_7639_() instanceof LivingEntity)) return; // no living attacker
        BrainNodeData data = BrainNodeData.get(level.m_7654_());
        GlobalPos node =
                BrainNodeEvents.nearestBrainNode(data, level, v.m_20183_(), RADIUS);
        if (node == null) return;
        State s = state(node);
        // No reaction here. Arm only if this stage hasn't been answered yet;
        // the spend happens in the tick.
        if (s.firstHurtFiredStage < data.econ(node).getLevel()) s.firstHurtArmed = true;
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity v = event.getEntity();
        if (!(v.m_9236_() instanceof ServerLevel sl)) return;
        boolean villager = v instanceof Villager && !(v instanceof EmeraldgerEntity);
        boolean golem = v instanceof IronGolem;
        // Matched by registry key, so no GuardVillagers class is needed. Without that mod the key
        // never matches and guard stays false.
        boolean guard = GUARD_ID.equals(ForgeRegistries.ENTITY_TYPES.getKey(v.m_6095_()));
        if (!villager && !golem && !guard) return;
        BrainNodeData data = BrainNodeData.get(sl.m_7654_());
        GlobalPos node =
                BrainNodeEvents.nearestBrainNode(data, sl, v.m_20183_(), RADIUS);
        if (node == null) return;
        State s = state(node);
        // One stamp serves every window and cooldown of this node.
        long now = sl.m_46467_();
        if (villager) {
            s.villagerKills.addLast(now);
            s.lastVillagerKill = now;
            s.pendingVillagerKill = true;
        } else if (guard) {
            s.guardKills.addLast(now); // sample only — no emeralds
        } else {
            s.pendingGolemKill = true;
        }
        // Remember which non-creative player killed a villager or a guard,
        // for the dangerous-player check.
        if (villager || guard) {
            Entity attacker = event.getSource().m_7639_();
            // Creative players never enter playerKills, so they can never become dangerous.
            if (attacker instanceof Player p && !p.m_7500_()) {
                ArrayDeque<Long> dq = s.playerKills.computeIfAbsent(p.m_20148_(), k -> new ArrayDeque<>());
                dq.addLast(now);
            }
        }
    }

    /**
     * True when this player has 3 or more villager-or-guard kills near this
     * node within the last 3 minutes. Creative and spectator players never
     * count. Kill counts are kept in memory and reset on restart.
     */
    public static boolean isDangerousPlayer(ServerLevel level, Player player,
                                            GlobalPos node) {
        if (node == null || player.m_7500_() || player.m_5833_()) return false;
        State s = STATES.get(node);
        if (s == null) return false;
        ArrayDeque<Long> dq = s.playerKills.get(player.m_20148_());
        if (dq == null) return false;
        long now = level.m_46467_();
        int recent = 0;
        // Counted against the window here as well, because this can run between prunes. Example:
        // kills at 0, 1000 and 3500 checked at 3700 give 2 recent (3700 - 0 > 3600), so the result
        // is false.
        for (long t : dq) if (now - t <= WIN_3M) recent++;
        return recent >= 3;
    }

    /**
     * Remembers when a gate piece of a node's wall was broken: a FakeCobble
     * piece of the inner wall plan, or a FakeObsidian piece of the outer one.
     * The tick reseals that gate if the break is recent enough.
     */
    @SubscribeEvent
    public static void onWallBreak(BlockEvent.BreakEvent event) {
        if (!(event.getLevel() instanceof ServerLevel sl)) return;
        Block block = event.getState().m_60734_();
        boolean obsidian = block instanceof FakeObsidianBlock;
        // Obsidian is tested first, so a block counts for at most one wall.
        boolean cobble = !obsidian && block instanceof FakeCobblestoneBlock;
        if (!obsidian && !cobble) return;
        BrainNodeData data = BrainNodeData.get(sl.m_7654_());
        var pos = event.getPos();
        GlobalPos node =
                BrainNodeEvents.nearestBrainNode(data, sl, pos, RADIUS);
        if (node == null) return;
        long now = sl.m_46467_();
        if (obsidian) {
            var plan = data.getOuterWallPlan(node);
            // Only a position the plan lists as this exact type counts. Stray fake blocks
            // elsewhere are ignored.
            if (belongsTo(plan, pos, WallBlock.BlockType.FAKE_OBSIDIAN)) {
                state(node).lastOuterGateBreak = now;
            }
        } else {
            var plan = data.getWallPlan(node);
            if (belongsTo(plan, pos, WallBlock.BlockType.FAKE_COBBLE)) {
                state(node).lastInnerGateBreak = now;
            }
        }
    }

    private static boolean belongsTo(com.example.villagefightsback.wall.WallPlan plan,
                                     net.minecraft.core.BlockPos pos,
                                     WallBlock.BlockType type) {
        if (plan == null) return false;
        var wb = plan.blockAt(pos);
        return wb != null && wb.type() == type;
    }

    // ─── the watcher ───

    public static void tick(MinecraftServer server, BrainNodeData data) {
        // Drops states of nodes that no longer exist, so STATES never outgrows the node set.
        STATES.keySet().retainAll(data.blocks());
        // Iterates a copy, so changes to the node set during evaluation do not disturb the loop.
        for (GlobalPos gp : new ArrayList<>(data.blocks())) {
            ServerLevel level = server.m_129880_(gp.m_122640_());
            // Unloaded nodes are skipped, but their stamps and cooldowns are absolute ticks, so
            // they are judged correctly when next evaluated.
            if (level == null || !level.m_46749_(gp.m_122646_())) continue;
            evaluate(level, data, gp, state(gp), data.econ(gp), data.econ(gp).getLevel(),
                    level.m_46467_());
        }
    }

    private static void evaluate(ServerLevel level, BrainNodeData data, GlobalPos gp,
                                 State s, BrainNodeData.Econ econ, int stage, long now) {
        // Prune first, so every window count below reflects now.
        prune(s, now);
        net.minecraft.core.BlockPos brain = gp.m_122646_();
        com.example.villagefightsback.wall.WallPlan inner = data.getWallPlan(gp);

        // Beds near the brain; at BED_CAP the lure, barracks and peacetime
        // reflexes stand down.
        long beds = level.m_8904_()
                .m_27121_(h -> h.m_203565_(net.minecraft.world.entity.ai.village.poi.PoiTypes.f_218060_),
                        brain, BED_CAP, net.minecraft.world.entity.ai.village.poi.PoiManager.Occupancy.ANY);

        // Villager hurt → one Golem-Factory settler (armed in onVillagerHurt).
        // Nothing else is spent until it can be paid.
        if (s.firstHurtArmed) {
            // The flag stays armed, so this return repeats every tick until 10 emeralds are there,
            // and no later reflex, gate repair included, runs meanwhile.
            if (!econ.spendEmeralds(10)) return;
            ExpansionManager.summonReflexSettler(level, gp, inner, 2);
            s.firstHurtArmed = false;
            // Remembers the stage, so later hurts at the same stage do not re-arm.
            s.firstHurtFiredStage = stage;
            log(s, level, "Settler sent: Golem Factory (-10)");
        }

        // Inner-gate repair: a FakeCobble gate piece broken within the last
        // 5 seconds → reseal every missing FakeCobble piece.
        if (stage >= 1 && s.lastInnerGateBreak != Long.MIN_VALUE
                && now - s.lastInnerGateBreak <= WIN_5S && inner != null) {
            // One flat emerald, however many pieces are missing.
            if (regenDoors(level, inner, WallBlock.BlockType.FAKE_COBBLE, econ, 1, s, "door")) {
                // Cleared only on success. If unpaid, it retries each tick until the 100-tick
                // window lapses, then the break is forgotten.
                s.lastInnerGateBreak = Long.MIN_VALUE; // repaired — arm again
            }
        }

        // Outer-gate repair: the same for FakeObsidian pieces of the outer wall.
        if (stage >= 3 && s.lastOuterGateBreak != Long.MIN_VALUE && now - s.lastOuterGateBreak <= WIN_5S) {
            var outer = data.getOuterWallPlan(gp);
            if (outer != null
                    && regenDoors(level, outer, WallBlock.BlockType.FAKE_OBSIDIAN, econ, 10, s, "outer door")) {
                s.lastOuterGateBreak = Long.MIN_VALUE;
            }
        }

        // Villager death → a guard appears, at most once per cooldown.
        if (stage >= 1 && s.pendingVillagerKill) {
            // Cleared before paying. A kill during the cooldown or without 3 emeralds is dropped,
            // not queued.
            s.pendingVillagerKill = false;
            // Cooldown first, so no emeralds are taken while it runs.
            if (now >= s.cdGuard && econ.spendEmeralds(3)) {
                spawnInside(level, brain, guardType());
                s.cdGuard = now + CD_10M;
                log(s, level, "Guard raised (-3)");
            }
        }

        // 5 villager kills within the 10-minute window → iron golem.
        if (stage >= 1 && s.villagerKills.size() >= 5 && now >= s.cdGolem && econ.spendEmeralds(9)) {
            spawnInside(level, brain, EntityType.f_20460_);
            s.cdGolem = now + CD_5M;
            log(s, level, "Iron golem forged (-9)");
        }

        // Iron golem dead → a lure-tower settler, unless the beds are at cap.
        if (stage >= 3 && s.pendingGolemKill) {
            // As with guards, an unanswered golem death is dropped, not queued.
            s.pendingGolemKill = false;
            if (now >= s.cdLure && beds < BED_CAP && econ.spendEmeralds(12)) {
                ExpansionManager.summonReflexSettler(level, gp, inner, 4);
                s.cdLure = now + CD_30M;
                log(s, level, "Settler sent: Lure Tower (-12)");
            }
        }

        // 3 guards dead within the 10-minute window → a barracks settler,
        // unless the beds are at cap.
        if (stage >= 2 && s.guardKills.size() >= 3 && now >= s.cdBarracks && beds < BED_CAP
                && econ.spendEmeralds(12)) {
            ExpansionManager.summonReflexSettler(level, gp, inner, 3);
            s.cdBarracks = now + CD_30M;
            log(s, level, "Settler sent: Barracks (-12)");
        }

        // General Darius: a Wither Storm within 200 blocks of the node or a
        // heavy threat within 100, no Darius already near, and 64 emeralds.
        boolean witherStorm = Factions.findNearestWitherStorm(level,
                net.minecraft.world.phys.Vec3.m_82512_(brain), WITHER_RADIUS) != null;
        // Cheap checks come first and spendEmeralds last, so the entity searches run only when
        // affordable and emeralds go only when every condition holds.
        if (stage >= 4 && now >= s.cdDarius && econ.getEmeralds() >= 64
                && noDariusNear(level, brain) && (witherStorm || heavyThreatNear(level, brain, gp))
                && econ.spendEmeralds(64)) {
            spawnDarius(level, gp, brain);
            // Besides the cooldown, noDariusNear blocks a second Darius while one is still within
            // RADIUS.
            s.cdDarius = now + CD_5M;
            log(s, level, "General Darius marches (-64)");
        }

        // Peacetime: no villager killed for 10 minutes and beds below cap →
        // a new villager inside and a house settler.
        if (stage >= 1 && now >= s.cdPeacetime && beds < BED_CAP && now - s.lastVillagerKill > WIN_10M
                && econ.spendEmeralds(5)) {
            spawnInside(level, brain, EntityType.f_20492_);
            ExpansionManager.summonReflexSettler(level, gp, inner, 0);
            s.cdPeacetime = now + CD_10M;
            log(s, level, "Villager + house settler (-5)");
        }
    }

    // ─── helpers ───

    private static void prune(State s, long now) {
        // Strictly older than the window is removed. With now 13000 a kill at 1000 stays, and at
        // 13001 it goes.
        while (!s.villagerKills.isEmpty() && now - s.villagerKills.peekFirst() > WIN_10M) {
            s.villagerKills.removeFirst();
        }
        while (!s.guardKills.isEmpty() && now - s.guardKills.peekFirst() > WIN_10M) {
            s.guardKills.removeFirst();
        }
        s.playerKills.values().forEach(dq -> {
            while (!dq.isEmpty() && now - dq.peekFirst() > WIN_3M) dq.removeFirst();
        });
        // Empty per-player deques are removed so the map does not grow.
        s.playerKills.values().removeIf(ArrayDeque::isEmpty);
    }

    /**
     * Restore every missing block of the given wall type. All-or-nothing:
     * if the flat cost can't be paid, nothing is placed. Returns false only
     * when blocks were missing and the cost couldn't be paid.
     */
    private static boolean regenDoors(ServerLevel level, com.example.villagefightsback.wall.WallPlan plan,
                                      WallBlock.BlockType type, BrainNodeData.Econ econ, int cost, State s,
                                      String label) {
        List<WallBlock> missing = new ArrayList<>();
        for (WallBlock wb : plan.blocks()) {
            if (wb.type() != type) continue;
            // Compared by block only, so a matching block in a different state is not resealed.
            if (level.m_8055_(wb.pos()).m_60713_(wb.toState().m_60734_())) continue;
            missing.add(wb);
        }
        // Nothing missing counts as success and costs nothing, so the break marker is cleared.
        if (missing.isEmpty()) return true; // already intact
        if (!econ.spendEmeralds(cost)) return false;
        // Flag 3 notifies neighbours and sends the change to clients.
        for (WallBlock wb : missing) level.m_7731_(wb.pos(), wb.toState(), 3);
        log(s, level, "Resealed " + missing.size() + " " + label + "(s) (-" + cost + ")");
        return true;
    }

    /** Spawn a mob at a random standable spot near the brain. */
    private static void spawnInside(ServerLevel level, net.minecraft.core.BlockPos brain, EntityType<?> type) {
        // Null when GuardVillagers is absent, and then nothing spawns.
        if (type == null) return;
        net.minecraft.core.BlockPos spot = findInsideSpot(level, brain);
        Entity e = type.m_262496_(level, spot, MobSpawnType.EVENT);
        if (e instanceof Villager v) v.m_6863_(false);
    }

    private static EntityType<?> guardType() {
        // GuardVillagers is optional — resolve defensively.
        return ForgeRegistries.ENTITY_TYPES.getValue(GUARD_ID);
    }

    /** True when no General Darius is within {@link #RADIUS} of the brain. */
    private static boolean noDariusNear(ServerLevel level, net.minecraft.core.BlockPos brain) {
        net.minecraft.world.phys.AABB box =
                new net.minecraft.world.phys.AABB(brain).m_82400_(RADIUS);
        return level
                .m_45976_(GeneralDariusEntity.class, box).isEmpty();
    }

    /**
     * A "heavy threat" within {@link #RADIUS} of the brain: a dangerous
     * player, or any Enemy with 100+ max health. Infected mobs never count.
     */
    private static boolean heavyThreatNear(ServerLevel level, net.minecraft.core.BlockPos brain,
                                           GlobalPos node) {
        net.minecraft.world.phys.AABB box =
                new net.minecraft.world.phys.AABB(brain).m_82400_(RADIUS);
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box, LivingEntity::m_6084_)) {
            if (Factions.isInfected(e)) continue;
            if (e instanceof Player p) {
                if (isDangerousPlayer(level, p, node)) return true;
                continue;
            }
            if (e instanceof Enemy && e.m_21233_() >= 100.0) return true;
        }
        return false;
    }

    /** Summon General Darius at a spot near the brain, bound to this node. */
    private static void spawnDarius(ServerLevel level, GlobalPos node,
                                    net.minecraft.core.BlockPos brain) {
        GeneralDariusEntity d = ModEntities.GENERAL_DARIUS.get().m_20615_(level);
        // If creation fails, nothing is spawned or logged here.
        if (d == null) return;
        net.minecraft.core.BlockPos spot = findInsideSpot(level, brain);
        d.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5,
                level.f_46441_.m_188501_() * 360f, 0f);
        d.m_6518_(level, level.m_6436_(spot), MobSpawnType.MOB_SUMMONED, null, null);
        // The home brain is set before the entity enters the level.
        d.setHomeBrain(node);
        level.m_7967_(d);
        level.m_8767_(net.minecraft.core.particles.ParticleTypes.f_235898_,
                spot.m_123341_() + 0.5, spot.m_123342_() + 1.0, spot.m_123343_() + 0.5,
                30, 0.5, 0.8, 0.5, 0.02);
        level.m_5594_(null, spot, net.minecraft.sounds.SoundEvents.f_215740_,
                net.minecraft.sounds.SoundSource.HOSTILE, 1.2f, 0.6f);
    }

    /** A random standable spot within 6 blocks of the brain, 3 below to 2 above it. */
    private static net.minecraft.core.BlockPos findInsideSpot(ServerLevel level,
                                                              net.minecraft.core.BlockPos brain) {
        // Up to 32 random columns. dx and dz run -6..6 (13 values minus 6), and the brain's own
        // column is skipped.
        for (int tries = 0; tries < 32; tries++) {
            int dx = level.f_46441_.m_188503_(13) - 6;
            int dz = level.f_46441_.m_188503_(13) - 6;
            if (dx == 0 && dz == 0) continue;
            // Top-down, so the highest standable height in a column wins.
            for (int dy = 2; dy >= -3; dy--) {
                net.minecraft.core.BlockPos p = brain.m_7918_(dx, dy, dz);
                if (standableAt(level, p)) return p;
            }
        }
        // Used after 32 failed columns, even if that spot is blocked.
        return brain.m_7494_(); // fallback: right above the brain
    }

    private static boolean standableAt(ServerLevel level, net.minecraft.core.BlockPos p) {
        // The spot and the block above must both be clear, over a floor solid on its top face.
        return level.m_8055_(p).m_60812_(level, p).m_83281_()
                && level.m_8055_(p.m_7494_()).m_60812_(level, p.m_7494_()).m_83281_()
                && level.m_8055_(p.m_7495_()).m_60783_(level, p.m_7495_(), Direction.UP);
    }

    private static void log(State s, ServerLevel level, String msg) {
        // 24000 ticks per day, e.g. 50000 gives Day 2.
        long day = level.m_7654_().m_129783_().m_46468_() / 24000L;
        s.log.addLast("Day " + day + ": " + msg);
        while (s.log.size() > 10) s.log.removeFirst();
    }
}
