package com.spire.pdf.packages;

/**
 * Reads and writes the hyphens keywords (none, manual, auto).
 */
public class HyphensConverter extends KeywordEnumConverter<Hyphens> {
    public HyphensConverter() {
        super(Hyphens.class);
    }
}
