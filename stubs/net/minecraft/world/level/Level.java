// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import static net.minecraft.core.registries.Registries.f_256858_;
import static net.minecraft.resources.ResourceKey.m_135785_;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = m_135785_(f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = m_135785_(f_256858_, new ResourceLocation("the_nether"));

    public final boolean f_46443_;
    public final net.minecraft.util.RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;

    public Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.f_46441_ = new net.minecraft.util.RandomSource(seed);
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** When the block changes, the new block's onPlace runs, as in Minecraft. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here, so no neighbour updates or client syncing follow.
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        if (!old.m_60713_(state.m_60734_())) state.m_60734_().m_6807_(state, this, pos, old, false);
        // Returns true even when the state is unchanged, where Minecraft returns false.
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, java.util.function.Predicate<? super T> filter) {
        // Tests only each entity's position point, not bounding-box overlap as Minecraft does.
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && box.m_82390_(e.m_20182_()))
                .map(type::cast).filter(filter).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
}
