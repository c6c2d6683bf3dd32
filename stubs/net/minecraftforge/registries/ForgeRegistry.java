// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> extends java.util.HashMap<ResourceLocation, V> {
    /**
     * Never locks; Forge refuses registration after freezing.
     */
    public void register(ResourceLocation key, V value) { put(key, value); }
    public V getValue(ResourceLocation key) { return get(key); }
    public ResourceLocation getKey(V value) {
        return keySet().stream().filter(k -> get(k) == value).findFirst().orElse(null);
    }
}
