/*
 * Turns a PDF font's Encoding entry into glyphs, Unicode text and scaled widths. The constructor
 * picks one of two modes from the font type and the kind of Encoding object. Simple mode (0)
 * builds a code-to-glyph-name table from a base encoding plus a Differences array. CMap mode (1)
 * keeps a CMapParser2 taken from a predefined CMap, an embedded CMap stream or, for Type0 fonts
 * without ToUnicode, a CID collection CMap. Callers then use getGlyphsByMode, mapText, mapTextHexs
 * and getWidths, which switch on the mode, while mapCodes converts codes through glyphEncoding or
 * encodeChar. Parsed CMaps go into a static cache that all instances share, which loadCMap reads
 * and fills under cacheLock.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class Encoding
{
	/**
	 * Mode values that getGlyphsByMode switches on; the other switches in this class use the
	 * literals 0 and 1 for the same modes.
	 */
	private static final int SIMPLE_MODE = 0;
	private static final int CMAP_MODE = 1;
	// CMaps loaded from the built-in collection, shared by all instances
	private static Dictionary<String, CMapParser2> cmapCache = new Dictionary<String, CMapParser2>();
	/**
	 * Monitor that loadCMap holds while it checks and fills cmapCache.
	 */
	private static final Object cacheLock = new Object();
	/**
	 * Set by the constructor to 0 (simple) or 1 (CMap). The Type3 path never assigns it, so it
	 * keeps the int default of 0.
	 */
	private int encodingMode;
	/**
	 * Set only by initCharDecoder for certain CMap names. When it is non-null, encodeChar decodes
	 * through it before trying any other route.
	 */
	private CodePage2 charDecoder;
	/**
	 * Chosen by initEncoding from the codec type of the base encoding. It stays null when no codec
	 * type matches.
	 */
	public GlyphEncoding glyphEncoding;
	public PdfFont2 pdfFont;
	/**
	 * Code table picked by initEncoding for four named encodings, otherwise null. mapGlyph indexes
	 * it with a code masked to 0–255.
	 */
	private int[] encodingCodes;
	/**
	 * Code-to-glyph-name pairs from a Differences array, created only on the simple-encoding
	 * paths, so it is null in CMap mode.
	 */
	private IGenericDictionary<Character, String> charNames;
	/**
	 * Set only by loadDescendantCMap when the first descendant font has no ToUnicode entry.
	 */
	private CidCMapHolder cidCMapHolder;
	private String fontName;
	private CMapParser2 cmap = null;
	// Bytes of the character in reverse order
	private byte[] getReversedBytes(char ch) {
        byte[]  bytes, reversed;
        int i;
        // The array is sized from the converted bytes and then filled back to front, e.g. {0x41,
        // 0x00} becomes {0x00, 0x41}.
        reversed = new byte[(bytes = ByteConverter2.getBytes(ch)).length];
        for (i = 0;i < reversed.length;i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }
	/**
	 * Converts one code to Unicode text, trying in turn the code-page decoder, the CID collection
	 * CMap, the Identity-H override table, and finally the code unchanged.
	 */
	private String encodeChar(char ch) {
        String encoded;
        byte[]  bytes;
        encoded = "";
        bytes = getReversedBytes(ch);
        if (charDecoder != null) {
            String target;
            // When decoding yields more than one char, only the second char is kept; a result of
            // one char or none is appended whole.
            if ((target = charDecoder.decodeToString(bytes)).length() > 1) {
                encoded = StringHelper.appendChar(encoded, target.charAt(1));
            }
            else {
                encoded = StringHelper.concatStrings(encoded, target);
            }
        }
        else if (this.cidCMapHolder != null && (this.getCmap().getCmapName().equalsIgnoreCase("Identity-H") || this.getCmap().getCmapName().equalsIgnoreCase(""))) {
            final int codeLength = this.cidCMapHolder.cmap.getCodespaceMaxLength();
            // The requested width is twice the longest codespace length, so a 2-byte codespace
            // asks the helper for a 4-digit hex string.
            final String hex = IntegerHelper.toStringPadded(ch, "" + 2 * codeLength);
            encoded = StringHelper.concatStrings(encoded, this.cidCMapHolder.cmap.decodeHex(hex));
        }
        else if (this.getCmap() != null && this.getCmap().getCmapName().equalsIgnoreCase("Identity-H") && this.fontName != null && !this.fontName.equalsIgnoreCase(BlurFilter.decodeString(""))) {
            int code = ch;
            if (EncodingTables.unicodeOverrides.containsKey(code)) {
                code = EncodingTables.unicodeOverrides.get_Item(code);
            }
            encoded = StringHelper.appendChar(encoded, (char)code);
        }
        else {
            encoded = StringHelper.appendChar(encoded, ch);
        }
        return encoded;
    }
    /**
     * Decodes a string char by char. A char listed in charNames becomes the code of its glyph
     * name, a backslash is dropped and starts an escape, "\n" and "\r" escapes become the codes of
     * those names, and other chars are copied.
     */
    public String decodeEscapes(String str) {
        String result;
        boolean isBSlash;
        int i, code;
        result = "";
        isBSlash = false;
        for (i = 0;i < str.length();i++) {
            char c = str.charAt(i);
            if (this.charNames.containsKey(c)) {
                String name;
                // getCharCode returns a value of 0 or less when the name resolves to nothing; in
                // that case the original char is kept instead.
                if ((code = this.getCharCode(name = this.charNames.get_Item(c))) > 0) {
                    result = StringHelper.appendChar(result, (char)code);
                }
                else {
                    result = StringHelper.appendChar(result, c);
                }
                // A mapped char also ends any pending escape, so a backslash directly before it is
                // dropped without effect.
                isBSlash = false;
            }
            else if (isBSlash) {
                switch (c) {
                    case 'n': {
                        result = new StringBuilder().insert(0, result).append((char)this.getCharCode("\n")).toString();
                        break;
                    }
                    case 'r': {
                        result = new StringBuilder().insert(0, result).append((char)this.getCharCode("\r")).toString();
                        break;
                    }
                    // Any escape other than n or r is dropped entirely, e.g. a backslash followed
                    // by t adds nothing.
                    default:
						break;
                }
                isBSlash = false;
            }
            else if (c == '\\') {
                isBSlash = true;
            }
            else {
            	result = new StringBuilder().insert(0, result).append(c).toString();
            }
        }
        // If nothing was produced, for example when the input is a lone backslash, the input
        // string is returned unchanged.
        if ("".equals(result)) {
            result = str;
        }
        return result;
    }
	/**
	 * Builds a glyph for one code. A Differences name wins and gives a DIRECT glyph. Next comes
	 * encodingCodes, giving a MAPPED glyph. If neither table is present, the result is a DIRECT
	 * glyph with a null name.
	 */
	private Glyph mapGlyph(final PdfFont2 font, char code) {
        String name;
        name = null;
        // Only the low byte is used, e.g. 0x0141 becomes 0x41, which keeps the encodingCodes index
        // within 0–255.
        code &= 0xFF;
        if (this.charNames != null && this.charNames.containsKey(code)) {
            name = this.charNames.get_Item(code);
            return font.createGlyph(code, name, EncodingType.DIRECT);
        }
        if (this.encodingCodes != null) {
            int num;
            num = this.encodingCodes[code];
            // CID fonts take the name from glyphEncoding when one exists, and otherwise look up
            // the table value as a CID glyph number.
            if(font instanceof PdfCidFont) {
                if(glyphEncoding != null) {
                    name = glyphEncoding.getName(code);
                    return font.createGlyph(code, name, EncodingType.MAPPED);
                } else {
                    name = EncodingTables.getCidGlyphName(num);
                    return font.createGlyph(code, name, EncodingType.MAPPED);
                }
            } else if(num == 0 && glyphEncoding != null) {
                name = glyphEncoding.getName(code);
                return font.createGlyph(code, name, EncodingType.MAPPED);

            }
            else {
                name = EncodingTables.getGlyphNameForCode(num);
                return font.createGlyph(code, name, EncodingType.MAPPED);
            }
        }
        return font.createGlyph(code, name, EncodingType.DIRECT);
    }
	/**
	 * Returns the parsed CMap for a predefined encoding name and also stores it in the cmap field.
	 * On the first request the built-in collection is opened, the prefixed entry is parsed and the
	 * result is cached. Later requests return the cached parser.
	 */
	public CMapParser2 loadCMap(String encoding) {
		CMapParser2 result;
		synchronized(cacheLock) {
			if (!cmapCache.containsKey(encoding)) {
				CMapCollection cc;
				// If the collection cannot be loaded or lacks the entry, nothing is cached and the
				// current value of the cmap field is returned as it is.
				if((cc = new CMapParser2().loadDefaultCMap()) != null) {
					if (cc.getCMaps().containsKey( MessageLookup.getString("") + encoding))
					{
						ArchiveEntry2 ae;
						ae = (ArchiveEntry2) cc.getCMaps().get_Item(BlurFilter.decodeString("") + encoding);
						if (ae != null) {
							cmap = new CMapParser2(ae.getDataStream());
							// The entry's resources are released and the collection disposed only
							// after the stream has been parsed.
							ae.releaseResources();
							cc.dispose();
							cmapCache.addItem(encoding, cmap);
						}
					}
				}
			}
			else {
				cmap = cmapCache.get_Item(encoding);
			}
			result = cmap;
		}
		return result;
	}
	/**
	 * Maps each char through mapGlyph, so the result has exactly one glyph per input char, in
	 * input order.
	 */
	public IGenericList<Glyph> getGlyphs(final PdfFont2 font, final String str) {
        final IGenericList<Glyph> result;
        result = new List<Glyph>(str.length());
        for (int i = 0;i < str.length();i++) {
            result.addItem(this.mapGlyph(font, str.charAt(i)));
        }
        return result;
    }
	/**
	 * Picks a code-page decoder from the CMap name: the first group of names gets a named code
	 * page, and the second group gets Windows code page 932. Any other name, or a null CMap,
	 * leaves charDecoder unset.
	 */
	private void initCharDecoder() {
        if (this.getCmap() != null) {
            if (MessageLookup.getString("").equals(this.getCmap().getCmapName()) || BlurFilter.decodeString("").equals(this.getCmap().getCmapName()) || MessageLookup.getString("").equals(this.getCmap().getCmapName())) {
                this.charDecoder = CodePage2.forName(BlurFilter.decodeString(""));
            }
            else if (MessageLookup.getString("").equals(this.getCmap().getCmapName()) || BlurFilter.decodeString("").equals(this.getCmap().getCmapName())) {
                this.charDecoder = CodePage2.forCodePage(932);
            }
        }
	}
	/**
	 * Decodes the raw string to Unicode through the CMap and asks the CMap for one space flag per
	 * position. It then builds one CMap-marked glyph per decoded char and marks it blank when the
	 * flag at the same index is true.
	 */
	public IGenericList<Glyph> getGlyphsWithFlags(final PdfFont2 font, final String str) {
		final IGenericList<Glyph> result;
        result = new List<Glyph>();
        final String mappedText = this.getCmap().decodeToUnicode(str);
        final List flags = List.fromJava(this.getCmap().getSpaceFlags(str));
        // Any exception, such as the flags list holding fewer entries than there are decoded
        // chars, ends the loop, and the glyphs built so far are returned.
        try {
            for (int i = 0;i < mappedText.length();i++) {
                final Glyph glyph = font.createGlyph(mappedText.charAt(i), null, EncodingType.MAPPED);
                glyph.setCmap(true);
                if ((Boolean) flags.get(i)) {
                    glyph.setBlank(true);
                }
                result.addItem(glyph);
            }
        }
        catch (Exception ex) {}
        return result;
    }
	/**
	 * Decides the mode from the font type and the Encoding object. A name on a Type0 font selects
	 * a predefined CMap. A name on any other font selects a simple base encoding. Type3 fonts and
	 * dictionaries without a Type name load a simple encoding. A dictionary typed Encoding is
	 * simple. One typed CMap is parsed from its stream.
	 */
	public Encoding(final String type, final PdfObject2 pdfObject, final PdfObject2 enc, final String name) {
        this.fontName = "";
        this.charDecoder = null;
        this.fontName = name;
        if (enc instanceof PdfName2) {
            if (type.equals("Type0")) {
                this.encodingMode = 1;
                String encoding;
                encoding = VariantConverter.castTo(enc, PdfName2.class).getValue();
                // The looked-up prefix is removed from the encoding name before it is used as the
                // cache and collection key.
                encoding = encoding.replace(MessageLookup.getString(""), "");
                if (cmapCache.containsKey(encoding)) {
                    this.cmap = cmapCache.get_Item(encoding);
                }
                else {
                    this.cmap = this.loadCMap(encoding);
                }
                // An empty parser replaces a missing CMap, so later decode calls always have a
                // CMap object.
                if (this.cmap == null) {
                    this.cmap = new CMapParser2();
                }
                // Runs after the main CMap is chosen; it can add a CID collection CMap that
                // encodeChar uses when the font has no ToUnicode entry.
                this.loadDescendantCMap(pdfObject, encoding);
            }
            else {
                this.encodingMode = 0;
                this.charNames = new Dictionary<Character, String>();
                final String encoding = VariantConverter.castTo(enc, PdfName2.class).getValue();
                this.initEncoding(encoding, name);
            }
        }
        else if (type.equals("Type3")) {
            this.loadSimpleEncoding(enc, name);
        }
        else {
            final PdfObject2 obj = PdfFont2.findEntry(enc, "Type");
            if (obj == null || !(obj instanceof PdfName2)) {
                this.loadSimpleEncoding(enc, name);
            }
            else {
                String value;
                value = VariantConverter.castTo(obj, PdfName2.class).getValue();
                if (value.equals("Encoding")) {
                    this.encodingMode = 0;
                    this.loadSimpleEncoding(enc, name);
                }
                else {
                	if (!value.equals("CMap")) {
                		// A Type name other than Encoding or CMap is rejected with an
                		// IllegalArgumentException.
                		throw new IllegalArgumentException(MessageLookup.getString("") + this.encodingMode);
                    }
            		
            		this.encodingMode = 1;
                    PdfStream ea;
            		ea = null;
            		if (enc instanceof PdfStream) {
            			ea = VariantConverter.castTo(enc, PdfStream.class);
            		}
            		else if (enc instanceof PdfReference2 && (VariantConverter.castTo(enc, PdfReference2.class).getReferencedObject() instanceof PdfStream)) {
                        ea = VariantConverter.castTo(VariantConverter.castTo(enc, PdfReference2.class).getReferencedObject(), PdfStream.class);
                    }
            		// When enc is neither a stream nor a reference to one, no CMap is parsed and
            		// the cmap field stays null.
            		if (ea != null) {
            			String name2;
                        name2 = PdfFont2.getNameOrString(VariantConverter.castTo(ea, PdfDictionary.class), "CMapName");
                        // Filters are decoded before the buffer is read, so the parser receives
                        // the decoded CMap program.
                        ea.decodeFilters();
                        ByteBuffer2 ms;
                        ms = ea.getBuffer();
                        // A buffer that cannot seek is copied into a new one, because the parser
                        // needs to start reading at position 0.
                        if (!ms.canSeek()) {
                            ms = new ByteBuffer2();
                            ms.write(ea.getBytes(), 0, ea.getBytes().length);
                        }
                        ms.setPosition(0L);
                        // One specific CMapName selects the parser constructor that takes the
                        // extra argument 1.
                        if (BlurFilter.decodeString("").equals(name2)) {
                            this.cmap = new CMapParser2(ms, 1);
                        }
                        else {
                            this.cmap = new CMapParser2(ms);
                        }
            		}
                }
            }
        }
        // Runs on every path that does not throw, so the decoder matches whatever CMap was chosen.
        this.initCharDecoder();
	}
	/**
	 * Reads the first descendant font, whose DescendantFonts array may be direct or behind a
	 * reference. When that font has no ToUnicode map and the registry knows the encoding or the
	 * collection, it loads the collection's CMap into cidCMapHolder.
	 */
	private void loadDescendantCMap(final PdfObject2 pdfObject, final String encodingName) {
		PdfObject2 descendantFonts;
		PdfArray array;
		descendantFonts = PdfFont2.findEntry(pdfObject, "DescendantFonts");
		if(descendantFonts instanceof PdfReference2) {
			array = VariantConverter.castTo(VariantConverter.castTo(descendantFonts, PdfReference2.class).getReferencedObject(), PdfArray.class);
		}
		else {
			array = VariantConverter.castTo(descendantFonts, PdfArray.class);
		}
		if(array != null && array.size() > 0) {
			final PdfObject2 cidSystem = PdfFont2.findEntry(array.get(0), "CIDSystemInfo");
			final PdfObject2 uFtoU = PdfFont2.findEntry(array.get(0), "ToUnicode");
			// Without a ToUnicode map, fall back to the predefined CMap of the CID collection
			if(uFtoU == null) {
				String cidStart, cidEnd;
				// Builds the collection name by formatting the Registry and Ordering of
				// CIDSystemInfo, then strips two substrings from it; one resulting name is then
				// replaced by another.
				cidStart = StringHelper.formatObjects(BlurFilter.decodeString(""), PdfFont2.getNameOrString(cidSystem, "Registry"), PdfFont2.getNameOrString(cidSystem, "Ordering"));
				cidEnd = cidStart.replace(MessageLookup.getString(""), "");
				cidEnd = cidEnd.replace(BlurFilter.decodeString(""), "");
				if (MessageLookup.getString("").equals(cidEnd)) {
                    cidEnd = BlurFilter.decodeString("");
                }
				// A CMap is loaded only if the registry knows the encoding name or the collection,
				// and only for collections other than the two excluded names.
				if (CMapRegistry.getInstance().containsCMap(encodingName) || CMapRegistry.getInstance().containsCollection(cidEnd)) {
					final String cidKey = cidEnd + MessageLookup.getString("");
                    if (!BlurFilter.decodeString("").equals(cidEnd) && !MessageLookup.getString("").equals(cidEnd)) {
                    	CMapParser2 ucCmap;
                    	// A missing entry or collection still caches an empty parser under the
                    	// key, so later fonts of the same collection do not reopen the collection.
                    	if (cmapCache.containsKey(cidKey)) {
                    		ucCmap = cmapCache.get_Item(cidKey);
                    	}
                    	else {
                    		CMapCollection cc;
                    		cc = null;
                    		if((cc = new CMapParser2().loadDefaultCMap()) != null) {
                    			ArchiveEntry2 ae;
                    			ae = (ArchiveEntry2) cc.getCMaps().get_Item(BlurFilter.decodeString("") + cidKey);
                    			if(ae != null) {
                    				ucCmap = new CMapParser2(ae.getDataStream());
                    				ae.releaseResources();
                    				cc.dispose();
                    			}
                    			else {
                    				ucCmap = new CMapParser2();
                    			}
                    		}
                    		else {
                    			ucCmap = new CMapParser2();
                    		}
                    		cmapCache.addItem(cidKey, ucCmap);
                    	}
                    	this.cidCMapHolder = new CidCMapHolder(ucCmap);
                    }
				}
			}
		}
	}
	public IGenericDictionary<Character, String> getCharNames() {
        return this.charNames;
    }
	public CMapParser2 getCmap() {
        return this.cmap;
    }
	/**
	 * Returns one unscaled width per char, asking the font with a null glyph index.
	 */
	public List<Float> getWidthsList(PdfFont2 font, String str)
	{
		char ch;
		
		List<Float> widths = new List<Float>(str.length());
		for (int i = 0; i < str.length(); i++)
		{
			ch = str.charAt(i);
			widths.add(font.getCharWidth(ch, null));
		}
		return widths;
	}
	/**
	 * Returns null for any mode other than the two constants.
	 */
	public IGenericList getGlyphsByMode(PdfFont2 font, String str)
	{
		IGenericList gliphs = null;
			switch (encodingMode)
			{
			case SIMPLE_MODE:
				return gliphs = getGlyphs(font, str);
			case CMAP_MODE:
				gliphs = getGlyphsWithFlags(font, str);
				break;
			default:
				break;
			}
		return gliphs;
	}
	/**
	 * Resolves a glyph name to a code. Dictionary-based and TrueType maps answer first, and every
	 * other case uses the standard glyph table. A result of 0 or less then falls back to parsing
	 * the name. Callers treat a final value of 0 or less as not found.
	 */
	public int getCharCode(String name) {
        int code;
        code = -1;
        if (this.glyphEncoding != null && ((this.glyphEncoding instanceof ReadOnlyPdfDictionary) || this.glyphEncoding instanceof TrueTypeEncodingMap)) {
            code = this.glyphEncoding.getCode(name);
        }
        else {
            code = StandardGlyphTable.getInstance().getCode(name);
        }
        if (code <= 0) {
            if (name.length() == 1) {
                // A one-char name is its own code, e.g. "A" gives 65.
                code = name.charAt(0);
            }
            else {
                if (name.startsWith(BlurFilter.decodeString(""))) {
                	// The one-element array lets tryParse hand back the parsed number; the digits
                	// are taken after a 3-char prefix here, after 4 chars and after 1 char in the
                	// later checks.
                	final int[] codeBox = { code };
                    IntParser.tryParse(name.substring(3), codeBox);
                    code = codeBox[0];
                }
            }
            if (code <= 0 && name.startsWith(MessageLookup.getString(""))) {
            	final int[] codeBox2 = { code };
                IntParser.tryParse(name.substring(4), codeBox2);
                code = codeBox2[0];
            }
            if (code <= 0 && name.startsWith("")) {
            	final int[] codeBox3 = { code };
                IntParser.tryParse(name.substring(1), codeBox3);
                code = codeBox3[0];
            }
        }
        return code;
    }
	/**
	 * Converts one code to Unicode text through glyphEncoding, which must be non-null; mapCodes
	 * checks this before calling.
	 */
	private String getGlyphName(char code) {
        String result;
        result = "";
        String name = this.glyphEncoding.getName(code);
        if (this.glyphEncoding instanceof ReadOnlyPdfDictionary) {
            result = StringHelper.appendChar(result, code);
        }
        else if (this.glyphEncoding instanceof TrueTypeEncodingMap) {
            // For TrueType maps, the code passes through when encodingNames has the looked-up key.
            // Otherwise the glyph name's standard code is used when it is positive, and the raw
            // code is used when it is not.
            if (PdfFontWrapper.encodingNames.containsKey(BlurFilter.decodeString("").toLowerCase())) {
                result = StringHelper.appendChar(result, code);
            }
            else {
                int c;
                c = StandardGlyphTable.getInstance().getCode(name);
                if (c > 0) {
                    result = StringHelper.appendChar(result, (char)c);
                }
                else {
                    result = StringHelper.appendChar(result, code);
                }
            }
        }
        else {
            // A missing or zero Unicode list keeps the code. A list starting with 160 (no-break
            // space) gives a plain space only if 32 is also in the list, e.g. {160, 32} gives " "
            // and {160} gives an empty string. Any other list gives its first value.
            final int[] unicodes = StandardGlyphTable.getInstance().getCodes(name);
            if (unicodes == null || unicodes.length <= 0 || unicodes[0] == 0) {
                result = StringHelper.concatStrings(result, Character.toString(code));
            }
            else if (unicodes[0] == 160) {
                for (final int ch : unicodes) {
                    if (ch == 32) {
                        result = StringHelper.appendChar(result, (char)ch);
                        break;
                    }
                }
            }
            else {
                result = StringHelper.appendChar(result, (char)unicodes[0]);
            }
        }
        return result;
    }
	/**
	 * In CMap mode the text is decoded through the CMap. Simple mode returns the input as it is,
	 * and any other mode returns an empty string.
	 */
	public String mapText(final PdfFont2 font, final String str) {
        String result;
        result = "";
        switch (this.encodingMode) {
            case 1: {
                result = this.cmap.decodeToUnicode(str);
                break;
            }
            case 0: {
                return result = str;
            }
        }
        return result;
    }
	/**
	 * Works like mapText, but passes the hexs list to the CMap's decodeText.
	 */
	public String mapTextHexs(final PdfFont2 font, final String str, final List hexs) {
        String result;
        result = "";
        switch (this.encodingMode) {
            case 1: {
                result = this.cmap.decodeText(str, hexs);
                break;
            }
            case 0: {
                return result = str;
            }
        }
        return result;
    }
	/**
	 * The font file of the font this encoding belongs to: its embedded program (FontFile2, else
	 * FontFile3, else FontFile, decoded), named after its base font, with the extension of its kind
	 * (ttf, cff, pfb); null when the font embeds none.
	 */
	public FontFileSource getFontFile() {
		if (pdfFont == null || pdfFont.getDescriptor() == null) {
			return null;
		}
		FontDescriptor descriptor = pdfFont.getDescriptor();
		ByteBuffer2 program = descriptor.getFontProgram();
		if (program == null) {
			return null;
		}
		String extension = descriptor.getFontFile2() != null ? "ttf" : descriptor.getFontFile3() != null ? "cff" : "pfb";
		return new FontFileSource(pdfFont.getBaseFont(), extension, new MemorySource(program.toArray()));
	}

	public CidCMapHolder getCidCMapHolder() {
        return this.cidCMapHolder;
    }

	/**
	 * Concatenates a per-char conversion, so the output can be longer or shorter than the input,
	 * e.g. getGlyphName can give an empty string for a code.
	 */
	public String mapCodes(String str)
	{
		String result;
		
		result = "";
		for (int i = 0; i < str.length(); i++)
		{
			if(this.glyphEncoding == null) {
		        result = StringHelper.concatStrings(result, encodeChar(str.charAt(i)));
			}
	        else {
	        	result = StringHelper.concatStrings(result, getGlyphName(str.charAt(i)));
	        }
		}
		return result;
	}
	// How a Type 1 font finds the glyph of a base-encoding code: StandardEncoding by its standard
	// code (EncodingType.BY_CODE), the other base encodings by the name of the code's character
	// (EncodingType.BY_NAME).
	private int baseEncodingType = EncodingType.BUILT_IN.getValue();
	/**
	 * Stays BUILT_IN for instances that never reach initEncoding, such as those in CMap mode.
	 */
	public int getBaseEncodingType() {
		return this.baseEncodingType;
	}
	public int[] getEncodingCodes() {
        return this.encodingCodes;
    }
	public int getMode() {
        return this.encodingMode;
    }
	/**
	 * Pairs each char of the decoded text with the gid char at the same index, passed as a
	 * one-char glyph index. An exception, such as gid being shorter than the decoded text, stops
	 * the loop, and the widths found so far are returned.
	 */
	public List getWidthsWithDecode(final PdfFont2 font, final String str, final String gid) {
        final List result;
        result = new List();
        final String mstr = this.cmap.decodeToUnicode(str);
        try {
            for(int i = 0;i < mstr.length();i++) {
                final char mch = mstr.charAt(i);
                final String index = Character.toString(gid.charAt(i));
                result.add(font.getCharWidth(mch, index));
            }
        }
        catch (Exception ex) {}
        return result;
    }
	/**
	 * Gets widths for the current mode, then multiplies each one by fontSize in place, e.g. a
	 * width of 0.5 at size 12 becomes 6.
	 */
	public List<Float> getWidths(final PdfFont2 font, String str, String gid, float fontSize) {
        List<Float> widths;
        widths = null;
        switch (this.encodingMode) {
            case 1: {
                widths = this.getWidthsWithDecode(font, str, gid);
                break;
            }
            case 0: {
                widths = this.getWidthsList(font, str);
                break;
            }
        } 
        int i = 0;
        while(i < widths.size()) {
            widths.set_Item(i, widths.get_Item(i) * fontSize);
            i++;
        }
        return widths;
    }
	/**
	 * Starts from a fresh charNames table, applies the base encoding (or an empty name when
	 * BaseEncoding is absent), and then lays the Differences entries over it.
	 */
	public void loadSimpleEncoding(PdfObject2 dic, String name) {
        this.charNames = new Dictionary<Character, String>();
        PdfObject2 obj = PdfFont2.findEntry(dic, "BaseEncoding");
        String encoding;
        encoding = "";
        if (obj != null) {
            encoding = VariantConverter.castTo(obj, PdfName2.class).getValue();
        }
        this.initEncoding(encoding, name);
        if ((obj = PdfFont2.findEntry(dic, "Differences")) != null) {
            PdfArray arr;
            arr = VariantConverter.castTo(obj, PdfArray.class);
            // When the entry is not an array, it is treated as a reference and the array it points
            // to is used.
            if (arr == null) {
                arr = VariantConverter.castTo(VariantConverter.castTo(obj, PdfReference2.class).getReferencedObject(), PdfArray.class);
            }
            // A number sets the next code; each following name takes the next code in turn
            int code = -1;
            // Example: [32 /space /exclam 65 /A] maps 32 to space, 33 to exclam and 65 to A. A
            // name before any number is stored under (char)-1, which is 0xFFFF.
            for (int i = 0;i < arr.size();i++) {
                if (arr.get(i) instanceof PdfNumber) {
                    code = VariantConverter.castTo(arr.get(i), PdfNumber.class).getIntValue();
                }
                else {
                    if (!(arr.get(i) instanceof PdfName2)) {
                        // Any entry that is neither a number nor a name is rejected with an
                        // IllegalArgumentException.
                        throw new IllegalArgumentException(MessageLookup.getString("") + arr.get(i));
                    }
                    this.charNames.set_Item((char)code, VariantConverter.castTo(arr.get(i), PdfName2.class).getValue());
                    ++code;
                }
            }
        }
    }
	/**
	 * Looks up the hex key of a char, trying the exact key first and then its upper-case form. It
	 * returns the mapped value only when that value is exactly one char, and otherwise returns the
	 * char unchanged. A null or empty mapping also returns the char unchanged.
	 */
	private char lookupUnicode(Dictionary<String, String> mapping, char ch, boolean isCMap) {
        String key;
        key = this.toHexKey(ch, isCMap);
        if (mapping == null || mapping.size() == 0 || (!mapping.containsKey(key) && !mapping.containsKey(key.toUpperCase()))) {
            return ch;
        }
        String uni = "";
        if (mapping.containsKey(key)) {
            uni = mapping.get_Item(key);
        }
        else {
            uni = mapping.get_Item(key.toUpperCase());
        }
        if (uni.length() == 1) {
            return uni.charAt(0);
        }
        return ch;
    }
	private String toHexKey(char ch, boolean cid) {
        String result;
        // The key is the char's numeric code formatted with a looked-up format string.
        result = StringHelper.formatObjects(BlurFilter.decodeString(""), (int)ch);
        if (!cid) {
            for (int len = result.length(), i = len;i < 4;++i) {
                result = new StringBuilder().insert(0, "").append(result).toString();
            }
        }
        return result;
    }
	/**
	 * Chooses glyphEncoding, baseEncodingType and encodingCodes from the base encoding name. When
	 * no name is given, Symbol and ZapfDingbats fonts default to their own encodings.
	 */
	private void initEncoding(String encodingIn, String name) {
		String font;
        String encoding;
        encoding = encodingIn;
        // A null font name is treated as empty, so the equalsIgnoreCase checks below do not throw.
        if (name == null) {
            name = "";
        }
        font = name;
        if ("".equals(encoding) && font.equalsIgnoreCase("Symbol")) {
            encoding = "SymbolEncoding";
        }
        if ("".equals(encoding) && font.equalsIgnoreCase("ZapfDingbats")) {
            encoding = "ZapfDingbatsEncoding";
        }
        // Each matching codec type replaces glyphEncoding. A type matching no branch leaves it as
        // it was, which is null on a fresh instance.
        final CodecType type = EncodingTables.lookupEncodingType(encoding);
        if (type == CodecType.ROW_PAIRS) {
            this.glyphEncoding = new ReadonlyRowPairs();
        }
        if (type == CodecType.MAP_PAIRS) {
            this.glyphEncoding = new ReadonlyMapPairs();
        }
        if (type == CodecType.READONLY_DICT) {
            this.glyphEncoding = new ReadOnlyPdfDictionary();
        }
        if (type == CodecType.BUILT_IN_A || type == CodecType.BUILT_IN_B || type == CodecType.BUILT_IN_C || type == CodecType.BUILT_IN_D) {
            this.glyphEncoding = BuiltInEncodingMap.forType(type);
        }
        if (type == CodecType.TRUE_TYPE) {
            this.glyphEncoding = new TrueTypeEncodingMap();
        }
        // Only StandardEncoding gives BY_CODE; every other name, including an empty one, gives
        // BY_NAME.
        this.baseEncodingType = encoding.equals("StandardEncoding") ? EncodingType.BY_CODE.getValue()
                : EncodingType.BY_NAME.getValue();
        // Only four names get a code table, and each match returns at once. Any other encoding
        // leaves encodingCodes null, so mapGlyph then falls back to a DIRECT glyph.
        if (encoding.equals("MacRomanEncoding")) {
            this.encodingCodes = EncodingTables.MAC_ROMAN;
            return;
        }
        if (encoding.equals(MessageLookup.getString(""))) {
            this.encodingCodes = EncodingTables.SYMBOL;
            return;
        }
        if (encoding.equals("WinAnsiEncoding")) {
            this.encodingCodes = EncodingTables.WIN_ANSI;
            return;
        }
        if (encoding.equals("StandardEncoding")) {
            this.encodingCodes = EncodingTables.STANDARD;
        }
    }
	
}
