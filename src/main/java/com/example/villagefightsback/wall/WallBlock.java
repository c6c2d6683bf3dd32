/*
 * One piece of a node's wall, a position and a gate kind; toState gives the matching fake block's
 * default state.
 */
package com.example.villagefightsback.wall;

import com.example.villagefightsback.ModBlocks;

public record WallBlock(net.minecraft.core.BlockPos pos, BlockType type) {
    public enum BlockType { FAKE_COBBLE, FAKE_OBSIDIAN }

    public net.minecraft.world.level.block.state.BlockState toState() {
        return (type == BlockType.FAKE_COBBLE ? ModBlocks.FAKE_COBBLESTONE : ModBlocks.FAKE_OBSIDIAN).get().m_49966_();
    }
}
