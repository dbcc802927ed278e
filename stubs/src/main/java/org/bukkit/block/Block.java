// Stand-in for the Paper API.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
    Location getLocation();
}
