/*
 * Wraps a Hashtable keyed by Integer slot numbers; each getter looks up one slot and casts the
 * value to byte[], giving null when the slot is absent. getTable and the static tableOf return the
 * same live table, not a copy, so callers fill and read it through that reference.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * Parameter set holding byte-array values keyed by integer slot.
 */
public class ParameterTable implements ParameterSource
{
    public static final int KEY_0 = 0;
    public static final int KEY_4 = 4;
    public static final int KEY_8 = 8;
    public static final int KEY_12 = 12;
    public static final int KEY_16 = 16;
    public static final int KEY_20 = 20;
    public static final int KEY_48 = 6 * 8;
    /**
     * Evaluates to 63.
     */
    public static final int KEY_MASK = (8 * 8) - 1;
    private Hashtable table;

    public static Hashtable tableOf(ParameterTable u)
    {
        return u.table;
    }

    public ParameterTable()
    {
        this(new Hashtable());
    }

    /**
     * Reached only through the public constructor, which always supplies a new, empty Hashtable.
     */
    private ParameterTable(Hashtable table)
    {
        this.table = table;
    }

    public byte[] getSlot12()
    {
        return (byte[]) table.get(Integer.valueOf(KEY_12));
    }

    public byte[] getSlot0()
    {
        return (byte[]) table.get(Integer.valueOf(KEY_0));
    }

    public byte[] getSlot16()
    {
        return (byte[]) table.get(Integer.valueOf(KEY_16));
    }

    public byte[] getSlot8()
    {
        return (byte[]) table.get(Integer.valueOf(KEY_8));
    }

    public byte[] getSlot20()
    {
        return (byte[]) table.get(Integer.valueOf(KEY_20));
    }

    public Hashtable getTable()
    {
        return table;
    }
}
