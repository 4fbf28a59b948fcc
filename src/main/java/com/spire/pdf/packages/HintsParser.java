package com.spire.pdf.packages;

/**
 * Reads a shape's geometry element into a {@link CMap}: a preset geometry gives its name and its
 * adjust values (which replace the preset's own), a custom geometry its guides (added) and its
 * adjust values. It is the geometry reader of the CMapParser.2 piece, on the reader's own calls
 * (readToNextChild, getLocalName, getAttribute). Paths of a custom geometry are passed over:
 * their reader (the piece's EntryParser) is not in the code.
 */
public class HintsParser extends ReaderContext implements CMapHandler {
    private CMap result;

    private static final StringIndex KEYWORDS = new StringIndex(
            StringUnscrambler3.unscramble(""), StringUnscrambler3.unscramble(""),
            StringUnscrambler3.unscramble(""), StringUnscrambler3.unscramble(""),
            StringUnscrambler3.unscramble(""), StringUnscrambler3.unscramble(""),
            StringUnscrambler3.unscramble(""), "",
            StringUnscrambler3.unscramble(""), "");

    public HintsParser(ResourceProvider3 serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public CMap parse(TokenReader3 documentReader) {
        this.setReader(documentReader);
        // Each call starts a fresh map, so nothing carries over between parses.
        this.result = new CMap();

        // The element name decides the geometry kind. Index 1 first takes an attribute as the
        // map's name; anything unknown is read past and an empty map is returned.
        switch (KEYWORDS.indexOf(documentReader.getLocalName())) {
        case 0:
            parseSection(documentReader.getLocalName());
            break;
        case 1:
            this.result.setName(documentReader.getAttribute(StringUnscrambler3.unscramble(""), ""));
            parseSection(documentReader.getLocalName());
            break;
        default:
            finishReading();
            break;
        }

        return this.result;
    }

    private void applyPair(boolean isAdjustableValue) {
        String key = reader.getAttribute(StringUnscrambler3.unscramble(""), "");
        String value = reader.getAttribute(StringUnscrambler3.unscramble(""), "");

        // Pairs with an empty key or value are skipped.
        if ("".equals(value) || "".equals(key)) {
            return;
        }

        // Adjust values replace any entry under the key; guides are added, as the two lists are
        // meant to do.
        if (isAdjustableValue) {
            this.result.getMappings().set(key, value);
        } else {
            this.result.getMappings().add(key, value);
        }
    }

    private void parseEntries(boolean isAdjustableValue) {
        String list = reader.getLocalName();
        while (this.reader.readToNextChild(list)) {
            switch (KEYWORDS.indexOf(this.reader.getLocalName())) {
            case 8:
                applyPair(isAdjustableValue);
                // Every child, matched or not, is finished before readToNextChild looks for the
                // next one.
                finishReading();
                break;
            default:
                finishReading();
                break;
            }
        }
    }

    private void parseSection(String tag) {
        while (this.reader.readToNextChild(tag)) {
            switch (KEYWORDS.indexOf(reader.getLocalName())) {
            case 3:
                // Index 3 lists adjust values (replace) and index 4 guides (add); other children
                // are read past.
                this.parseEntries(true);
                break;
            case 4:
                this.parseEntries(false);
                break;
            default:
                this.finishReading();
                break;
            }
        }
    }
}
