package com.spire.pdf.graphics;

import com.spire.pdf.PdfConformanceLevel;
import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.CharPairSwapper;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.ConfigHolder2;
import com.spire.pdf.packages.Context2;
import com.spire.pdf.packages.CustomFontSource;
import com.spire.pdf.packages.EmbeddedFontWriter;
import com.spire.pdf.packages.FontEngine;
import com.spire.pdf.packages.FontEngineFactory;
import com.spire.pdf.packages.SeekableStream;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.TrueTypeFontType;
import com.spire.pdf.packages.FontFactory;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.IPdfFontProgram;
import com.spire.pdf.packages.FontQuery;
import com.spire.pdf.packages.FontSaver;
import com.spire.pdf.packages.GlyphEntry2;
import com.spire.pdf.packages.GlyphInfo;
import com.spire.pdf.packages.GlyphMapper;
import com.spire.pdf.packages.InvalidFormException;
import com.spire.pdf.packages.KeyMessages;
import com.spire.pdf.packages.NativeFontProgram;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.Orderable;
import com.spire.pdf.packages.FontMatch;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.TrueTypeFontParser;
import com.spire.pdf.packages.VariantConverter;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Represents the True Type font.
 **/
public class PdfTrueTypeFont extends PdfFontBase
{
    /**
     * Gets the value that indicates whether the font is Unicode or not.
     **/
    public boolean isUnicode()
    {
        return unicode;
    }

    private StreamBase fontFileData;

    public static Charset ansiCharset;

    /** The Ansi code page.
     **/
    private  final static int ANSI_CODE_PAGE = 1252;
    private String xpsFontUri = "";
    private boolean unicode = true;

    static
    {
        ansiCharset = CodePage2.getJavaCharset(CodePage2.forCodePage(ANSI_CODE_PAGE));
    }

    public static CodePage2 ansiEncoding = CodePage2.forCodePage(1252);

    /**
     * The font program.
     **/
    private  IPdfFontProgram fontProgram;

    /** Indicates whether the True Type representation is used.
     **/
    private boolean useTrueType;


