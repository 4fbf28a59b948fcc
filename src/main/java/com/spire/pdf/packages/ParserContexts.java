package com.spire.pdf.packages;

/**
 * The parser context of a reader: the settings it reads with (ReaderSettings2), where the reader
 * gives them (IReaderSettingsProvider), else none. XPathExpression named this ElementParser, the
 * datatypes' settings holder, which is in the pom build while ReaderSettings2 is not yet.
 */
public final class ParserContexts {
    private ParserContexts() {
    }

    public static ReaderSettings2 getSettings(PrefixLookup reader) {
        // A reader that does not provide settings gets null.
        return reader instanceof IReaderSettingsProvider ? ((IReaderSettingsProvider) reader).getReaderProperties() : null;
    }
}
