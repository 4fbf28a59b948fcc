package com.spire.pdf.packages;

/**
 * Reads and writes the kind of a name token ({@link FlattenOption}, which NameToken writes before
 * its value), by the constants' names.
 */
public class CapConverter extends KeywordEnumConverter<FlattenOption> {
    /**
     * FlattenOption's constant names are the keywords.
     */
    public CapConverter() {
        super(FlattenOption.class);
    }
}
