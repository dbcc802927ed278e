// Stand-in for the Paper API.
package org.bukkit;

public final class Color {
    public static final Color BLUE = new Color();
}
