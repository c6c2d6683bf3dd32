/*
 * A mob that holds the brain node it defends, as given by setHomeBrain.
 */
package com.example.villagefightsback;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** General Darius, who defends his home brain node. */
public class GeneralDariusEntity extends net.minecraft.world.entity.Mob {
    /**
     * Null until setHomeBrain is called.
     */
    private GlobalPos homeBrain;

    public GeneralDariusEntity(EntityType<GeneralDariusEntity> type, Level level) { super(type, level); }

    public void setHomeBrain(GlobalPos node) { homeBrain = node; }
}