    @Override
    public boolean isSameFont(PdfFontBase font) {
        if(font instanceof PdfTrueTypeFont){
            PdfTrueTypeFont trueTypeFont = VariantConverter.castTo(font, PdfTrueTypeFont.class);
            if(this.xpsFontUri.equals(trueTypeFont.xpsFontUri) && this.fontProgram.isEqualTo(font)){
                return true;
            }
            else{
                return false;
            }
        }
        else{
            return false;
        }
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontFile
     * @param size
     * @param style
     * @param useTrueType
     **/
    public PdfTrueTypeFont(String fontFile, float size, EnumSet<PdfFontStyle> style, boolean useTrueType)
    {
        super(size);
        if (fontFile == null)
        {
            throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
        }
        if (fontFile.length() == 0)
        {
            throw new IllegalArgumentException(KeyMessages.getMessage(""));
        }
        this.useTrueType = useTrueType;
        this.unicode = true;
        this.initFromFile(fontFile, style);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontFile
     * @param size
     * @param style
     **/
    public PdfTrueTypeFont(String fontFile, float size, EnumSet<PdfFontStyle> style)
    {
        super(size);
        if (fontFile == null)
        {
            throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
        }
        if (fontFile.length() == 0)
        {
            throw new IllegalArgumentException(KeyMessages.getMessage(""));
        }
        this.unicode = true;
        this.initFromFile(fontFile, style);
    }

    /**
     * Initialize instance of PdfTrueType font from stream.
     * @param fontStream Font stream.
     * @param style Font style.
     **/
    private void initFromStream(StreamBase fontStream, EnumSet<PdfFontStyle> style)
    {
        if (fontStream == null)
        {
            throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
        }
        if (!fontStream.isOpen() || !fontStream.canSeek())
        {
            try {
                throw new InvalidFormException(KeyMessages.getMessage(""));
            } catch (InvalidFormException e) {
                e.printStackTrace();
            }
        }
        StreamBase tmpStream = null;
        ByteBuffer2 foutstream = new ByteBuffer2();
        byte[] buffer = new byte[(int)fontStream.length()];
        int read = 0;
        long pos = fontStream.getPosition();
        fontStream.setPosition(0);
        while ((read = fontStream.read(buffer, 0, buffer.length)) > 0)
        {
            foutstream.write(buffer, 0, read);
        }
        fontStream.setPosition(pos);
        foutstream.setPosition(0);
        tmpStream = foutstream;

        if (!this.useTrueType)
        {
            this.fontProgram = new EmbeddedFontWriter(tmpStream, this.getSize(), TrueTypeFontType.COMPOSITE);
        }
        else
        {
            this.fontProgram = new EmbeddedFontWriter(tmpStream, this.getSize(), TrueTypeFontType.TRUE_TYPE);
        }

        this.applyStyleFlags(style);

        this.initFontCache();
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontFile
     * @param size
     **/
    public PdfTrueTypeFont(String fontFile, float size)
    {
        this(fontFile, size, EnumSet.of(PdfFontStyle.Regular));
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontFile
     * @param size
     * @param useTrueType
     **/
    public PdfTrueTypeFont(String fontFile, float size, boolean useTrueType)
    {
        this(fontFile, size, EnumSet.of(PdfFontStyle.Regular), useTrueType);
        
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class from a font file and an AWT font.
     * @param fontFile
     * @param font
     **/
    public PdfTrueTypeFont(String fontFile, Font font)
    {
        this(fontFile, FontMatch.wrap(font));
    }

    /**
     * Creates an instance of PdfTrueType from the native pdf font.
     * @param font
     **/
    public static PdfTrueTypeFont fromNativeFont(FontMatch font)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font);
        return tmp;
    }

    /**
     * Creates an instance of PdfTrueType from the native pdf font.
     * @param font
     * @param unicode
     **/
    public static PdfTrueTypeFont fromNativeFont(FontMatch font, boolean unicode)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font, unicode);
        return tmp;
    }

    /**
     * Creates an instance of PdfTrueType from file, unicode flag is true by default.
     * @param filePath
     * @param font
     * @return
     **/
    public static PdfTrueTypeFont fromFileAndFont(String filePath, FontMatch font) {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(filePath, font);
        return tmp;
    }

    private PdfTrueTypeFont(String fontFile, FontMatch font)
    {
        super(font.getSize());
        if(fontFile == null)
        {
            throw new NullPointerException(KeyMessages.getMessage(""));
        }
        if (fontFile.length() == 0)
        {
            throw new IllegalArgumentException(CharPairSwapper.swapCharPairs(""));
        }
        this.unicode = true;
        this.initFromFile(fontFile, PdfFontStyle.fromFlags(font.getStyle()));
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * The size of the AWT font is used.
     * @param font
     * @param size
     **/
    public PdfTrueTypeFont(Font font, float size)
    {
        this(font, font.getSize(), true);
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     **/
    public PdfTrueTypeFont(Font font)
    {
        this(font, font.getSize());
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     * @param embed
     **/
    public PdfTrueTypeFont(Font font, boolean embed)
    {
        this(font, font.getSize(), embed);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     * @param size
     * @param embed
     **/
    public PdfTrueTypeFont(Font font, float size, boolean embed)
    {
        this(font, size, embed, false);
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * The size of the AWT font is used.
     * @param font Font.
     * @param size Font size.
     * @param embed Embed flag.
     * @param useTrueType Use True Type representation.
     **/
    public PdfTrueTypeFont(Font font, float size, boolean embed, boolean useTrueType)
    {
        super((int)font.getSize());
        this.unicode = embed;
        this.useTrueType = useTrueType;
        {
            FontQuery query = new FontQuery();
            query.setName(font.getPSName());
    
            FontEngine engine = FontEngineFactory.getInstance().createEngine();
            CustomFontSource fontMatch = (CustomFontSource)engine.findFont(new Context2[] {ConfigHolder2.getCurrent()}, query);
            if (null == fontMatch)
            {
                query.setName(font.getName());
                engine = FontEngineFactory.getInstance().createEngine();
                fontMatch = (CustomFontSource)engine.findFont(new Context2[] {ConfigHolder2.getCurrent()}, query);
            }
            if (null == fontMatch)
            {
                String newFontName = (String) FontFactory.fontNameMap.get_Item(font.getName());
                if(newFontName == null){
                    if(PsSystem.isLinux()){
                        newFontName = CharPairSwapper.swapCharPairs("");
                    }
                    else{
                        newFontName = "";
                    }
                }
                query.setName(newFontName);
                fontMatch = (CustomFontSource)engine.findFont(new Context2[] {ConfigHolder2.getCurrent()}, query);
            }
    
            ByteBuffer2 foutstream = new ByteBuffer2();
            FontSaver saver = FontSaver.create(fontMatch, foutstream);
    
            Set<? extends Map.Entry<TextAttribute,?>> attributes = font.getAttributes().entrySet();
            Iterator<? extends Map.Entry<TextAttribute,?>> it = attributes.iterator();
            while(it.hasNext())
            {
                Map.Entry<TextAttribute,?> entry = it.next();
                if(entry.getKey().toString().equals(KeyMessages.getMessage("")) && entry.getValue() != null)
                {
                    this.setUnderLine(true);
    
                }
                if(entry.getKey().toString().equals(CharPairSwapper.swapCharPairs("")) && entry.getValue() != null)
                {
                    this.setStrikeout(true);
                }
            }
    
            saver.save();
    
            this.initFromStream(foutstream, PdfFontStyle.fromFlags(font.getStyle()));
        }
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class from a stream.
     * @param fontStream
     * @param size
     **/
    public PdfTrueTypeFont(InputStream fontStream, float size)
    {
        this(SeekableStream.fromInputStream(fontStream), size);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class from a stream.
     * @param fontStream
     * @param size
     * @param fontStyle
     **/
    public PdfTrueTypeFont(InputStream fontStream, float size, EnumSet<PdfFontStyle> fontStyle)
    {
        this(SeekableStream.fromInputStream(fontStream), size, fontStyle);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class from another font.
     * @param prototype
     * @param size
     **/
    public PdfTrueTypeFont(PdfTrueTypeFont prototype, float size)
    {
        super(size, prototype.getStyle());
        if (prototype == null)
        {
            throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
        }
        this.unicode = prototype.isUnicode();
        this.xpsFontUri = prototype.xpsFontUri;
        this.initFromPrototype(prototype);
    }

    /**
     * Initializes the font program from another font.
     * @param prototype
     **/
    private void initFromPrototype(PdfTrueTypeFont prototype)
    {
        if (prototype == null)
        {
            throw new NullPointerException(KeyMessages.getMessage(""));
        }
        if (PdfNewDocument.getThreadConformanceLevel() == PdfConformanceLevel.Pdf_A_1_B)
        {
            this.unicode = true;
        }
        if (isUnicode())
        {
            this.fontProgram = new EmbeddedFontWriter(VariantConverter.castTo(prototype.getFontProgram(), EmbeddedFontWriter.class));
        }
        else
        {
            this.fontProgram = new NativeFontProgram(prototype.getNativeFont(), getSize());
        }
        this.initFontCache();
    }

    /**
     * Creates an instance of PdfTrueType from raw font data.
     * @param fontStream Font stream.
     * @param size Font size.
     * @param xpsFontUri Font uri.
     * @return New TrueTypeFont instance.
     **/
    public static PdfTrueTypeFont fromXpsStream(StreamBase fontStream, float size, String xpsFontUri)
    {

        PdfTrueTypeFont tmp = new PdfTrueTypeFont(fontStream, size, xpsFontUri);
        return tmp;
    }
    
    /**
     * Creates an instance of PdfTrueType from raw font data.
     * @param fontStream Font stream.
     * @param size Font size.
     * @return New TrueTypeFont instance.
     **/
    public static PdfTrueTypeFont fromStream(StreamBase fontStream, float size)
    {

        PdfTrueTypeFont tmp = new PdfTrueTypeFont(fontStream, size);
        return tmp;
    }
    
    /**
     * Creates an instance of PdfTrueType from raw font data.
     * @param fontStream Font stream.
     * @param size Font size.
     * @param style Font style
     * @return New TrueTypeFont instance.
     **/
    public static PdfTrueTypeFont fromStreamWithStyle(StreamBase fontStream, float size, EnumSet<PdfFontStyle> style)
    {
        
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(fontStream, size, style);
        return tmp;
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontStream
     * @param size
     * @param xpsFontUri
     **/
    private PdfTrueTypeFont(StreamBase fontStream, float size, String xpsFontUri)
    {
        super(size);
        this.unicode = true;
        this.xpsFontUri = xpsFontUri;
        this.initFromStream(fontStream, EnumSet.of(PdfFontStyle.Regular));
    }

    public void setXpsFontUri(String value){
        this.xpsFontUri = value;
    }

    public String getXpsFontUri(){
        return xpsFontUri;
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontStream
     * @param size
     **/
    private PdfTrueTypeFont(StreamBase fontStream, float size)
    {
         super(size);
         this.unicode = true;
         this.initFromStream(fontStream, EnumSet.of(PdfFontStyle.Regular));
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param fontStream
     * @param size
     * @param set
     **/
    private PdfTrueTypeFont(StreamBase fontStream, float size, EnumSet<PdfFontStyle> set)
    {
         super(size);
         this.unicode = true;
         this.initFromStream(fontStream, set);
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class from a native font, embedding it when bIsEmbedded is true.
     * @param bIsEmbedded
     * @param font
     **/
    private PdfTrueTypeFont(boolean bIsEmbedded, FontMatch font)
    {
        super(font.getSize(), PdfFontStyle.fromFlags(font.getStyle()));
        if (font == null)
        {
            throw new NullPointerException(KeyMessages.getMessage(""));
        }
        if (bIsEmbedded)
        {
            this.unicode = true;
            this.initEmbedded(font, PdfFontStyle.fromFlags(font.getStyle()));
        }
        else
        {
            this.unicode = false;
            this.initFromNativeFont(font);
        }
    }
    
    public static PdfTrueTypeFont fromNativeFontEmbedded(boolean bIsEmbedded, FontMatch font)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(bIsEmbedded, font);
        return tmp;
    }

    /**
     * Creates an instance of PdfTrueType from native pdf font.
     * @param font
     * @param unicode Define unicode is or not.
     * @param useTrueType Use True Type representation.
     * @return
     **/
    public static PdfTrueTypeFont fromFontWithEmbedding(FontMatch font, boolean unicode, boolean useTrueType)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font, unicode, useTrueType);
        return tmp;
    }

    /**
     * Creates an instance of PdfTrueType from native pdf font.
     * @param font
     * @param size Font size.
     * @param unicode Define unicode is or not.
     * @param useTrueType Use True Type representation.
     * @return
     **/
    public static PdfTrueTypeFont fromFont(FontMatch font, float size, boolean unicode, boolean useTrueType)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font, size, unicode, useTrueType);
        return tmp;
    }
    
    /**
    *
    * Initializes a new instance of the PdfTrueTypeFont class.
    * @param font
    * @param unicode
    * @param useTrueType
    *
    */
   private PdfTrueTypeFont(FontMatch font, boolean unicode, boolean useTrueType)
   {
       this(font, font.getCapHeight(), unicode, useTrueType);
   }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     * @param unicode
     **/
    private PdfTrueTypeFont(FontMatch font, boolean unicode)
    {
        this(font, font.getCapHeight(), unicode);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     **/
    private PdfTrueTypeFont(FontMatch font)
    {
        this(font, false);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font Font.
     * @param unicode
     * @param useTrueType Use True Type representation.
     **/
    public PdfTrueTypeFont(Font font, boolean unicode, boolean useTrueType)
    {
        this(font, font.getSize(), unicode, useTrueType);
    }

    /**
     * Creates an instance of PdfTrueType from the native pdf font.
     * @param font
     * @param size
     * @return
     **/
    public static PdfTrueTypeFont fromNativeFontUnicode(FontMatch font, float size)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font, size);
        return tmp;
    }
    
    /**
     * Creates an instance of PdfTrueType from the native pdf font.
     * @param font
     * @param size
     * @param unicode
     * @return
     **/
    public static PdfTrueTypeFont fromNativeFontUnicode(FontMatch font, float size, boolean unicode)
    {
        PdfTrueTypeFont tmp = new PdfTrueTypeFont(font, size, unicode);
        return tmp;
    }
    
    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     * @param size
     **/
    private PdfTrueTypeFont(FontMatch font, float size)
    {
        this(font, size, false);
    }

    /**
     * Initializes a new instance of the PdfTrueTypeFont class.
     * @param font
     * @param size
     * @param unicode
     **/
    private PdfTrueTypeFont(FontMatch font, float size, boolean unicode)
    {
        super((int)size, PdfFontStyle.fromFlags(font.getStyle()));
        if (font == null)
        {
            throw new NullArgumentException("");
        }
        this.unicode = unicode;
        this.initFromNativeFont(font);
    }

    private PdfTrueTypeFont(FontMatch font, float size, boolean unicode, boolean useTrueType)
    {
        super((int)size, PdfFontStyle.fromFlags(font.getStyle()));
        if (font == null)
        {
            throw new NullArgumentException("");
        }
        this.unicode = unicode;
        this.useTrueType = useTrueType;
        this.initFromNativeFont(font);
    }

    /**
     * Gets the true type font program.
     * @return
     **/
    public IPdfFontProgram getFontProgram()
    {
        return fontProgram;
    }

    /**
     * Gets the base font name.
     * @return
     **/
    public String getBaseFontName()
    {
        String baseFont = null;
        EmbeddedFontWriter writerFontProgram = VariantConverter.castTo(this.getFontProgram(), EmbeddedFontWriter.class);
        if (writerFontProgram != null)
        {
            baseFont = writerFontProgram.getBaseFont();
        }
        return baseFont;
    }
    
    /**
     * Gets the native font.
     * @return
     **/
    public FontMatch getNativeFont()
    {
        return this.getFontProgram().getFont();
    }

    /**
     * Gets the family name of the native font: the name a font of another style is asked by.
     * @return
     **/
    public String getAlternateName()
    {
        FontMatch nativeFont = this.getNativeFont();
        return nativeFont != null ? nativeFont.getFontName() : null;
    }

    /**
     * Gets the family name of the font, as its font program reads it.
     * @return
     **/
    public String getFamilyName()
    {
        GlyphInfo info = this.getFontProgram() == null ? null : this.getFontProgram().getFontInfo();
        return info == null ? null : info.fontFamily;
    }

    /**
     * Converts font to AWT font.
     * @return
     **/

    public Font toAwtFont(){
        return FontMatch.toFont(getNativeFont());
    }

    /**
     * Sets the glyphs the font use.
     * @param value
     **/
    public void setGlyphs(int[] value)
    {
        EmbeddedFontWriter writer = VariantConverter.castTo(this.getFontProgram(), EmbeddedFontWriter.class);
        if (writer != null)
        {
            writer.addGlyphs(value);
        }
    }

    /**
     * Adds the text.
     * @param text
     **/
    public void addText(String text)
    {
        EmbeddedFontWriter writer = VariantConverter.castTo(this.getFontProgram(), EmbeddedFontWriter.class);
        if (writer != null)
        {
            writer.addUsedChars(text);
        }
    }

    /**
     * Indicates whether char can be displayed or not
     * @param charCode char code
     * @return true whether char can be displayed or not
     **/
    @Override
    public boolean hasGlyph(char charCode)
    {
        return this.getFontProgram().hasGlyph(charCode);
    }

    /**
     * Indicates whether string can be displayed or not
     * @param text string
     * @return true whether string can be displayed or not
     **/
    @Override
    public boolean hasGlyphs(String text)
    {
        if (text == null)
        {
            return false;
        }
        boolean res = true;
        for (int i = 0; res && i < text.length(); i++)
        {
            char charCode = text.charAt(i);
            res = (boolean)hasGlyph(charCode);
        }
        return res;
    }

    /**
     * Measures character.
     * @param charCode Char code
     * @param format Text format
     * @return Width of the char in pixels
     **/
    @Override
    public float getCharWidth(char charCode, PdfStringFormat format)
    {
        float result = this.getFontProgram().getGlyphWidth(charCode);
        float scale = this.getFontData().getScriptSize(format);
        result *= 0.001f * scale;
        return result;
    }

    /**
     * Measures the specified string.
     * @param value
     * @param format
     * @return
     **/
    @Override
    public float getStringWidth(String value, PdfStringFormat format)
    {
        float result = 0.0f;
        if (format != null && format.isRightToLeft() && isUnicode())
        {
            float[] width = new float[1];
            if (!measureWidths(value, width))
            {
                result = getFontProgram().measureText(value);
            }
            else
            {
                result = width[0];
            }
        }
        else
        {
            result = this.getFontProgram().measureText(value);
        }
        float scale = this.getFontData().getScriptSize(format);
        result *= 0.001f * scale;
        result = adjustWidthForSpacing(value, format, result);
        return result;
    }

    /**
     *
     * Measures the width of the specified Unicode string.
     * @param s
     * @param width
     * @return
     *
     */
    private boolean measureWidths(String s, float[] width)
    {
        if (s == null)
        {
            throw new NullPointerException("");
        }
        width[0] = 0;

        int[] tmpIndeces = null;
        int[][] tmpRefIndeces = new int[][]{tmpIndeces};
        boolean res = GlyphMapper.mapText(s, this, false, tmpRefIndeces);
        tmpIndeces = tmpRefIndeces[0];

        if (res && tmpIndeces != null)
        {
       
            TrueTypeFontParser parser = VariantConverter.castTo(getFontProgram(), EmbeddedFontWriter.class).getParser();

            for (int glypth : tmpIndeces)
            {
                GlyphEntry2 info = parser.getGlyphByIndex(glypth & 0xffff);
                if (!info.isEmpty())
                {
                    width[0] += info.advance;
                }
            }
        }
        return (boolean)res;
    }

    /**
     * Indicates whether font program need to perform simulation of the italic style or not.
     * @return true  whether font program need to perform simulation of the italic style or not
     **/
    @Override
    public boolean needsItalicSimulation()
    {
        if (getItalic() && !fontProgram.getFontInfo().isFlagTwo())
        {
            return true;
        }
        return false;
    }
    
    /**
     * Indicates whether font program need to perform simulation of the bold style or not.
     * @return true  whether font program need to perform simulation of the bold style or not
     **/
    @Override
    public boolean needsBoldSimulation()
    {
        if (getBold() && !fontProgram.getFontInfo().isFlagOne())
        {
            return true;
        }
        return false;
    }

    /**
     * Initializes the font cache.
     **/
    private void initFontCache()
    {
        Orderable foundFont = null;
        synchronized (cacheLock)
        {
            if (PdfDocument.getEnableFontCache())
            {
                foundFont = PdfNewDocument.getThreadContext().search(this);
            }

            PdfObject2 cacheValue = null;

            if (foundFont != null && !useTrueType)
            {
                cacheValue = foundFont.getKey();
                FontMetrics2 metrics = (FontMetrics2)((PdfFontBase) foundFont).getFontData();
                metrics = (FontMetrics2)metrics.deepClone();
                metrics.descentUnits = getSize();
                setFontData(metrics);
                fontProgram = ((PdfTrueTypeFont) foundFont).getFontProgram();
            }
            else
            {
                if (PdfDocument.getEnableFontCache() && useTrueType)
                {
                    PdfNewDocument.getThreadContext().getGroup(foundFont);
                }
    
                fontProgram.initialize();
                cacheValue = fontProgram.getFontDict();
                setFontData(fontProgram.getFontDescriptor());
            }
            setKey(cacheValue);
        }
    }

    /**
     * Initializes from the native font.
     * @param font
     **/
    private void initFromNativeFont(FontMatch font)
    {
        if (isUnicode() && useTrueType)
        {
            this.fontProgram = new EmbeddedFontWriter(font, this.getSize(), TrueTypeFontType.TRUE_TYPE);
        }
        else if (isUnicode() && !useTrueType)
        {
            this.fontProgram = new EmbeddedFontWriter(font, this.getSize(), TrueTypeFontType.COMPOSITE);
        }
        else
        {
            this.fontProgram = new NativeFontProgram(font, (float)this.getSize());
        }
        this.initFontCache();
    }

    /**
     * Initializes an embedded font program from the native font.
     * @param font
     * @param style
     **/
    private void initEmbedded(FontMatch font, EnumSet<PdfFontStyle> style)
    {
        if(font == null)
        {
            throw new NullPointerException("");
        }
        if (!this.useTrueType)
        {
            this.fontProgram = new EmbeddedFontWriter(font, TrueTypeFontType.COMPOSITE);
        }
        else
        {
            this.fontProgram = new EmbeddedFontWriter(font, TrueTypeFontType.TRUE_TYPE);
        }
        this.applyStyleFlags(style);
        this.initFontCache();
    }

    /**
     * Initializes from the TrueType font file.
     * @param fontFile
     * @param style
     **/
    private void initFromFile(String fontFile, EnumSet<PdfFontStyle> style) {
        if (fontFile == null) {
            throw new NullPointerException(CharPairSwapper.swapCharPairs(""));
        }
        if (fontFile.length() == 0) {
            throw new IllegalArgumentException(KeyMessages.getMessage(""));
        }

        if (!this.useTrueType) {
            this.fontProgram = new EmbeddedFontWriter(fontFile, this.getSize(), TrueTypeFontType.COMPOSITE);
        } else {
            this.fontProgram = new EmbeddedFontWriter(fontFile, this.getSize(), TrueTypeFontType.TRUE_TYPE);
        }

        this.applyStyleFlags(style);

        this.initFontCache();
    }

    private void applyStyleFlags(EnumSet<PdfFontStyle> style) {
        int fontStyle = ((EmbeddedFontWriter) this.fontProgram).getSourceInfo().flags;
        if (style.contains(PdfFontStyle.Underline) || isUnderLine()) {
            fontStyle |= PdfFontStyle.Underline.getValue();

        }
        if (style.contains(PdfFontStyle.Strikeout) || isStrikeout()) {
            fontStyle |= PdfFontStyle.Strikeout.getValue();
        }
        setStyle(PdfFontStyle.fromFlags(fontStyle));
    }

    /**
     * Releases font resources.
     **/
    @Override
    public void release()
    {
        super.release();
        if (fontProgram != null)
        {
            synchronized (cacheLock)
            {
                if (PdfDocument.getEnableFontCache())
                {
                    PdfNewDocument.getThreadContext().getGroup(this);
                    int refCount = PdfNewDocument.getThreadContext().remove(this);
                    if (refCount == 0)
                    {
                        fontProgram.release();
                        if (fontFileData != null) {
                            fontFileData.close();
                            fontFileData = null;
                        }
                    }
                    fontProgram = null;
                }
            }

        }
    }

    /**
     * destructor.
     **/
    @Override
    public void finalize()
    {
        release();
    }
}
