// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public record DeferredRegister<T>(ForgeRegistry<T> registry, String modid,
                                  Map<ResourceLocation, Supplier<? extends T>> all) {
    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new LinkedHashMap<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        // A repeated name silently replaces the earlier supplier here; Forge throws.
        all.put(id, supplier);
        return new RegistryObject<>(registry, id);
    }

    public void register(net.minecraftforge.eventbus.api.IEventBus bus) { bus.register(this); }

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public void addEntries(RegisterEvent event) {
        if (event.getForgeRegistry() == registry) all.forEach((id, supplier) -> registry.register(id, supplier.get()));
    }
}
