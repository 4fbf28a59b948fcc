/*
 * Chooses one of two fixed entry tables by bit size and narrows it to the names a lazily loaded
 * property table selects. getTable builds a fresh table of thirteen entries on each call, then
 * loads the standard or extended PropertyTable2 once into a static field and reuses it. The
 * property table's selectNames decides which names survive and in what order, and each chosen name
 * is looked up in the fresh table and copied into a new table of the same bit size.
 */
package com.spire.pdf.packages;

public class CodeTables {
    /**
     * Both caches are filled on first use by getTable; if the loader returns null the field stays
     * null and the loader is called again on the next request.
     */
    public static PropertyTable2 standardTable;
    public static PropertyTable2 extendedTable;

    public static SprmTable2 getTable(boolean extended, int sprmBitSize) {
        SprmTable2 sprms;
        // -1073741824 and 192 share the 192 table; any other size throws before a property table
        // is loaded.
        switch (sprmBitSize) {
            case -1073741824:
            case 192:
                sprms = buildTable192();
                break;
            case 48:
                sprms = buildTable48();
                break;
            default:
                throw new UnsupportedFeatureException(ErrorText7.decode(""));
        }
        PropertyTable2 table;
        if (extended) {
            if (extendedTable == null) {
                extendedTable = PropertyTableLoader.loadExtendedTable();
            }
            table = extendedTable;
        } else {
            if (standardTable == null) {
                standardTable = PropertyTableLoader.loadStandardTable();
            }
            table = standardTable;
        }
        // With no property table available the whole unfiltered table is returned.
        if (table == null) {
            return sprms;
        }
        // Keep only the entries whose names the property table selects for this bit size
        Iterable names = table.selectNames(sprmBitSize, sprms.getNames());
        // The filtered table takes the requested bit size, so a request for -1073741824 keeps that
        // value here even though its entries come from the 192 table.
        SprmTable2 filtered = new SprmTable2(sprmBitSize);
        // A null name list gives an empty table of the requested size, and names with no matching
        // entry are skipped, so the result may hold fewer than thirteen entries.
        if (names != null) {
            for (String name : (Iterable<String>) names) {
                CipherSpec3 sprm;
                if ((sprm = sprms.lookup(name)) != null) {
                    filtered.addItem(sprm);
                }
            }
        }
        return filtered;
    }

    /**
     * Thirteen rows identical in every numeric and boolean argument to buildTable48; the two
     * differ only in the size passed to SprmTable2 and in which decoder supplies each name,
     * alternating here from StringDecoderA.
     */
    private static SprmTable2 buildTable192() {
        SprmTable2 sprms = new SprmTable2(192);
        sprms.addEntry((short) 53, StringDecoderA.decode(""), 4, 2, 3, false,
                true, (byte) 32, (byte) 32, (short) 256, (byte) 16, (byte) 16);

        sprms.addEntry((short) 47, ErrorText7.decode(""), 4, 2, 3, false,
                true, (byte) 16, (byte) 16, (short) 128, (byte) 16, (byte) 16);

        sprms.addEntry((short) 10, StringDecoderA.decode(""), 6, 2, 3, false,
                true, (byte) 24, (byte) 24, (short) 168, (byte) 8, (byte) 8);

        sprms.addEntry((short) 5, ErrorText7.decode(""), 3, 2, 3, false,
                false, (byte) 16, (byte) 16, (short) 128, (byte) 0, (byte) 0);

        sprms.addEntry((short) 4, StringDecoderA.decode(""), 3, 0, 3, false,
                false, (byte) 16, (byte) 16, (short) 128, (byte) 0, (byte) 0);

        sprms.addEntry((short) 9, ErrorText7.decode(""), 0, 2, 3, false,
                true, (byte) 8, (byte) 8, (short) 56, (byte) 8, (byte) 8);

        sprms.addEntry((short) 3, StringDecoderA.decode(""), 3, 0, 3, true,
                false, (byte) 5, (byte) 16, (short) 40, (byte) 0, (byte) 0);

        sprms.addEntry((short) 6, ErrorText7.decode(""), 2, 0, 3, true,
                true, (byte) 5, (byte) 16, (short) 40, (byte) 8, (byte) 8);

        sprms.addEntry((short) 8, StringDecoderA.decode(""), 0, 2, 3, true,
                true, (byte) 5, (byte) 8, (short) 40, (byte) 8, (byte) 8);

        sprms.addEntry((short) 96, ErrorText7.decode(""), 3, 0, 3, true,
                false, (byte) 7, (byte) 16, (short) 56, (byte) 0, (byte) 0);

        sprms.addEntry((short) 97, StringDecoderA.decode(""), 2, 0, 3, true,
                true, (byte) 7, (byte) 16, (short) 56, (byte) 8, (byte) 8);

        sprms.addEntry((short) 98, ErrorText7.decode(""), 0, 2, 3, true,
                true, (byte) 8, (byte) 8, (short) 64, (byte) 8, (byte) 8);

        sprms.addEntry((short) 100, StringDecoderA.decode(""), 3, 2, 3, true,
                false, (byte) 7, (byte) 16, (short) 56, (byte) 0, (byte) 0);
        return sprms;
    }

