// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {
    public Mob(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }

    /**
     * Returns the data unchanged here; Minecraft's also randomizes handedness.
     */
    public Object m_6518_(Object level, Object difficulty, MobSpawnType type, Object data, Object tag) { return data; }

    public void m_6863_(boolean baby) {}
}
