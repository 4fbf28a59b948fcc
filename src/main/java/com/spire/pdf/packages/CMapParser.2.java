/*
 * Builds a CMap from a token reader by looking up the current token's position in a fixed keyword
 * table. parse creates a fresh result, then parseSection walks the child elements and hands them
 * to parseMapping, parseEntries or parseAdjustableEntries, which all write into the shared result
 * field. For a preset reference, the name is stored on the result and the preset text is fetched
 * through the resolver and parsed first. The reader field is swapped for a temporary reader during
 * that step and restored afterwards, so every helper reads from whichever reader is current.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class CMapParser extends ReaderContext implements CMapHandler {
    private ResourceResolver resolver;
    private CMap result;
 
    /**
     * Ten entries whose positions the switch statements rely on: 0 and 1 start a CMap, 2 to 7 are
     * section children, 8 is a key/value pair and 9 is a mapping entry.
     */
    private static final StringIndex KEYWORDS = new StringIndex(
            TagNames2.get(""), StringUnscrambler3.unscramble(""),
            TagNames2.get(""), StringUnscrambler3.unscramble(""),
            TagNames2.get(""), StringUnscrambler3.unscramble(""),
            TagNames2.get(""), "",
            StringUnscrambler3.unscramble(""), "");

    public void setResolver(ResourceResolver value) {
        this.resolver = value;
    }

    /**
     * Loads a predefined CMap stream using the resource resolver.
     *
     * @param presetName The name of the CMap of predefined stream.
     * @return true if loaded a stream; otherwise, false.
     */
    private boolean loadPreset(String presetName) {
        // The document reader is saved here and restored in finally, so it comes back even when
        // loading or parsing the preset throws.
        TokenReader3 saved = this.reader;
        try {
            ResourceResolver provider;
            String text;

            // getResolver falls back to a default resolver, so provider is never null here.
            provider = this.getResolver();
            text = provider.load(presetName);

            // When the resolver yields empty text nothing is parsed, and parse then skips its own
            // section parse too.
            if (!StringUtils2.isNotEmpty(text)) {
                return false;
            }

            // For one specific preset name the text is rewrapped and parsed under a different tag;
            // the substring drops five characters at each end, so a 30-character text keeps
            // indices 5 to 24, and text shorter than ten characters makes substring throw.
            if ("".equals(presetName)) {
                // Keep the inner part of the loaded text between a fixed prefix and suffix
                text = StringUnscrambler3.unscramble("") + text.substring(5, (5 + (text
                        .length() - 10))) + TagNames2.get("");
                presetName = StringUnscrambler3.unscramble("");
            }

            // Helpers all read this.reader, so while this reader is installed they consume the
            // preset text instead of the document.
            this.reader = new TokenReader3(text, new Hashtable());

            // Preset content lands in the same result that parse returns.
            this.parseSection(presetName);
            return true;
        } finally {
            this.reader = saved;
        }
    }

    @Override
    public CMap parse(TokenReader3 documentReader) {
        this.setReader(documentReader);
        // Each call replaces the result, so one parser instance only ever holds the most recent
        // CMap.
        this.result = new CMap();

        switch (KEYWORDS.indexOf(documentReader.getToken())) {
        case 0:
        {
            parseSection(TagNames2.get(""));
            break;
        }
        case 1:
        {
            // The name is stored on the result before loading, so it is kept even when no preset
            // text is found.
            String name = documentReader.getOrDefault(
                    StringUnscrambler3.unscramble(""), "");
            this.result.setName(name);
            // The document's own section is parsed only after a preset loaded, and its pairs are
            // applied after the preset's.
            if (this.loadPreset(name)) {
                this.parseSection(TagNames2.get(""));
            }

            break;
        }
        default: {
            // Other start tokens go to finishReading and nothing is parsed into the result.
            finishReading();
            break;
        }
        }

        return this.result;
    }

    /**
     * Reads the key and value attributes of the current element; isAdjustableValue picks set, used
     * by the adjustable section, over add, used by the plain one.
     */
    private void applyPair(boolean isAdjustableValue) {
        String key = reader.getOrDefault("", "");
        String value = reader.getOrDefault(
                StringUnscrambler3.unscramble(""), "");

        // Pairs with an empty key or value are skipped.
        if ("".equals(value) || "".equals(key)) {
            return;
        }

        if (isAdjustableValue) {
            this.result.getMappings().set(key, value);
        } else {
            this.result.getMappings().add(key, value);
        }
    }

    public CMapParser(ResourceProvider3 serviceLocator) {
        super(serviceLocator);
    }

    /**
     * Creates a default resolver on first use when setResolver was never called.
     */
    public ResourceResolver getResolver() {
        if (this.resolver == null) {
            this.resolver = new DefaultResourceResolver();
        }

        return this.resolver;
    }

    /**
     * Loops while the reader still matches the section keyword; index-8 elements become pairs
     * stored with add, and anything else is handed to finishReading.
     */
    private void parseEntries() {
        while (this.reader.matchesKeyword(TagNames2.get(""))) {
            switch (KEYWORDS.indexOf(this.reader.getToken())) {
            case 8:
            {
                applyPair(false);
                break;
            }
            default: {
                finishReading();
                break;
            }
            }
        }
    }

    /**
     * Same loop as parseEntries under another keyword, but pairs are stored with set.
     */
    private void parseAdjustableEntries() {
        while (reader.matchesKeyword(StringUnscrambler3
                .unscramble(""))) {
            switch (KEYWORDS.indexOf(reader.getToken())) {
            case 8:
            {
                applyPair(true);
                break;
            }
            default: {
                this.finishReading();
                break;
            }
            }
        }
    }

    private void parseMapping() {
        // One EntryParser is reused for every index-9 element, and each parsed entry is appended
        // to the result in document order.
        EntryParser parser = new EntryParser(this.getContext());

            while (this.reader.matchesKeyword(
                TagNames2.get(""))) {
            switch (KEYWORDS.indexOf(reader.getToken())) {
            case 9:
            {
                PathPainter5 entry = parser.parse(this.reader);
                this.result.addEntry(entry);
                break;
            }
            default: {
                this.finishReading();
                break;
            }
            }
        }
    }

    /**
     * The tag is a parameter so the same loop serves the document's section and preset text parsed
     * under a preset-specific tag; indices 5 to 7 share one handler.
     */
    private void parseSection(String tag) {
        while (this.reader.matchesKeyword(tag)) {
            switch (KEYWORDS.indexOf(reader.getToken())) {
            case 2:
            {
                this.parseMapping();
                break;
            }
            case 3:
            {
                this.parseAdjustableEntries();
                break;
            }
            case 4:
            {
                this.parseEntries();
                break;
            }
            case 5:
            case 6:
            case 7:
            {
                this.parseSection2();
                break;
            }
            default: {
                this.finishReading();
                break;
            }
            }
        }
    }

}
