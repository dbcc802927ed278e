package me.Syvoza.measure;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Measure extends JavaPlugin {

    /**
     * Holds one entry per player, because "start" in changeSettings adds an entry only when that
     * player has none.
     */
    ArrayList<MeasurePoints> listOFPoints = new ArrayList<>();

    public enum eMode {
        LINE;
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        getLogger().info("Enabling Measure...");
        this.getCommand("measure").setExecutor(new changeSettings());
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("Disabling Measure...");
    }

    public static Measure getInstance(){
        return getPlugin(Measure.class);
    }

    /**
     * The new MeasurePoints registers itself as a listener, so removing it also needs deconstruct.
     */
    public void addPlayer(Player player) {

        listOFPoints.add(new MeasurePoints(player, this));
    }
}
