// Stand-in for Minecraft's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParams {
    public static final LootContextParam<net.minecraft.world.entity.Entity> f_81455_ = new LootContextParam<>();
}
