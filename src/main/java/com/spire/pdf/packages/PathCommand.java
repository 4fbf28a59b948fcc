package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * One command of SVG path data: its kind, the numbers written after it (keyed by position),
 * and the absolute coordinates worked out from them while the path is built.
 */
public class PathCommand
{
    public CommandKind kind;

    /** The command's numbers as read, keyed 0, 1, 2... */
    public Hashtable values;

    /** The absolute coordinates the command reaches, keyed 0, 1, 2... */
    public Hashtable points = new Hashtable();

    public PathCommand(CommandKind kind, Hashtable values)
    {
        this.kind = kind;
        // The map is kept as given.
        this.values = values;
    }
}
