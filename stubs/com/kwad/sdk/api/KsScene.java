// Stand-in for Kuaishou's (kwad) KsScene: an ad position id and the width asked for.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private int width;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
