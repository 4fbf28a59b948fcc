package com.spire.pdf.packages;

/**
 * A JPEG marker: the code of the byte that follows 0xFF. The named markers are the ones the
 * encoder writes and the decoder tests for; LOW_BOUND is the first frame marker (SOF0) and
 * MID_BOUND and HIGH_BOUND are the first and last restart markers (RST0, RST7).
 */
public final class Bounds {
    public static final Bounds BASELINE_FRAME = new Bounds(0xC0);
    public static final Bounds EXTENDED_FRAME = new Bounds(0xC1);
    public static final Bounds PROGRESSIVE_FRAME = new Bounds(0xC2);
    public static final Bounds DHT = new Bounds(0xC4);
    public static final Bounds LOW_BOUND = BASELINE_FRAME;
    public static final Bounds MID_BOUND = new Bounds(0xD0);
    public static final Bounds HIGH_BOUND = new Bounds(0xD7);
    public static final Bounds SOI = new Bounds(0xD8);
    public static final Bounds MAGIC = SOI;
    public static final Bounds EOI = new Bounds(0xD9);
    public static final Bounds SOS = new Bounds(0xDA);
    public static final Bounds DQT = new Bounds(0xDB);
    public static final Bounds DRI = new Bounds(0xDD);
    public static final Bounds APP0 = new Bounds(0xE0);
    public static final Bounds APP14 = new Bounds(0xEE);

    /**
     * LOW_BOUND and MAGIC are left out because they are the same objects as BASELINE_FRAME and
     * SOI, so each code appears once.
     */
    private static final Bounds[] NAMED = { BASELINE_FRAME, EXTENDED_FRAME, PROGRESSIVE_FRAME, DHT,
        MID_BOUND, HIGH_BOUND, SOI, EOI, SOS, DQT, DRI, APP0, APP14 };

    private final int code;

    private Bounds(int code) {
        this.code = code;
    }

    /** The marker with the given code (0 to 255). */
    public static Bounds fromCode(int code) {
        // Named codes return the shared instance. Any other code gets a new instance on each call,
        // so compare markers with equals, not ==.
        for (Bounds marker : NAMED) {
            if (marker.code == code) {
                return marker;
            }
        }
        // The range check runs only after the named lookup fails. Every named code is within 0 to
        // 255 anyway.
        if (code < 0 || code > 0xFF) {
            throw new ArgumentOutOfRangeException2("code");
        }
        return new Bounds(code);
    }

    public int getCode() {
        return code;
    }

    /**
     * Same value as getCode.
     */
    public int getValue() {
        return code;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by code alone, so an unnamed instance equals a named one with the same code.
        // hashCode agrees with this.
        return other instanceof Bounds && ((Bounds) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
