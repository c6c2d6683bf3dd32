/*
 * Its constructor attaches the block, item and entity registers to the mod event bus, registers
 * the instance for config events and registers the common config spec; onConfig then copies values
 * through Config.apply.
 */
package com.example.villagefightsback;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's start. */
@net.minecraftforge.fml.common.Mod(VillageFightsBack.MODID)
public final class VillageFightsBack {
    public static final String MODID = "thevillagefightsback";

    public VillageFightsBack() {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        IEventBus modBus = context.getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        modBus.register(this);
        context.registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, Config.SPEC);
    }

    /** Loading and Reloading alike, so an edited config takes effect. */
    @SubscribeEvent
    public void onConfig(net.minecraftforge.fml.event.config.ModConfigEvent event) {
        // Events for any other config spec are ignored.
        if (event.getConfig().getSpec() == Config.SPEC) Config.apply();
    }
}
