// Stand-in for Minecraft's LootParams.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public static class Builder extends java.util.HashMap<LootContextParam<?>, Object> {
        public Builder(net.minecraft.server.level.ServerLevel level) {}

        public <T> Builder m_287289_(LootContextParam<T> param, T value) {
            put(param, value);
            return this;
        }

        /**
         * Gives null for an unset parameter, where Minecraft throws.
         */
        public <T> T m_287159_(LootContextParam<T> param) { return (T) get(param); }
    }
}
