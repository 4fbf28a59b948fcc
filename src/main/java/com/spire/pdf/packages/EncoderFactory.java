package com.spire.pdf.packages;

/**
 * Encoder factory
 */
public class EncoderFactory {
    /**
     * Create AlgorithmId2 instance
     */
    public static AlgorithmId2 createEncoder() {
        return new AlgorithmId2(AlgorithmOids.DEFAULT_OID);
    }
}
