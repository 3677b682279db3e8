// Stand-in for Minecraft (stubs/): an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB move(BlockPos pos) {
        return new AABB(minX + pos.getX(), minY + pos.getY(), minZ + pos.getZ(), maxX + pos.getX(), maxY + pos.getY(), maxZ + pos.getZ());
    }

    /** Where the segment from-to enters this box, and through which face, or null if it misses. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        double[] min = { minX, minY, minZ };
        double[] max = { maxX, maxY, maxZ };
        double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
        double[] step = { to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2] };
        double enter = 0;
        double exit = 1;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) {
                    return null;
                }
                continue;
            }
            double a = (min[i] - start[i]) / step[i];
            double b = (max[i] - start[i]) / step[i];
            if (Math.min(a, b) > enter) {
                enter = Math.min(a, b);
                axis = i;
            }
            exit = Math.min(exit, Math.max(a, b));
            if (enter > exit) {
                return null;
            }
        }
        Vec3 location = new Vec3(start[0] + step[0] * enter, start[1] + step[1] * enter, start[2] + step[2] * enter);
        Vec3 back = new Vec3(axis == 0 ? -step[0] : 0, axis == 1 ? -step[1] : 0, axis == 2 ? -step[2] : 0);
        // A segment that starts inside the box counts as a hit at its start here, while the game's
        // AABB.clip only meets faces from outside and misses.
        return new BlockHitResult(location, Direction.nearest(axis < 0 ? from.m_82546_(to) : back), pos);
    }
}
