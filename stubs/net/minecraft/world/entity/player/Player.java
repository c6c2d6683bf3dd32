// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player extends net.minecraft.world.entity.LivingEntity {
    public boolean creative, spectator;

    /**
     * The entity type is null here, where Minecraft's players carry the player type.
     */
    public Player(net.minecraft.world.level.Level level) { super(null, level); }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
}
