// Stand-in for Forge's FMLJavaModLoadingContext, which here is also the mod loader.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.RegisterEvent;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.registries.ForgeRegistries.*;

public record FMLJavaModLoadingContext(String modId, Path gameDir, IEventBus getModEventBus, List<ModConfig> all) {
    private static FMLJavaModLoadingContext current;

    public static FMLJavaModLoadingContext get() { return current; }

    public void registerConfig(ModConfig.Type type, net.minecraftforge.common.ForgeConfigSpec spec) {
        all.add(new ModConfig(spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    /** Constructs the @Mod class, registers its package's subscribers, fills the registries, loads the configs. */
    public static FMLJavaModLoadingContext load(Class<?> mod, Path gameDir) throws Exception {
        String modId = mod.getAnnotation(Mod.class).value();
        var context = current = new FMLJavaModLoadingContext(modId, gameDir, new IEventBus(), new ArrayList<>());
        mod.getConstructor().newInstance();
        // Scans only this package's own folder, not subpackages; Forge scans the whole mod.
        try (var files = Files.list(Path.of(mod.getResource(mod.getSimpleName() + ".class").toURI()).getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = file.getFileName().toString().replace(".class", "");
                Class<?> c = Class.forName(mod.getPackageName() + "." + name);
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s == null || !s.modid().equals(modId)) continue;
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus : EVENT_BUS).register(c);
            }
        }
        // Forge posts a RegisterEvent for every registry, not just these three.
        for (var r : List.of(BLOCKS, ITEMS, ENTITY_TYPES)) context.getModEventBus.post(new RegisterEvent(r));
        context.readConfigs(false);
        return context;
    }

    /** Reads the config files again, as Forge does when one changes; a missing file is empty. */
    public void reloadConfigs() throws Exception { readConfigs(true); }

    private void readConfigs(boolean reload) throws Exception {
        for (ModConfig config : all) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            // A missing file is not created with defaults, as Forge would do.
            config.getSpec().setConfig(new TomlParser().parse(Files.exists(file) ? Files.readString(file) : ""));
            // Reloading fires for every config, not only the file that changed.
            getModEventBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }
}
