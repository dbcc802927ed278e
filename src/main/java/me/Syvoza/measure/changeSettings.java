/*
 * Handles the measure command for players. The start argument creates a MeasurePoints in the
 * plugin's shared list unless the player already has one, and stop deconstructs and removes that
 * player's entry. Tab completion offers the words for the first argument. A false return lets
 * Bukkit show the command's usage text.
 */
package me.Syvoza.measure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class changeSettings implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Non-player senders are ignored with true, so no usage text appears; more than one
        // argument returns false.
        if (!(sender instanceof Player)) return true;
        if (args.length > 1) return false;
        Player player = (Player) sender;

        Bukkit.getLogger().info(Arrays.toString(args));

        if (args.length == 1 && args[0].equalsIgnoreCase("start")) {
            sender.sendMessage("activated Measure");
            boolean foundPlayer = false;
            for (MeasurePoints listOFPoint : Measure.getInstance().listOFPoints) {
                // Compares UUIDs, which keeps at most one entry per player, also after a new login.
                if (Objects.equals(listOFPoint.player.getUniqueId(), player.getUniqueId())) {
                    foundPlayer = true;
                    Bukkit.getLogger().info("found player " + player.getUniqueId());
                }
            }
            if (!foundPlayer) {
                Bukkit.getLogger().info("creating Instance for Player");
                Measure.getInstance().addPlayer(player);
            }

            return true;

        } else if (args.length == 1 && args[0].equalsIgnoreCase("stop")) {
            sender.sendMessage("deactivated Measure");
            int index = 0;
            // The removal by index inside this for-each is followed at once by a return, since
            // continuing the iteration after remove would throw ConcurrentModificationException.
            for (MeasurePoints listOFPoint : Measure.getInstance().listOFPoints) {
                if (Objects.equals(listOFPoint.player.getUniqueId(), player.getUniqueId())) {
                    listOFPoint.deconstruct();
                    Measure.getInstance().listOFPoints.remove(index);
                    return true;
                }
                index++;

            }
        }

        // Reached for stop with no entry for this player, for no argument, or for any other word,
        // so Bukkit prints the usage text.
        return false;
    }

    @Override
    public @Nullable List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String @NotNull [] args) {
        List<String> list = new ArrayList<>();
        // Suggestions come only for the first argument; later positions get an empty list.
        if (args.length == 1) {
            list.add("start");
            list.add("stop");
            list.add("mode");
        }
        return list;
    }
}
