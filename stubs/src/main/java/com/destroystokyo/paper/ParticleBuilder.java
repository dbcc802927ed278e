// Stand-in for the Paper API.
package com.destroystokyo.paper;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

import standin.Console;

public class ParticleBuilder {
    private final Particle particle;
    private Location location;
    private List<Player> receivers = List.of();

    public ParticleBuilder(Particle particle) {
        this.particle = particle;
    }

    /**
     * count, extra, data and offset ignore their arguments in this stub, unlike Paper, where they
     * shape the spawned particles.
     */
    public ParticleBuilder count(int count) { return this; }
    public ParticleBuilder extra(double extra) { return this; }
    public <T> ParticleBuilder data(T data) { return this; }
    public ParticleBuilder offset(double x, double y, double z) { return this; }

    public ParticleBuilder location(Location location) {
        this.location = location;
        return this;
    }

    public ParticleBuilder receivers(Player... receivers) {
        this.receivers = List.of(receivers);
        return this;
    }

    public ParticleBuilder spawn() {
        for (Player player : receivers)
            if (Console.players.containsValue(player))
                Console.out.println("[" + player.getName() + " sees] " + particle + " at " + location.x() + " " + location.y() + " " + location.z());
        return this;
    }
}
