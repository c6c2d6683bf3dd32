// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String f_215740_ = "block.sculk_catalyst.bloom";
}
