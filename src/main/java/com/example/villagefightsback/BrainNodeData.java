/*
 * Keeps the world's brain nodes as saved data in the overworld's storage, loading the node list
 * from the saved tag and wrapping each node tag in an Econ keyed by dimension and position. Econ
 * reads and writes stage and emeralds directly in its node tag, so a spend changes the same list
 * that m_7176_ writes back. Wall plans are rebuilt from the node tag on each call.
 */
package com.example.villagefightsback;

import com.example.villagefightsback.wall.WallBlock;
import com.example.villagefightsback.wall.WallPlan;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import static net.minecraft.nbt.Tag.f_178203_;

/** The world's brain nodes, kept in their saved tag: nodes = [{dim, pos, stage, emeralds, wall?, outerWall?}]. */
public final class BrainNodeData extends net.minecraft.world.level.saveddata.SavedData {
    /**
     * The list object from the loaded tag itself, kept so the edits made through Econ are what
     * gets saved.
     */
    private final ListTag nodes;
    /**
     * Two nodes with the same dimension and position leave only the later one's Econ here, while
     * both stay in nodes.
     */
    private final Map<GlobalPos, Econ> econs = new HashMap<>();

    private BrainNodeData(CompoundTag tag) {
        nodes = tag.m_128437_("nodes", f_178203_);
        for (int i = 0; i < nodes.size(); i++) {
            CompoundTag n = nodes.m_128728_(i);
            var dim = ResourceKey.<Level>m_135785_(Registries.f_256858_, new ResourceLocation(n.m_128461_("dim")));
            econs.put(GlobalPos.m_122643_(dim, BlockPos.m_122022_(n.m_128454_("pos"))), new Econ(n));
        }
    }

    public static BrainNodeData get(net.minecraft.server.MinecraftServer server) {
        // Loads the named data or starts it empty; nodes of every dimension live in the
        // overworld's storage.
        return server.m_129783_().m_8895_().m_164861_(BrainNodeData::new, () -> new BrainNodeData(new CompoundTag()),
                "thevillagefightsback_brains");
    }

    public java.util.Set<GlobalPos> blocks() { return econs.keySet(); }
    public Econ econ(GlobalPos node) { return econs.get(node); }
    /**
     * node must be a key of blocks().
     */
    public WallPlan getWallPlan(GlobalPos node) { return plan(econs.get(node).node, "wall"); }
    public WallPlan getOuterWallPlan(GlobalPos node) { return plan(econs.get(node).node, "outerWall"); }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128365_("nodes", nodes);
        return tag;
    }

    /** Null when the node has no such wall. */
    private static WallPlan plan(CompoundTag node, String wall) {
        // A wall key holding an empty list gives a plan with no blocks.
        if (!node.m_128441_(wall)) return null;
        ListTag list = node.m_128437_(wall, f_178203_);
        java.util.List<WallBlock> blocks = new java.util.ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag b = list.m_128728_(i);
            // A type string not in BlockType throws IllegalArgumentException.
            var type = WallBlock.BlockType.valueOf(b.m_128461_("type"));
            blocks.add(new WallBlock(BlockPos.m_122022_(b.m_128454_("pos")), type));
        }
        return new WallPlan(blocks);
    }

    /** A node's stage and emeralds. */
    public final class Econ {
        private final CompoundTag node;

        private Econ(CompoundTag node) { this.node = node; }

        public int getLevel() { return node.m_128451_("stage"); }
        public int getEmeralds() { return node.m_128451_("emeralds"); }

        /** Takes n and marks the data dirty; with fewer than n, takes nothing. */
        public boolean spendEmeralds(int n) {
            // With 12 emeralds, spending 10 leaves 2 and returns true; spending 3 next returns
            // false and keeps 2.
            if (getEmeralds() < n) return false;
            node.m_128405_("emeralds", getEmeralds() - n);
            // Econ is an inner class, so this marks the enclosing BrainNodeData dirty.
            m_77762_();
            return true;
        }
    }
}
