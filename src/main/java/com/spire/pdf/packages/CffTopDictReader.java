package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the DICTs of a CFF Top DICT INDEX (Adobe TN #5176, 9), one a font of the font set, with
 * {@link CffDictParser}; their string ids stay unresolved.
 */
public class CffTopDictReader {

    /**
     * Never cleared: calling apply again appends to the DICTs already read.
     */
    private final List<CffTopDict> dicts = new ArrayList<CffTopDict>();

    /**
     * Reads every DICT of the INDEX, in order; the strings its SIDs name are not looked up.
     */
    public void apply(StringFactory2 strings, RunLengthInfo index) {
        int[] offset = new int[1];
        int[] length = new int[1];
        for (int i = 0; i < index.getCount(); i++) {
            // Reset before each lookup so that one item's values never carry into the next.
            offset[0] = 0;
            length[0] = 0;
            index.findRun(i, offset, length);
            byte[] data = new byte[length[0]];
            // Each DICT is copied out so the parser sees only its own bytes.
            System.arraycopy(index.getData(), offset[0], data, 0, length[0]);
            dicts.add(CffDictParser.parse(data));
        }
    }

    /** The DICTs read, in the order of the INDEX. */
    public List<CffTopDict> getDicts() {
        return dicts;
    }
}
