package com.example.villagefightsback;

/** Limbo chunks' drift chances, copied from the config by {@link Config#apply()}. */
public final class LimboDrift {
    private LimboDrift() {}

    public static double overworldChance = 0.02;
    public static double netherChance = 0.01;
}
