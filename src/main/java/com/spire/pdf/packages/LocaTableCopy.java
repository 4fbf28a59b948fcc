package com.spire.pdf.packages;

/**
 * A copy of a font's 'loca' table for a copy of its table set ({@link FontTableSet#copyOf}):
 * the same form with its own list of offsets, so a subset can rewrite them without touching
 * the original.
 */
public class LocaTableCopy extends LocaTable {
    public LocaTableCopy(LocaTable original) {
        // A null original gives an empty long-form table.
        super(original != null && original.isShort());
        if (original != null) {
            // The offsets are copied into this table's own list.
            getOffsets().addAll(original.getOffsets());
        }
    }
}
