/*
 * Builds the Forge config spec in a static block: one boolean spawn toggle and two drift
 * fractions, each with its comment, default and range, then freezes them into SPEC. apply() copies
 * only the two drift values into static fields of LimboDrift, so it must run after the config has
 * loaded.
 */
package com.example.villagefightsback;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SPAWN_AT_NEAREST_VILLAGE;
    public static final ForgeConfigSpec.DoubleValue DRIFT_OVERWORLD_CHANCE;
    public static final ForgeConfigSpec.DoubleValue DRIFT_NETHER_CHANCE;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        SPAWN_AT_NEAREST_VILLAGE = b
                .comment("If true, the overworld spawn point is moved onto the nearest village when the server",
                        "starts, so players spawn in a village. Off by default -- players start at the vanilla",
                        "spawn (and begin with a Bell to found their own village).")
                .define("spawnAtNearestVillage", false);

        // Range is 0.0 to 1.0; the default 0.02 means about two Limbo chunks in a hundred.
        DRIFT_OVERWORLD_CHANCE = b
                .comment("Fraction of Limbo chunks that mirror their overworld twin (dimensional drift).")
                .defineInRange("driftOverworldChance", 0.02, 0.0, 1.0);

        DRIFT_NETHER_CHANCE = b
                .comment("Fraction of Limbo chunks that mirror their nether twin (dimensional drift).")
                .defineInRange("driftNetherChance", 0.01, 0.0, 1.0);

        // build() comes after every define, so all three entries are part of SPEC.
        SPEC = b.build();
    }

    private Config() {}

    /** Push the values that code reads statically out of the loaded config. */
    public static void apply() {
        LimboDrift.overworldChance = DRIFT_OVERWORLD_CHANCE.get();
        LimboDrift.netherChance = DRIFT_NETHER_CHANCE.get();
    }
}
