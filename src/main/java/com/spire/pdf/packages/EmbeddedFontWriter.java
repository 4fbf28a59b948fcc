package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfTrueTypeFont;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Writes embedded font programs (subsets) into PDF structures.
 * <p>This class loads font metrics, maintains a map of used characters, builds ToUnicode CMaps,
 * and populates the font's dictionary and font file stream for embedding into PDF documents.</p>
 */
public class EmbeddedFontWriter implements IPdfFontProgram {

    /**
     * Span of source characters included in each ToUnicode range chunk.
     */
    private static final int CMAP_RANGE_CHUNK_SIZE = 100;

    private static final int CMAP_METADATA_ENTRY_COUNT = 11;

    /**
     * Registry string in the CIDSystemInfo dictionary.
     */
    private static final String REGISTRY = "Adobe";

    private static final String DISPLAY = "DISPLAY";

    /**
     * Letters used for the random subset tag of the base font name.
     */
    private static final String SUBSET_TAG_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Logical font source supplied as a font object.
     */
    private FontMatch font;

    /**
     * Path to the TrueType font file.
     */
    private String fontFilePath;

    /**
     * Raw font file stream backing the writer.
     */
    private StreamBase fontFile;

    /**
     * Size used when measuring text.
     */
    private float fontSize;

    /**
     * PDF font type (simple TrueType or composite Type0).
     */
    private TrueTypeFontType fontType;

    /**
     * TrueType parser providing glyph metrics and binary tables.
     */
    private TrueTypeFontParser parser;

    /**
     * Root font dictionary.
     */
    private PdfDictionary fontDict;

    /**
     * Descendant CIDFont dictionary for CID-keyed fonts.
     */
    private PdfDictionary cidFontDict;

    /**
     * Embedded font program stream referenced by the font descriptor.
     */
    private PdfStream fontFileStream;

    /**
     * Stream containing the ToUnicode CMap.
     */
    private PdfStream toUnicodeStream;

    /**
     * Font metrics read by the parser.
     */
    public GlyphInfo fontInfo;

    /**
     * PostScript font name (subset tag plus font name).
     */
    private String baseFontName;

    /**
     * Font metrics exposed through the font descriptor getter.
     */
    private FontMetrics2 fontDescriptor;

    /**
     * Characters used in the document.
     */
    private Dictionary<Character, Character> usedGlyphs;

    /**
     * Character code whose width is used for the width entries of the font descriptor.
     */
    private static final int BASE_WIDTH_CHAR_CODE = 32;

    /**
     * Header of the ToUnicode CMap.
     */
    private static final String CMAP_HEADER = "/CIDInit /ProcSet findresource begin\n" +
            "12 dict begin\n" +
            "begincmap\r\n" +
            "/CIDSystemInfo << /Registry (Adobe)/Ordering (UCS)/Supplement 0>> def\n" +
            "/CMapName /Adobe-Identity-UCS def\n" +
            "/CMapType 2 def\n" +
            "1 begincodespacerange\r\n";

    /**
     * End marker of the codespace range.
     */
    private static final String CODESPACE_END = "endcodespacerange\r\n";

    /**
     * Start marker of a bfrange block.
     */
    private static final String BFRANGE_BEGIN = "beginbfrange\r\n";

    /**
     * End marker of a bfrange block.
     */
    private static final String BFRANGE_END = "endbfrange\r\n";

    /**
     * Closing part of the ToUnicode CMap.
     */
    private static final String CMAP_FOOTER = "endbfrange\n" +
            "endcmap\n" +
            "CMapName currentdict /CMap defineresource pop\n" +
            "end end\r\n";

    /**
     * Instantiates a new embedded font writer.
     *
     * @param font     the font
     * @param fontSize the size
     * @param fontType the font type
     */
    public EmbeddedFontWriter(FontMatch font, float fontSize, TrueTypeFontType fontType) {
        if (font == null)
            throw new NullPointerException("font");
        this.font = font;
        this.fontSize = fontSize;
        this.fontType = fontType;
        loadParser();
    }

    /**
     * Instantiates a new embedded font writer without a font type.
     *
     * @param font     the font
     * @param fontSize the size
     */
    public EmbeddedFontWriter(FontMatch font, float fontSize) {
        if (font == null)
            throw new NullPointerException("font");
        this.font = font;
        this.fontSize = fontSize;
        loadParser();
    }

