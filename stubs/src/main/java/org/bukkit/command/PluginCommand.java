// Stand-in for the Paper API.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // With no TabCompleter this gives an empty list; Bukkit suggests player names.
        return executor instanceof TabCompleter completer ? completer.onTabComplete(sender, this, alias, args) : List.of();
    }
}
