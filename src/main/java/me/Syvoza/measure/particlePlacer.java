/*
 * Draws a repeating line of blue dust particles along the single axis between a MeasurePoints's
 * two points, visible only to that object's player. startParticle picks the direction and
 * schedules a task every 2 ticks that spawns one particle per block, and stopParticle cancels that
 * task. The task reads the parent's points, distance and player on each run, so they must be set
 * before startParticle is called.
 */
package me.Syvoza.measure;

import com.destroystokyo.paper.ParticleBuilder;

import org.bukkit.Color;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class particlePlacer {
    MeasurePoints parent;
    private BukkitRunnable particleTask;
    boolean taskRunning = false;
    int direction = 0;
/*
    x -> 0
    y -> 1
    z -> 2
    -x -> 3
    -y -> 4
    -z -> 5
 */
    Particle.DustOptions dust = new Particle.DustOptions(Color.BLUE, 1);

    /**
     * One reusable builder; each spawn changes only its location and receivers.
     */
    ParticleBuilder builder = Particle.DUST.builder().count(1).extra(0).data(dust).offset(0,0,0);

    public particlePlacer(MeasurePoints _parent) {
        this.parent = _parent;
    }

    public void startParticle() {
        // Later checks override earlier ones, so the choice is unambiguous only when one axis
        // differs, which calculateDistance ensures before calling.
        if (parent.point1.x() < parent.point2.x()) direction = 0;
        if (parent.point1.y() < parent.point2.y()) direction = 1;
        if (parent.point1.z() < parent.point2.z()) direction = 2;
        if (parent.point1.x() > parent.point2.x()) direction = 3;
        if (parent.point1.y() > parent.point2.y()) direction = 4;
        if (parent.point1.z() > parent.point2.z()) direction = 5;


        particleTask = new BukkitRunnable() {
            @Override
            public void run() {
                switch (direction) {
                    case 0:
                        // With distance 5, i runs 0.5, 1.5 … 4.5, placing five particles at block
                        // centres; lines along x or z sit 1.2 above the block origin.
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point1.clone().add(i,1.2,0.5)).receivers(parent.player).spawn();
                        }
                        break;
                    case 1:
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point1.clone().add(0.5,i,0.5)).receivers(parent.player).spawn();
                        }
                        break;
                    case 2:
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point1.clone().add(0.5,1.2,i)).receivers(parent.player).spawn();
                        }
                        break;
                    // Negative directions start from point2, the lower end, so every loop advances
                    // along the positive axis.
                    case 3:
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point2.clone().add(i,1.2,0.5)).receivers(parent.player).spawn();
                        }
                        break;
                    case 4:
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point2.clone().add(0.5,i,0.5)).receivers(parent.player).spawn();
                        }
                        break;
                    case 5:
                        for (double i = 0.5; i <= parent.distance; i++) {
                            builder.location(parent.point2.clone().add(0.5,1.2,i)).receivers(parent.player).spawn();
                        }
                        break;
                }
            }
        };
        // No delay, then the task repeats every 2 ticks until it is cancelled.
        particleTask.runTaskTimer(Measure.getInstance(), 0, 2);
        taskRunning = true;
    }

    public void stopParticle() {
        // The flag makes a call with no running task harmless, as on the first click of a
        // measurement.
        if (taskRunning) {
            particleTask.cancel();
            particleTask = null;
            taskRunning = false;
        }
    }
}
