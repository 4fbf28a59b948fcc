package com.spire.pdf.packages;

/**
 * A copy of a font's FPGM table for a copy of its table set ({@link FontTableSet#copyOf}): it
 * holds the program bytes of the original (parsed or as they stand in the font file) as its own,
 * so the copy can be changed and written without touching the original.
 */
public class FpgmTableCopy extends FpgmTable
{
    public FpgmTableCopy(FpgmTable original)
    {
        // A null original gives a copy with no table set and no program bytes.
        super(original != null ? original.getTables() : null);
        if (original != null)
        {
            // A read original gives its parsed bytes; an unread one gives its bytes as they stand
            // in the font file.
            byte[] bytes = original.isLoaded() ? original.programBytes : original.toBytes();
            // The copy gets its own array, so changing it leaves the original's bytes alone.
            this.programBytes = bytes != null ? bytes.clone() : null;
        }
    }
}
