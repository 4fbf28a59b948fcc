package com.spire.pdf.packages;

import java.util.List;

/**
 * The JPEG decoder's state (the IJG decompressor's struct) over the codec's common part,
 * {@link AbstractLogger}, and the part its restart resynchronisation reads ({@link MarkerState}).
 * Here it holds what resetting the codec clears: the markers the decoder saves (APPn and COM).
 */
public abstract class CodecState extends AbstractLogger implements MarkerState {
    private List<byte[]> savedMarkers;

    /** Sets the markers the decoder has saved; null drops them. */
    public void setListener(List<byte[]> savedMarkers) {
        this.savedMarkers = savedMarkers;
    }
}
