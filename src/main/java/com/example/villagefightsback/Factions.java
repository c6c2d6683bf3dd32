package com.example.villagefightsback;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** The Wither Storm mod's entities, known by registry id, so that mod stays optional. */
public final class Factions {
    private Factions() {}

    /** The nearest Wither Storm within radius of centre, else null. */
    public static Entity findNearestWitherStorm(ServerLevel level, Vec3 centre, double radius) {
        return level.m_6443_(Entity.class, new AABB(centre, centre).m_82400_(radius),
                        e -> id(e).equals("witherstormmod:wither_storm"))
                .stream().min(java.util.Comparator.comparingDouble(e -> e.m_20238_(centre))).orElse(null);
    }

    public static boolean isInfected(Entity entity) { return id(entity).startsWith("witherstormmod:"); }

    private static String id(Entity e) { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())); }
}
