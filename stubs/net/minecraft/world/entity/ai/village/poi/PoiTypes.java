// Stand-in for Minecraft's PoiTypes.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.resources.*;

public final class PoiTypes {
    public static final ResourceKey<Object> f_218060_ = new ResourceKey<>(new ResourceLocation("home"));
}
