// Stand-in for the dueeeke video player library: per-player settings built with a Builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean autoRotate;
    public final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        autoRotate = builder.autoRotate;
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean autoRotate;
        private boolean addToPlayerManager;

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
