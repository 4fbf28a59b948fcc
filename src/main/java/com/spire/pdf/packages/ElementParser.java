package com.spire.pdf.packages;

/**
 * Shared settings of the schema datatypes and validation.
 */
public final class ElementParser {

    private ElementParser() {
    }

    /**
     * Whether datatypes follow the reference framework strictly: anySimpleType values are then
     * strings, and boolean values have no tokenized type. Off by default.
     */
    public static boolean enabled = false;

    /**
     * The parser context of a reader that keeps one (its namespace declarations among them), or
     * null for a reader that keeps none.
     */
    public static ReaderSettings2 getSettings(PrefixLookup reader) {
        IReaderSettingsProvider provider = reader instanceof IReaderSettingsProvider ? (IReaderSettingsProvider) reader : null;
        if (provider == null) {
            return null;
        }
        return provider.getReaderProperties();
    }
}
