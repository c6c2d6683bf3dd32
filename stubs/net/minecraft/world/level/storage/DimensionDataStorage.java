// Stand-in for Minecraft's DimensionDataStorage, over a map that plays the world save.
package net.minecraft.world.level.storage;

import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage extends HashMap<String, SavedData> {
    private final Map<String, CompoundTag> save;

    public DimensionDataStorage(Map<String, CompoundTag> save) { this.save = save; }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) computeIfAbsent(name, n -> save.containsKey(n) ? load.apply(save.get(n).copy()) : create.get());
    }

    public void save() {
        forEach((name, data) -> {
            if (data.dirty) save.put(name, data.m_7176_(new CompoundTag()));
            data.dirty = false;
        });
    }
}
