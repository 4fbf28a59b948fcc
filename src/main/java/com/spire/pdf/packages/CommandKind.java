package com.spire.pdf.packages;

/**
 * The commands of SVG path data (SVG 1.1, 8.3): each letter in its absolute (upper case) and
 * relative (lower case) form; closepath is one command in both forms.
 */
public enum CommandKind
{
    /**
     * UNKNOWN has no letter; 0 is not a character of path data.
     */
    UNKNOWN(0),
    MOVE_TO_ABS('M'),
    MOVE_TO_REL('m'),
    /**
     * Only upper-case 'Z' is stored, so a lookup by code alone finds no constant for 'z'.
     */
    CLOSE_PATH('Z'),
    LINE_TO_ABS('L'),
    LINE_TO_REL('l'),
    HORIZONTAL_ABS('H'),
    HORIZONTAL_REL('h'),
    VERTICAL_ABS('V'),
    VERTICAL_REL('v'),
    CUBIC_ABS('C'),
    CUBIC_REL('c'),
    SMOOTH_CUBIC_ABS('S'),
    SMOOTH_CUBIC_REL('s'),
    QUAD_ABS('Q'),
    QUAD_REL('q'),
    SMOOTH_QUAD_ABS('T'),
    SMOOTH_QUAD_REL('t'),
    ARC_ABS('A'),
    ARC_REL('a');

    private final int code;

    CommandKind(int code)
    {
        this.code = code;
    }

    /** The command's letter as a number (0 for an unknown command). */
    public int code()
    {
        return code;
    }
}
