// Stand-in for net.minecraft.util.shape.VoxelShape: only what this project calls (one box in block units, or empty).
package net.minecraft;

public final class class_265 {
    final double minX, minY, minZ, maxX, maxY, maxZ;

    class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public boolean method_1110() { return minX >= maxX || minY >= maxY || minZ >= maxZ; }

    boolean isFullCube() { return minX == 0 && minY == 0 && minZ == 0 && maxX == 1 && maxY == 1 && maxZ == 1; }
}