    /**
     * Row values match buildTable192 entry for entry, with names alternating from ErrorText7, so a
     * row changed in one table no longer matches its counterpart in the other.
     */
    private static SprmTable2 buildTable48() {
        SprmTable2 sprms = new SprmTable2(48);
        sprms.addEntry((short) 53, ErrorText7.decode(""), 4, 2, 3, false,
                true, (byte) 32, (byte) 32, (short) 256, (byte) 16, (byte) 16);

        sprms.addEntry((short) 47, StringDecoderA.decode(""), 4, 2, 3, false,
                true, (byte) 16, (byte) 16, (short) 128, (byte) 16, (byte) 16);

        sprms.addEntry((short) 10, ErrorText7.decode(""), 6, 2, 3, false,
                true, (byte) 24, (byte) 24, (short) 168, (byte) 8, (byte) 8);

        sprms.addEntry((short) 5, StringDecoderA.decode(""), 3, 2, 3, false,
                false, (byte) 16, (byte) 16, (short) 128, (byte) 0, (byte) 0);

        sprms.addEntry((short) 4, ErrorText7.decode(""), 3, 0, 3, false,
                false, (byte) 16, (byte) 16, (short) 128, (byte) 0, (byte) 0);

        sprms.addEntry((short) 9, StringDecoderA.decode(""), 0, 2, 3, false,
                true, (byte) 8, (byte) 8, (short) 56, (byte) 8, (byte) 8);

        sprms.addEntry((short) 3, ErrorText7.decode(""), 3, 0, 3, true,
                false, (byte) 5, (byte) 16, (short) 40, (byte) 0, (byte) 0);

        sprms.addEntry((short) 6, StringDecoderA.decode(""), 2, 0, 3, true,
                true, (byte) 5, (byte) 16, (short) 40, (byte) 8, (byte) 8);

        sprms.addEntry((short) 8, ErrorText7.decode(""), 0, 2, 3, true,
                true, (byte) 5, (byte) 8, (short) 40, (byte) 8, (byte) 8);

        sprms.addEntry((short) 96, StringDecoderA.decode(""), 3, 0, 3, true,
                false, (byte) 7, (byte) 16, (short) 56, (byte) 0, (byte) 0);

        sprms.addEntry((short) 97, ErrorText7.decode(""), 2, 0, 3, true,
                true, (byte) 7, (byte) 16, (short) 56, (byte) 8, (byte) 8);

        sprms.addEntry((short) 98, StringDecoderA.decode(""), 0, 2, 3, true,
                true, (byte) 8, (byte) 8, (short) 64, (byte) 8, (byte) 8);

        sprms.addEntry((short) 100, ErrorText7.decode(""), 3, 2, 3, true,
                false, (byte) 7, (byte) 16, (short) 56, (byte) 0, (byte) 0);

        return sprms;
    }
}
