// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

public interface Tag {
    byte f_178203_ = 10;

    /** A deep copy, as read back from a save. */
    Tag copy();
}
