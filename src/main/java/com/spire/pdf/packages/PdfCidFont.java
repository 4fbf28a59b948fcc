/*
 * Supplies glyph outlines for a CID-keyed PDF font. The constructor picks one glyph source from
 * the descriptor. FontFile, or a FontFile2 whose Subtype is OpenType, is loaded into a
 * TrueTypeFont. Any other FontFile2 becomes a Type1Font fallback, or, if that throws and the
 * Subtype is CIDFontType0C, a font program built through getContext. Each glyph method tries
 * glyphFont first and otherwise goes to fallbackFont or the font program. When glyphFont exists, a
 * ToUnicode CMap, if present, is parsed into code-to-text pairs and handed to it as tables.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.general.paper.font.postscript.path.PathSegmentCollection;

import java.util.Iterator;

public class PdfCidFont extends FontBase{
    /**
     * Font program used in two places. The constructor sets it for a CIDFontType0C file that the
     * Type1 parser rejected. getGlyphByIndex builds it lazily for symbol fonts whose outline
     * lookup fails.
     */
    private PdfContext cidFontProgram;
    /**
     * Non-null only when the constructor loaded FontFile or an OpenType FontFile2; while it is
     * set, every glyph method uses it and ignores fallbackFont.
     */
    public TrueTypeFont glyphFont;
    /**
     * Built from a FontFile2 that is not OpenType; used by the glyph methods only when glyphFont
     * is null.
     */
    public Type1Font fallbackFont;
    /**
     * Units per em of glyphFont, copied when it loads; stays 0 for the other glyph sources.
     */
    private float baseWidth = 0.0F;
    /**
     * Reference to the embedded font stream: FontFile at first, replaced by FontFile2 when
     * FontFile is absent or resolves to PdfNull.
     */
    public PdfObject2 fontDict = null;
    /**
     * Cleared only when the descriptor has neither FontFile nor FontFile2.
     */
    public boolean isEmbedded = true;
    /** Whether the descendant font is a CIDFontType0 (CFF glyphs); PdfFont2 sets it when it reads the font. */
    public boolean cidFontType0;
    /**
     * Result of getContext; a failed build stores null, so the next getContext call tries again.
     */
    private PdfContext fontProgramCache = null;
    // Whether glyphs were drawn while the embedded font lacked some, so a fallback may show.
    private boolean fallbackUsed;

    /**
     * Called by getGlyphByIndex once a glyph has been drawn from a TrueTypeFont that reports
     * missing glyphs.
     */
    public void markFallbackUsed(boolean value) {
        this.fallbackUsed = value;
    }

    /**
     * Reads the bytes from glyphFont, so it needs one of the TrueType or OpenType sources set by
     * the constructor.
     */
    public byte[] getProgramBytes(){
        return this.glyphFont.getFontData();
    }

    @Override
    public void dispose() {
        // The base class is disposed first; after that, every glyph source here is null.
        super.dispose();

        this.glyphFont = null;
        this.fallbackFont = null;
        this.fontDict = null;
        this.cidFontProgram = null;
        this.fontProgramCache = null;
    }


    @Override
    public PdfPath2 createGlyphByName(String name, float width, EncodingType type) {
        char num = (char)StandardGlyphTable.getInstance().getCode(name);

        if (this.glyphFont != null) {
            int index1 = 0;
            try {
                index1 = this.glyphFont.getAdvanceWidth((char) num);
            } catch (com.spire.ms.System.Exception e) {
                return null;
            }
            GlyphOutline glyphOutline = null;
            try {
                glyphOutline = this.glyphFont.getGlyphOutline(index1, width);
            } catch (com.spire.ms.System.Exception e) {
                e.printStackTrace();
            }
            if (glyphOutline == null) {
                return null;
            }
            return glyphOutline.getPath();
        }
        // With no glyphFont, the same code is passed to the Type1 fallback.
        return this.fallbackFont.createGlyphByChar(num, width);
    }

    @Override
    public PdfPath2 createGlyphByCode(char srcChar, String name, float width, EncodingType type) {
        // A code of 0 means the name is not in the standard glyph table, which triggers the hex
        // recovery below.
        int code = (char) StandardGlyphTable.getInstance().getCode(name);

        if (this.glyphFont != null) {
            int index = 0;
            // names unknown to the glyph table are resolved from their hex digits
            if (code == 0 && getEncoding() != null && getEncoding().getCharNames() != null
                    && getEncoding().getCharNames().containsKey((char) getFirstChar())) {
                // The encoding's name for the first character supplies a base value: characters 3
                // to 6 are read as hex, and the offset of srcChar from the first character is
                // added. For example, digits 0041 with srcChar two above the first char give code
                // 0x43.
                String glyphName = (String) getEncoding().getCharNames().get_Item((char) getFirstChar());
                if (glyphName.startsWith(StringTable.get("")) && glyphName.length() == 7) {
                    code = (char) (Base64Codec.parseIntFromString(glyphName.substring(3, 7), 16) + (srcChar - getFirstChar()));
                }
            } else if (code == 0 && name.startsWith(StringPool.get("")) && name.length() == 7) {
                code = (char) Base64Codec.parseIntFromString(name.substring(3, 4), 16);
            }
            try {
                // As in createGlyphByName, the value getAdvanceWidth returns for the code is used
                // as the glyph index.
                index = this.glyphFont.getAdvanceWidth((char) code);
            } catch (com.spire.ms.System.Exception e) {
                return null;
            }
            GlyphOutline glyphOutline;
            if ((glyphOutline = this.glyphFont.getGlyphOutline(index, width)) == null) {
                return null;
            }
            return glyphOutline.getPath();
        }
        return this.fallbackFont.createGlyphByChar((char) code, width);
    }

    @Override
    public PdfContext getContext() {
        PdfContext engine=null;
        if (fontProgramCache == null) {

            if (glyphFont != null) {


                try {
                    engine = FontEngineFactory.getInstance().createEngine().loadProgram(ConfigHolder2.getPrimaryConfig(), new MemorySource(VariantConverter.castTo(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve(), PdfStream.class).getBuffer().toArray()));
                } catch (com.spire.ms.System.Exception ex) {
                    ex.printStackTrace();
                }
            } else if (fontDict != null) {
                try {
                    engine = FontEngineFactory.getInstance().createEngine().loadProgram(ConfigHolder2.getSecondaryConfig(), new MemorySource(VariantConverter.castTo(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve(), PdfStream.class).getBuffer().toArray()));
                } catch (com.spire.ms.System.Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Assigned even when null, so a failed or impossible build is retried on the next
            // call.
            fontProgramCache = engine;
        }

        return fontProgramCache;


    }

    public PdfContext getCidFontProgram() {
        return this.cidFontProgram;
    }

    /**
     * descriptor.validate runs before any font file is read. FontFile is checked before FontFile2,
     * so it wins when both are present.
     */
    public PdfCidFont(String baseFont,  PdfObject2 fontObj, FontDescriptor descriptor) {
        super(baseFont, fontObj,descriptor);
        descriptor.validate();
        this.fontDict = descriptor.getFontFile();
        this.isEmbedded = true;

        if (this.fontDict != null && !(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve() instanceof PdfNull)) {
            this.glyphFont = new TrueTypeFont();
            this.glyphFont.setName(getBaseFont());
            PdfStream stream = VariantConverter.castTo(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve(), PdfStream.class);

            // An empty buffer is cleared before decodeFilters runs on it.
            if (stream.getBuffer().getLength() <= 0L) {
                stream.clear();
            }
            stream.decodeFilters();
            this.glyphFont.load(stream.getBuffer());
            this.glyphFont.setSize(1.0F);
            // Metrics inherited from the base class come from the same loaded font, and baseWidth
            // takes its units per em.
            this.glyphMetrics = this.glyphFont;
            this.baseWidth = this.glyphFont.getUnitsPerEm();
        } else {
            // Records whether the OpenType branch loaded a glyph font; if not, the Type1 fallback
            // is tried.
            boolean flag = false;
            this.fontDict = descriptor.getFontFile2();
            if (this.fontDict != null) {
                // FontFile2 is resolved as a dictionary only to read its Subtype.
                PdfDictionary dict =  VariantConverter.castTo(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve(), PdfDictionary.class);
                if (dict.hasKey("Subtype")) {
                    PdfName2 name = VariantConverter.castTo(dict.get("Subtype"), PdfName2.class);
                    if ("OpenType".equals(name.getNameString())) {
                        this.glyphFont = new TrueTypeFont();
                        this.glyphFont.setLoaded(true);
                        this.glyphFont.setName(getBaseFont());
                        // Resolves the same FontFile2 reference again through the descriptor, then
                        // decodes and loads it as in the FontFile branch.
                        PdfStream stream = VariantConverter.castTo(VariantConverter.castTo(descriptor.getFontFile2(), PdfReference2.class).resolve(), PdfStream.class);
                        stream.decodeFilters();
                        this.glyphFont.load(stream.getBuffer());
                        this.glyphFont.setSize(1.0F);
                        this.glyphMetrics = this.glyphFont;
                        this.baseWidth = this.glyphFont.getUnitsPerEm();
                        flag = true;
                    }
                }

                if(!flag){
                    try {
                        // Reached when FontFile2 has no Subtype or a Subtype other than OpenType.
                        Type1Font type1Font=new Type1Font(baseFont,fontObj,descriptor,true);
                        this.fallbackFont=type1Font;
                    }catch (Exception error){

                        // Only a CIDFontType0C Subtype gets a font program here. glyphFont is
                        // still null, so getContext takes its secondary-config branch on the
                        // FontFile2 stream. Any other Subtype leaves both fallbackFont and
                        // cidFontProgram null.
                        if (dict.hasKey("Subtype")) {
                            PdfName2 name  = VariantConverter.castTo(dict.get("Subtype"), PdfName2.class);
                            if(name.getNameString().equals("CIDFontType0C"))
                            this.cidFontProgram=this.getContext();
                        }

                    }




                }
            } else {
                this.isEmbedded = false;
            }
        }

        // The ToUnicode map is parsed only for the TrueType and OpenType sources; the fallback
        // paths never receive it.
        PdfObject2 toUnicode = JsonUtils.lookupEntry(fontObj, "ToUnicode");

        if (this.glyphFont != null && toUnicode != null) {

            this.glyphFont.setTables(parseToUnicodeMap(VariantConverter.castTo(fontObj, PdfDictionary.class)));
        }

    }

    @Override
    public PdfPath2 createNamedGlyph(String name, float width) {

        if (this.glyphFont != null) {
            int index = glyphFont.getTagIndex(name);
            if(index!=0){
                try {
                    return glyphFont.getGlyphOutline(index, width).getPath();
                } catch (com.spire.ms.System.Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

            // Used only when no TrueType glyph font was loaded.
            return fallbackFont.createNamedGlyph(name,width);
    }

    public PdfPath2 getGlyphByIndex(int idx,float width) {

        if (this.glyphFont != null) {

            // Index 0 is rejected unless width lies strictly between 0 and 1. For example, idx 0
            // with width 0.5 continues, while idx 0 with width 1 returns null.
            if(idx==0&&!(width<1&&width>0)){
                return null;
            }

            GlyphOutline glyphOutline =this.glyphFont.getGlyphOutline(idx, width);

            if (glyphOutline == null) {

                // For a symbol font, a missing outline is decoded from the font program, which is
                // built once from getContext and kept in cidFontProgram. Coordinates are divided
                // by units per em: with 2048 units, the point (1024, 512) becomes (0.5, -0.25).
                if (this.glyphFont.isSymbolFont()) {
                    if (cidFontProgram == null) {
                        cidFontProgram =  VariantConverter.castTo(this.getContext(), CustomFontSource.class).loadProgram();
                    }

                    PathSegmentCollection segments = cidFontProgram.decodeWith(new CharCode(idx)).getElements().getSegments();

                    return convertPath(segments, this.glyphFont.getUnitsPerEm());
                }

            }

            // Depends on the font as a whole, not on this glyph, so the flag is set even when this
            // outline was found.
            if (glyphFont.hasMissingGlyphs()) {
                markFallbackUsed(true);
            }

            return glyphOutline == null ? null : glyphOutline.getPath();
        }

        if (this.fallbackFont!=null){
            // When the Type1 fallback has extra glyphs, the index is looked up there directly and
            // width is not used.
            if(fallbackFont.hasExtraGlyphs){
                return fallbackFont.getGlyphById(idx);
            }
            String glyphName = EncodingTables.getGlyphNameForCode(idx);
            PdfPath2 unicodePath = fallbackFont.getGlyphByIndex(idx, "", width);

            // An empty path for a code whose standard name is not .notdef is retried by glyph
            // name.
            if (unicodePath.getPointCount() <= 0 && !".notdef".equals(glyphName)) {
                return fallbackFont.createNamedGlyph(glyphName, width);
            }
            return  unicodePath;
        }
        // Only the constructor's CIDFontType0C branch reaches this with a program; the scale
        // factor comes from that program's font info, not from units per em.
        if(cidFontProgram!=null){
            PathSegmentCollection segments = cidFontProgram.decodeWith(new CharCode(idx)).getElements().getSegments();

            return convertPath(segments, VariantConverter.castTo(cidFontProgram, FontProgram2.class).getFontInfo().getFontInfo());
        }

        return null;
    }


    /**
     * Produces keys for the ToUnicode dictionary: the formatted code is left-padded with zeros to
     * at least four characters, so a two-character result such as 41 becomes 0041.
     */
    private String formatCode4(double value) {
        String str = StringHelper.formatObjects(StringTable.get(""), (int)value);

        // left-pad with zeros to at least four characters
        int i = str.length();
        while (i < 4) {
            str = "0" + str;
            ++i;
        }

        return str;
    }

    /**
     * Same build as the primary-config branch of getContext, but nothing is cached and exceptions
     * reach the caller.
     */
    public PdfContext createFontProgram() {
        return FontEngineFactory.getInstance().createEngine().loadProgram(ConfigHolder2.getPrimaryConfig(), new MemorySource(VariantConverter.castTo(VariantConverter.castTo(this.fontDict, PdfReference2.class).resolve(), PdfStream.class).getBuffer().toArray()));
    }


    @Override
    public PdfPath2 createGlyphByChar(char src,float width) {

        if (this.glyphFont != null) {
            // The value getAdvanceWidth returns is used as the glyph index. Index 0 gives an empty
            // path rather than null, while an unreadable outline gives null.
            int index = glyphFont.getAdvanceWidth(src);
            if(index==0){
                return  new PdfPath2();
            }

            GlyphOutline glyphOutline = null;
            try {
                glyphOutline = this.glyphFont.getGlyphOutline(index, width);
            }catch (Exception error){
                // a glyph that cannot be read is treated as missing
            }

            if (glyphOutline == null) {
                return null;
            }
            return glyphOutline.getPath();
        }

        return this.fallbackFont.createGlyphByChar(src,width);
    }

    /**
     * Walks the segments while tracking the current point. Coordinates are divided by factor and y
     * is negated, so factor 1000 turns (500, 250) into (0.5, -0.25). A move only sets the current
     * point, lines and cubic curves draw from it, and a PathPoint draws a line and then finishes
     * the subpath. A null or empty collection gives an empty path.
     */
    public PdfPath2 convertPath(PathSegmentCollection psc, float factor) {

        PdfPath2 path2 = new PdfPath2();

        if (psc != null && psc.size() > 0) {
            FloatPoint pointF = FloatPoint.zero();

            Iterator iterator = psc.iterator();
            while (iterator.hasNext()) {
                HintedShape pathPoint = (HintedShape) iterator.next();
                if (pathPoint instanceof MoveToSegment) {
                    MoveToSegment moveToSegment= VariantConverter.castTo(pathPoint, MoveToSegment.class);
                    pointF = new FloatPoint((float) moveToSegment.getX() / factor, -(float) moveToSegment.getY() / factor);
                } else if (pathPoint instanceof LineSegment) {
                    LineSegment lineSegment= VariantConverter.castTo(pathPoint, LineSegment.class);
                    path2.addLine(pointF.getX(), pointF.getY(), (float) lineSegment.getX() / factor, -(float) lineSegment.getY() / factor);
                    pointF = new FloatPoint((float) lineSegment.getX() / factor, -(float) lineSegment.getY() / factor);
                } else if (pathPoint instanceof CurveSegment3) {
                    CurveSegment3 curveSegment3 =VariantConverter.castTo(pathPoint, CurveSegment3.class);
                    path2.addCubicCurve(pointF.getX(), pointF.getY(), (float) curveSegment3.getX1() / factor, -(float) curveSegment3.getY1() / factor, (float) curveSegment3.getX2() / factor, -(float) curveSegment3.getY2() / factor, (float) curveSegment3.getX3() / factor, -(float) curveSegment3.getY3() / factor);
                    pointF = new FloatPoint((float) curveSegment3.getX3() / factor, -(float) curveSegment3.getY3() / factor);
                } else if (pathPoint instanceof PathPoint) {
                    PathPoint tempPathPoint=VariantConverter.castTo(pathPoint,PathPoint.class);
                    path2.addLine(pointF.getX(), pointF.getY(), (float) tempPathPoint.getPointX() / factor, -(float) tempPathPoint.getPointY() / factor);
                    pointF = new FloatPoint((float) tempPathPoint.getPointX() / factor, -(float) tempPathPoint.getPointY() / factor);
                    path2.finishPath();
                }
            }
        }

        return path2;
    }





    /**
     * Scans the decoded CMap text: first every beginbfchar section, then every beginbfrange
     * section. Each source code string is mapped to its Unicode text, and the first mapping seen
     * for a key wins. With no ToUnicode entry, or a stream that resolves to null, the result is an
     * empty dictionary.
     */
    private Dictionary<String, String> parseToUnicodeMap(PdfDictionary m_fontDictionary) {
        Dictionary<String,String> dictionary = new Dictionary<String,String>();
        if (m_fontDictionary.hasKey("ToUnicode")) {
            PdfObject2 localPdfObject = m_fontDictionary.get("ToUnicode");

            PdfStream stream;

            if (localPdfObject instanceof PdfReference2) {
                PdfReference2 pR=VariantConverter.castTo(localPdfObject, PdfReference2.class);

                stream=VariantConverter.castTo(pR.resolve(), PdfStream.class);

            } else {
                stream=VariantConverter.castTo(localPdfObject, PdfStream.class);

            }
            if (stream != null) {

                stream.decodeFilters();

                String str1 = CharsetDecoder2.getDecoder().decode(stream.getBytes(), 0, stream.getBytes().length);

                boolean moreSections = true;
                boolean bfRange=false;
                boolean bfChar=false;

                int firstIndex = str1.indexOf(StringPool.get(""));
                int lastIndex = str1.indexOf(StringTable.get(""));

                int searchFrom = firstIndex, sectionStart = firstIndex, sectionEnd = lastIndex;

                // Ends only through the return below once neither section kind is found. After
                // each bfchar section, the loop searches again from its end keyword. When none
                // remains, it restarts from the first marker to look for bfrange sections, and
                // once one is found the bfchar search is skipped.
                while (firstIndex >= 0) {

                    if (!bfRange) {

                        if ((sectionStart = str1.indexOf("beginbfchar", searchFrom)) < 0) {
                            bfChar = false;
                            sectionStart = firstIndex;
                            searchFrom = firstIndex;
                            sectionEnd = lastIndex;
                        } else {
                            searchFrom = sectionEnd = str1.indexOf("endbfchar", sectionStart);
                            moreSections = false;
                            bfChar = true;
                        }
                    }
                    if (!bfChar) {
                        int beginBfRange;
                        if ((beginBfRange = str1.indexOf("beginbfrange", searchFrom)) < 0) {
                            moreSections = false;
                            bfRange = false;
                        } else {
                            // The end keyword is searched from five characters past the previous
                            // section end, not from the begin keyword just found.
                            int endBfRange = str1.indexOf("endbfrange", searchFrom + 5);
                            sectionStart = beginBfRange;
                            sectionEnd = endBfRange;
                            searchFrom = endBfRange;
                            bfRange = true;
                            moreSections = true;
                        }
                    }
                    if (!bfChar && !bfRange) {
                        return dictionary;
                    }

                    // The section runs from its begin keyword up to, but not including, its end
                    // keyword.
                    String section = str1.substring(sectionStart, sectionStart + (sectionEnd - sectionStart));

                    List<String> arrList = new List<>();

                    if (bfChar) {
                        char[] separators = {'\n', '\r'};

                        // Each line with at least two hex tokens maps its first token, kept
                        // exactly as written, to the text of its second token. Unlike bfrange
                        // keys, these are not padded by formatCode4.
                        for (String str : StringHelper.splitByChars(section, separators)) {
                            arrList = splitHexTokens(str);
                            if (arrList.size() > 1) {
                                str = arrList.get_Item(1);
                                str = StringUtil.toUnicodeString(str);

                                if (!dictionary.containsKey(arrList.get_Item(0))) {
                                    dictionary.addItem(arrList.get_Item(0), str);
                                }
                            }
                        }
                        continue;
                    }

                    if (bfRange) {
                        char[] separators = {'\n', '\r'};
                        String[] lines = StringHelper.splitByChars(section, separators);
                        for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {

                            arrList = splitHexTokens(lines[lineIndex]);

                            // Three tokens mean low code, high code and first destination. c5
                            // advances together with c, so the k-th code in the range maps to the
                            // destination plus k. The high code is capped at Character.MAX_VALUE,
                            // which keeps the loop bounded.
                            if (arrList.size() == 3) {
                                double c1 = LongUtils.parseWithRadix(arrList.get_Item(0), 515);
                                double c2 = Math.min(LongUtils.parseWithRadix(arrList.get_Item(1), 515), Character.MAX_VALUE);

                                String str = arrList.get_Item(2);
                                double c3 = Base64Codec.parseLongFromString(str, 16);

                                double c = c1;
                                double c5 = 0.0D;

                                while (c <= c2) {
                                    int code = (char) (int) (double) LongUtils.parseWithRadix(IntParser.toStringPadded((int) (c3 + c5), ""), 515);
                                    if (!dictionary.containsKey(formatCode4(c))) {
                                        dictionary.addItem(formatCode4(c), Character.toString((char) code));
                                    }
                                    c++;
                                    c5++;
                                }
                            } else if (arrList.size() > 2) {
                                double c1 = LongUtils.parseWithRadix(arrList.get_Item(0), 515);
                                double c2 = Math.min(LongUtils.parseWithRadix(arrList.get_Item(1), 515), Character.MAX_VALUE);
                                int i2 = 2;
                                double c3 = c1;

                                while (c3 <= c2) {
                                    if (!dictionary.containsKey(formatCode4(c3))) {
                                        String str = StringUtil.toUnicodeString(arrList.get_Item(i2));
                                        i2++;

                                        dictionary.addItem(formatCode4(c3), str);
                                        if (i2 > arrList.size() - 1) {
                                            break;
                                        }
                                    }
                                    c3 = c3 + 1;
                                }
                            } else if (arrList.size() == 2) {
                                double c1 = LongUtils.parseWithRadix(arrList.get_Item(0), 515);
                                double c2 = LongUtils.parseWithRadix(arrList.get_Item(1), 515);

                                // the destination codes follow on the next lines
                                int i2 = lineIndex + 1;
                                double c3 = c1;

                                while (c3 <= c2 && i2 < lines.length) {
                                    for (String str2 : splitHexTokens(lines[i2])) {
                                        int code = (char) (int) LongUtils.parseWithRadix(str2, 515);
                                        if (!dictionary.containsKey(formatCode4(c3))) {
                                            dictionary.addItem(formatCode4(c3), Character.toString((char) code));
                                        }
                                        c3++;
                                    }
                                    i2++;
                                }
                                lineIndex = i2 - 1;
                            }
                        }
                    }
                }
                return dictionary;
            }
        }
        return dictionary;
    }


    /**
     * Repeatedly takes the text between the first '<' and the first '>' and drops everything up to
     * that '>'. For example, "<0003> <0041>" gives ["0003", "0041"]. The loop ends once no '<'
     * remains.
     */
    private List<String> splitHexTokens( String hexCode) {
        List<String> arrList = new List<String>();
        int startStringIndex = 0;
        int EndStringIndex = 0;

        String str2 = null;
        int i = 0;

        while (startStringIndex >= 0) {
            startStringIndex = hexCode.indexOf('<');
            EndStringIndex = hexCode.indexOf('>');
            if (startStringIndex >= 0 && EndStringIndex >= 0) {
                str2 = hexCode.substring(startStringIndex + 1, startStringIndex + 1 + (EndStringIndex - 1 - startStringIndex));
                arrList.add(str2);
                hexCode = hexCode.substring(EndStringIndex + 1, EndStringIndex + 1 + (hexCode.length() - 1 - EndStringIndex));
            }
            i++;
        }
        return arrList;
    }

    @Override
    public CharMapping getCharMapping(char src) {
        int index=0;

        if(this.glyphFont!=null){
              index=this.glyphFont.getAdvanceWidth(src);
        }
        return new CharCode( index);
    }
}
