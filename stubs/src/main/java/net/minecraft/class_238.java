package net.minecraft;

// Stand-in for the game's axis-aligned box.
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_989(double x, double y, double z) {
        return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public class_238 method_1014(double r) {
        return new class_238(minX - r, minY - r, minZ - r, maxX + r, maxY + r, maxZ + r);
    }

    /** Whether the two boxes overlap (host side). */
    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