    /**
     * Instantiates a new embedded font writer.
     *
     * @param fontFilePath the font file path
     * @param fontSize     the size
     * @param fontType     the font type
     */
    public EmbeddedFontWriter(String fontFilePath, float fontSize, TrueTypeFontType fontType) {
        if (fontFilePath == null)
            throw new NullPointerException(StringPool.get(""));
        if (fontFilePath.length() == 0)
            throw new IllegalArgumentException(StringTable.get(""));
        this.fontFilePath = fontFilePath;
        this.fontSize = fontSize;
        this.fontType = fontType;
        loadParser();
    }

    /**
     * Calculates the total horizontal advance of all characters in the specified
     * text, in unscaled font units.
     *
     * @param text the text to measure
     * @return the sum of individual glyph widths
     */
    @Override
    public int measureText(String text) {
        if (text == null)
            throw new NullPointerException("line");

        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += getGlyphWidth(text.charAt(i));
        }
        return width;
    }

    /**
     * Instantiates a new embedded font writer.
     *
     * @param fontFilePath the font file path
     * @param font         the font
     * @param fontType     the font type
     */
    public EmbeddedFontWriter(String fontFilePath, FontMatch font, TrueTypeFontType fontType) {

        if (fontFilePath == null)
            throw new NullPointerException(StringTable.get(""));

        if (fontFilePath.length() == 0)
            throw new IllegalArgumentException(StringPool.get(""));

        this.fontFilePath = fontFilePath;
        fontSize = font.getSize();
        this.fontType = fontType;
        this.font = font;
        loadParser();
    }

    /**
     * Instantiates a new embedded font writer using the size of the font.
     *
     * @param font     the font
     * @param fontType the font type
     */
    public EmbeddedFontWriter(FontMatch font, TrueTypeFontType fontType) {
        if (font == null)
            throw new NullPointerException("font");
        fontSize = font.getSize();
        this.fontType = fontType;
        this.font = font;

        loadParser();
    }

    /**
     * Instantiates a new embedded font writer from a font stream.
     *
     * @param fontFile the font stream
     * @param fontSize the size
     * @param fontType the font type
     */
    public EmbeddedFontWriter(StreamBase fontFile, float fontSize, TrueTypeFontType fontType) {
        if (fontFile == null)
            throw new NullPointerException("font");
        this.fontFile = fontFile;
        this.fontSize = fontSize;
        this.fontType = fontType;
        byte[] bytes = new byte[(int) fontFile.getLength()];
        fontFile.readBytes(bytes, 0, bytes.length);
        ByteBuffer2 bufferStream = new ByteBuffer2(bytes);
        try {
            loadParserFromStream(bufferStream);
        } finally {
            if (bufferStream != null)
                bufferStream.close();
        }
    }

    /**
     * Creates a copy sharing the prototype's font information.
     */
    public EmbeddedFontWriter(EmbeddedFontWriter fontProgram) {
        if (fontProgram == null)
            throw new NullPointerException(StringTable.get(""));
        this.fontInfo = fontProgram.getSourceInfo();
        this.font = fontProgram.getFont();
        this.fontFilePath = fontProgram.getFontFilePath();
        this.fontSize = fontProgram.getFontSize();
    }

    /**
     * Creates the PDF objects of the font, computes the PostScript font name and
     * registers the save handlers of the dictionaries and streams.
     */
    @Override
    public void initialize() {
        fontDict = new PdfDictionary();
        fontFileStream = new PdfStream();
        toUnicodeStream = new PdfStream();
        cidFontDict = new PdfDictionary();
        fontDescriptor = new FontMetrics2();
        parser.setReader(createFontFileStream());
        if (fontInfo != null) {
            parser.reload();
            fontInfo = parser.getSettings();
        }
        updateFontDescriptor();
        baseFontName = buildBaseFontName();
        addCidFontDict();
        registerToUnicodeHandler();
        buildFontDictEntries();
        registerFontFileHandler();
    }

    /**
     * Opens the font data and loads the parser and font metrics.
     */
    private void loadParser() {
        ByteBuffer2 bufferStream = createFontFileStream();
        try {
            parser = new TrueTypeFontParser(bufferStream, font);
            parser.reload();
            fontInfo = parser.getSettings();
        } finally {
            if (bufferStream != null)
                bufferStream.close();
        }
    }

    /**
     * Writes the font program into the font file stream. Composite fonts with a
     * loca table are subset to the used characters.
     */
    public void embedFontFile() {
        byte[] bytes = null;
        usedGlyphs = usedGlyphs == null ? new Dictionary<Character, Character>() : usedGlyphs;
        parser.getReader().seekTo(0L);

        if (fontType == TrueTypeFontType.COMPOSITE
                && parser.hasTable("loca")) {
            bytes = parser.subsetFont(usedGlyphs);
        } else {
            StreamBase fontStream = createFontFileStream().getSource();
            bytes = new byte[(int) fontStream.getLength()];
            fontFileStream.setPrimitive("Length1", new PdfNumber(bytes.length));
            fontStream.readBytes(bytes, 0, (int) fontStream.getLength() - 1);
            fontStream.dispose();
        }

        fontFileStream.clearAll();
        fontFileStream.writeBytes(bytes);
        bytes = null;
    }

    /**
     * Builds the font bounding box rectangle from the font metrics.
     */
    private RectangleF buildFontBBox() {
        Rectangle2 head = parser.getSettings().bbox;
        int uw = Math.abs(head.right - head.left);
        int uh = Math.abs(head.bottom - head.top);

        RectangleF bbox = new RectangleF(
                head.left, head.top, uw, uh);
        return bbox;
    }

    /**
     * Handles the event fired when the ToUnicode stream is saved.
     */
    private void handleToUnicodeStreamSave(Object sender, SaveEventArgs e) {
        writeToUnicodeCMap();
    }

    /**
     * Handles the event fired when the CID font dictionary is saved.
     * Adds the widths of the used characters to the dictionary.
     */
    private void handleCidFontDictSave(Object sender, SaveEventArgs e) {
        if (usedGlyphs == null || usedGlyphs.size() <= 0) {
            return;
        }

        PdfArray rangeArr = buildCidWidths();

        if (rangeArr != null) {
            cidFontDict.setPrimitive("", rangeArr);
        }
    }

    /**
     * Writes the ToUnicode CMap of the used characters into the ToUnicode stream.
     * Nothing is written when no character is used or none can be mapped.
     */
    public void writeToUnicodeCMap() {
        Dictionary charMap;
        if (usedGlyphs != null && usedGlyphs.size() > 0
                && (charMap = parser.buildCharMap(usedGlyphs)).size() > 0) {

            Integer[] selectedKeys = new Integer[charMap.size()];
            ArrayUtil wrappedKeys = ArrayUtil.wrap(selectedKeys);
            charMap.getKeys().copyTo(wrappedKeys, 0);
            ArrayUtil.sortWrapped(wrappedKeys);

            List keyList = new List<>(charMap.getKeys().size());
            keyList.addRange(charMap.getKeys());
            ArrayUtil.sort(keyList.toArray());

            int codeStart = selectedKeys[0];
            int codeEnd = selectedKeys[selectedKeys.length - 1];
            String codespaces = (toHexString4(codeStart) + toHexString4(codeEnd)) + "\r\n";

            StringBuilder builder = new StringBuilder();
            TextBuilder.append(builder, CMAP_HEADER);
            TextBuilder.append(builder, codespaces);
            TextBuilder.append(builder, CODESPACE_END);

            int chunk = 0;
            for (int ix = 0; ix < selectedKeys.length; ix++) {
                if (chunk == 0) {
                    if (ix != 0) {
                        TextBuilder.append(builder, BFRANGE_END);
                    }
                    chunk = Math.min(CMAP_RANGE_CHUNK_SIZE, selectedKeys.length - ix);
                    builder.append(chunk);
                    TextBuilder.append(builder, " ");
                    TextBuilder.append(builder, BFRANGE_BEGIN);
                }
                chunk--;
                int key = selectedKeys[ix];
                TextBuilder.appendFormat(builder, StringTable.get(""),
                        new Object[] { key, charMap.get_Item(key) });
            }
            TextBuilder.append(builder, CMAP_FOOTER);
            toUnicodeStream.clearAll();
            toUnicodeStream.writeText(builder.toString());
        }
    }

    /**
     * Formats an integer as a padded hexadecimal CMap code.
     *
     * @param value the integer value to format.
     * @return the formatted code.
     */
    private String toHexString4(int value) {
        String hex = IntConverter.toRadixString(value, 16);
        return (StringPool.get("").substring(0, 5 - hex.length())) + hex + ">";
    }

    /**
     * Replaces special characters in the given font name for use as a PDF font name.
     */
    private String sanitizeFontName(String familyName) {
        if (familyName == null)
            throw new NullPointerException("fontName");

        if (StringHelper.sameOrEqual(familyName, "")) {
            throw new IllegalArgumentException(StringTable.get(""));
        }

        familyName = familyName.replace(StringPool.get(""), StringTable.get(""));
        familyName = familyName.replace(StringPool.get(""), StringTable.get(""));
        familyName = familyName.replace("[", StringPool.get(""));

        familyName = familyName.replace("]", StringTable.get(""));
        familyName = familyName.replace("<", StringPool.get(""));

        familyName = familyName.replace(">", StringTable.get(""));
        familyName = familyName.replace(StringPool.get(""), StringTable.get(""));
        familyName = familyName.replace(StringPool.get(""), StringTable.get(""));
        familyName = familyName.replace("/", StringPool.get(""));

        familyName = familyName.replace("%", StringTable.get(""));

        familyName = familyName.replace(" ", StringPool.get(""));

        return familyName;
    }

    /**
     * Builds the CID widths array of the used characters, as runs of a start
     * glyph id followed by the widths of consecutive glyphs.
     *
     * @return the widths array, or {@code null} if no character is used
     */
    public PdfArray buildCidWidths() {
        PdfArray rangeArr = null;
        if (usedGlyphs != null && usedGlyphs.size() > 0) {
            rangeArr = new PdfArray();
            List<GlyphEntry2> glyphIndexList = new List<GlyphEntry2>();

            for (KeyValuePair<Character, Character> kv : (Iterable<KeyValuePair<Character, Character>>) usedGlyphs) {
                int charCode = kv.getKey();
                GlyphEntry2 glyphInfo = parser.getGlyph((char) charCode);

                if (glyphInfo.isEmpty()) {
                    continue;
                }

                glyphIndexList.add(glyphInfo);
                int curGlyphCode = (glyphInfo = parser.getGlyph((char) charCode)).glyphId;

                // for symbolic fonts, map the glyph through its post table name
                if (parser.isSymbolic()) {
                    String glyphName = parser.getPostTable().getGlyphName(curGlyphCode);
                    GlyphLookupResult glyphResult = parser.getPostTable().lookupGlyph(glyphName);
                    if (glyphResult.isValid()) {
                        glyphInfo.glyphId = glyphResult.glyphId;
                    }
                    glyphIndexList.add(glyphInfo);
                }
            }
            glyphIndexList.sort();

            int prevSelectedCount = 0;
            int startCharCode = 0;
            boolean isOpened = false;
            PdfArray widthsList = new PdfArray();
            int counter = 0;
            while (counter < glyphIndexList.size()) {

                GlyphEntry2 curGlyphInfo = glyphIndexList.get_Item(counter);

                if (!isOpened) {
                    startCharCode = curGlyphInfo.glyphId;
                    prevSelectedCount = curGlyphInfo.glyphId - 1;
                    isOpened = true;
                }

                if ((((prevSelectedCount + 1) != curGlyphInfo.glyphId) || (counter + 1 == glyphIndexList.size()))
                        && glyphIndexList.size() > 1) {

                    rangeArr.add(new PdfNumber(startCharCode));
                    if (counter != 0)
                        rangeArr.add(widthsList);
                    startCharCode = curGlyphInfo.glyphId;
                    widthsList = new PdfArray();
                }

                widthsList.add(new PdfNumber(curGlyphInfo.advance));

                if (counter + 1 == glyphIndexList.size()) {
                    rangeArr.add(new PdfNumber(startCharCode));
                    rangeArr.add(widthsList);
                }
                counter++;
                prevSelectedCount = curGlyphInfo.glyphId;
            }
        }
        return rangeArr;
    }

    /**
     * Loads the font data, using the document font cache if enabled.
     */
    private byte[] loadFontBytes(FontMatch font) {
        if (font == null)
            throw new NullArgumentException("font");

        if (PdfDocument.getEnableFontCache() && PdfNewDocument.getThreadContext().getFontCache().containsKey(font))
            return (byte[]) PdfNewDocument.getThreadContext().getFontCache().get_Item(font);
        byte[] data = null;

        Font2 slot = null;

        slot = FontFactory.getInstance().createFontFace(
                this.font.getFamily2().getFamilyName(),
                this.font.getStyle(), this.font.getFamily2().getFamilyName());
        if (slot.requiresSerialization()) {
            FontFileSubsetter fontFilesubsetter = new FontFileSubsetter();
            ByteBuffer2 bufferStream = new ByteBuffer2();
            fontFilesubsetter.write(slot, bufferStream);
            data = new byte[(int) bufferStream.getLength()];
            bufferStream.setPosition(0L);
            bufferStream.readBytes(data, 0, data.length);
            bufferStream.dispose();
        } else {
            StreamBase stream = slot.getFontSource().getStream();
            data = new byte[(int) stream.getLength()];
            stream.readBytes(data, 0, data.length);

            stream.dispose();
        }

        if (PdfDocument.getEnableFontCache()
                && !PdfNewDocument.getThreadContext().getFontCache().containsKey(font))
            PdfNewDocument.getThreadContext().getFontCache().addItem(font, data);
        return data;
    }

    /**
     * Creates a ByteBuffer2 for reading the font, either from the font data in a
     * {@link ByteBuffer2}, from the provided {@link StreamBase}, or from a
     * {@link FileStream2} opened on the font file path.
     */
    private ByteBuffer2 createFontFileStream() {
        StreamBase source = null;
        if (font != null)
            source = new ByteBuffer2(loadFontBytes(font));
        else if (fontFile != null)
            source = fontFile;
        else {
            try {
                source = new FileStream2(fontFilePath, 3, 1, 1);
            } catch (com.spire.ms.System.Exception ex) {
                System.out.println(ex.getMessage() + ConstantPool.NEW_LINE + ex.getStackTrace()
                        + StringPool.get(""));
                throw new com.spire.ms.System.Exception(StringTable.get("") + fontFilePath + StringPool.get(""));
            }
        }
        return new ByteBuffer2(source, TrueTypeFontParser.DEFAULT_BUFFER_SIZE);
    }

    /**
     * Copies the font metrics of the parser into the font descriptor.
     */
    private void updateFontDescriptor() {
        GlyphInfo fontInfo = parser.getSettings();
        fontDescriptor.ascentUnits = fontInfo.ascender;
        fontDescriptor.width = fontInfo.descender;
        fontDescriptor.lineHeight = fontInfo.ascender - fontInfo.descender + fontInfo.lineGap;
        fontDescriptor.postScriptName = fontInfo.text;
        fontDescriptor.familyName = fontInfo.fontFamily;
        fontDescriptor.displayName = fontInfo.displayName;
        fontDescriptor.underlined = fontInfo.visible;
        fontDescriptor.weight = fontInfo.weight;
        fontDescriptor.flags = (short) (fontInfo.styleBits & 0xffff);
        fontDescriptor.descentUnits = fontSize;

        fontDescriptor.setFontData(new WidthTable(fontInfo.widths));

        fontDescriptor.lineGap = fontInfo.lineGap;
        fontDescriptor.subscriptScale = fontInfo.marginTop;
        fontDescriptor.yOffset = fontInfo.yOffset;
    }

    /**
     * Builds the PDF font descriptor flags from the font metrics.
     *
     * @return a bitmask of PDF font descriptor flag constants.
     */
    private int getFontFlags() {
        int flags = 0;
        GlyphInfo info = parser.getSettings();
        if (info.visible)
            flags |= FontDescriptorFlags.FIXED_PITCH.getValue();
        if (info.locked)
            flags |= FontDescriptorFlags.SYMBOLIC.getValue();
        else
            flags |= FontDescriptorFlags.NONSYMBOLIC.getValue();
        if (info.isFlagTwo())
            flags |= FontDescriptorFlags.ITALIC.getValue();
        if (info.isFlagOne())
            flags |= FontDescriptorFlags.FORCE_BOLD.getValue();
        return flags;
    }

    /**
     * Writes the ToUnicode CMap when the ToUnicode stream is saved.
     */
    private void registerToUnicodeHandler() {
        this.toUnicodeStream.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                EmbeddedFontWriter.this.handleToUnicodeStreamSave(sender, args);
            }
        });
    }

    /**
     * Fills the descendant CIDFont dictionary.
     */
    private void addCidFontDict() {
        this.cidFontDict.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                EmbeddedFontWriter.this.handleCidFontDictSave(sender, args);
            }
        });

        cidFontDict.setPrimitive("Type", new PdfName2("Font"));
        cidFontDict.setPrimitive("Subtype", new PdfName2("CIDFontType2"));
        cidFontDict.setPrimitive("BaseFont", new PdfName2(baseFontName));
        cidFontDict.setPrimitive("", new PdfName2("Identity"));
        cidFontDict.setPrimitive("", new PdfNumber(1000));
        PdfObject2 fontDescriptor = buildFontDescriptor();

        byte[] bites = new byte[parser.getGlyphCount() / 8 + 1];
        for (int i = 0; i < parser.getGlyphCount() / 8; i++) {
            bites[i] |= 0xff;
        }

        PdfStream stream = new PdfStream();

        stream.writeBytes(bites);
        PdfDictionary font_descriptor = VariantConverter.castTo(fontDescriptor, PdfDictionary.class);

        font_descriptor.getEntries().addItem(new PdfName2(""), new PdfReference2(stream));

        cidFontDict.setPrimitive("FontDescriptor", new PdfReference2(fontDescriptor));

        // Specifies an object containing the character collection of the font.
        fontDescriptor = buildCidSystemInfo();
        cidFontDict.setPrimitive("CIDSystemInfo", fontDescriptor);

        bites = null;
    }

    /**
     * Handles the event fired when the font file stream is saved.
     */
    private void handleFontFileWritten(Object sender, SaveEventArgs e) {
        embedFontFile();
    }

    /**
     * Embeds the font program when the font file stream is saved.
     */
    private void registerFontFileHandler() {
        this.fontFileStream.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                EmbeddedFontWriter.this.handleFontFileWritten(sender, args);
            }
        });
    }

    /**
     * Builds the base font name for the font dictionary. For composite fonts, the
     * name is prefixed with six random uppercase letters followed by a plus sign.
     */
    private String buildBaseFontName() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        if (fontType == TrueTypeFontType.COMPOSITE) {
            for (int i = 0; i < 6; i++) {
                int charIndex = random.nextInt(SUBSET_TAG_LETTERS.length());
                builder.append(SUBSET_TAG_LETTERS.charAt(charIndex));
            }
            builder.append('+');

            // add font name.
            if (!StringHelper.isNullOrEmpty(StringHelper.trim(parser.getSettings().displayName)))
                TextBuilder.append(builder, parser.getSettings().displayName);
            else
                TextBuilder.append(builder, parser.getSettings().text);
        } else {
            // if display name exists
            if (!StringHelper.isNullOrEmpty(StringHelper.trim(parser.getSettings().displayName)))
                TextBuilder.append(builder, parser.getSettings().displayName);
            else
                TextBuilder.append(builder, parser.getSettings().text);
        }

        String str = builder.toString();
        str = sanitizeFontName(str);
        return str;
    }

    /**
     * Fills the root font dictionary.
     */
    private void buildFontDictEntries() {
        this.fontDict.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                EmbeddedFontWriter.this.handleFontDictSave(sender, args);
            }
        });

        fontDict.setPrimitive("Type", new PdfName2("Font"));
        fontDict.setPrimitive("BaseFont", new PdfName2(baseFontName));
        long fontFlags = 0;

        if ((fontFlags & 0xffffffffL) > 0L) {
            fontDict.setPrimitive("Flags", new PdfNumber(fontFlags & 0xffffffffL));
        }
        if (this.fontType == TrueTypeFontType.COMPOSITE) {
            fontDict.setPrimitive("Subtype", new PdfName2("Type0"));
            fontDict.setPrimitive("Encoding", new PdfName2("Identity-H"));
            PdfArray arr = new PdfArray();
            PdfReference2 reference = new PdfReference2(cidFontDict);
            arr.add(reference);
            fontDict.setPrimitive("DescendantFonts", arr);
            return;
        }

        fontDict.setPrimitive("Subtype", new PdfName2("TrueType"));
        fontDict.setPrimitive("Encoding", new PdfName2("WinAnsiEncoding"));
        fontDict.setPrimitive("Widths", new PdfArray(fontInfo.widths));
        fontDict.setPrimitive("FirstChar", new PdfNumber(0));
        fontDict.setPrimitive("LastChar", new PdfNumber(255));

        PdfObject2 fontDescriptor = buildFontDescriptor();
        fontDict.setPrimitive("FontDescriptor", new PdfReference2(fontDescriptor));
    }

    /**
     * Builds the font descriptor dictionary.
     */
    private PdfObject2 buildFontDescriptor() {
        PdfDictionary fontDescriptor = new PdfDictionary();

        GlyphInfo fontInfo = parser.getSettings();
        fontDescriptor.setPrimitive("Type", new PdfName2("FontDescriptor"));
        fontDescriptor.setPrimitive("FontName", new PdfName2(baseFontName));
        fontDescriptor.setPrimitive("Flags", new PdfNumber(getFontFlags()));
        fontDescriptor.setPrimitive("FontBBox", PdfArray.fromRectangle(buildFontBBox()));
        fontDescriptor.setPrimitive("MissingWidth", new PdfNumber(fontInfo.widths[BASE_WIDTH_CHAR_CODE]));
        fontDescriptor.setPrimitive("StemV", new PdfNumber((int) fontInfo.stemV));
        fontDescriptor.setPrimitive("ItalicAngle", new PdfNumber((int) fontInfo.italicAngle));
        fontDescriptor.setPrimitive("CapHeight", new PdfNumber((int) fontInfo.capHeight));
        fontDescriptor.setPrimitive("Ascent", new PdfNumber((int) (fontInfo.ascent)));
        fontDescriptor.setPrimitive("Descent", new PdfNumber((int) (fontInfo.descent)));
        fontDescriptor.setPrimitive("Leading", new PdfNumber((int) fontInfo.leading));
        fontDescriptor.setPrimitive("AvgWidth", new PdfNumber(fontInfo.widths[BASE_WIDTH_CHAR_CODE]));
        fontDescriptor.setPrimitive("FontFile2", new PdfReference2(fontFileStream));
        fontDescriptor.setPrimitive("MaxWidth", new PdfNumber(fontInfo.widths[BASE_WIDTH_CHAR_CODE]));

        fontDescriptor.setPrimitive("XHeight", new PdfNumber(0));
        fontDescriptor.setPrimitive("StemH", new PdfNumber(0));
        return fontDescriptor;
    }

    /**
     * Builds the CIDSystemInfo dictionary.
     */
    private PdfObject2 buildCidSystemInfo() {
        PdfDictionary cidSystemInfo = new PdfDictionary();

        cidSystemInfo.setPrimitive("Registry", new PdfString(REGISTRY));
        cidSystemInfo.setPrimitive("Ordering", new PdfString("Identity"));
        cidSystemInfo.setPrimitive("Supplement", new PdfNumber(0));
        return cidSystemInfo;
    }

    /**
     * Adds the characters of the text to the set of used characters.
     *
     * @param text the text whose characters are used
     */
    public void addUsedChars(String text) {
        if (text == null)
            throw new NullPointerException("text");

        if (this.usedGlyphs == null)
            this.usedGlyphs = new Dictionary<Character, Character>();
        for (int i = 0; i < text.length(); i++) {
            int index = text.charAt(i);
            usedGlyphs.set_Item((char) index, (char) 0);
        }
    }

    /**
     * Gets the width of the glyph for the character.
     *
     * @param charCode the character
     * @return the glyph width
     */
    @Override
    public int getGlyphWidth(char charCode) {
        return parser.getGlyphWidth(charCode);
    }

    /**
     * Gets the font file path.
     */
    public String getFontFilePath() {
        return fontFilePath;
    }

    /**
     * Determines whether the font has a glyph for the character.
     *
     * @param glyph the character
     * @return true if a glyph exists
     */
    @Override
    public boolean hasGlyph(char glyph) {
        return parser.hasGlyph(glyph);
    }

    /**
     * Determines whether the font has glyphs for all characters of the text.
     *
     * @param line the text to test
     * @return false if the text is null or a character has no glyph
     */
    @Override
    public boolean containsGlyphs(String line) {
        if (line == null) {
            return false;
        }
        for (int i = 0; i < line.length(); i++) {
            if (!hasGlyph(line.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the font text.
     */
    public String getFontText() {
        return fontInfo.text;
    }

    /**
     * Gets the font name.
     */
    public String getFontName() {
        return fontInfo.fontFamily;
    }

    /**
     * Gets the font Info.
     */
    @Override
    public GlyphInfo getFontInfo() {
        return fontInfo;
    }

    /**
     * Gets the font info this writer was created with.
     */
    public GlyphInfo getSourceInfo() {
        return fontInfo;
    }

    /**
     * Gets the font's BaseFont name (the subset tag and PostScript name).
     */
    public String getBaseFont() {
        return baseFontName;
    }

    /**
     * Gets the font parser.
     */
    public TrueTypeFontParser getParser() {
        return parser;
    }

    /**
     * Gets the font dictionary.
     */
    @Override
    public PdfObject2 getFontDict() {
        return fontDict;
    }

    /**
     * Gets the font descriptor.
     */
    @Override
    public FontMetrics2 getFontDescriptor() {
        return fontDescriptor;
    }

    /**
     * Gets the font size.
     */
    @Override
    public float getFontSize() {
        return fontSize;
    }

    /**
     * Gets the font.
     */
    @Override
    public FontMatch getFont() {
        return font;
    }

    private void loadParserFromStream(StreamBase fontFile) {
        ByteBuffer2 bufferStream = new ByteBuffer2(fontFile, TrueTypeFontParser.DEFAULT_BUFFER_SIZE);
        try {
            parser = new TrueTypeFontParser(bufferStream);
            parser.reload();
            fontInfo = parser.getSettings();
        } finally {
            if (bufferStream != null)
                bufferStream.close();
        }
    }

    /**
     * Handles the event fired when the font dictionary is saved and adds the
     * ToUnicode stream reference if characters are used.
     */
    private void handleFontDictSave(Object sender, SaveEventArgs e) {
        if (usedGlyphs != null
                && usedGlyphs.size() > 0
                && !fontDict.hasKey("ToUnicode"))
            fontDict.setPrimitive("ToUnicode", new PdfReference2(toUnicodeStream));
    }

    /**
     * Releases all resources held by this font program, including dictionaries,
     * streams, the parser, and used characters.
     */
    @Override
    public void release() {
        if (fontDict != null) {
            fontDict.clearAll();
            fontDict = null;
        }

        if (cidFontDict != null) {
            cidFontDict.clearAll();
            cidFontDict = null;
        }

        if (fontFileStream != null) {
            fontFileStream.disposeBuffer();
            fontFileStream = null;
        }

        if (toUnicodeStream != null) {
            toUnicodeStream.disposeBuffer();
            toUnicodeStream = null;
        }

        if (parser != null) {
            parser.dispose();
            parser = null;
        }

        if (usedGlyphs != null) {
            usedGlyphs.clear();
            usedGlyphs = null;
        }

        if (font != null) {
            font.dispose();
            font = null;
        }
        fontFilePath = null;
        fontDescriptor = null;
        baseFontName = null;
    }

    /**
     * Gets the font type.
     *
     * @return the font type.
     */
    public TrueTypeFontType getFontType() {
        return fontType;
    }

    /**
     * Sets the font type.
     *
     * @param value the font type
     */
    public void setFontType(TrueTypeFontType value) {
        fontType = value;
    }

    /**
     * Determines whether the other font is a Unicode TrueType font with the same
     * name and style.
     *
     * @return <code>true</code> if the fonts are equal; otherwise,
     *         <code>false</code>.
     */
    @Override
    public boolean isEqualTo(PdfFontBase other) {
        PdfTrueTypeFont trueTypeFont;
        boolean fontFamilyEqual = false;
        boolean styleEqual = false;
        if ((trueTypeFont = VariantConverter.castTo(other, PdfTrueTypeFont.class)) != null
                && trueTypeFont.isUnicode()) {
            if (this.font != null && trueTypeFont.getFontProgram().getFont() != null) {
                fontFamilyEqual = this.font.getFontName()
                        .equals(trueTypeFont.getFontProgram().getFont().getFontName());
                styleEqual = this.font.getStyle() == trueTypeFont.getFontProgram().getFont().getStyle();
            } else {
                EmbeddedFontWriter exists = (EmbeddedFontWriter) trueTypeFont.getFontProgram();
                fontFamilyEqual = this.fontInfo.text.equals(exists.fontInfo.text);
                styleEqual = this.fontInfo.flags == exists.fontInfo.flags;
            }

            return fontFamilyEqual && styleEqual;
        }

        return false;
    }

    private byte[] readFileBytes(File file) {
        ByteArrayOutputStream output = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            int bufferSize = 4096;
            byte[] buffer = new byte[4096];
            int read = 0;
            while (-1 != (read = input.read(buffer, 0, bufferSize))) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /**
     * Adds the characters of the specified glyphs to the set of used characters.
     *
     * @param glyphs the glyph indices to mark as used.
     */
    public void addGlyphs(int[] glyphs) {
        if (glyphs == null)
            throw new NullPointerException(StringTable.get(""));

        if (usedGlyphs == null)
            usedGlyphs = new Dictionary<Character, Character>();

        for (int glyph : glyphs) {
            GlyphEntry2 glyphInfo = parser.getGlyphByIndex(glyph & 0xFFFF);
            if (!glyphInfo.isEmpty()) {
                int ch = (char) glyphInfo.charCode;
                usedGlyphs.set_Item((char) ch, (char) 0);
            }
        }
    }
}
