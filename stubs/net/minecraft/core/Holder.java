// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public record Holder<T>(net.minecraft.resources.ResourceKey<T> key) {
    public boolean m_203565_(net.minecraft.resources.ResourceKey<T> other) { return key.equals(other); }
}
