// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_) {
    public boolean m_60713_(Block block) { return m_60734_ == block; }

    /** No shapes here: air has no collision, any other block is a full cube. */
    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return new net.minecraft.world.phys.shapes.VoxelShape(m_60734_ == Blocks.f_50016_);
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Object face) { return m_60734_ != Blocks.f_50016_; }
}
