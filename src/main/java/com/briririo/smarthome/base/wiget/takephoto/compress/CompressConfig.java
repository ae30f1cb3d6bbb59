package com.briririo.smarthome.base.wiget.takephoto.compress;

/**
 * Compression of a taken or picked picture: pictures larger than leastCompressSize (KB) are
 * re-encoded as JPEG at falling quality until they fit.
 */
public class CompressConfig {
    private final int leastCompressSize;

    private CompressConfig(Builder builder) {
        this.leastCompressSize = builder.leastCompressSize;
    }

    public int getLeastCompressSize() {
        return leastCompressSize;
    }

    public static class Builder {
        private int leastCompressSize = 100;

        public Builder setLeastCompressSize(int leastCompressSize) {
            this.leastCompressSize = leastCompressSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
