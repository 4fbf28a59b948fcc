package com.spire.pdf.packages;

/**
 * A certificate status response a responder builds: its status and, for a successful basic
 * response, the response itself.
 */
public class Encoder2 {
    private final EncoderSpec response;

    public Encoder2(EncoderSpec response) {
        // Keeps the response as given.
        this.response = response;
    }
}
