// Stand-in for Minecraft's Block, with the defaults of Forge's IForgeBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {}

    public BlockState m_49966_() { return defaultState; }
    /**
     * Gives null for a block with no item, where Minecraft gives air.
     */
    public net.minecraft.world.item.Item m_5456_() { return net.minecraft.world.item.Item.BY_BLOCK.get(this); }
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion e) { return true; }

    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction d) {
        return getFlammability(state, level, pos, d) > 0;
    }

    /**
     * Zero for every block here; Forge's default reads the fire block's burn odds.
     */
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction d) { return 0; }
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction d) { return 0; }
}
