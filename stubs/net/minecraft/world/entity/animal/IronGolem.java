// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal;

/**
 * Max health stays at the inherited 20 here, not Minecraft's 100 for an iron golem.
 */
public class IronGolem extends net.minecraft.world.entity.Mob {
    public IronGolem(net.minecraft.world.entity.EntityType<?> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
