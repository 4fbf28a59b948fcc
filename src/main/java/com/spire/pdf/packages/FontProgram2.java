/*
 * Builds glyph outlines for a font program from byte runs in a metrics lookup table. A code is
 * resolved to an offset and length, and a GlyphPathBuilder driven by a PdfFunctionCalculator is
 * set up over those bytes to fill a GlyphOutlineBase. Glyph names map to codes through the
 * GlyphEncoding2 created in the constructor, which is also returned as the catalog, so name
 * lookups and height measurement depend on it. A per-glyph style may be picked from the alternate
 * styles, and the style name sets the flag word. Two resource dictionaries are created lazily,
 * each under its own lock, unless set beforehand.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;

public class FontProgram2 extends ContextHolderBase implements PdfContext {
    private final Object lock;
    private ResourceDict descriptor;
    private final Object lazyLock = new Object();
    private ResourceDict encodingDescriptor;

    public int getGlyphIndex(String name) {
        GlyphEncoding2 encoding;
        // Returns -1 when the catalog is not a GlyphEncoding2 or the name is not mapped. Otherwise
        // the name's char code is looked up as a glyph, and that glyph's flags value is returned;
        // createGlyph takes this value as a code.
        if ((encoding = VariantConverter.castTo(getCatalog(), GlyphEncoding2.class)) != null) {
            Hashtable nameMap = encoding.getCharCodeByName();
            if (nameMap.containsKey(name)) {
                return ((CharCode)getCatalog().getGlyph((char)((Integer)(nameMap.get(name))).intValue())).getFlags();
            }
        }
        return -1;
    }

    @Override
    public double getDouble(String stringIn, double size) {
        // For each character, adds the maxY of the first standard glyph name that is in the
        // encoding and gives an outline, then scales from 1000 units. For example, maxY 700 at
        // size 12 gives 8.4. Characters with no such glyph add nothing, and an empty string gives
        // 0.
        double total = 0;
        Hashtable codes = ((GlyphEncoding2)getCatalog()).getStandardNameCodes();
        for (int j = 0; j < stringIn.length(); j++) {
            String[] names = StandardGlyphTable.getInstance().getNames(stringIn.charAt(j));
            for (String glyphName : names) {
                if (codes.containsKey(glyphName)) {
                    int glyphCode = (Integer)(codes.get(glyphName));
                    GlyphOutlineBase p = decodeWith(new CharCode(glyphCode));
                    if (p != null) {
                        total += p.getMaxY();
                        // Only the first name that decodes counts, so a character with several
                        // names is measured once.
                        break;
                    }
                }
            }
        }
        double height = total * size / 1000;
        return height;
    }

    private FontDefinition definition;
    private String fullName;
    private String familyName;
    private String styleName;
    private GraphicsContext[] alternateStyles;

    public GraphicsContext[] getAlternateStyles() {
        return alternateStyles;
    }

    public void setAlternateStyles(GraphicsContext[] value) {
        this.alternateStyles = value;
    }

    /**
     * Bit values that parseStyleFlags combines and getFlags reports.
     */
    private static int NON_SYMBOLIC = 0x00000001;
    private static int BOLD = 0x00000002;
    private static int ITALIC = 0x00000004;

    /**
     * Substring test on the lower-cased name: "Bold Italic" gives BOLD | ITALIC = 6, while null,
     * "Regular" or any name without either word gives NON_SYMBOLIC = 1.
     */
    private int parseStyleFlags(String value) {
        int result = 0;

        if (value != null) {
            String lowerValue = value.toLowerCase();
            if (lowerValue.contains("italic")) {
                result |= ITALIC;
            }
            if (lowerValue.contains("bold")) {
                result |= BOLD;
            }
        }

        if (result == 0) {
            result = NON_SYMBOLIC;
        }

        return result;
    }

    public GlyphMetricsTable getMetrics() {
        return metrics;
    }

    private GlyphMetricsTable metrics;
    private ResourceHandler resourceHandler;
    private GlyphEncoding2 charMap;
    private int flags;
    private GraphicsContext defaultStyle;
    private ArrayList glyphList;
    /**
     * The LinkedHashSet returns glyphs in insertion order and keeps each equal CharMapping only
     * once.
     */
    private final java.util.Set<CharMapping> subsetGlyphs = new java.util.LinkedHashSet<CharMapping>();

    public FontProgram2(FontDefinition definition) {
        lock = new Object();
        // The glyph table, resource handler and encoding each get this instance. flags stays 0
        // until setStyleName runs.
        glyphReader = new FontGlyphTable(this);
        metrics = new GlyphMetricsTable();
        resourceHandler = new ResourceHandler(this);
        charMap = new GlyphEncoding2(this);
        this.definition = definition;
        flags = 0;
        glyphList = new ArrayList();
    }

    @Override
    public PageTree getRoot() {
        return PageTree.DEFAULT;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public String getLanguage() {
        return familyName;
    }

    @Override
    public FontStreamBase getMetadata() {
        return resourceHandler;
    }

    @Override
    public ResourceDict getMetadataResources() {
        // On first use the dictionary is created from the title, or from an empty name when no
        // full name is set. A dictionary given earlier through setEncodingDescriptor is returned
        // instead. Its lock is separate from the one getDefaultResources uses.
        if (encodingDescriptor == null) {
            synchronized (lazyLock) {
                if (encodingDescriptor == null) {
                    encodingDescriptor = new ResourceDict(getTitle() != null ? getTitle() : "");
                }
            }
        }
        return encodingDescriptor;
    }

    private FontGlyphTable glyphReader;

    @Override
    public String getTitle() {
        return fullName;
    }

    @Override
    public ColorTransform2 getTrailer() {
        return glyphReader;
    }

    @Override
    public ResourceDict getDefaultResources() {
        // Created lazily in the same way under lock, unless setDescriptor has already supplied it.
        if (descriptor == null) {
            synchronized (lock) {
                if (descriptor == null) {
                    descriptor = new ResourceDict(getTitle() != null ? getTitle() : "");
                }
            }
        }
        return descriptor;
    }

    /** The font's top dictionary, whose FontMatrix gives its glyph space. */
    public GraphicsContext getFontInfo() {
        return getDefaultStyle();
    }

    public GraphicsContext getDefaultStyle() {
        return defaultStyle;
    }

    public void setDefaultStyle(GraphicsContext value) {
        defaultStyle = value;
    }

    @Override
    public Catalog getCatalog() {
        return charMap;
    }

    @Override
    public GlyphOutlineBase decodeWith(CharMapping charCode) {
        CharCode code;
        // A CharCode is built from its flags value, and a NamedGlyphId is resolved by name and may
        // give null. Any other kind of code throws.
        if ((code = VariantConverter.castTo(charCode, CharCode.class)) != null) {
            return createGlyph(code.getFlags());
        } else {
            NamedGlyphId globalId;
            if ((globalId = VariantConverter.castTo(charCode, NamedGlyphId.class)) != null) {
                return getGlyphByName(globalId.getName());
            }
        }
        throw new GlyphIdException("Glyph ID is not supported for this font type.");
    }

    public GlyphOutlineBase createGlyph(int c) {
        int offset = 0;
        int length = 0;
        GraphicsContext s = getDefaultStyle();
        // Pick the per-glyph style when alternate styles are present
        if (alternateStyles != null && alternateStyles.length != 0) {
            int glyphIndex;
            // A code missing from the char table has no glyph, so null is returned. If the glyph
            // index, masked to 8 bits, is not below the number of styles, the default style stays;
            // for example, index 3 with two styles.
            if (!getMetrics().getCharTable().hasGlyph(c)) {
                return null;
            }
            if ((glyphIndex = getMetrics().getCharTable().getGlyphIndex(c) & 0xFF) < alternateStyles.length) {
                s = alternateStyles[glyphIndex & 0xFF];
            }
        }
        // The minimum y of the chosen style's bounds is passed to the calculator's graphics state.
        double min = s.getBounds().minY;
        // The one-element arrays act as out-parameters: findRun writes the offset and length of
        // code c's bytes in the lookup data.
        int[] offsetRef = new int[] { offset };
        int[] lengthRef = new int[] { length };
        this.metrics.getLookup().findRun(c, offsetRef, lengthRef);
        offset = offsetRef[0];
        length = lengthRef[0];
        // The builder always takes minX from the default style's text state, even when an
        // alternate style was chosen. The calculator is attached to the builder before the byte
        // source is set.
        GlyphPathBuilder builder = new GlyphPathBuilder(getDefaultStyle().getTextState().minX);
        GlyphOutlineBase p = new GlyphOutlineBase();
        PdfFunctionCalculator calculator = new PdfFunctionCalculator(builder, this, s, p);
        builder.setCalculator(calculator);
        calculator.getGraphicsState().setMinX(min);
        builder.setState(new ByteSource2(metrics.getLookup().getData(), offset, length));
        return p;
    }

    @Override
    public CharMapping[] getFilters() {
        // Lists codes 0 to count − 1, one per lookup entry; a count of 0 gives an empty array.
        CharMapping[] ids = new CharMapping[metrics.getLookup().getCount()];
        int index = 0;
        int i = 0;
        while (i < metrics.getLookup().getCount()) {
            ids[index++] = new CharCode(i);
            i++;
        }

        return ids;
    }

    public GlyphOutlineBase getGlyphByName(String charCode) {
        int index;
        // A -1 from getGlyphIndex means no glyph, which is returned as null.
        if ((index = getGlyphIndex(charCode)) != -1) {
            return createGlyph(index);
        }
        return null;
    }

    public ArrayList getPendingCodes() {
        return glyphList;
    }

    /**
     * The glyphs a subset of the program keeps (its saver makes sure .notdef is among them).
     */
    public java.util.Set<CharMapping> getGlyphTable() {
        return subsetGlyphs;
    }

    @Override
    public String getName() {
        return styleName;
    }

    @Override
    public FontDefinition getEncryption() {
        return definition;
    }

    @Override
    public Context2 getInfo() {
        return ConfigHolder2.getConfig();
    }

    public void setDescriptor(ResourceDict descriptor) {
        this.descriptor = descriptor;
    }

    public void setEncodingDescriptor(ResourceDict encodingDescriptor) {
        this.encodingDescriptor = encodingDescriptor;
    }

    private CharMapping mapGlyphId(CharMapping charCode) {
        // Maps a CharCode through the charset index table when the code is below the table's
        // length, reading each entry as its low 16 bits. A zero entry, a code out of range or a
        // non-CharCode keeps the original. For example, an entry of 259 at index 5 turns code 5
        // into code 259.
        if (VariantConverter.castTo(charCode, CharCode.class) != null) {
            CharCode code = VariantConverter.castTo(charCode, CharCode.class);
            if (getMetrics() != null) {
                if (getMetrics().getCharset() != null) {
                    if (getMetrics().getCharset().getIndexTable() != null && getMetrics().getCharset().getIndexTable().length > code.getFlags()) {
                        int id = (getMetrics().getCharset().getIndexTable()[code.getFlags()] & 0xFFFF);
                        if (id == 0) {
                            return charCode;
                        }
                        return new CharCode(id);
                    }
                }
            }

        }
        return charCode;
    }

    public void setFamilyName(String value) {
        this.familyName = value;
    }

    public void setFullName(String value) {
        this.fullName = value;
    }

    public void setStyleName(String value) {
        this.styleName = value;
        // Flags are derived here, so getFlags follows the latest style name.
        this.flags = parseStyleFlags(this.styleName);
    }

}
