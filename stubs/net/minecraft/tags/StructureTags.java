// Stand-in for Minecraft's StructureTags.
package net.minecraft.tags;

public final class StructureTags {
    public static final String f_215889_ = "village";
}
