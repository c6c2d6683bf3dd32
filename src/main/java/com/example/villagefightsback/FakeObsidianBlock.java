package com.example.villagefightsback;

/** The outer wall's gate block. */
public class FakeObsidianBlock extends net.minecraft.world.level.block.Block {
    public FakeObsidianBlock(Properties properties) { super(properties); }
}
