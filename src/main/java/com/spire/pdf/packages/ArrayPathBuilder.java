/*
 * Builds GlyphMetrics and ArrayDefinition objects from a TokenReader3 positioned on an element,
 * first walking that element's attributes and then its child elements. Each attribute or child
 * local name becomes a number through tokenTable.indexOf and is dispatched by a switch. Attribute
 * values that name an option become integers through one of five static StringHashMap lookups,
 * each with its own fallback. readGlyph and readArray store the reader on the instance with
 * setReader, and the private read helpers reach it only through getReader(), so they work only
 * while one of those two calls is running.
 */
package com.spire.pdf.packages;

public class ArrayPathBuilder extends ReaderContext implements ArrayGlyphReader {
    /**
     * Option table for the rotation attribute read in readLayout; indices 0 to 61 are put in order
     * by initNameIndex.
     */
    private static StringHashMap nameIndex = new StringHashMap();

    static {
        // Static initializers run in textual order, so this block must stay below the field
        // initializer. Placed above it, initNameIndex would put into a still-null map and class
        // loading would fail.
        initNameIndex();
    }

    private static void initNameIndex() {
        nameIndex.put(TagNames.tagName(""), 0);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 1);
        nameIndex.put(TagNames.tagName(""), 2);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 3);
        nameIndex.put(TagNames.tagName(""), 4);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 5);
        nameIndex.put(TagNames.tagName(""), 6);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 7);
        nameIndex.put(TagNames.tagName(""), 8);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 9);
        nameIndex.put(TagNames.tagName(""), 10);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 11);
        nameIndex.put(TagNames.tagName(""), 12);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 13);
        nameIndex.put(TagNames.tagName(""), 14);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 15);
        nameIndex.put(TagNames.tagName(""), 16);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 17);
        nameIndex.put(TagNames.tagName(""), 18);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 19);
        nameIndex.put(TagNames.tagName(""), 20);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 21);
        nameIndex.put(TagNames.tagName(""), 22);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 23);
        nameIndex.put(TagNames.tagName(""), 24);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 25);
        nameIndex.put(TagNames.tagName(""), 26);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 27);
        nameIndex.put(TagNames.tagName(""), 28);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 29);
        nameIndex.put(TagNames.tagName(""), 30);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 31);
        nameIndex.put(TagNames.tagName(""), 32);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 33);
        nameIndex.put(TagNames.tagName(""), 34);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 35);
        nameIndex.put(TagNames.tagName(""), 36);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 37);
        nameIndex.put(TagNames.tagName(""), 38);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 39);
        nameIndex.put(TagNames.tagName(""), 40);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 41);
        nameIndex.put(TagNames.tagName(""), 42);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 43);
        nameIndex.put(TagNames.tagName(""), 44);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 45);
        nameIndex.put(TagNames.tagName(""), 46);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 47);
        nameIndex.put(TagNames.tagName(""), 48);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 49);
        nameIndex.put(TagNames.tagName(""), 50);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 51);
        nameIndex.put(TagNames.tagName(""), 52);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 53);
        nameIndex.put(TagNames.tagName(""), 54);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 55);
        nameIndex.put(TagNames.tagName(""), 56);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 57);
        nameIndex.put(TagNames.tagName(""), 58);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 59);
        nameIndex.put(TagNames.tagName(""), 60);
        nameIndex.put(StringUnscrambler.unscrambleString(""), 61);
    }

    // Unknown values fall back to a fixed default index.
    private static int nameIndexOf(String value, ResourceProvider3 serviceLocator) {
        int index;
        if (StringHashMap.isMissingValue(index = nameIndex.get(value))) {
            return 18;
        }
        return index;
    }

    /**
     * Option table for the light rig mode attribute, looked up by sizeIndexOf; it is filled by the
     * static block that follows, under the same textual-order rule as nameIndex.
     */
    private static StringHashMap sizeIndex = new StringHashMap();

    static {
        initSizeIndex();
    }

    private static void initSizeIndex() {
        sizeIndex.put(TagNames.tagName(""), 0);
        sizeIndex.put(StringUnscrambler.unscrambleString(""), 1);
        sizeIndex.put(TagNames.tagName(""), 2);
        sizeIndex.put("", 3);
        sizeIndex.put("", 4);
        sizeIndex.put(StringUnscrambler.unscrambleString(""), 5);
        sizeIndex.put("", 6);
        sizeIndex.put(TagNames.tagName(""), 7);
    }

    private static int sizeIndexOf(String value, ResourceProvider3 serviceLocator) {
        int index;
        if (StringHashMap.isMissingValue(index = sizeIndex.get(value))) {
            return 1;
        }
        return index;
    }

    /**
     * Option table for the light rig entry attribute, looked up by typeIndexOf, with indices 0 to
     * 26 put in order.
     */
    private static StringHashMap entryIndex = new StringHashMap();

    static {
        initEntryIndex();
    }

    private static void initEntryIndex() {
        entryIndex.put(TagNames.tagName(""), 0);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 1);
        entryIndex.put(TagNames.tagName(""), 2);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 3);
        entryIndex.put(TagNames.tagName(""), 4);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 5);
        entryIndex.put(TagNames.tagName(""), 6);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 7);
        entryIndex.put(TagNames.tagName(""), 8);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 9);
        entryIndex.put(TagNames.tagName(""), 10);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 11);
        entryIndex.put(TagNames.tagName(""), 12);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 13);
        entryIndex.put("", 14);
        entryIndex.put(TagNames.tagName(""), 15);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 16);
        entryIndex.put(TagNames.tagName(""), 17);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 18);
        entryIndex.put(TagNames.tagName(""), 19);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 20);
        entryIndex.put(TagNames.tagName(""), 21);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 22);
        entryIndex.put("", 23);
        entryIndex.put(TagNames.tagName(""), 24);
        entryIndex.put(StringUnscrambler.unscrambleString(""), 25);
        entryIndex.put(TagNames.tagName(""), 26);
    }

    private static int typeIndexOf(String value, ResourceProvider3 serviceLocator) {
        int index;
        if (StringHashMap.isMissingValue(index = entryIndex.get(value))) {
            return 13;
        }
        return index;
    }

    /**
     * Option table for the glyph flags attribute, looked up by kindIndexOf in readGlyph.
     */
    private static StringHashMap kindIndex = new StringHashMap();

    static {
        initKindIndex();
    }

    private static void initKindIndex() {
        kindIndex.put(StringUnscrambler.unscrambleString(""), 0);
        kindIndex.put(TagNames.tagName(""), 1);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 2);
        kindIndex.put(TagNames.tagName(""), 3);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 4);
        kindIndex.put(TagNames.tagName(""), 5);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 6);
        kindIndex.put(TagNames.tagName(""), 7);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 8);
        kindIndex.put(TagNames.tagName(""), 9);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 10);
        kindIndex.put(TagNames.tagName(""), 11);
        kindIndex.put("", 12);
        kindIndex.put("", 13);
        kindIndex.put(StringUnscrambler.unscrambleString(""), 14);
    }

    private static int kindIndexOf(String value, ResourceProvider3 serviceLocator) {
        int index;
        if (StringHashMap.isMissingValue(index = kindIndex.get(value))) {
            return 7;
        }
        return index;
    }

    /**
     * Option table for the columns attribute that readSpacing maps through colorIndexOf.
     */
    private static StringHashMap colorIndex = new StringHashMap();

    static {
        initColorIndex();
    }

    private static void initColorIndex() {
        colorIndex.put(StringUnscrambler.unscrambleString(""), 0);
        colorIndex.put("", 1);
        colorIndex.put(TagNames.tagName(""), 2);
        colorIndex.put("", 3);
        colorIndex.put(StringUnscrambler.unscrambleString(""), 4);
        colorIndex.put(TagNames.tagName(""), 5);
        colorIndex.put(StringUnscrambler.unscrambleString(""), 6);
        colorIndex.put(TagNames.tagName(""), 7);
        colorIndex.put(StringUnscrambler.unscrambleString(""), 8);
        colorIndex.put(TagNames.tagName(""), 9);
        colorIndex.put(StringUnscrambler.unscrambleString(""), 10);
        colorIndex.put(TagNames.tagName(""), 11);
    }

    private static int colorIndexOf(String value, ResourceProvider3 serviceLocator) {
        int index;
        if (StringHashMap.isMissingValue(index = colorIndex.get(value))) {
            return 1;
        }
        return index;
    }

    /**
     * Holds 21 names. Every switch case in this class, from 0 through 20, is an indexOf result
     * against this table, so reordering these arguments changes which branch each attribute or
     * child reaches.
     */
    private static final StringIndex tokenTable = new StringIndex(
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            "dir", TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""),
            TagNames.tagName(""), StringUnscrambler.unscrambleString(""));

    /**
     * Resolves the child elements handled by cases 10 and 11 in readGlyph; it is created lazily
     * when not injected.
     */
    private ObjectResolver resolver;

    public void setResolver(ObjectResolver value) {
        resolver = value;
    }

    public ObjectResolver getResolver() {
        // If no resolver was set, or it was set to null, one DefaultResolver is built from
        // getContext() and kept for later calls.
        if (resolver == null) {
            resolver = new DefaultResolver(getContext());
        }
        return resolver;
    }

    /**
     * Creates a new instance.
     */
    public ArrayPathBuilder(ResourceProvider3 serviceLocator) {
        // Holds no state of its own beyond the lazily created resolver; the reader is supplied
        // later by readGlyph or readArray.
        super(serviceLocator);
    }

    private Vector3 readVector() {
        Vector3 vector = new Vector3();
        // Each coordinate falls back to 0.0 when getAttributeDouble is given no usable value, so a
        // vector with missing attributes still comes back fully set.
        vector.setX(getReader().getAttributeDouble("", 0.0));
        vector.setY(getReader().getAttributeDouble("", 0.0));
        vector.setZ(getReader().getAttributeDouble(
                StringUnscrambler.unscrambleString(""), 0.0));
        return vector;
    }

    private Vector3 readPoint() {
        Vector3 point = new Vector3();
        // Uses different attribute names from readVector but the same 0.0 fallback for each axis.
        point.setX(getReader().getAttributeDouble(TagNames.tagName(""), 0.0));
        point.setY(getReader().getAttributeDouble(StringUnscrambler.unscrambleString(""), 0.0));
        point.setZ(getReader().getAttributeDouble(TagNames.tagName(""), 0.0));
        return point;
    }

    /**
     * Builds three Angle values from three attributes, each defaulting to 0.0, and is shared by
     * readLayout and readLightRig for case 14 children.
     */
    private MarginsRotation readMargins() {
        MarginsRotation margins = new MarginsRotation();
        margins.setMinAngle(new Angle(getReader().getAttributeDouble(TagNames.tagName(""), 0.0)));
        margins.setMaxAngle(new Angle(getReader().getAttributeDouble(StringUnscrambler.unscrambleString(""), 0.0)));
        margins.setMidAngle(new Angle(getReader().getAttributeDouble(TagNames.tagName(""), 0.0)));
        return margins;
    }

    private Spacing readSpacing() {
        Spacing spacing = new Spacing();
        spacing.setLeading(getReader().getAttributeDouble("", 0.0));
        spacing.setTrailing(getReader().getAttributeDouble("", 0.0));
        // The columns value is a string attribute turned into an index by colorIndexOf, so an
        // unrecognised value becomes 1.
        spacing.setColumns(colorIndexOf(getReader().getAttribute(StringUnscrambler.unscrambleString(""), ""), getContext()));
        return spacing;
    }

    /**
     * Fills the PageLayout it is given in place rather than returning a new one; readArray passes
     * the instance owned by the ArrayDefinition.
     */
    private void readLayout(PageLayout camera) {
        while (getReader().moveToNextAttribute()) {
            // Attributes 15, 16 and 17 set offset, rotation and scale; any other attribute name is
            // passed to ensureContextPresent.
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 15: {
                    camera.setOffset(new Angle(getReader().getValueAsDouble()));
                    break;
                }
                case 16: {
                    camera.setRotation(nameIndexOf(getReader().getValue(), getContext()));
                    break;
                }
                case 17: {
                    camera.setScale(new ScaledFraction(getReader().getValueAsDouble()));
                    break;
                }
                default: {
                    ensureContextPresent();
                    break;
                }
            }
        }
        // Returns the reader from the last visited attribute to the element itself, which must
        // happen before readToNextChild can walk children.
        getReader().moveToElement();
        // Only case 14 children are read, as margins; every other child goes to finishReading. A
        // second margins child replaces the first.
        while (getReader().readToNextChild(TagNames.tagName(""))) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 14: {
                    camera.setMargins(readMargins());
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
     * Like readLayout, this updates the caller's LightRig in place, handling attributes 12 and 13
     * and then case 14 children as its range.
     */
    private void readLightRig(LightRig lightRig) {
        while (getReader().moveToNextAttribute()) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 12: {
                    // The mode uses sizeIndexOf and the entry uses typeIndexOf, so unknown strings
                    // become 1 and 13 respectively.
                    lightRig.setMode(sizeIndexOf(getReader().getValue(), getContext()));
                    break;
                }
                case 13: {
                    lightRig.setEntry(typeIndexOf(getReader().getValue(), getContext()));
                    break;
                }
                default: {
                    ensureContextPresent();
                    break;
                }
            }
        }
        // Needed for the same reason as in readLayout: the attribute loop leaves the reader on an
        // attribute, not on the element.
        getReader().moveToElement();
        while (getReader().readToNextChild(StringUnscrambler.unscrambleString(""))) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 14: {
                    lightRig.setRange(readMargins());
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
     * Has no attribute pass and reads only child elements, so attributes on the font element are
     * never examined here.
     */
    private FontProgramBackdrop readFontProgram() {
        FontProgramBackdrop fontProgram = new FontProgramBackdrop();
        while (getReader().readToNextChild(TagNames.tagName(""))) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 3: {
                    // Case 3 is handled the same way in readFontProgram, readGlyph and readArray,
                    // by calling finishReadingState rather than finishReading.
                    finishReadingState();
                    break;
                }
                case 18: {
                    fontProgram.setPosition(readVector());
                    break;
                }
                case 19: {
                    // Size and direction are both read with readPoint and therefore from the same
                    // attribute names, with only the child element telling them apart.
                    fontProgram.setSize(readPoint());
                    break;
                }
                case 20: {
                    fontProgram.setDirection(readPoint());
                    break;
                }
                default: {
                    finishReading();
                    break;
                }
            }
        }
        return fontProgram;
    }

    @Override
    public GlyphMetrics readGlyph(TokenReader3 reader) {
        // Must come first, because every getReader() call below and in the helpers goes through
        // the reader stored here; a later readGlyph or readArray call replaces it.
        setReader(reader);
        GlyphMetrics glyph = new GlyphMetrics();
        while (getReader().moveToNextAttribute()) {
            // Attributes 4, 5 and 6 are parsed directly as doubles, while 7 is a string mapped
            // through kindIndexOf, so an unknown flags value becomes 7.
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 4: {
                    glyph.setDescent(getReader().getValueAsDouble());
                    break;
                }
                case 5: {
                    glyph.setAscent(getReader().getValueAsDouble());
                    break;
                }
                case 6: {
                    glyph.setHeight(getReader().getValueAsDouble());
                    break;
                }
                case 7: {
                    glyph.setFlags(kindIndexOf(getReader().getValue(), getContext()));
                    break;
                }
                default: {
                    ensureContextPresent();
                    break;
                }
            }
        }
        // Returns the reader to the element before its children are walked.
        getReader().moveToElement();
        while (getReader().readToNextChild(StringUnscrambler.unscrambleString(""))) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 3: {
                    finishReadingState();
                    break;
                }
                case 8: {
                    // Cases 8 and 9 both parse a Spacing child but store it in different
                    // properties, outline and path.
                    glyph.setOutline(readSpacing());
                    break;
                }
                case 9: {
                    glyph.setPath(readSpacing());
                    break;
                }
                case 10: {
                    // Cases 10 and 11 hand the reader, positioned on the child, to the resolver,
                    // which is created on first use if none was set.
                    glyph.setOrigin(getResolver().resolve(getReader()));
                    break;
                }
                case 11: {
                    glyph.setExtent(getResolver().resolve(getReader()));
                    break;
                }
                default: {
                    finishReading();
                    break;
                }
            }
        }
        return glyph;
    }

    @Override
    public ArrayDefinition readArray(TokenReader3 reader) {
        // Stores the reader for the helpers; unlike readGlyph, this method reads no attributes of
        // the array element and goes straight to its children.
        setReader(reader);
        ArrayDefinition array = new ArrayDefinition();
        while (getReader().readToNextChild(StringUnscrambler.unscrambleString(""))) {
            switch (tokenTable.indexOf(getReader().getLocalName())) {
                case 0: {
                    // The font program is a newly built object that replaces whatever the array
                    // held; a repeated case 0 child keeps only the last one.
                    array.setFont(readFontProgram());
                    break;
                }
                case 1: {
                    // Layout and light rig are read into the objects the ArrayDefinition already
                    // owns, so repeated children of these kinds overwrite fields one by one
                    // instead of replacing the objects.
                    readLayout(array.getLayout());
                    break;
                }
                case 2: {
                    readLightRig(array.getLightRig());
                    break;
                }
                case 3: {
                    finishReadingState();
                    break;
                }
                default: {
                    // Any child name outside cases 0 to 3 goes to finishReading, and the loop then
                    // goes on to the next child.
                    finishReading();
                    break;
                }
            }
        }
        return array;
    }
}
