package com.spire.pdf.packages;

/**
 * The 'cmap' table of a symbol font: its characters (codes 0xF000-0xF0FF by convention) in one
 * Windows symbol subtable (3,0) of format 4.
 */
public class SymbolCmapTable extends CmapTable3 {

    public SymbolCmapTable(UsedCharSet charMap, int language) {
        super(charMap, language);
    }

    @Override
    public NameRecord[] getSubtables() {
        // Platform 3, encoding 0 is the Windows symbol subtable, and it is the only subtable
        // written.
        return new NameRecord[] {new BmpCmapSubtable(3, 0, charMap, language)};
    }

    @Override
    public boolean isUnicode() {
        return false;
    }
}
