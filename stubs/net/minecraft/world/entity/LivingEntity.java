// Stand-in for Minecraft's LivingEntity, with the default 20 health.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }

    public float m_21233_() { return 20f; }
}
