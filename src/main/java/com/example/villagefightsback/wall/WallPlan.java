package com.example.villagefightsback.wall;

public record WallPlan(java.util.List<WallBlock> blocks) {
    /** The piece at pos, or null. */
    public WallBlock blockAt(net.minecraft.core.BlockPos pos) {
        return blocks.stream().filter(wb -> wb.pos().equals(pos)).findFirst().orElse(null);
    }
}
