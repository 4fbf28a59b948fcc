/*
 * Builds a font resource from a font definition by picking which of its attached files to read and
 * then parsing their bytes through handler objects that call back into accept. createElement
 * records the chosen streams, creates either a FontResource or a CompactFontProgram, and
 * readFontStreams loads each stream into the shared filterContext before running a handler with
 * this loader as its target. accept dispatches on the handler's type. Top-level definitions fill
 * the program's layout, while encoding and charset definitions go through applyOperator, which
 * maps each key's position in operatorTable to a setter. The fontProgram field and filterContext
 * are the state every callback shares, so the callbacks only make sense while createElement is
 * running.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

/**
 Loads font programs from definitions.
 */
public class FontProgramLoader implements Processor2, ValueSink2 {
    /**
     * Shared by every parsing pass: each stream's bytes are loaded into it in turn, each handler
     * is built over it, and its flag records whether the primary or the secondary stream is
     * parsed.
     */
    private final FilterContext filterContext = new FilterContext();
    /**
     * Preferred over fontFile3Stream when both are set; when either is set and neither primary nor
     * secondary stream is, createElement builds a CompactFontProgram.
     */
    private FontFileSource fontFileStream;
    /**
     * Result under construction; createElement assigns it before any parsing, and every callback
     * writes into it.
     */
    private FontResource fontProgram;
    private FontFileSource fontFile3Stream;
    /**
     * Used by findAll in the glyph-list case of applyTopDict to pull a glyph number, a key and
     * color text out of each string definition.
     */
    private static final FontDirectory nameCodec = new FontDirectory(
            TextCodec.apply(""), 70
    );
    /**
     * Set together with filterContext's flag set to true; when both primary and secondary are
     * present, the flag decides which one is parsed.
     */
    private FontFileSource primaryFontStream;
    private FontFileSource secondaryFontStream;
    /**
     * Matched against each string of the kerning list in applyTopDict to extract two glyph names
     * and a spacing number.
     */
    private static final FontDirectory stringCodec = new FontDirectory(
            StyleDefaults.xorDecode(""), 70
    );
    // Operator keys; the position of a key is the case that handles it.
    private static final StringIndex operatorTable = new StringIndex(
            TextCodec.apply(""),
            "",
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            "",
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            "",
            "",
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            "",
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            "",
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            "",
            "",
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            "",
            TextCodec.apply(""),
            "",
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""),
            TextCodec.apply(""),
            StyleDefaults.xorDecode(""));

    /**
     * Only the three handler types are acted on; a value of any other type is silently ignored.
     */
    @Override
    public void accept(Object value) {
        if (value instanceof SenderEventHandler) {
            applyTopDict(value);
        } else if (value instanceof CharSetHandler) {
            applyCharSet(value);
        } else if (value instanceof EncodingHandler) {
            applyFontDictionary(value);
        }
    }

    /**
     * Walks the target's definitions and picks a case from the position of each key in
     * operatorTable; every handled case ends in continue, and a position with no case, such as 16,
     * 18 or higher, or a key that is not found, skips the entry. The FontLayout casts require
     * fontProgram to be set and its layout to be of that type.
     */
    private void applyTopDict(Object value) {
        SenderEventHandler topDict = (SenderEventHandler) value;
        for (DictEntry entry : (Iterable<DictEntry>) topDict.getTarget().getDefinitions()) {
            switch (operatorTable.indexOf(entry.getKey())) {
                case 0:
                    // Only compact programs react to this key. The entry's value is itself looked
                    // up in operatorTable: position 19 resets the encoding to its default,
                    // position 20 clears it and refills it, and any other value leaves it
                    // unchanged.
                    if (fontProgram instanceof CompactFontProgram) {
                        String text = (String) entry.getValue();
                        switch (operatorTable.indexOf(text)) {
                            case 19:
                                ((FontEncoding2) fontProgram.getFont())
                                        .getEncoding().useDefault();
                                continue;
                            case 20:
                                ((FontEncoding2) fontProgram.getFont())
                                        .getEncoding().clear();
                                GlyphNameList glyphNameList;
                                // The glyph name list is looked up by the font's name; when none
                                // exists, the encoding stays empty after the clear.
                                if ((glyphNameList =
                                        ConfigHolder.getInstance().getHelper()
                                        .getVersion(fontProgram.getName())) != null) {
                                    // Keys are Integer character codes, and each one is mapped to
                                    // the glyph name stored under it.
                                    Iterator codes = glyphNameList.keySet().iterator();
                                    while (codes.hasNext()) {
                                        int i = (Integer) codes.next();
                                        ((FontEncoding2) fontProgram.getFont())
                                                .getEncoding().putGlyph(
                                                        i, (String) glyphNameList.get_Item(i));
                                    }
                                }
                                continue;
                        }

                    }
                    continue;
                case 1:
                    ((FontLayout) fontProgram.getLayout())
                            .setFamily((String) entry.getValue());
                    continue;
                case 2:
                    ((FontLayout) fontProgram.getLayout())
                            .setStyle((String) entry.getValue());
                    continue;
                case 3:
                    ((FontLayout) fontProgram.getLayout())
                            .setWeight((String) entry.getValue());
                    continue;
                // readDouble returns -Double.MAX_VALUE when the value cannot be read, and the
                // numeric cases from here on store that value unchanged.
                case 4:
                    ((FontLayout) fontProgram.getLayout())
                            .setStretch(readDouble(entry));
                    continue;
                case 5:
                    ((FontLayout) fontProgram.getLayout())
                            .setAscent(readDouble(entry));
                    continue;
                case 6:
                    ((FontLayout) fontProgram.getLayout())
                            .setDescent(readDouble(entry));
                    continue;
                case 7:
                    ((FontLayout) fontProgram.getLayout())
                            .setLeading(readDouble(entry));
                    continue;
                case 8:
                    ((FontLayout) fontProgram.getLayout())
                            .setSpacing(readDouble(entry));
                    continue;
                // size and baseline are public fields assigned directly rather than through
                // setters.
                case 9:
                    ((FontLayout) fontProgram.getLayout()).size = readDouble(entry);
                    continue;
                case 10:
                    ((FontLayout) fontProgram.getLayout()).baseline = readDouble(entry);
                    continue;
                case 11:
                    ((FontLayout) fontProgram.getLayout())
                            .setOffset(readDouble(entry));
                    continue;
                case 12:
                    ((FontLayout) fontProgram.getLayout())
                            .setShift(readDouble(entry));
                    continue;
                case 13:
                    ((FontLayout) fontProgram.getLayout())
                            .setFlag(readBoolean(entry));
                    continue;
                // A color is applied only when the value splits on spaces and tabs into exactly
                // four parts, for example "1 0.5 0 1" gives ColorValue2(1.0, 0.5, 0.0, 1.0). Three
                // or five parts, or a part that fails to parse, leave the color unchanged.
                case 14:
                    String colorvalue;
                    String[] colorparts;
                    if ((colorparts =
                            StringHelper.splitByChars(colorvalue =
                            (String) entry.getValue(), ' ', '\t'))
                            .length == 4) {
                        try {
                            ((FontLayout) fontProgram.getLayout())
                                    .setColor(new ColorValue2(
                                    NumberUtil.parseDouble(colorparts[0]),
                                    NumberUtil.parseDouble(colorparts[1]),
                                    NumberUtil.parseDouble(colorparts[2]),
                                    NumberUtil.parseDouble(colorparts[3])));
                        } catch (NumberFormatException e) {
                            // an unparsable color is ignored
                        }
                    }
                    continue;
                // The value is a holder of definitions, one per glyph; only string definitions are
                // used. Each string is scanned with every nameCodec match, and later matches
                // overwrite earlier group values, so the last match carrying a group wins.
                case 15:
                    DefinitionHolder holder;
                    for (DictEntry item1
                            : (Iterable<DictEntry>) (holder =
                            (DefinitionHolder) entry.getValue()).getDefinitions()) {
                        if (item1.getType() == EntryType.STRING) {
                            String text = (String) item1.getValue();
                            RegexMatches matches = nameCodec.findAll(text);
                            // Each of these starts fresh for every string, so a glyph never
                            // inherits the color or key of the previous one.
                            String glyph = "";
                            String key = "";
                            String colorText = "";
                            ColorValue2 cv = null;
                            Iterator<MatchResult> matchIterator =
                                    matches.iterator();
                            while (matchIterator.hasNext()) {
                                MatchResult match = matchIterator.next();
                                if (match.getGroups().getOrDefault(TextCodec.apply(""))
                                        .isPresent()) {
                                    glyph = match.getGroups().getOrDefault(
                                            StyleDefaults.xorDecode("")).getValue();
                                }
                                if (match.getGroups().getOrDefault("")
                                        .isPresent()) {
                                    key = match.getGroups().getOrDefault("")
                                            .getValue();
                                }
                                if (match.getGroups().getOrDefault("").isPresent()) {
                                    colorText = StringHelper.trimWhitespace(
                                            match.getGroups().getOrDefault("").getValue());
                                }
                            }
                            // A color is built only when color text was captured and splits into
                            // four parts; otherwise cv stays null and the glyph is stored without
                            // a color.
                            if (!StringHelper.sameOrEqual(colorText,
                                    "") && (colorparts = StringHelper.splitByChars(colorText, ' ', '\t')).length == 4) {
                                try {
                                    cv = new ColorValue2(NumberUtil.parseDouble(
                                            colorparts[0]), NumberUtil.parseDouble(
                                            colorparts[1]), NumberUtil.parseDouble(
                                            colorparts[2]), NumberUtil.parseDouble(
                                            colorparts[3]));
                                } catch (NumberFormatException e) {
                                    // an unparsable color leaves the glyph without one
                                }
                            }
                            // If no glyph number was captured or it is not an integer, parseInt
                            // throws, the key is reported, and this glyph is skipped while the
                            // loop moves on.
                            try {
                                ((FontLayout) fontProgram.getLayout())
                                        .setGlyph(new NamedGlyphId(key),
                                                Integer.parseInt(glyph), cv);
                            } catch (NumberFormatException e) {
                                ErrorReporter.report(StringHelper.concatAll("", key));
                            }
                        }
                    }

                    continue;
                // Kerning list: each string definition must match stringCodec as a whole. Strings
                // that don't match are skipped silently, and a pair whose amount won't parse as a
                // double is reported with both glyph names and skipped.
                case 17:
                    DefinitionHolder pairHolder;
                    for (DictEntry item2
                            : (Iterable<DictEntry>) (pairHolder =
                            (DefinitionHolder) entry.getValue()).getDefinitions()) {
                        if (item2.getType() == EntryType.STRING) {
                            String spacing = (String) item2.getValue();
                            MatchResult match;
                            if ((match = stringCodec.match(spacing))
                                    .isMatched()) {
                                String first = match.getGroups().getOrDefault("").getValue();
                                String second = match.getGroups().getOrDefault(TextCodec.apply("")).getValue();
                                String parentGlyph = match.getGroups().getOrDefault("").getValue();
                                try {
                                    ((FontLayout) fontProgram.getLayout())
                                            .setKerning(new NamedGlyphId(first),
                                                    new NamedGlyphId(second),
                                                    NumberUtil.parseDouble(parentGlyph));
                                } catch (NumberFormatException e) {
                                    ErrorReporter.report(StringHelper.concatAll("", first, second));
                                }
                            }
                        }
                    }

                    continue;
            }
        }
    }

    /**
     * Only string entries can be true, and Boolean.parseBoolean gives true only for "true" in any
     * letter case. Every other string, and every non-string entry, yields false.
     */
    private boolean readBoolean(DictEntry entry) {
        if (entry.getType() == EntryType.STRING
                && entry.getValue() instanceof String) {
            try {
                return Boolean.parseBoolean((String) entry.getValue());
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces the program's error text and subroutine array, giving one ByteHolder per table
     * entry in table order. An entry whose value is not a byte array still gets an empty holder,
     * so indices stay aligned with the table. The table must be non-null.
     */
    private void loadSubroutines(FontResource fontProgram,
                                 SubroutineTable subroutineTable) {
        fontProgram.getProgram().getTables().setErrorText(new ErrorText());
        fontProgram.getProgram().getTables().getSubroutines().subroutines =
                new ByteHolder[subroutineTable.getEntries()
                        .size()];
        int i = 0;

        // len is read once, so the loop covers exactly the slots allocated above.
        for (int len = subroutineTable.getEntries().size(); i < len; ++i) {
            SubroutineEntry subroutine = subroutineTable.getEntries().getEntry(i);
            ByteHolder holder = new ByteHolder();
            if (subroutine.getValue() != null
                    && subroutine.getValue() instanceof byte[]) {
                holder.setData((byte[]) ((byte[]) subroutine.getValue()));
            }

            fontProgram.getProgram().getTables()
                    .getSubroutines().subroutines[i] = holder;
        }

    }

    /**
     * Accepts a Double number directly, or a string that is normalized and then parsed with the
     * cached invariant culture. The result slot is seeded with -Double.MAX_VALUE, which is what
     * comes back unless the parse writes into it. Any other type returns that same sentinel.
     */
    private double readDouble(DictEntry entry) {
        if (entry.getType() == EntryType.NUMBER
                && entry.getValue() instanceof Double) {
            return (Double) entry.getValue();
        } else if (entry.getType() == EntryType.STRING
                && entry.getValue() instanceof String) {
            double[] result = new double[]{-1.7976931348623157E308D};
            DecimalFormatter2.parseIntoArray(
                    NumberUtil.normalizeDecimal((String) entry.getValue()), 167,
                    ContextHolder.getCachedInvariant(), result);
            return result[0];
        } else {
            return -1.7976931348623157E308D;
        }
    }

    /**
     * Unlike readDouble, strings are not parsed here: anything but a Double number yields
     * -Double.MAX_VALUE.
     */
    private double readExactDouble(DictEntry entry) {
        return entry.getType() == EntryType.NUMBER
                && entry.getValue() instanceof Double ? (Double) entry.getValue()
                : -1.7976931348623157E308D;
    }

    /**
     * Nested dictionaries are applied through applyOperator into the same program, so their keys
     * act as though they appeared at the outer level.
     */
    private void applyPrivateDict(FontResource fontProgram,
                                  DefinitionHolder privateDict) {
        Iterator iterator = privateDict.getDefinitions().iterator();

        while (iterator.hasNext()) {
            DictEntry entry = (DictEntry) iterator.next();
            this.applyOperator(fontProgram, entry);
        }

    }

    /**
     * Only NUMBER and INTEGER entries are read. A Double goes through a string round trip and a
     * cast, which truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. By Java's narrowing
     * rules, 1e10 becomes Integer.MAX_VALUE. Every other case returns Integer.MIN_VALUE.
     */
    private int readInt(DictEntry entry) {
        if (entry.getType() != EntryType.NUMBER && entry.getType() != EntryType.INTEGER) {
            return Integer.MIN_VALUE;
        } else if (entry.getValue() instanceof Double) {
            return (int) Double.parseDouble(entry.getValue() + "");
        } else {
            return entry.getValue() instanceof Integer
                    ? (Integer) entry.getValue() : Integer.MIN_VALUE;
        }
    }

    /**
     * Parses a space- or tab-separated number list in two passes. The first pass counts the parts
     * that pass the filter, and the second fills exactly that many slots using the same filter, so
     * the array size and the fill always agree. For example, " 1 2\t3 " trims to "1 2\t3" and
     * gives [1.0, 2.0, 3.0].
     */
    private double[] readDoubleArray(DictEntry entry) {
        try {
            String s;
            // Only NUMBER_LIST entries with a non-empty string are parsed; every other entry falls
            // through to the empty array.
            if (entry.getType() == EntryType.NUMBER_LIST
                    && (s = (String) entry.getValue()).length() > 0) {
                String[] parts = StringHelper.splitByChars(
                        StringHelper.trimWhitespace(s), ' ', '\t');
                int count = 0;
                String[] items = parts;
                int length = parts.length;

                int index;
                String part;
                for (index = 0; index < length; ++index) {
                    if (!StringHelper.sameOrEqual(part = items[index], "")) {
                        ++count;
                    }
                }

                double[] values = new double[count];
                count = 0;
                items = parts;
                length = parts.length;

                for (index = 0; index < length; ++index) {
                    if (!StringHelper.sameOrEqual(part = items[index], "")) {
                        values[count++] = NumberUtil.parseDouble(part);
                    }
                }

                return values;
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(StringHelper.concatAll("",
                    (String) entry.getValue()));
        }

        return new double[0];
    }

    /**
     * Applies every encoding entry first and only then records the handler's name as the encoding
     * name, so entries cannot overwrite it.
     */
    private void applyFontDictionary(Object value) {
        EncodingHandler encodingHandler = (EncodingHandler) value;
        Iterator iterator = encodingHandler.getEntries().iterator();

        while (iterator.hasNext()) {
            DictEntry entry = (DictEntry) iterator.next();
            this.applyOperator(fontProgram, entry);
        }

        fontProgram.getProgram()
                .setEncodingName(encodingHandler.getName());
    }

    /**
     * Returns null for any other entry type; loadSubroutines needs a non-null table.
     */
    private SubroutineTable readSubrs(DictEntry entry) {
        return entry.getType() == EntryType.SUBROUTINES
                ? (SubroutineTable) entry.getValue() : null;
    }

    @Override
    public PdfContext createElementWithOptions(FontDefinition fontFileDefinition,
                                FontStreamReader fontFileReader) {
        return null;
    }

    /**
     * Rebuilds both the charstring array and the name-to-index table. Index i in the table points
     * at slot i, so three entries map their names to 0, 1 and 2. When two entries share a name,
     * both stay in the array, but the table keeps the later index.
     */
    private void loadCharStrings(FontResource fontResource,
                                 DefinitionHolder charStringsIndex) {
        fontResource.getProgram().getCharStrings().charStrings =
                new CharString[charStringsIndex.getDefinitions().size()];
        int i = 0;
        fontResource.getProgram().getCharStrings()
                .charStringIndex = new Hashtable();

        for (int len = charStringsIndex.getDefinitions().size(); i < len;
             ++i) {
            DictEntry entry = charStringsIndex.getDefinitions().getDefinition(i);
            CharString charString = new CharString();
            charString.setName(entry.getKey());
            // A non-byte entry still takes its slot and name, just without bytes.
            if (entry.getType() == EntryType.BYTES) {
                charString.setBytes((byte[]) ((byte[]) entry.getValue()));
            }
            fontResource.getProgram().getCharStrings().charStrings[i] =
                    charString;
            fontResource.getProgram().getCharStrings()
                    .charStringIndex.put(charString.getName(), i);
        }

    }

    /**
     * Non-string entries give the literal fallback instead of a cast, so a mistyped entry cannot
     * throw ClassCastException here.
     */
    private String readString(DictEntry entry) {
        return entry.getType() == EntryType.STRING
                ? (String) entry.getValue() : "";
    }

    /**
     * Positions in operatorTable are shared with applyTopDict but mean different things here; for
     * example, position 2 sets the layout style there but the metrics version here. Position 22
     * loads charstrings and passes the fontProgram field, not fontResource, which is the same
     * object because every caller passes that field.
     */
    private void applyOperator(FontResource fontResource,
                               DictEntry operatorEntry) {
        if (operatorEntry.getType() == EntryType.DICTIONARY) {
            switch (operatorTable.indexOf(operatorEntry.getKey())) {
                case 22:
                    this.loadCharStrings(fontProgram,
                            (DefinitionHolder) operatorEntry.getValue());
                    return;
                default:
                    this.applyPrivateDict(fontResource,
                            (DefinitionHolder) operatorEntry.getValue());
                    return;
            }
        } else {
            // Keys whose position has no case are ignored.
            switch (operatorTable.indexOf(operatorEntry.getKey())) {
                case 1:
                    fontResource.getProgram()
                            .setFamilyName(this.readString(operatorEntry));
                    break;
                case 2:
                    fontResource.getProgram().getMetrics()
                            .setVersion(this.readString(operatorEntry));
                    break;
                case 3:
                    fontResource.getProgram().getMetrics()
                            .setNotice(this.readString(operatorEntry));
                    break;
                case 4:
                    fontResource.getProgram().getMetrics()
                            .setFullName(this
                                    .readExactDouble(operatorEntry));
                    break;
                case 5:
                    fontResource.getProgram().getMetrics()
                            .setItalicAngle(this.readExactDouble(operatorEntry));
                    break;
                case 6:
                    fontResource.getProgram().getMetrics()
                            .setUnderlinePosition(this
                                    .readExactDouble(operatorEntry));
                    break;
                case 11:
                    fontResource.getProgram().getTables()
                            .setCopyright(this.readString(operatorEntry));
                    break;
                case 12:
                    fontResource.getProgram().getTables()
                            .setEncodingCode(this.readString(operatorEntry));
                    break;
                case 14:
                    fontResource.getProgram().getGlyphs()
                            .setRange(this.readDoubleArray(operatorEntry));
                    break;
                case 23:
                    fontResource.getProgram().getMetrics()
                            .setCharset(this.readString(operatorEntry));
                    break;
                case 24:
                    fontResource.getProgram().getMetrics()
                            .setUnderlineThickness(this
                                    .readString(operatorEntry));
                    break;
                case 25:
                    fontResource.getProgram().getMetrics()
                            .setPaintType(this.readString(operatorEntry));
                    break;
                case 26:
                    fontResource.getProgram().getMetrics()
                            .setCharstringType(this.readBoolean(operatorEntry));
                    break;
                // A string value equal to the literal switches to the default encoding; any other
                // string throws UnsupportedOperationException, which createElement wraps in
                // FontParseException2. A subroutine table instead fills the encoding entry by
                // entry.
                case 27:
                    String v;
                    if (operatorEntry.getType() == EntryType.STRING) {
                        if ("".equals(
                                v = this.readString(operatorEntry))) {
                            ((FontEncoding2) fontResource.getFont())
                                    .getEncoding().useDefault();
                            break;
                        }

                        throw new UnsupportedOperationException(StringHelper.concatAll("", (String) v));
                    } else if (operatorEntry.getType() == EntryType.SUBROUTINES) {
                        SubroutineTable table = (SubroutineTable) operatorEntry
                                .getValue();
                        Iterator entries =
                                table.getEntries().iterator();

                        while (entries.hasNext()) {
                            SubroutineEntry encodingEntry =
                                    (SubroutineEntry) entries.next();
                            MatchResult match;
                            // Encoded entries are decoded to text and must match all three groups:
                            // start, step and end. Codes from start to end are then filled in
                            // steps, so 32, 2 and 38 fill 32, 34, 36 and 38.
                            if (encodingEntry.getKind() == SubroutineKind.ENCODED) {
                                FontDirectory rangeCodec =
                                        new FontDirectory(
                                                StyleDefaults.xorDecode(""));
                                v = CharsetDecoder2.getDefault()
                                        .decode((byte[]) ((byte[]) encodingEntry.getValue()));
                                if ((match = rangeCodec.match(v)).getGroups()
                                        .getOrDefault("")
                                        .isPresent() && match.getGroups().getOrDefault(
                                        TextCodec.apply(""))
                                        .isPresent() && match.getGroups()
                                        .getOrDefault("").isPresent()) {
                                    int s = Integer.parseInt(
                                            match.getGroups().getOrDefault("")
                                                    .getValue());
                                    int value = Integer.parseInt(
                                            match.getGroups().getOrDefault(
                                                    StyleDefaults.xorDecode("")).getValue());
                                    int end = Integer.parseInt(
                                            match.getGroups().getOrDefault("")
                                                    .getValue());

                                    // A step of zero or less is skipped, which avoids an endless
                                    // loop; the long counter keeps i += value from wrapping when
                                    // end is near Integer.MAX_VALUE.
                                    if (value > 0) {
                                        for (long i = s; i <= end; i += value) {
                                            ((FontEncoding2) fontResource.getFont())
                                                    .getEncoding()
                                                    .putGlyph((int) i, "");
                                        }
                                    }
                                }
                            } else if (encodingEntry.getKind() == SubroutineKind.PLAIN) {
                                ((FontEncoding2) fontResource.getFont())
                                        .getEncoding()
                                        .putGlyph(encodingEntry.getCode(),
                                                CharsetDecoder2.getDefault().decode((byte[]) ((byte[]) encodingEntry.getValue())));
                            }
                        }
                    }
                    break;
                case 28:
                    fontResource.getProgram().setUnitsPerEm(this.readInt(operatorEntry));
                    break;
                case 29:
                    fontResource.getProgram().setWeight(this.readInt(operatorEntry));
                    break;
                case 30:
                    fontResource.getProgram().getHints()
                            .setBlueValues(this.readDoubleArray(operatorEntry));
                    break;
                case 31:
                    fontResource.getProgram().setLanguageId(this.readInt(operatorEntry));
                    break;
                case 32:
                    fontResource.getProgram().getHinting()
                            .setHintingName(this.readString(operatorEntry));
                    break;
                case 33:
                    fontResource.getProgram().setFlags(this.readInt(operatorEntry));
                    break;
                case 34:
                    fontResource.getProgram().getTables()
                            .setCharsetName(this.readString(operatorEntry));
                    break;
                case 35:
                    fontResource.getProgram().getTables()
                            .setCharsetCode(this.readString(operatorEntry));
                    break;
                case 36:
                    fontResource.getProgram().getTables()
                            .setMetadata(this.readString(operatorEntry));
                    break;
                case 37:
                    // Like the charstring case, this writes into the fontProgram field rather than
                    // fontResource.
                    this.loadSubroutines(fontProgram,
                            this.readSubrs(operatorEntry));
                    break;
                case 38:
                    fontResource.getProgram().getTables()
                            .setMetadata(operatorEntry.getValue().toString());
                    break;
                case 39:
                    fontResource.getProgram().getTables()
                            .setStyleList(this.readDoubleArray(operatorEntry));
                    break;
                case 40:
                    fontResource.getProgram().getTables()
                            .setEncodingList(this.readDoubleArray(operatorEntry));
                    break;
                case 41:
                    fontResource.getProgram().getTables()
                            .setCharsetList(this.readDoubleArray(operatorEntry));
                    break;
                case 42:
                    fontResource.getProgram().getTables()
                            .setGlyphList(this.readDoubleArray(operatorEntry));
                    break;
                case 43:
                    fontResource.getProgram().getTables()
                            .setMetricList(this.readExactDouble(operatorEntry));
                    break;
                case 44:
                    fontResource.getProgram().getTables()
                            .setTableCount(this.readInt(operatorEntry));
                    break;
                case 45:
                    fontResource.getProgram().getTables()
                            .setTableLength(this.readInt(operatorEntry));
                    break;
                case 46:
                    fontResource.getProgram().getTables()
                            .setTableName(this.readString(operatorEntry));
                    break;
                case 47:
                    fontResource.getProgram().getTables()
                            .setTableTag(this.readString(operatorEntry));
                    break;
                case 48:
                    fontResource.getProgram().getTables()
                            .setTableFlag(this.readBoolean(operatorEntry));
                    break;
                case 49:
                    fontResource.getProgram().getTables()
                            .setTableOffset(this.readInt(operatorEntry));
                    break;
                case 50:
                    fontResource.getProgram().getTables()
                            .setTableSize(this.readInt(operatorEntry));
                    break;
                // After the check value is stored, filterContext is marked checked with the
                // tables' stream kind.
                case 51:
                    fontResource.getProgram().getTables()
                            .setTableCheck(this.readInt(operatorEntry));
                    filterContext
                            .setChecked(fontResource.getProgram().getTables()
                                    .getStreamKind());
                    break;
                case 52:
                    fontResource.getProgram().getTables()
                            .setTableData(this.readString(operatorEntry));
                    break;
                case 53:
                    fontResource.getProgram().getTables()
                            .setTableFlag(this.readBoolean(operatorEntry));
            }

        }
    }

    /**
     * Each charset definition goes through applyOperator with the same position mapping as the
     * encoding pass.
     */
    private void applyCharSet(Object object) {
        CharSetHandler topDict = (CharSetHandler) object;
        Iterator iterator = topDict.getDefinitions().iterator();

        while (iterator.hasNext()) {
            DictEntry entry = (DictEntry) iterator.next();
            this.applyOperator(fontProgram, entry);
        }

    }

    /**
     * Any exception other than FontFormatException is wrapped in FontParseException2. Primary or
     * secondary streams take precedence and produce a FontResource. When no recognised stream is
     * found, fontProgram keeps its earlier value and readFontStreams then reads its name. The
     * stream fields are never cleared, so a second call on the same instance can still see streams
     * chosen by an earlier call.
     */
    @Override
    public PdfContext createElement(FontDefinition fontFileDefinition) {
        try {
            this.selectFontFiles(fontFileDefinition);
            if (primaryFontStream != null || secondaryFontStream != null) {
                fontProgram = new FontResource(fontFileDefinition);
            } else if (fontFileStream != null || fontFile3Stream != null) {
                fontProgram =
                        new CompactFontProgram(fontFileDefinition);
            }

            readFontStreams();
            return fontProgram;
        } catch (FontFormatException e) {
            throw e;
        } catch (Exception e) {
            throw new FontParseException2("", e);
        }
    }

    /**
     * Runs up to two phases. Non-compact programs parse the stream selected by filterContext's
     * flag with the encoding handler, then reload filterContext with the program's buffer for the
     * charset pass. Next, whichever of fontFileStream or fontFile3Stream is set, in that order, is
     * parsed as a top dictionary; for non-compact programs its encoding key is ignored.
     */
    private void readFontStreams() throws Exception {
        FontStreamSource fontStreamSource;
        if (fontProgram != null
                && !(fontProgram instanceof CompactFontProgram)) {
            fontStreamSource = this.filterContext.getFlag()
                    ? this.primaryFontStream.getStreamSource()
                    : this.secondaryFontStream.getStreamSource();
            StreamBase rars =
                    fontStreamSource.openStream();

            try {
                // Each stream is read whole from position zero into an array sized from its
                // length, cast to int.
                rars.seek(0L);
                byte[] bytes = new byte[(int) rars.length()];
                rars.read(bytes, 0, (int) rars.length());
                filterContext.load(bytes);
                EncodingHandler encodingHandler =
                        new EncodingHandler(this.filterContext);
                encodingHandler.setTarget(this);

                // Clearing the target in finally detaches the handler from this loader even when
                // parsing throws.
                try {
                    encodingHandler.advanceCursor();
                } finally {
                    encodingHandler.setTarget(null);
                }
                // The charset pass starts at offset zero, and the position array lets readCharSet
                // report where it stopped.
                int y = 0;
                filterContext
                        .load(fontProgram.getProgram().getBuffer());
                CharSetHandler charSetHandler =
                        new CharSetHandler(this.filterContext);
                charSetHandler.setTarget(this);

                try {
                    int[] position = new int[]{y};
                    charSetHandler.readCharSet(0, position);
                    y = position[0];
                } finally {
                    charSetHandler.setTarget(null);
                }

            } finally {
                // Only compressed sources have their opened stream released.
                if (fontStreamSource.isCompressed()) {
                    rars.release();
                }

            }
        }

        fontStreamSource = null;
        if (this.fontFileStream != null) {
            fontStreamSource = this.fontFileStream.getStreamSource();
        } else if (this.fontFile3Stream != null) {
            fontStreamSource = this.fontFile3Stream.getStreamSource();
        }
        if (fontStreamSource != null) {
            StreamBase rars =
                    fontStreamSource.openStream();

            try {
                rars.seek(0L);
                byte[] arr = new byte[(int) rars.length()];
                rars.read(arr, 0, (int) rars.length());
                this.filterContext.load(arr);
                SenderEventHandler topDict =
                        new SenderEventHandler(this.filterContext);
                topDict.setTarget(this);

                try {
                    topDict.advanceCursor();
                } finally {
                    topDict.setTarget(null);
                }
            } finally {
                if (fontStreamSource.isCompressed()) {
                    rars.release();
                }

            }
        }

        // When the program's name equals the literal compared here, the font's locale is set to
        // the invariant culture.
        if ("".equals(this.fontProgram.getName())) {
            ((FontEncoding2) fontProgram.getFont())
                    .setLocale(ContextHolder.getInvariantCulture());
        }

    }

    /**
     * A null definition throws FontDefinitionException. A single file without an extension becomes
     * the secondary stream. Otherwise, files are scanned from last to first, so for repeated
     * extensions the lowest-indexed file wins. filterContext's flag ends up matching the last
     * encoding or locale file assigned in that order. For example, [locale file, encoding file]
     * sets secondary, then primary, leaving the flag true.
     */
    private void selectFontFiles(FontDefinition fontFileDefinitions) {
        if (fontFileDefinitions == null) {
            throw new FontDefinitionException("");
        } else {
            int e;
            // An empty file array takes the else branch, and the loop then assigns nothing.
            if (fontFileDefinitions.getFileDefinitions().length == 1
                    && fontFileDefinitions.getFileDefinitions()[0]
                    .getFileExtension() == null) {
                this.secondaryFontStream =
                        fontFileDefinitions.getFileDefinitions()[0];
                this.filterContext.setFlag(false);
            } else {
                for (e = fontFileDefinitions.getFileDefinitions().length - 1;
                     e >= 0; --e) {
                    if (StringHelper.sameOrEqual(
                            fontFileDefinitions.getFileDefinitions()[e]
                                    .getFileExtension(), FontFileNames.getInstance()
                                    .getEncodingName())) {
                        this.secondaryFontStream =
                                fontFileDefinitions.getFileDefinitions()[e];
                        this.filterContext.setFlag(false);
                    }

                    // This chain is separate from the encoding check above, so one file can be
                    // taken both as the secondary stream and as one of these.
                    if (StringHelper.sameOrEqual(
                            fontFileDefinitions.getFileDefinitions()[e]
                                    .getFileExtension(),
                            FontFileNames.getInstance().getLocaleName())) {
                        this.primaryFontStream =
                                fontFileDefinitions.getFileDefinitions()[e];
                        this.filterContext.setFlag(true);
                    } else if (StringHelper.sameOrEqual(
                            fontFileDefinitions.getFileDefinitions()[e]
                                    .getFileExtension(), FontFileNames.getInstance().getSymbolName())) {
                        this.fontFile3Stream =
                                fontFileDefinitions.getFileDefinitions()[e];
                    } else if (StringHelper.sameOrEqual(
                            fontFileDefinitions.getFileDefinitions()[e]
                                    .getFileExtension(), FontFileNames.getInstance().getTitleName())) {
                        this.fontFileStream =
                                fontFileDefinitions.getFileDefinitions()[e];
                    }
                }

            }
        }
    }
}
