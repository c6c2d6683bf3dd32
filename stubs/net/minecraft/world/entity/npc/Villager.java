// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc;

/**
 * Extends Mob directly, without Minecraft's AbstractVillager and AgeableMob layers.
 */
public class Villager extends net.minecraft.world.entity.Mob {
    public Villager(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
