// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

/**
 * Corners stay as given; Minecraft's AABB reorders them into min and max.
 */
public record AABB(Vec3 min, Vec3 max) {
    public AABB(net.minecraft.core.BlockPos p) {
        this(new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_()),
                new Vec3(p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1));
    }

    public AABB m_82400_(double r) {
        return new AABB(new Vec3(min.x() - r, min.y() - r, min.z() - r),
                new Vec3(max.x() + r, max.y() + r, max.z() + r));
    }

    public boolean m_82390_(Vec3 v) {
        return v.x() >= min.x() && v.x() < max.x() && v.y() >= min.y() && v.y() < max.y() && v.z() >= min.z()
                && v.z() < max.z();
    }
}
