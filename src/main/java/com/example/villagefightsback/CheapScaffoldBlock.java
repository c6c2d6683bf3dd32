package com.example.villagefightsback;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ScaffoldingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Cheap Scaffolding: a scaffolding block whose placements are tracked by
 * {@link CheapScaffoldManager}.
 *
 * <p>It drops itself only when broken by a player, never drops from
 * explosions, and is flammable (60 flammability / 60 fire spread).</p>
 */
public class CheapScaffoldBlock extends ScaffoldingBlock {
    public CheapScaffoldBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        super.m_6807_(state, level, pos, oldState, moved);
        // Track newly placed scaffolding on the server.
        if (!level.f_46443_ && !oldState.m_60713_(this)) {
            // Reached only off the client, where the level is a ServerLevel.
            CheapScaffoldManager.track((ServerLevel) level, pos);
        }
    }

    @Override
    public java.util.List<ItemStack> m_49635_(BlockState state,
                                              net.minecraft.world.level.storage.loot.LootParams.Builder params) {
        // Only a player's break drops the block; everything else drops nothing.
        Entity breaker = params.m_287159_(net.minecraft.world.level.storage.loot.parameters.LootContextParams.f_81455_);
        // With no breaker entity the value is null, fails the instanceof, and nothing drops.
        return breaker instanceof net.minecraft.world.entity.player.Player
                ? java.util.List.of(new ItemStack(this)) : java.util.Collections.emptyList();
    }

    /**
     * Even a player-caused explosion drops nothing.
     */
    @Override
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        // Blown apart, it is gone.
        return false;
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Flammability and spread share 60, as the class note says.
        return 60;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 60;
    }
}
