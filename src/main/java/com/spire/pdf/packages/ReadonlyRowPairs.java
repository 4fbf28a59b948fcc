package com.spire.pdf.packages;

/**
 * MacExpertEncoding: the rows of the CFF Expert Encoding, each code paired with the standard
 * string its SID names.
 */
public class ReadonlyRowPairs extends GlyphEncoding {
    public ReadonlyRowPairs() {
        super(true);
        for (int code = 0; code < EncodingTables.EXPERT_ENCODING.length; code++) {
            int sid = EncodingTables.EXPERT_ENCODING[code];
            // SID 0 and SIDs past the names table are skipped, leaving that code unmapped.
            if (sid != 0 && sid < EncodingTables.STANDARD_NAMES.length) {
                addMapping(code, EncodingTables.STANDARD_NAMES[sid]);
            }
        }
    }
}
