package com.spire.pdf.packages;

import java.awt.BasicStroke;

/**
 * The line caps of a pen (flat 0, square 1, round 2, triangle 3, and the anchor caps 0x10 to 0x14),
 * as the AWT stroke draws them.
 */
public final class CapStyles
{
    public static final int FLAT = 0;
    public static final int SQUARE = 1;
    public static final int ROUND = 2;

    private CapStyles()
    {
    }

    /** The BasicStroke cap for a pen cap; caps BasicStroke has no form for end flat. */
    public static int toBasicStrokeCap(int value)
    {
        switch (value) {
            case SQUARE: return BasicStroke.CAP_SQUARE;
            case ROUND: return BasicStroke.CAP_ROUND;
            default: return BasicStroke.CAP_BUTT;
        }
    }
}
