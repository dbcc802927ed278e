// Stand-in for the Paper API.
package org.bukkit;

import com.destroystokyo.paper.ParticleBuilder;

public enum Particle {
    DUST;

    public ParticleBuilder builder() {
        return new ParticleBuilder(this);
    }

    public static class DustOptions {
        /**
         * Ignores color and size, unlike Bukkit's DustOptions.
         */
        public DustOptions(Color color, float size) {
        }
    }
}
