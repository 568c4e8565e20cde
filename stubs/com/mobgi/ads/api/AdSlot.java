/*
 * Stand-in for the Mobgi ad SDK's AdSlot: the block id and the accepted size of an express ad.
 */
package com.mobgi.ads.api;

public class AdSlot {
    private String blockId;
    private int acceptedWidth;
    private int acceptedHeight;

    public String getBlockId() {
        return blockId;
    }

    public int getAcceptedWidth() {
        return acceptedWidth;
    }

    public int getAcceptedHeight() {
        return acceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setBlockId(String blockId) {
            slot.blockId = blockId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            slot.acceptedWidth = width;
            slot.acceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
