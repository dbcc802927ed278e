// Stand-in for the Paper API.
package org.bukkit.event;

import standin.Console;

public class HandlerList {
    public static void unregisterAll(Listener listener) {
        Console.listeners.remove(listener);
    }
}
