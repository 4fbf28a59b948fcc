package com.spire.pdf.packages;

/**
 * Reads and writes the empty-cells keywords (show, hide).
 */
public class EmptyCellsConverter extends KeywordEnumConverter<EmptyCells> {
    public EmptyCellsConverter() {
        // The keywords map onto the EmptyCells constants.
        super(EmptyCells.class);
    }
}
