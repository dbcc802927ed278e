// Stand-in for the Paper API.
package org.bukkit;

/**
 * Holds no world, yaw or pitch, unlike Bukkit's Location.
 */
public class Location implements Cloneable {
    private double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double x() { return x; }
    public double y() { return y; }
    public double z() { return z; }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() {
        return new Location(x, y, z);
    }
}
