package com.example.villagefightsback;

/** The inner wall's gate block. */
public class FakeCobblestoneBlock extends net.minecraft.world.level.block.Block {
    public FakeCobblestoneBlock(Properties properties) { super(properties); }
}
