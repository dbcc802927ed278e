// Stand-in for the Paper API.
package org.bukkit;

import java.util.logging.Logger;

import standin.Console;

public final class Bukkit {
    public static Logger getLogger() {
        return Console.LOG;
    }
}
