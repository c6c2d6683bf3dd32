package com.example.villagefightsback;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A villager that the brain's reflexes ignore. */
public class EmeraldgerEntity extends net.minecraft.world.entity.npc.Villager {
    public EmeraldgerEntity(EntityType<EmeraldgerEntity> type, Level level) { super(type, level); }
}
