/*
 * Tracks one player's two clicked blocks, reports their distance when they lie on a single axis,
 * and drives a particlePlacer that draws the line between them. The constructor registers the
 * object as an event listener, so deconstruct must run before the object is dropped. Main-hand
 * right-clicks on a block alternate between setting point1 and point2. The second click computes
 * the distance, and particlePlacer then reads that distance along with both points and the player.
 */
package me.Syvoza.measure;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;

public class MeasurePoints implements Listener {
    Location point1;
    Location point2;

    /**
     * Toggles between 1 and 2: 1 means the next click sets point1, and 2 means it sets point2.
     */
    int numberOFClicks = 1;
    /**
     * Block count of the last valid line, which particlePlacer uses as its loop bound.
     */
    int distance = 0;

    Player player;
    Measure.eMode mode = Measure.eMode.LINE;
    particlePlacer placer;

    public MeasurePoints(Player _player, JavaPlugin _plugin) {
        player = _player;
        _plugin.getServer().getPluginManager().registerEvents(this, _plugin);
        point1 = _player.getLocation();
        point2 = _player.getLocation();
        placer = new particlePlacer(this);
    }

    public void deconstruct() {
        placer.stopParticle();
        HandlerList.unregisterAll(this);
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Action action = e.getAction();
        if (p.getUniqueId().equals(player.getUniqueId()) && e.getHand() == EquipmentSlot.HAND && action == Action.RIGHT_CLICK_BLOCK) {
            // Follows the player into a new login, whose Player receives the particles.
            player = p;
            // Stopping the particles here keeps at most one task per instance, because
            // startParticle schedules a new task without cancelling the old one.
            if (numberOFClicks == 1) {
                placer.stopParticle();
                point1 = e.getClickedBlock().getLocation();
                p.sendMessage("added Point1 to x:" + point1.x() + " y:" + point1.y() + " z:" + point1.z());
                numberOFClicks++;
            } else if (numberOFClicks == 2) {
                point2 = e.getClickedBlock().getLocation();
                p.sendMessage("added Point2 to x:" + point2.x() + " y:" + point2.y() + " z:" + point2.z());
                numberOFClicks--;
                p.sendMessage(calculateDistance());

            }
        }
    }

    private String calculateDistance() {
        if (mode == Measure.eMode.LINE) {
            int diffCount = 0;
            if (point1.x() != point2.x()) diffCount++;
            if (point1.y() != point2.y()) diffCount++;
            if (point1.z() != point2.z()) diffCount++;


            if (diffCount == 1) {
                double[] vec = {point2.x() - point1.x(), point2.y() - point1.y(), point2.z() - point1.z()};
                // Adding 1 counts both end blocks: with point1 x=0 and point2 x=4, sqrt(16)=4,
                // which becomes 5.
                distance = (int) (Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1] + vec[2] * vec[2]) + 1);
                placer.startParticle();
                return "The Distance in " + mode + " is: " + distance;
            } else return "No LINE";
        } else return "no usable mode found";
    }

    public void setMode(Measure.eMode mode) {
        this.mode = mode;
    }
}
