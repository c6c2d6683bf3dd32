// Stand-in for Minecraft's ResourceKey, known by its location alone.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation id) {
        return new ResourceKey<>(id);
    }
}
