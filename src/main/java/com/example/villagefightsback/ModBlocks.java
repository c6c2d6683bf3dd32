/*
 * Declares the cheap scaffolding block and its item and the two fake gate blocks in deferred
 * registers, which VillageFightsBack attaches to the mod bus; each supplier runs only when Forge
 * fills that registry, and get() works only after that.
 */
package com.example.villagefightsback;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import static com.example.villagefightsback.VillageFightsBack.MODID;
import static net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_;

public final class ModBlocks {
    private ModBlocks() {}

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final RegistryObject<Block> CHEAP_SCAFFOLDING =
            BLOCKS.register("cheap_scaffolding", () -> new CheapScaffoldBlock(m_284310_()));
    /**
     * The item's supplier reads the block, which works because Forge fills the block registry
     * before the item registry.
     */
    public static final RegistryObject<Item> CHEAP_SCAFFOLDING_ITEM = ITEMS.register("cheap_scaffolding",
            () -> new net.minecraft.world.item.BlockItem(CHEAP_SCAFFOLDING.get(), new Item.Properties()));
    public static final RegistryObject<Block> FAKE_COBBLESTONE =
            BLOCKS.register("fake_cobblestone", () -> new FakeCobblestoneBlock(m_284310_()));
    public static final RegistryObject<Block> FAKE_OBSIDIAN =
            BLOCKS.register("fake_obsidian", () -> new FakeObsidianBlock(m_284310_()));
}
