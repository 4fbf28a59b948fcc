package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.Iterator;

public class PdfFontWrapper {

	public static Dictionary<String, String> fontAliases;
	// Lower-case names of the fonts whose TrueType codes stand for themselves; the names are among
	// the code's hidden strings, so the table starts empty.
	public static Dictionary<String, String> encodingNames = new Dictionary<String, String>();
	private static Hashtable fontFileTable;
	private Dictionary<Float, FontMatch> fontsBySize;
	public DeferredTokenWriter textSink;
	public boolean identityEncoding;
	public List<Character> usedChars;
	public DocumentContext2 documentContext;
	private KeyValuePair<String, String> fontNamePair;
	private FontDataBuffer fontDataBuffer;
	private boolean helveticaMapped;
	public static String defaultFontName = EnvironmentSettings.getDefaultValue()
			+ StringUtils.getFallbackString("");
	public PdfFont2 pdfFont;
	public CustomFontSource fontDescriptor;
	public boolean encodingChecked;
	private PdfDictionary fontDictionary;
	private boolean ttfRendering;
	private boolean unicodeText;
	private float wordSpacing;
	private boolean bold;
	private PdfPageBase page;
	private float charSpacing;
	public FontProgram fontProgram;
	public static final Object lock;
	private String fontName;
	public static int fallbackCount;

	static {
		fontAliases = null;
		lock = new Object();
		fallbackCount = 0;
	}

	private String resolveFontName() {
		initFontAliases();
		String result = "";
		String name;
		if ((name = pdfFont.getBaseFont()) != null && !"".equals(name)) {
			if ((result = StringUtil.cleanFontName(name)).contains("") && !pdfFont.isCidFont())
				result = StringHelper.splitByChars(result, '+')[0];
			if (!pdfFont.isCidFont()) {
				String mapped;
				if (result.contains(ElementFactory4.getPlaceholder("")))
					result = mapped = "Times New Roman";
				else if (result.contains("Helvetica")) {
					result = mapped = "Arial";
					helveticaMapped = true;
				}
				else if (result.contains("Courier"))
					result = mapped = StringUtils.getFallbackString("");
				else if (ElementFactory4.getPlaceholder("").equals(result))
					result = mapped = StringUtils.getFallbackString("");
				else if (result.contains("Symbol"))
					result = mapped = "Symbol";
				else if (result.contains("ZapfDingbats"))
					result = mapped = "ZapfDingbats";
				else if (result.contains(ElementFactory4.getPlaceholder("")))
					result = mapped = StringUtils.getFallbackString("");
				else if (result.contains(ElementFactory4.getPlaceholder("")))
					result = mapped = StringUtils.getFallbackString("");
				else if (result.contains(ElementFactory4.getPlaceholder("")))
					result = mapped = StringUtils.getFallbackString("");
				else if (result.equals(ElementFactory4.getPlaceholder("")))
					result = mapped = StringUtils.getFallbackString("");
				else if (pdfFont.getEncoding() != null
						&& pdfFont.getEncoding().getFontFile() != null
						&& pdfFont.getEncoding().getFontFile().getFileName()
								.contains(ElementFactory4.getPlaceholder("")))
					result = mapped = StringUtils.getFallbackString("");
				else {
					if (result.contains(ElementFactory4.getPlaceholder("")))
						result = StringUtils.getFallbackString("");
					mapped = result;
				}
				if (mapped.contains(ElementFactory4.getPlaceholder(""))) {
					if (result.contains(""))
						pdfFont.setUnicode(true);
					result = StringUtils.getFallbackString("");
				}
				String stripped;
				if (result.contains(""))
					stripped = result = StringHelper.splitByChars(result, '-')[0];
				else {
					if (result.contains(""))
						result = StringHelper.splitByChars(result, ',')[0];
					stripped = result;
				}
				result = stripped.replace(ElementFactory4.getPlaceholder(""), " ");
				if (StringUtils.getFallbackString("").equals(result)
						|| result.contains(ElementFactory4.getPlaceholder(""))
						|| result.contains(StringUtils.getFallbackString("")))
					result = ElementFactory4.getPlaceholder("");
				if (result.equals(StringUtils.getFallbackString(""))
						|| result.contains(ElementFactory4.getPlaceholder("")))
					result = StringUtils.getFallbackString("");
				if (result.contains(ElementFactory4.getPlaceholder("")) && fontAliases != null
						&& !fontAliases.containsKey(result.toLowerCase()))
					result = result.replace(StringUtils.getFallbackString(""), "");
				try {
					if (fontAliases != null && fontAliases.containsKey(result.toLowerCase())) {
						result = fontAliases.get_Item(result.toLowerCase());
					}
				}
				catch (Exception ignored) {
					return result;
				}
			}
			else {
				if (result.contains("Arial"))
					result = result.replace("Arial", "Helvetica");
				if (result.contains(""))
					result = ElementFactory4.getPlaceholder("");
				if (result.contains("MSung-Light"))
					result = result.replace("MSung-Light", StringUtils.getFallbackString(""));
				if (result.contains("") || result.contains("STSong-Light")
						|| result.contains("HYSMyeongJo-Medium") || result.contains("MHei-Medium"))
					result = ElementFactory4.getPlaceholder("");
				if (result.length() > 30) {
					result = result.substring(0, 30);
					FontCache cache;
					if ((cache = getDocumentFontCache()) != null) {
						Iterator familyNames = cache.getFamilyNames().getKeys().iterator();
						while (familyNames.hasNext()) {
							String familyName = (String) familyNames.next();
							if (StringHelper.sameOrEqual(result, familyName)) {
								// a clash with a known family gets a random five-letter suffix
								String randomString = "";
								int length = 5;
								RandomSource2 random = new RandomSource2();
								for (int i = 0; i < length; i++) {
									randomString = StringHelper.concatInt(randomString, random.nextInt(65, 90));
								}
								result = result.substring(0, 0 + (result.length() - 5));
								return result = StringHelper.concatStrings(result, randomString);
							}
						}
						return result;
					}
					Iterator familyNames = FontFactory.getInstance().getFamilyAliases().getKeys().iterator();
					while (familyNames.hasNext()) {
						String familyName = (String) familyNames.next();
						if (StringHelper.sameOrEqual(result, familyName)) {
							String randomString = "";
							int length = 5;
							RandomSource2 random = new RandomSource2();
							for (int i = 0; i < length; i++) {
								randomString = StringHelper.concatInt(randomString, random.nextInt(65, 90));
							}
							result = result.substring(0, 0 + (result.length() - 5));
							return result = StringHelper.concatStrings(result, randomString);
						}
					}
				}
			}
		}
		return result;
	}

	private boolean isValidUtf32Char(int utf32Char) {
		if (utf32Char >= 32 && utf32Char <= 55295 || utf32Char >= 57344
				&& utf32Char <= 65533 || utf32Char >= 65536
				&& utf32Char <= 1114111) {
			return true;
		}
		return false;
	}

	public KeyValuePair<String, String> getFontNamePair() {
		if (fontNamePair.getValue() == null)
			return resolveFontNamePair();
		return fontNamePair;
	}

	public String decodeTextArray(String tokenType, String textToDecode, float[] innerDistance,
			float[] headDistance) {
		String result = "";
		String text = textToDecode;
		String spaceText = " ";
		if (pdfFont != null && pdfFont.getEncoding() != null
				&& pdfFont.getEncoding().getMode() == 1)
			spaceText = StringUtils.getFallbackString("");
		innerDistance[0] = 0.0F;
		headDistance[0] = 0.0F;
		int spaceCount = 0;
		float spaceWidth;
		if ((spaceWidth = pdfFont.getCharWidth(' ', null)) <= 0.0F || spaceWidth == 1.0F)
			spaceWidth = 0.4F;
		switch (text.charAt(0)) {
		case '(': {
			text = text.substring(1, 1 + (text.length() - 2));
			return unescapeHelper(unescapeText(text, false));
		}
		case '<': {
			String hex = text.substring(1, 1 + (text.length() - 2));
			return decodeHexString(hex);
		}
		case '[': {
			int bracket = text.indexOf('<');
			String prefix = "";
			String innerText = "";
			if (bracket - 1 > 0)
				prefix = StringHelper.substringCount(text, 1, bracket - 1);
			String s = StringHelper.substringCount(text, 1, text.length() - 2).trim();
			text = s;
			while (s.length() > 0) {
				float kern = 0.0F;
				boolean isHex = false;
				int openPos = text.indexOf('(');
				bracket = text.indexOf('<');
				int closePos = text.indexOf(')');
				if (openPos >= 0 && (bracket < 0 || bracket >= openPos)) {
					if (closePos > 0) {
						// skip escaped closing parentheses
						while (text.charAt(closePos - 1) == '\\') {
							int semi;
							if ((semi = text.indexOf(ElementFactory4.getPlaceholder(""), closePos)) >= 0) {
								String numText = text.substring(closePos + 1, closePos + 1 + (semi - closePos - 1));
								float[] parsed = { 0.0F };
								if (FloatUtil.tryParse(numText, parsed))
									break;
							}
							if (text.indexOf(')', closePos + 1) < 0)
								break;
							closePos = text.indexOf(')', closePos + 1);
						}
					}
				}
				else {
					openPos = text.indexOf('<');
					closePos = text.indexOf('>');
					if (openPos < 0)
						return result;
					isHex = true;
				}
				int inner;
				if ((inner = (innerText = StringHelper.substringCount(text, openPos + 1, closePos - openPos - 1))
						.indexOf('(')) >= 0
						&& (inner == 0 || inner > 0 && innerText.charAt(inner - 1) != '\\')) {
					if ((closePos = text.indexOf(')', closePos + 1)) < 0)
						closePos = text.length() - 1;
					innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1));
				}
				if (isHex) {
					if (bracket > 0
							&& Float.valueOf(FloatParserHelper.parseKern(JsonUtils.sumOffsets(text.substring(0,
									0 + bracket)))) instanceof Float)
						kern = FloatParserHelper.parseKern(JsonUtils.sumOffsets(text.substring(0, 0 + bracket))
								.replace(StringUtils.getFallbackString(""), "")
								.replace(ElementFactory4.getPlaceholder(""), ""));
					if (kern / 1000.0F >= 0.98) {
						spaceCount += decodeHexString(innerText).length();
						if (result.length() - spaceCount - 2 >= 0
								&& result.charAt(result.length() - spaceCount - 2) == '\0'
								&& result.charAt(result.length() - spaceCount - 1) == '\u0001')
							result = result.substring(0, 0 + (result.length() - spaceCount - 2))
									+ decodeHexString(innerText)
									+ result.substring(result.length() - spaceCount);
						else if (result.length() - spaceCount >= 0)
							result = result.substring(0, 0 + (result.length() - spaceCount))
									+ decodeHexString(innerText)
									+ result.substring(result.length() - spaceCount);
						else
							result = result + decodeHexString(innerText);
						kern = 0.0F;
					}
					else
						result = result + decodeHexString(innerText);
					String pending;
					if (!"".equals(prefix) && !StringHelper.isEmptyOrNull(pending = text.substring(0, 0 + openPos))) {
						pending.replace(StringUtils.getFallbackString(""), "");
						pending.replace(ElementFactory4.getPlaceholder(""), "");
						headDistance[0] += -(FloatParserHelper.parseKern(pending) / 1000.0F);
					}
				}
				else {
					if (!pdfFont.isCidFont()) {
						int sep = text.indexOf(StringUtils.getFallbackString(""));
						String sepText = text.substring(0, sep);
						float[] sepWidth = { 0.0F };
						FloatUtil.tryParse(sepText, sepWidth);
						if (sepWidth[0] / 1000.0F >= spaceWidth)
							result = result + spaceText;
					}
					if (openPos > 0) {
						String gap = text.substring(0, openPos);
						float[] gapWidth = { 0.0F };
						if (FloatUtil.tryParse(gap, 167, ContextHolder.getCachedInvariant(), gapWidth)) {
							if (spaceWidth <= 0.0F)
								spaceWidth = 0.4F;
							String spaces = "";
							if (!pdfFont.isMapped(' ')) {
								int count = (int) MathExtensions.roundHalf(-gapWidth[0] / 1000.0F / spaceWidth, 0);
								for (int i = 0; i < count; i++) {
									spaces = StringHelper.concatStrings(spaces, spaceText);
								}
							}
							result = result + spaces + unescapeHelper(unescapeText(innerText, false));
							innerDistance[0] += -(gapWidth[0] / 1000.0F);
						}
						else
							result = result + unescapeHelper(unescapeText(innerText, false));
					}
					else
						result = result + unescapeHelper(unescapeText(innerText, false));
				}
				s = StringHelper.substringCount(text, closePos + 1, text.length() - closePos - 1);
				text = s;
			}
			break;
		}
		default:
			break;
		}
		return result;
	}

	public void collectGlyphs(String decodedStr, String str, FontCache docSelfFontCache) {
		if (usedChars == null)
			usedChars = new List<>();
		CustomFontSource cidFont = null;
		if (pdfFont != null && pdfFont.isCidFont()) {
			if (docSelfFontCache != null)
				cidFont = (CustomFontSource) docSelfFontCache.getFamilyData(getFontNamePair().getValue());
			else
				cidFont = (CustomFontSource) FontFactory.getInstance().getFontData(getFontNamePair().getValue());
		}
		if (cidFont == null)
			return;
		String mapText = str;
		if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getCmap() != null)
			mapText = pdfFont.getEncoding().mapText(pdfFont, str);
		for (int i = 0; i < decodedStr.length(); i++) {
			if (usedChars.indexOf(Character.valueOf(decodedStr.charAt(i))) < 0) {
				usedChars.add(Character.valueOf(decodedStr.charAt(i)));
				CharMapping mapping = new CharCode(0);
				mapping = pdfFont.getCharMapping(mapText.charAt(i));
				if (mapping == null || CharMapping.isSentinel(mapping, CharCode.UNMAPPED)
						|| CharMapping.isSentinel(mapping, NamedGlyphId.UNNAMED))
					mapping = fontProgram.getCharset().getGlyph(decodedStr.charAt(i));
				if (mapping == null || CharMapping.isSentinel(mapping, CharCode.UNMAPPED)
						|| CharMapping.isSentinel(mapping, NamedGlyphId.UNNAMED)) {
					if (decodedStr.length() == str.length())
						mapping = fontProgram.getCharset().getGlyph(str.charAt(i));
					else
						mapping = fontProgram.getCharset().getGlyph(decodedStr.charAt(i));
				}
				if (mapping == null || CharMapping.isSentinel(mapping, CharCode.UNMAPPED)
						|| CharMapping.isSentinel(mapping, NamedGlyphId.UNNAMED))
					mapping = fontProgram.getCharset().findGlyph(decodedStr.charAt(i));
				if (mapping != null
						&& (!(mapping instanceof NamedGlyphId)
								|| VariantConverter.castTo(mapping, NamedGlyphId.class).getId() != null)
						&& !CharMapping.isSentinel(mapping, CharCode.UNMAPPED)
						&& !CharMapping.isSentinel(mapping, NamedGlyphId.UNNAMED)) {
					GlyphOutline glyph;
					if ((glyph = fontProgram.getGlyphById(mapping)) == null
							&& (mapping = fontProgram.getCharset().findGlyph(decodedStr.charAt(i))) instanceof NamedGlyphId
							&& VariantConverter.castTo(mapping, NamedGlyphId.class).getId() != null)
						glyph = fontProgram.getGlyphById(mapping);
					if (glyph != null) {
						CharMapping existing;
						if ((existing = cidFont.getCharset().getGlyph(decodedStr.charAt(i))) == null
								|| CharMapping.isSentinel(existing, CharCode.UNMAPPED)
								|| CharMapping.isSentinel(existing, NamedGlyphId.UNNAMED)) {
							int code = cidFont.addGlyph(glyph);
							cidFont.getCharset().setGlyphMapping(code, decodedStr.charAt(i));
						}
					}
					else
						usedChars.removeItem(decodedStr.charAt(i));
				}
				else
					usedChars.removeItem(decodedStr.charAt(i));
			}
		}
	}

	public float getCharSpacing() {
		return charSpacing;
	}

	public FontMatch getFontBySize(float fontSize) {
		if (this.fontsBySize == null)
			this.fontsBySize = new Dictionary<>();
		if (this.fontsBySize.containsKey(fontSize))
			return this.fontsBySize.get_Item(fontSize);
		if (pdfFont.isCidFont()) {
			createSizedFont(fontSize);
			Dictionary sizeMap = this.fontsBySize;
			Float key = fontSize;
			sizeMap.addItem(key, createSizedFont(fontSize));
		}
		else
			this.fontsBySize = createFontsForSize(fontSize);
		return this.fontsBySize.get_Item(fontSize);
	}

	public void setWordSpacing(float value) {
		wordSpacing = value;
	}

	public PdfFontWrapper(PdfPageBase page, PdfObject2 fontObject) {
		Class c = PdfDictionary.class;
		fontNamePair = new KeyValuePair<>();
		fontDataBuffer = new FontDataBuffer();
		helveticaMapped = false;
		identityEncoding = false;
		encodingChecked = false;
		this.page = page;
		fontDictionary = (PdfDictionary) VariantConverter.castTo(fontObject, c);
		try {
			pdfFont = PdfFont2.createFont(fontDictionary);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setFontData(byte[] fontData) {
		fontDataBuffer.setData(fontData);
	}

	public FontCache getDocumentFontCache() {
		if (page != null && page.getDocument() != null)
			return page.getDocument().getFontFamilies();
		return null;
	}

	public void setTtfRendering(boolean value) {
		ttfRendering = value;
	}

	// Whether the text drawn with this font is Unicode text (set for rotated text, which is then rendered as TrueType).
	public void setUnicodeText(boolean value) {
		unicodeText = value;
	}

	public boolean isUnicodeText() {
		return unicodeText;
	}

	// resolves octal escape sequences in a literal string
	public String unescapeText(String encodedText, boolean isRenderTTF) {
		if (!encodedText.contains(ElementFactory4.getPlaceholder("")))
			return encodedText;
		// the escape character is a hidden string: hidden as the empty string it marks no escape
		if (ElementFactory4.getPlaceholder("").isEmpty())
			return encodedText;
		String text = encodedText;
		int pos = 0;
		int maxDigits = 3;
		String result = "";
		while (true) {
			String s = text;
			while (true) {
				String head;
				if (s.contains(StringUtils.getFallbackString(""))
						&& text.indexOf(ElementFactory4.getPlaceholder(""), 0) >= 0) {
					String octal = "";
					pos = text.indexOf(StringUtils.getFallbackString(""), 0);
					result = StringHelper.concatStrings(result, text.substring(0, 0 + (pos + 1)));
					if (!StringHelper.sameOrEqual(text = text.substring(pos + 1, pos + 1 + (text.length() - pos - 1)), "")) {
						if (text.indexOf(ElementFactory4.getPlaceholder(""), 0) == 0) {
							s = text = text.substring(1, 1 + (text.length() - 1));
							continue;
						}
						for (int idx = 0; idx < maxDigits && text.charAt(0) <= '8' && text.charAt(0) >= '0'; idx++) {
							if (idx < text.length()) {
								int ch;
								if ((ch = text.charAt(idx)) > 55 || ch < 48)
									break;
								octal = StringHelper.concatStrings(octal, Character.toString((char) ch));
							}
						}
						if (!"".equals(octal)) {
							result = result.substring(0, 0 + (result.length() - 1));
							int len = octal.length();
							String decoded = Character.toString((char) (int) FloatParserHelper.parseLongRadix(octal, 8));
							result = StringHelper.concatStrings(result, decoded);
							text = text.substring(len, len + (text.length() - len));
						}
						break;
					}
					head = result;
				}
				else
					head = result;
				return result = StringHelper.concatStrings(head, text);
			}
		}
	}

	private String sliceTwoChars(int index, String text) {
		if (index < text.length() - 2) {
			return text.substring(index, index + 2);
		}
		return text.substring(index);
	}

	public float measureTextWidths(String extractedString, String decodeString, double fontSize, float textScale,
			List<Float>[] charWidths) {
		textScale = Math.abs(textScale);
		float total = 0.0F;
		if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getCmap() != null)
			decodeString = pdfFont.getEncoding().mapText(pdfFont, extractedString);
		charWidths[0] = new List<>();
		FontMatch fallbackFont = null;
		for (int i = 0; i < decodeString.length(); i++) {
			int ch = decodeString.charAt(i);
			float width;
			if ((width = pdfFont.getCharWidth((char) ch, null)) <= 0.0F) {
				if (fallbackFont == null)
					fallbackFont = getFallbackFontBySize(Math.abs((float) fontSize));
				width = measureStringWidth(fallbackFont, Character.toString(decodeString.charAt(i)));
				charWidths[0].add(Float.valueOf(width * textScale));
			}
			else
				charWidths[0].add(Float.valueOf((float) (width * fontSize * textScale)));
			total = total + charWidths[0].get_Item(i);
		}
		return total;
	}

	public Hashtable getFontFileTable() {
		if (fontFileTable == null)
			initFontAliasesStatic();
		return fontFileTable;
	}

	public FontProgram loadFont(String fontName) {
		FontProgram result = null;
		if (fontProgram == null) {
			String path;
			if (FileExistence.isExistingFile(fontName))
				path = fontName;
			else
				path = (String) findFontEntry(fontName).getValue();
			String extension = FileNameUtils.getExtension(path);
			if (StringUtils.getFallbackString("").equals(extension.toLowerCase())
					&& !StringHelper.sameOrEqual(path, fontName))
				result = loadFontByName(path, fontName);
			if (ElementFactory4.getPlaceholder("").equals(extension.toLowerCase())
					&& !StringHelper.sameOrEqual(path, fontName))
				result = loadFontFromFileIndex(path, 0);
			if (StringUtils.getFallbackString("").equals(extension.toLowerCase()))
				result = loadFontFromFile(path);
			Class c = CustomFontSource.class;
			fontProgram = result;
			fontDescriptor = (CustomFontSource) VariantConverter.castTo(result, c);
		}
		return result;
	}

	public FontMatch getFontWithEmbed(float fontSize, boolean isEmbed) {
		FontMatch result = getFontBySize(fontSize);
		pdfFont.setEmbedded(isEmbed);
		return result;
	}

	public String decodeTextArrayParts(String tokenType, String textToDecode, float[] innerDistance,
			List<String>[] decodeList, List<Float>[] distanceList) {
		String result = "";
		String text = textToDecode;
		innerDistance[0] = 0.0F;
		decodeList[0] = new List<>();
		distanceList[0] = new List<>();
		switch (textToDecode.charAt(0)) {
		case '(': {
			text = text.substring(1, 1 + (text.length() - 2));
			return unescapeHelper(unescapeText(text, false));
		}
		case '<': {
			String hex = text.substring(1, 1 + (text.length() - 2));
			return decodeHexString(hex);
		}
		case '[': {
			String s = text.substring(1, 1 + (text.length() - 2));
			text = s;
			while (s.length() > 0) {
				boolean isHex = false;
				int openPos = text.indexOf('(');
				int bracket = text.indexOf('<');
				int closePos = text.indexOf(')');
				if (openPos >= 0 && (bracket < 0 || bracket >= openPos)) {
					if (closePos > 0) {
						while (text.charAt(closePos - 1) == '\\') {
							int semi;
							if ((semi = text.indexOf(ElementFactory4.getPlaceholder(""), closePos)) >= 0) {
								String numText = text.substring(closePos + 1, closePos + 1 + (semi - closePos - 1));
								float[] parsed = { 0.0F };
								if (FloatUtil.tryParse(numText, parsed))
									break;
							}
							if (text.indexOf(')', closePos + 1) < 0)
								break;
							closePos = text.indexOf(')', closePos + 1);
						}
					}
				}
				else {
					openPos = text.indexOf('<');
					closePos = text.indexOf('>');
					if (openPos < 0)
						return result;
					isHex = true;
				}
				String innerText;
				int inner;
				if ((inner = (innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1)))
						.indexOf('(')) >= 0
						&& (inner == 0 || inner > 0 && innerText.charAt(inner - 1) != '\\')) {
					if ((closePos = text.indexOf(')', closePos + 1)) < 0)
						closePos = text.length() - 1;
					innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1));
				}
				if (openPos > 0) {
					String gap = text.substring(0, openPos);
					float[] gapWidth = { 0.0F };
					if (FloatParser.tryParseFloat(gap, 167, ContextHolder.getCachedInvariant(), gapWidth)) {
						innerDistance[0] += -(gapWidth[0] / 1000.0F);
						distanceList[0].add(Float.valueOf(-(gapWidth[0] / 1000.0F)));
					}
				}
				if (isHex) {
					result = result + decodeHexString(innerText);
					decodeList[0].add(decodeHexString(innerText));
				}
				else {
					result = result + unescapeHelper(unescapeText(innerText, false));
					decodeList[0].add(unescapeHelper(unescapeText(innerText, false)));
				}
				s = text.substring(closePos + 1, closePos + 1 + (text.length() - closePos - 1));
				text = s;
			}
			break;
		}
		default:
			break;
		}
		return result;
	}

	public String getFontNameText() {
		if (fontName == null)
			fontName = resolveFontName();
		return fontName;
	}

	public void setExtractedText(String extractedText) {
		VariantConverter.castTo(pdfFont, SimpleFont.class).documentContext = documentContext;
		try {
			pdfFont.createGlyphs(extractedText);
		}
		catch (IllegalArgumentException e) {
		}
	}

	private void initFontAliases() {
		synchronized (lock) {
			if (fontAliases == null) {
				FontName[] entries;
				int count = (entries = new DefaultFontSource().getAllFonts()).length;
				fontAliases = new Dictionary<>();
				for (int i = 0; i < count; i++) {
					String name = entries[i].getFamilyName();
					if (!fontAliases.containsKey(name.replace(" ", "").toLowerCase()))
						fontAliases.addItem(name.replace(" ", "").toLowerCase(), name);
				}
			}
		}
	}

	private static void addFontNames(Hashtable result, FileSource fileStream, DataReader ttfReader, String filePath) {
		FontDefinition[] entries;
		int count = (entries = new WrappedResource(fileStream, ttfReader).getItems()).length;
		for (int i = 0; i < count; i++) {
			FontDefinition entry = entries[i];
			CustomFontSource font = (CustomFontSource) FontEngineFactory.getInstance().getFontFactory()
					.createFont(entry);
			if (!result.containsKey(font.getFontName()))
				result.addItem(font.getFontName(), filePath);
		}
	}

	public FontMatch getMappedFontBySize(float fontSize) {
		if (fontsBySize == null)
			fontsBySize = new Dictionary<>();
		if (fontsBySize.containsKey(fontSize))
			return fontsBySize.get_Item(fontSize);
		if (!pdfFont.isCidFont()) {
			if (fontAliases == null)
				initFontAliases();
			String name;
			int idx;
			if ((idx = (name = getFontNameText()).indexOf("")) >= 0)
				name = name.substring(0, idx);
			if ((idx = name.indexOf("")) >= 0)
				name = name.substring(0, idx);
			if (name.contains(StringUtils.getFallbackString("")) && !fontAliases.containsKey(name.toLowerCase()))
				name = name.replace(ElementFactory4.getPlaceholder(""), "");
			if (!fontAliases.containsValue(name))
				fontsBySize.addItem(Float.valueOf(fontSize), new FontMatch(getStandardFontName(name), fontSize,
						FontStyleHelper.fromFlags(pdfFont.getFlags())));
			else
				fontsBySize.addItem(Float.valueOf(fontSize), new FontMatch(name, fontSize,
						FontStyleHelper.fromFlags(pdfFont.getFlags())));
		}
		return fontsBySize.get_Item(fontSize);
	}

	private byte[] buildFontData(byte[] fontData) {
		FontStreamSource source = getDocumentFontCache().createFontFace("Times New Roman", 0, "").getFontSource();
		byte[] data = new byte[(int) source.getStream().getLength()];
		source.getStream().read(data, 0, data.length);
		CustomFontSource font = (CustomFontSource) FontEngineFactory.getInstance().getFontFactory()
				.createFontFromData(ConfigHolder2.getDefault(), new MemorySource(data));
		font.getProgram().getNameTable().setFontName(getFontNamePair().getValue());
		ByteBuffer2 output = new ByteBuffer2();
		try {
			TtfWriter.create(font, output).write();
			output.close();
			fontData = output.toByteArray();
		}
		finally {
			output.close();
		}
		return fontData;
	}

	public FontMatch getFallbackFontBySize(float fontSize) {
		if (fontsBySize == null)
			fontsBySize = new Dictionary<>();
		if (fontsBySize.containsKey(fontSize))
			return fontsBySize.get_Item(fontSize);
		if (fontAliases == null)
			initFontAliases();
		String name;
		int idx;
		if ((idx = (name = getFontNameText()).indexOf("")) >= 0)
			name = name.substring(0, idx);
		if ((idx = name.indexOf("")) >= 0)
			name = name.substring(0, idx);
		if (name.contains(StringUtils.getFallbackString("")) && !fontAliases.containsKey(name.toLowerCase()))
			name = name.replace(ElementFactory4.getPlaceholder(""), "");
		if (!fontAliases.containsValue(name))
			fontsBySize.addItem(Float.valueOf(fontSize), new FontMatch(getStandardFontName(name), fontSize,
					new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
		else
			fontsBySize.addItem(Float.valueOf(fontSize), new FontMatch(name, fontSize,
					new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
		return fontsBySize.get_Item(fontSize);
	}

	public String decodeRenderedText(TextSettings renderContext, String tokenType, String textToDecode) {
		String result = "";
		String text = textToDecode;
		switch (text.charAt(0)) {
		case '(': {
			text = text.substring(1, 1 + (text.length() - 2));
			return unescapeHelper(unescapeText(text, renderContext.isVisible()));
		}
		case '<': {
			String hex = text.substring(1, 1 + (text.length() - 2));
			return decodeHexString(hex);
		}
		case '[': {
			String s = StringHelper.substringCount(text, 1, 1 + (text.length() - 2));
			text = s;
			while (s.length() > 0) {
				boolean isHex = false;
				int openPos = text.indexOf('(');
				int closePos = text.indexOf(')');
				int bracket = text.indexOf('<');
				if (openPos >= 0 && (bracket < 0 || bracket >= openPos)) {
					if (closePos > 0) {
						while (isEscapedAt(text, closePos)) {
							int semi;
							if ((semi = text.indexOf(StringUtils.getFallbackString(""), closePos)) >= 0) {
								String numText = text.substring(closePos + 1, closePos + 1 + (semi - closePos - 1));
								float[] parsed = { 0.0F };
								if (FloatUtil.tryParse(numText, parsed))
									break;
							}
							if (text.indexOf(')', closePos + 1) < 0)
								break;
							closePos = text.indexOf(')', closePos + 1);
						}
					}
				}
				else {
					openPos = text.indexOf('<');
					closePos = text.indexOf('>');
					if (openPos < 0)
						return result;
					isHex = true;
				}
				String innerText;
				int inner;
				if ((inner = (innerText = StringHelper.substringCount(text, openPos + 1, closePos - openPos - 1))
						.indexOf('(')) >= 0
						&& (inner == 0 || inner > 0 && innerText.charAt(inner - 1) != '\\')) {
					if ((closePos = text.indexOf(')', closePos + 1)) < 0)
						closePos = text.length() - 1;
					innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1));
				}
				if (openPos > 0) {
					if (textSink != null && result.length() > 0) {
						// flush the text collected so far before the gap
						String gap = JsonUtils.sumOffsets(text.substring(0, openPos));
						float[] gapWidth = { 0.0F };
						if (FloatParser.tryParseFloat(gap, 167, ContextHolder.getCachedInvariant(), gapWidth))
							setWordSpacing(gapWidth[0]);
						if (pdfFont.isCidFont())
							textSink.emitToken(tokenType, this, result, true);
						else
							textSink.emitToken(tokenType, this, result, true);
						setWordSpacing(0.0F);
						result = "";
					}
					String gap = JsonUtils.sumOffsets(text.substring(0, openPos));
					float[] fs = { 0.0F };
					boolean parsed = FloatUtil.tryParse(gap, 167, ContextHolder.getCachedInvariant(), fs);
					float gapWidth = fs[0];
					if (parsed) {
						float scale = Math.abs(renderContext.getRotation()) / 100.0F;
						gapWidth *= scale;
						if (pdfFont instanceof SimpleFont) {
							SimpleFont type3;
							if ((type3 = VariantConverter.castTo(pdfFont, SimpleFont.class)) != null && type3.fontMatrix != null) {
								float[] m;
								float tx = (m = type3.fontMatrix.getElements())[4] - Float.parseFloat(gap) / 1000.0F;
								type3.fontMatrix = new AffineMatrix2(m[0], m[1], m[2], m[3], tx, m[5]);
							}
						}
						else {
							float[] m;
							if ((m = renderContext.getColor().getElements())[1] > 0.0F && m[2] < 0.0F
									&& pdfFont != null && pdfFont.getDescriptor() != null
									&& pdfFont.getDescriptor().getFlags() == 32) {
								if (renderContext instanceof PageRenderer2)
									renderContext.setOrigin(new FloatPoint(renderContext.getOrigin().getX() - gapWidth
											/ 1000.0F * Math.abs(renderContext.getSpacing()),
											renderContext.getOrigin().getY()));
								else
									renderContext.setOrigin(new FloatPoint(renderContext.getOrigin().getX()
											- Float.parseFloat(gap) / 1000.0F - gapWidth / 1000.0F
											* Math.abs(renderContext.getSpacing()),
											renderContext.getOrigin().getY()));
							}
							else
								renderContext.setOrigin(new FloatPoint(renderContext.getOrigin().getX() - gapWidth
										/ 1000.0F * Math.abs(renderContext.getSpacing()),
										renderContext.getOrigin().getY()));
						}
					}
				}
				if (isHex) {
					if (!pdfFont.isCidFont())
						result = result + decodeHexText(innerText);
					else
						result = result + decodeHexString(innerText);
				}
				else {
					fallbackCount++;
					result = result + unescapeHelper(unescapeText(innerText, renderContext.isVisible()));
				}
				s = StringHelper.substringCount(text, closePos + 1, text.length() - closePos - 1);
				text = s;
			}
			break;
		}
		default:
			break;
		}
		return result;
	}

	private String encodeCodePoints(String text) {
		String result = "";
		Iterator codePoints = new CodePointIterable(text).iterator();
		while (codePoints.hasNext()) {
			int codePoint = (Integer) codePoints.next();
			if (!isValidUtf32Char(codePoint)) {
				result = StringHelper.appendChar(result, toPrivateUseChar(codePoint));
				continue;
			}
			result = StringHelper.appendChar(result, (char) codePoint);
		}
		return result;
	}

	public void setCharSpacing(float value) {
		charSpacing = value;
	}

	private static void scanFontFile(Hashtable result, String filePath) {
		FileSource fileSource = new FileSource(filePath);
		DataReader reader = new DataReader(fileSource);
		try {
			String tag;
			if (!StringHelper.isEmptyOrNull(tag = reader.readString(4, ElementFactory4.getPlaceholder("")))) {
				String accum = "";
				for (int i = 0; i < tag.length();) {
					accum = StringHelper.concatInt(accum, tag.charAt(i++));
				}
				if (!StringUtils.getFallbackString("").equals(accum)
						&& !ElementFactory4.getPlaceholder("").equals(accum)) {
					if ("".equals(tag.toLowerCase()))
						addFontNames(result, fileSource, reader, filePath);
				}
				else {
					FontDefinition entry = new FontDefinition(ConfigHolder2.getDefault(), fileSource);
					FontProgram font = FontEngineFactory.getInstance().getFontFactory().createFontWithReader(entry,
							reader);
					if (!result.containsKey(font.getFontName()))
						result.addItem(font.getFontName(), filePath);
				}
			}
		}
		finally {
			reader.closeStream();
		}
	}

	public boolean isIdentityEncoding() {
		if (!encodingChecked) {
			encodingChecked = true;
			if (fontDictionary == null)
				return false;
			PdfObject2 encoding;
			if ((encoding = PdfFont2.findEntry(fontDictionary, "Encoding")) == null
					|| !(encoding instanceof PdfName2))
				return false;
			String name = VariantConverter.castTo(encoding, PdfName2.class).getName();
			identityEncoding = name != null && name.endsWith("");
		}
		return identityEncoding;
	}

	private String decodeHexText(String hexEncodedText) {
		String result = "";
		int step = 2;
		String s = stripLineBreaks(hexEncodedText);
		hexEncodedText = s;
		String decoded = "";
		for (; s.length() > 0; s = hexEncodedText) {
			if (hexEncodedText.length() == 1)
				hexEncodedText = hexEncodedText + "";
			int code;
			if (((code = (int) NumberParser.parseLongWithFlags(hexEncodedText.substring(0, step), 515)) & 0xffff) >= 0)
				result = result + (char) (code & 0xffff);
			hexEncodedText = hexEncodedText.substring(step, step + (hexEncodedText.length() - step));
			decoded = result;
		}
		if (!decoded.contains(StringUtils.getFallbackString(""))
				&& !decoded.contains(ElementFactory4.getPlaceholder("")))
			return result;
		return result;
	}

	private static void scanFontFileQuick(Hashtable result, String filePath) {
		FileSource fileSource = new FileSource(filePath);
		DataReader reader = new DataReader(fileSource);
		try {
			String tag = reader.readString(4, StringUtils.getFallbackString(""));
			if ("".equals(tag.toLowerCase()))
				addFontNames(result, fileSource, reader, filePath);
		}
		finally {
			if (reader != null)
				reader.closeStream();
		}
	}

	public List decodeTextToList(PageRenderer2 renderContext, String tokenType, String textToDecode) {
		List result = new List<>();
		String pending = "";
		String text = textToDecode;
		switch (textToDecode.charAt(0)) {
		case '(': {
			text = text.substring(1, 1 + (text.length() - 2));
			pending = unescapeHelper(unescapeText(text, renderContext.isVisible()));
			result.add(pending);
			pending = "";
			return result;
		}
		case '<': {
			String hex = text.substring(1, 1 + (text.length() - 2));
			pending = decodeHexString(hex);
			result.add(pending);
			pending = "";
			return result;
		}
		case '[': {
			String s = text.substring(1, 1 + (text.length() - 2));
			text = s;
			while (s.length() > 0) {
				boolean isHex = false;
				int openPos = text.indexOf('(');
				int bracket = text.indexOf('<');
				int closePos = text.indexOf(')');
				if (openPos >= 0 && (bracket < 0 || bracket >= openPos)) {
					if (closePos > 0) {
						while (text.charAt(closePos - 1) == '\\') {
							int semi;
							if ((semi = text.indexOf(ElementFactory4.getPlaceholder(""), closePos)) >= 0) {
								String numText = text.substring(closePos + 1, closePos + 1 + (semi - closePos - 1));
								float[] parsed = { 0.0F };
								if (FloatUtil.tryParse(numText, parsed))
									break;
							}
							if (text.indexOf(')', closePos + 1) < 0)
								break;
							closePos = text.indexOf(')', closePos + 1);
						}
					}
				}
				else {
					openPos = text.indexOf('<');
					closePos = text.indexOf('>');
					if (openPos < 0)
						return result;
					isHex = true;
				}
				String innerText;
				int inner;
				if ((inner = (innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1)))
						.indexOf('(')) >= 0
						&& (inner == 0 || inner > 0 && innerText.charAt(inner - 1) != '\\')) {
					if ((closePos = text.indexOf(')', closePos + 1)) < 0)
						closePos = text.length() - 1;
					innerText = text.substring(openPos + 1, openPos + 1 + (closePos - openPos - 1));
				}
				if (isHex) {
					pending = pending + decodeHexString(innerText);
					result.add(pending);
					pending = "";
				}
				else {
					pending = pending + unescapeText(innerText, renderContext.isVisible());
					result.add(unescapeHelper(pending));
					pending = "";
				}
				s = text.substring(closePos + 1, closePos + 1 + (text.length() - closePos - 1));
				text = s;
			}
			break;
		}
		default:
			break;
		}
		return result;
	}

	public String stripLineBreaks(String text) {
		return text = (text = text.replace("\n", "")).replace("\r", "");
	}

	public void drawWithOffset(PageRenderer2 render, PdfTextFragment2 element, PdfGraphics g, FloatPoint point) {
		float scale = Math.abs(element.getHorizontalScaling() / 100.0F);
		FloatPoint origin = new FloatPoint(render.getOrigin().getX(), render.getOrigin().getY()
				- element.getFontSize());
		if (pdfFont instanceof SimpleFont) {
			VariantConverter.castTo(pdfFont, SimpleFont.class).documentContext = documentContext;
		}
		IGenericList glyphs;
		try {
			glyphs = pdfFont.createGlyphs(element.getText());
		}
		catch (IllegalArgumentException e) {
			element.setText(convertTextSimple(element.getText(), "", false));
			pdfFont.setEmbedded(false);
			return;
		}
		GraphicsState5 state = g.save();
		if (pdfFont instanceof SimpleFont) {
			SimpleFont scaledFont = VariantConverter.castTo(pdfFont, SimpleFont.class);
			if (point.getY() < 0.0F)
				g.translateTransform(point.getX(), point.getY() * 1.0F * -scaledFont.fontMatrix.getScale());
			else
				g.translateTransform(point.getX(), point.getY() * 1.0F * scaledFont.fontMatrix.getScale());
		}
		else {
			boolean translated = false;
			PdfFont2[] fonts;
			if (pdfFont instanceof Type0Font
					&& (fonts = VariantConverter.castTo(pdfFont, Type0Font.class).subFonts) != null
					&& fonts.length > 0) {
				FontBase base = VariantConverter.castTo(fonts[0], FontBase.class);
				float factor = 1.0F;
				if (base != null && base.getProgram() != null) {
					factor = (float) (base.getProgram().getHeader().getAscender()
							+ base.getProgram().getHeader().getDescender()
							- pdfFont.getDescriptor().getBaseline())
							/ (base.getProgram().getHeader().getUnitsPerEm() & 0xffffffffL);
					translated = true;
				}
				if (!translated && base != null && base.glyphMetrics != null) {
					factor = base.glyphMetrics.getAscent() + base.glyphMetrics.getDescent();
					translated = true;
				}
				if (translated)
					g.translateTransform(point.getX(), point.getY() * factor);
			}
			if (!translated) {
				if (pdfFont.getDescriptor().getFontBBox().getLocation().getY() != 0.0F && glyphs.size() > 0
						&& pdfFont instanceof Type0Font && glyphs.size() > 0 && glyphs.get_Item(0) != null
						&& !pdfFont.getDescriptor().isSymbolic()) {
					if (pdfFont.getDescriptor().getFlags() == 32
							&& pdfFont.getDescriptor().getAscent() - pdfFont.getDescriptor().getDescent() > 1500
							&& pdfFont.getDescriptor().getAscent() - pdfFont.getDescriptor().getDescent()
									== pdfFont.getDescriptor().getFontBBox().getHeight()) {
						g.translateTransform(point.getX(), Math.min(
								-(pdfFont.getDescriptor().getFontBBox().getHeight() / 2.0F
										+ pdfFont.getDescriptor().getMetricOffset()) / 1000.0F,
								(pdfFont.getDescriptor().getFontBBox().getLocation().getY()
										- pdfFont.getDescriptor().getMetricOffset()) / 1000.0F));
					}
					else if (pdfFont.getDescriptor().getFontBBox().getHeight() > 1000.0F
							&& Math.abs(pdfFont.getDescriptor().getFontBBox().getBottom()
									- pdfFont.getDescriptor().getDescent()) < 5.0F
							|| (pdfFont.getDescriptor().getFlags() & 4) > 0
									&& pdfFont.getDescriptor().getFontBBox().getHeight() > pdfFont.getDescriptor()
											.getAscent()
									&& Math.abs(pdfFont.getDescriptor().getFontBBox().getBottom()
											- pdfFont.getDescriptor().getDescent()) < 5.0F) {
						float factor = Math.min((pdfFont.getDescriptor().getFontBBox().getHeight()
								+ pdfFont.getDescriptor().getDescent()
								+ pdfFont.getDescriptor().getWidth()) / 1000.0F, 1.0F);
						if (StringUtils.getFallbackString("").equals(pdfFont.getDescriptor().getFontName()))
							factor = 1.0F;
						g.translateTransform(point.getX(), point.getY() * 1.0F * factor);
					}
					else if (pdfFont.getDescriptor().getAscent() - pdfFont.getDescriptor().getDescent()
							> pdfFont.getDescriptor().getFontBBox().getHeight()
							&& pdfFont.getDescriptor().getFontBBox().getHeight() < 1000.0F
							&& (pdfFont.getDescriptor().getFlags() & 4) > 0) {
						float factor = Math.min(pdfFont.getDescriptor().getFontBBox().getHeight() / 1000.0F, 1.0F);
						g.translateTransform(point.getX(), point.getY() * 1.0F * factor);
					}
					else if (pdfFont instanceof Type0Font) {
						float factor = 1.0F;
						PdfFont2[] parts;
						FontBase first;
						if ((parts = VariantConverter.castTo(pdfFont, Type0Font.class).subFonts) != null
								&& parts.length > 0
								&& (first = VariantConverter.castTo(parts[0], FontBase.class)) != null
								&& first.glyphMetrics != null)
							factor = first.glyphMetrics.getAscent() + first.glyphMetrics.getDescent();
						g.translateTransform(point.getX(), point.getY() * 1.0F * factor);
					}
					else
						g.translateTransform(point.getX(), point.getY() * 1.0F);
				}
				else if (pdfFont instanceof FontBase
						&& pdfFont.getDescriptor().getFontBBox().getHeight() < pdfFont.getDescriptor().getAscent()
								- pdfFont.getDescriptor().getDescent()
						&& pdfFont.getDescriptor().getFlags() == 4
						&& VariantConverter.castTo(pdfFont, FontBase.class).glyphMetrics != null
						&& VariantConverter.castTo(pdfFont, FontBase.class).glyphMetrics.getDescent() > 0.0F) {
					g.translateTransform(point.getX(), point.getY()
							* (1.0F + VariantConverter.castTo(pdfFont, FontBase.class).glyphMetrics.getDescent()));
				}
				else if (pdfFont instanceof Type1Font && pdfFont.getDescriptor().getFlags() == 4
						&& pdfFont.getDescriptor().getFontBBox().getHeight() < 1000.0F
						&& pdfFont.getDescriptor().getFontBBox().getHeight()
								+ pdfFont.getDescriptor().getWidth() < 1000.0F
						|| pdfFont instanceof Type1Font && pdfFont.getDescriptor().getDescent() == 0
								&& pdfFont.getDescriptor().getFontBBox().getHeight() < 1000.0F
								&& pdfFont.getDescriptor().getFontBBox().getHeight()
										+ pdfFont.getDescriptor().getWidth() < 1000.0F) {
					g.translateTransform(point.getX(), (pdfFont.getDescriptor().getFontBBox().getHeight()
							+ pdfFont.getDescriptor().getWidth()) / 1000.0F * point.getY());
				}
				else {
					if (pdfFont instanceof FontBase) {
						FontBase base;
						if ((base = VariantConverter.castTo(pdfFont, FontBase.class)).glyphMetrics != null)
							g.translateTransform(point.getX(), point.getY()
									* (base.glyphMetrics.getAscent() + base.glyphMetrics.getDescent()) * 1.0F);
						else
							g.translateTransform(point.getX(), point.getY() * 1.0F);
					}
					else if (pdfFont instanceof Type1Font) {
						Type1Font type1;
						if ((type1 = VariantConverter.castTo(pdfFont, Type1Font.class)).fontMatrix != null)
							g.translateTransform(point.getX(), point.getY() * type1.fontMatrix.getScale());
						else
							g.translateTransform(point.getX(), point.getY());
					}
					else
						g.translateTransform(point.getX(), point.getY() * 1.0F);
				}
			}
		}
		g.scaleTransform(element.getFontSize() * scale, element.getFontSize());
		Iterator iterator = glyphs.iterator();
		while (iterator.hasNext()) {
			Glyph glyph = (Glyph) iterator.next();
			float x = (float) glyph.getAdvance().getX();
			if (glyph.getShape() != null) {
				if ((glyph.getCharacter() == '\r' && glyph.getShape().getPointCount() == 0
						|| glyph.getCharacter() == '\r' && glyph.getShape().getPointCount() == 21
								&& !pdfFont.isMapped('\r'))
						&& getWordSpacing() == 0.0F) {
					g.translateTransform((float) glyph.getAdvance().getX(), 0.0F);
					continue;
				}
				if (element.isFilled()) {
					TransformablePaint brush = new StrokeStyle2(element.getFillBrush()).getPath();
					if (glyph.getShape() != null && glyph.getShape().getPointCount() == 0) {
						FontMatch fm = null;
						if (render.getSpacing() > 0.0F) {
							if (element.getFont().isBold2())
								fm = element.getFont().getFallbackFontBySize(render.getSpacing());
							else
								fm = element.getFont().getFontWithEmbed(render.getSpacing(),
										pdfFont.isCidFont());
						}
						float advance = 0.0F;
						if (pdfFont instanceof Type0Font && fm != null
								&& pdfFont.isMapped(glyph.getCharacter())) {
							String mapped = pdfFont.getCmap().decodeChar(glyph.getCharacter());
							advance = element.getStringWidth(fm, Character.toString(mapped.charAt(0)));
							if (element.getFontSize() > 0.0F && advance > element.getFontSize()) {
								g.scaleTransform(1.0F / advance, 1.0F / advance);
								g.drawString(mapped, fm, brush,
										-(advance * advance / element.getFontSize() - advance),
										advance * advance / element.getFontSize() - element.getFontSize());
								g.scaleTransform(advance, advance);
							}
						}
					}
					else {
						TransformablePaint fill = new Brush4(element.getFillBrush());
						try {
							g.fillPath(fill, glyph.getShape());
						}
						finally {
							if (fill != null)
								fill.dispose();
						}
					}
				}
				if (element.hasStroke()) {
					FloatRect bounds = FloatRect.fromRectSource(Rect.fromRectangle(FloatRect.toRectangle2D(glyph.getShape().getBounds()).getBounds()));
					double strokeWidth = 0.01 * Math.sqrt(bounds.getWidth() * bounds.getWidth()
							+ bounds.getHeight() * bounds.getHeight());
					StrokeStyle2 strokeStyle = new StrokeStyle2(element.getStrokeBrush(), (float) strokeWidth);
					strokeStyle.setMiterLimit(2.0F);
					g.drawPath(strokeStyle, glyph.getShape());
					strokeStyle.dispose();
					strokeStyle = null;
				}
			}
			else if (!hasEmbeddedProgram()) {
				g.restore(state);
				FontMatch fm = null;
				TransformablePaint brush = new StrokeStyle2(element.getFillBrush()).getPath();
				if (element.getFont().isBold2())
					fm = element.getFont().getFallbackFontBySize(render.getSpacing());
				else
					fm = element.getFont().getFontWithEmbed(render.getSpacing(), pdfFont.isCidFont());
				String code = Character.toString(glyph.getCharacter());
				float width = element.getStringWidth(fm, Character.toString(glyph.getCharacter()));
				if (pdfFont != null && pdfFont.getBaseFont() != null
						&& pdfFont.getBaseFont().endsWith(ElementFactory4.getPlaceholder(""))) {
					g.drawString(code, fm, brush, origin.getX(),
							origin.getY() + getCharSpacing() + element.getFontSize());
					setCharSpacing(getCharSpacing() + width);
				}
				else {
					g.drawString(code, fm, brush, origin.getX(), origin.getY());
					setCharSpacing(width);
					origin.setX(origin.getX() + getCharSpacing());
				}
				brush.dispose();
				brush = null;
				g.restore(state);
			}
			x = x + render.getCharSpacing() / element.getFontSize();
			if (glyph.getCharacter() == ' ' && !glyph.isBlank() || glyph.isBlank() && glyph.isCmap())
				x += element.getWordSpacing() / element.getFontSize();
			g.translateTransform(x, (float) glyph.getAdvance().getY());
			if (glyph.getShape() == null)
				element.setCursorX(element.getCursorX() + (getCharSpacing() + x * element.getFontSize() * scale));
			else
				element.setCursorX(element.getCursorX() + x * element.getFontSize() * scale);
		}
		g.restore(state);
	}

	private static void initFontAliasesStatic() {
		if (fontFileTable != null)
			return;
		String[] fontFolders = new String[0];
		try {
			fontFolders = DefaultFontSource2.getFontFolders();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		String current = null;
		fontFileTable = new Hashtable();
		for (int i = 0; i < fontFolders.length; i++) {
			current = fontFolders[i];
			Hashtable localTable = new Hashtable();
			String[] collectionFiles = FileUtils.listMatchingEntries(current,
					StringUtils.getFallbackString(""), 1);
			String[] fontFiles;
			int count = (fontFiles = FileUtils.listMatchingEntries(current,
					ElementFactory4.getPlaceholder(""), 1)).length;
			for (int j = 0; j < count; j++) {
				scanFontFile(localTable, fontFiles[j]);
			}
			for (int j = 0; j < collectionFiles.length; j++) {
				scanFontFileQuick(localTable, collectionFiles[j]);
			}
			Iterator entries = localTable.iterator();
			while (entries.hasNext()) {
				DictionaryEntry entry = (DictionaryEntry) entries.next();
				String key = normalizeFontKey((String) entry.getKey());
				ArrayList list;
				if (!fontFileTable.containsKey(key)) {
					ArrayList created = new ArrayList();
					fontFileTable.addItem(key, created);
					list = created;
				}
				else
					list = (ArrayList) fontFileTable.get(key);
				list.add(entry);
			}
		}
	}

	public boolean isBold2() {
		return bold;
	}

	public String convertText(String decodeText, String ansiText, boolean renderAsTTF, boolean isXpsConvert) {
		List codes = new List<>();
		if (pdfFont.getEncoding() != null) {
			if (pdfFont.isCidFont() && pdfFont.getEncoding().getCmap() != null
					&& "".equals(pdfFont.getEncoding().getCmap().getCmapName())) {
				Encoding encoding = pdfFont.getEncoding();
				decodeText = encoding.mapText(pdfFont, decodeText);
			}
			else
				decodeText = pdfFont.getEncoding().mapTextHexs(pdfFont, decodeText, codes);
		}
		if (pdfFont.getEncoding() != null && !pdfFont.isCidFont() && !(pdfFont instanceof SimpleFont)
				&& pdfFont.getEncoding().getCharNames() != null
				&& pdfFont.getEncoding().getCharNames().size() > 0) {
			decodeText = pdfFont.getEncoding().decodeEscapes(decodeText);
			if (pdfFont.getBaseFont() != null && pdfFont.getBaseFont().equalsIgnoreCase("ZapfDingbats"))
				decodeText = pdfFont.getEncoding().mapCodes(decodeText);
		}
		else if (pdfFont.getCmap() != null)
			decodeText = pdfFont.decodeText(decodeText, true, isXpsConvert, codes);
		else if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getCharNames() != null
				&& pdfFont.getEncoding().getCharNames().size() > 0)
			decodeText = pdfFont.getEncoding().decodeEscapes(decodeText);
		else if (pdfFont.getEncoding() != null)
			decodeText = pdfFont.getEncoding().mapCodes(decodeText);
		if (renderAsTTF && pdfFont.isCidFont())
			decodeText = encodeCodePoints(decodeText);
		return decodeText;
	}

	// maps a code point that is not a valid character into the private use area
	private char toPrivateUseChar(int utf32Char) {
		return (char) (57344 + utf32Char % 6000);
	}

	public void drawType3(PageRenderer2 render, PdfTextFragment2 element, PdfGraphics g) {
		if (pdfFont instanceof SimpleFont) {
			SimpleFont type3 = VariantConverter.castTo(pdfFont, SimpleFont.class);
			type3.documentContext = documentContext;
			type3.setExtraSpacing(render.getCharSpacing());
			try {
				pdfFont.createGlyphs(element.getText());
			}
			catch (IllegalArgumentException e) {
			}
		}
	}

	public boolean isHelveticaMapped() {
		return helveticaMapped;
	}

	public boolean isNotType3Font() {
		if (!(pdfFont instanceof SimpleFont)) {
			return true;
		}
		return false;
	}

	public FontMatch createSizedFont(float fontSize) {
		byte[] fontData = null;
		if (fontDataBuffer.getEntries().length == 0) {
			fontProgram = pdfFont.getFontProgram();
			if (fontProgram == null)
				return null;
			if (fontDescriptor == null) {
				fontDescriptor = new CustomFontSource();
				if (fontProgram instanceof FontBase) {
					CustomFontSource source = VariantConverter.castTo(fontProgram, CustomFontSource.class);
					fontDescriptor.setStreamName(source.getProgram().getStream().getName());
					byte[] programBytes = null;
					long offset = 0L;
					long length = 0L;
					if (source.getProgram().getTableSource() != null) {
						fontDescriptor.getProgram().setTableSource(new FontStreamWrapper(fontDescriptor.getProgram()));
						byte[][] bytesOut = { programBytes };
						long[] offsetOut = { offset };
						long[] lengthOut = { length };
						try {
							source.getProgram().getTableSource().loadTables(bytesOut, offsetOut, lengthOut);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						programBytes = bytesOut[0];
						offset = offsetOut[0];
						length = lengthOut[0];
						fontDescriptor.getProgram().getTableSource().programBytes = programBytes;
					}
					if (source.getProgram().getCffSource() != null) {
						fontDescriptor.getProgram().setCffSource(new TableLoader(fontDescriptor.getProgram()));
						byte[][] bytesOut = { programBytes };
						long[] offsetOut = { offset };
						long[] lengthOut = { length };
						try {
							source.getProgram().getCffSource().loadTables(bytesOut, offsetOut, lengthOut);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						programBytes = bytesOut[0];
						offset = offsetOut[0];
						length = lengthOut[0];
						fontDescriptor.getProgram().getCffSource().programBytes = programBytes;
					}
					if (source.getProgram().getType1Source() != null) {
						fontDescriptor.getProgram().setType1Source(new CffLoader(fontDescriptor.getProgram()));
						byte[][] bytesOut = { programBytes };
						long[] offsetOut = { offset };
						long[] lengthOut = { length };
						try {
							source.getProgram().getType1Source().loadTables(bytesOut, offsetOut, lengthOut);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						programBytes = bytesOut[0];
						offset = offsetOut[0];
						length = lengthOut[0];
						fontDescriptor.getProgram().getType1Source().programBytes = programBytes;
					}
					if (source.getProgram().getEncodingInfo() != null) {
						fontDescriptor.getProgram().getEncodingInfo()
								.setEncodingType(source.getProgram().getEncodingInfo().getEncodingType());
						fontDescriptor.getProgram().getEncodingInfo()
								.setCharCount(source.getProgram().getEncodingInfo().getCharCount());
						fontDescriptor.getProgram().getEncodingInfo()
								.setFlags(source.getProgram().getEncodingInfo().getFlags());
						fontDescriptor.getProgram().getEncodingInfo()
								.setName(source.getProgram().getEncodingInfo().getName());
						fontDescriptor.getProgram().getEncodingInfo()
								.setIndex(source.getProgram().getEncodingInfo().getIndex());
						fontDescriptor.getProgram().getEncodingInfo()
								.setWeight(source.getProgram().getEncodingInfo().getWeight());
					}
				}
				fontDescriptor.getHeader().setUnitsPerEm(fontProgram.getHeader().getUnitsPerEm());
				fontDescriptor.getHeader().setDescender(fontProgram.getHeader().getDescender());
				fontDescriptor.getHeader().setAscender(fontProgram.getHeader().getAscender());
				fontDescriptor.setIdentityEncoding(isIdentityEncoding());
				fontDescriptor.setMetricOffset(pdfFont.getDescriptor().getMetricOffset());
				try {
					fontDescriptor.setFontName(getFontNamePair().getValue());
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				try {
					fontData = buildFontData(fontData);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (fontData == null) {
				try {
					fontData = buildFontData(fontData);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			setFontData(fontData);
			try {
				getDocumentFontCache().addExternalFont(getFontNamePair().getKey(), getFontNamePair().getValue(),
						fontDescriptor);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		FontName[] families = fontDataBuffer.getEntries();
		return new FontMatch(families[families.length - 1], fontSize);
	}

	private Dictionary<Float, FontMatch> createFontsForSize(float fontSize) {
		Dictionary<Float, FontMatch> result = new Dictionary<>();
		if (fontAliases == null)
			initFontAliases();
		String name;
		int idx;
		if ((idx = (name = getFontNameText()).indexOf("")) >= 0)
			name = name.substring(0, idx);
		if ((idx = name.indexOf("")) >= 0)
			name = name.substring(0, idx);
		if (name.contains(ElementFactory4.getPlaceholder("")) && !fontAliases.containsKey(name.toLowerCase()))
			name = name.replace(StringUtils.getFallbackString(""), "");
		if (name.contains(ElementFactory4.getPlaceholder("")))
			name = name.replace(StringUtils.getFallbackString(""), " ");
		if (name.contains(ElementFactory4.getPlaceholder("")))
			name = name.replace(StringUtils.getFallbackString(""), "");
		name = StringHelper.trimWhitespace(name);
		if (ElementFactory4.getPlaceholder("").equals(getFontNameText())
				|| StringUtils.getFallbackString("").equals(getFontNameText()))
			name = ElementFactory4.getPlaceholder("");
		if (!fontAliases.containsKey(pdfFont.getBaseFont().toLowerCase())
				&& !fontAliases.containsValue(pdfFont.getBaseFont())
				&& !getFontFileTable().containsKey(pdfFont.getBaseFont())
				&& !getFontFileTable().containsKey(pdfFont.getBaseFont().replace("", ""))) {
			if (!fontAliases.containsValue(name) && !getFontFileTable().containsKey(name)) {
				if (StringUtils.getFallbackString("").equals(pdfFont.getBaseFont()) && fontSize == 1.0F) {
					result.addItem(Float.valueOf(fontSize), new FontMatch(getStandardFontName(name),
							(float) (fontSize * 0.9), new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
					return result;
				}
				if (pdfFont.getDescriptor().getFontFamily().contains("Symbol")) {
					result.addItem(Float.valueOf(fontSize), new FontMatch("Symbol", fontSize,
							new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
					return result;
				}
				result.addItem(Float.valueOf(fontSize), new FontMatch(getStandardFontName(name), fontSize,
						new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
				return result;
			}
			name = ElementFactory4.getPlaceholder("").equals(name) ? StringUtils.getFallbackString("") : name;
			result.addItem(Float.valueOf(fontSize), new FontMatch(name, fontSize,
					new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
		}
		else {
			String mappedName = pdfFont.getBaseFont().replace("", " ");
			if (fontAliases.containsKey(pdfFont.getBaseFont().toLowerCase()))
				mappedName = fontAliases.get_Item(pdfFont.getBaseFont().toLowerCase());
			else if (mappedName.equalsIgnoreCase(StringUtils.getFallbackString("")))
				mappedName = ElementFactory4.getPlaceholder("");
			try {
				result.addItem(Float.valueOf(fontSize), new FontMatch(mappedName, fontSize,
						new ClassRef<Integer>(Integer.valueOf(pdfFont.getFlags()))));
				return result;
			}
			catch (com.spire.ms.System.Exception e) {
				Font awtFont = new Font(mappedName, pdfFont.getFlags(), Math.round(fontSize / 72.0F * 96.0F));
				result.addItem(Float.valueOf(fontSize), FontMatch.wrap(awtFont));
			}
		}
		return result;
	}

	private KeyValuePair<String, String> resolveFontNamePair() {
		KeyValuePair<String, String> pair = new KeyValuePair<>();
		String baseName = "";
		String displayName = "";
		String raw;
		if ((raw = pdfFont.getBaseFont()) != null && !"".equals(raw)) {
			baseName = raw;
			displayName = raw;
			if ((displayName = StringUtil.cleanFontName(raw)).contains("") && !pdfFont.isCidFont())
				displayName = StringHelper.splitByChars(displayName, '+')[1];
			if (!pdfFont.isCidFont()) {
				String mapped;
				if (displayName.contains(ElementFactory4.getPlaceholder("")))
					displayName = mapped = "Times New Roman";
				else if (displayName.contains("Helvetica"))
					displayName = mapped = "Arial";
				else if (displayName.contains("Symbol"))
					displayName = mapped = "Symbol";
				else if (displayName.contains("Courier"))
					displayName = mapped = StringUtils.getFallbackString("");
				else if (ElementFactory4.getPlaceholder("").equals(displayName))
					displayName = mapped = StringUtils.getFallbackString("");
				else {
					if (displayName.contains("ZapfDingbats"))
						displayName = "ZapfDingbats";
					mapped = displayName;
				}
				String stripped;
				if (mapped.contains(""))
					stripped = displayName = StringHelper.splitByChars(displayName, '-')[0];
				else {
					if (displayName.contains(""))
						displayName = StringHelper.splitByChars(displayName, ',')[0];
					stripped = displayName;
				}
				if (stripped.contains(ElementFactory4.getPlaceholder("")) && fontAliases != null
						&& !fontAliases.containsKey(displayName.toLowerCase()))
					displayName = displayName.replace(StringUtils.getFallbackString(""), "");
				try {
					if (fontAliases != null && fontAliases.containsKey(displayName.toLowerCase())) {
						displayName = fontAliases.get_Item(displayName.toLowerCase());
					}
				}
				catch (Exception ignored) {
				}
			}
			else {
				if (displayName.contains("Arial"))
					displayName = displayName.replace("Arial", "Helvetica");
				if (baseName.length() > 30) {
					boolean isContain = false;
					FontCache cache;
					if ((cache = getDocumentFontCache()) != null) {
						Iterator familyNames = ((Iterable) cache.getFamilyNames().getKeys()).iterator();
						while (familyNames.hasNext()) {
							String familyName = (String) familyNames.next();
							if (StringHelper.sameOrEqual(baseName, familyName)) {
								isContain = true;
								displayName = (String) cache.getFamilyNames().get_Item(baseName);
								break;
							}
						}
					}
					else {
						Iterator familyNames = ((Iterable) FontFactory.getInstance().getFamilyAliases().getKeys())
								.iterator();
						while (familyNames.hasNext()) {
							String familyName = (String) familyNames.next();
							if (StringHelper.sameOrEqual(baseName, familyName)) {
								isContain = true;
								displayName = (String) FontFactory.getInstance().getFamilyAliases()
										.get_Item(baseName);
								break;
							}
						}
					}
					if (!isContain) {
						String character = "";
						int length = 5;
						displayName = baseName.substring(0, 24);
						RandomSource2 rand = new RandomSource2();
						for (int j = 0; j < length; j++) {
							int letter = rand.nextInt(65, 90);
							character = StringHelper.appendChar(character, (char) letter);
						}
						displayName = StringHelper.appendChar(displayName, '-');
						displayName = StringHelper.concatStrings(displayName, character);
					}
				}
			}
		}
		pair = new KeyValuePair<>(baseName, displayName);
		fontNamePair = pair;
		return pair;
	}

	private static String normalizeFontKey(String key) {
		return StringHelper.trimEnd(key.replace(ElementFactory4.getPlaceholder(""), "")
				.replace(StringUtils.getFallbackString(""), "").replace(" ", "").replace("", ""), ' ');
	}

	// true when the character at reQuotePos is preceded by an odd number of backslashes
	private boolean isEscapedAt(String encodedText, int reQuotePos) {
		int count = 0;
		boolean escaped = false;
		while (encodedText.charAt(reQuotePos - count - 1) == '\\')
			count++;
		if (count % 2 == 1)
			escaped = true;
		return escaped;
	}

	private String decodeHexString(String hexEncodedText) {
		String result = "";
		int step = 2;
		String s = stripLineBreaks(hexEncodedText);
		hexEncodedText = s;
		while (s.length() > 0) {
			String pair = hexEncodedText.substring(0, step);
			result = result + (char) (int) NumberParser.parseLongWithFlags(pair, 515);
			s = hexEncodedText.substring(step, step + (hexEncodedText.length() - step));
			hexEncodedText = s;
		}
		return result;
	}

	public void setFontCache(FontCache docSelfFontCache) {
		if (fontProgram == null)
			fontProgram = pdfFont.getFontProgram();
		if (fontDescriptor == null && fontProgram != null) {
			fontDescriptor = new CustomFontSource();
			if (fontProgram instanceof CustomFontSource) {
				CustomFontSource source = VariantConverter.castTo(fontProgram, CustomFontSource.class);
				fontDescriptor.setStreamName(source.getProgram().getStream().getName());
				byte[] programBytes = null;
				long offset = 0L;
				long length = 0L;
				if (source.getProgram().getTableSource() != null) {
					fontDescriptor.getProgram().setTableSource(new FontStreamWrapper(fontDescriptor.getProgram()));
					byte[][] bytesOut = { programBytes };
					long[] offsetOut = { offset };
					long[] lengthOut = { length };
					source.getProgram().getTableSource().loadTables(bytesOut, offsetOut, lengthOut);
					programBytes = bytesOut[0];
					offset = offsetOut[0];
					length = lengthOut[0];
					fontDescriptor.getProgram().getTableSource().programBytes = programBytes;
				}
				if (source.getProgram().getCffSource() != null) {
					fontDescriptor.getProgram().setCffSource(new TableLoader(fontDescriptor.getProgram()));
					byte[][] bytesOut = { programBytes };
					long[] offsetOut = { offset };
					long[] lengthOut = { length };
					source.getProgram().getCffSource().loadTables(bytesOut, offsetOut, lengthOut);
					programBytes = bytesOut[0];
					offset = offsetOut[0];
					length = lengthOut[0];
					fontDescriptor.getProgram().getCffSource().programBytes = programBytes;
				}
				if (source.getProgram().getType1Source() != null) {
					fontDescriptor.getProgram().setType1Source(new CffLoader(fontDescriptor.getProgram()));
					byte[][] bytesOut = { programBytes };
					long[] offsetOut = { offset };
					long[] lengthOut = { length };
					source.getProgram().getType1Source().loadTables(bytesOut, offsetOut, lengthOut);
					programBytes = bytesOut[0];
					offset = offsetOut[0];
					length = lengthOut[0];
					fontDescriptor.getProgram().getType1Source().programBytes = programBytes;
				}
				if (source.getProgram().getEncodingInfo() != null) {
					fontDescriptor.getProgram().getEncodingInfo()
							.setEncodingType(source.getProgram().getEncodingInfo().getEncodingType());
					fontDescriptor.getProgram().getEncodingInfo()
							.setCharCount(source.getProgram().getEncodingInfo().getCharCount());
					fontDescriptor.getProgram().getEncodingInfo()
							.setFlags(source.getProgram().getEncodingInfo().getFlags());
					fontDescriptor.getProgram().getEncodingInfo()
							.setName(source.getProgram().getEncodingInfo().getName());
					fontDescriptor.getProgram().getEncodingInfo()
							.setIndex(source.getProgram().getEncodingInfo().getIndex());
					fontDescriptor.getProgram().getEncodingInfo()
							.setWeight(source.getProgram().getEncodingInfo().getWeight());
				}
			}
		}
		fontDescriptor.getHeader().setUnitsPerEm(fontProgram.getHeader().getUnitsPerEm());
		fontDescriptor.getHeader().setDescender(fontProgram.getHeader().getDescender());
		fontDescriptor.getHeader().setAscender(fontProgram.getHeader().getAscender());
		fontDescriptor.setFontName(getFontNamePair().getValue());
		fontDescriptor.setCidFont(pdfFont.isCidFont());
		fontDescriptor.setIdentityEncoding(isIdentityEncoding());
		fontDescriptor.setMetricOffset(pdfFont.getDescriptor().getMetricOffset());
		String type = pdfFont.getSubtype();
		fontDescriptor.setTrueType("TrueType".equalsIgnoreCase(type));
		PdfFont2 source = pdfFont;
		if (pdfFont instanceof Type0Font) {
			source = ((Type0Font) pdfFont).getFont(0);
		}
		fontDescriptor.setFontName(getFontNamePair().getValue());
		if (docSelfFontCache != null) {
			docSelfFontCache.addExternalFont(getFontNamePair().getKey(), getFontNamePair().getValue(),
					fontDescriptor);
			return;
		}
		FontFactory.getInstance().addExternalFont(getFontNamePair().getKey(), getFontNamePair().getValue(),
				fontDescriptor);
	}

	public static FontProgram loadFontFromFile(String fileName) {
		FontFileSource resource = new FontFileSource(new FileSource(fileName));
		FontDefinition entry = new FontDefinition(ConfigHolder2.getDefault(), resource);
		return (CustomFontSource) FontEngineFactory.getInstance().getFontFactory().createFont(entry);
	}

	public void setBold2(boolean value) {
		bold = value;
	}

	private String findFontKey(ArrayList list, String fontName) {
		Iterator iterator = ((Iterable) list).iterator();
		while (iterator.hasNext()) {
			DictionaryEntry entry = (DictionaryEntry) iterator.next();
			String key = ((String) entry.getKey()).replace(" ", "");
			if ((fontName = fontName.replace(" ", "")).equals(key))
				return key;
		}
		List names = new List<>();
		iterator = ((Iterable) list).iterator();
		while (iterator.hasNext()) {
			Object item = iterator.next();
			names.add(((DictionaryEntry) item).getKey().toString());
		}
		iterator = ((Iterable) list).iterator();
		while (iterator.hasNext()) {
			DictionaryEntry entry = (DictionaryEntry) iterator.next();
			String key = (String) entry.getKey();
			if (StringHelper.startsWith(fontName, ElementFactory4.getPlaceholder("")))
				return key;
			names.remove(key);
		}
		iterator = ((Iterable) names).iterator();
		while (iterator.hasNext()) {
			String name;
			if (StringHelper.startsWith(name = (String) iterator.next(), StringUtils.getFallbackString(""))) {
				Iterator entries = ((Iterable) list).iterator();
				while (entries.hasNext()) {
					DictionaryEntry entry = (DictionaryEntry) entries.next();
					if (((String) entry.getKey()).equals(name))
						return name;
				}
			}
		}
		iterator = ((Iterable) names).iterator();
		while (iterator.hasNext()) {
			String name;
			if (StringHelper.startsWith(name = (String) iterator.next(), ElementFactory4.getPlaceholder(""))) {
				Iterator entries = ((Iterable) list).iterator();
				while (entries.hasNext()) {
					DictionaryEntry entry = (DictionaryEntry) entries.next();
					if (((String) entry.getKey()).equals(name))
						return name;
				}
			}
		}
		return "";
	}

	public String unescapeHelper(String text) {
		if (text.contains(""))
			text = text.replace("", StringUtils.getFallbackString(""));
		if (text.contains(""))
			text = text.replace("", ElementFactory4.getPlaceholder(""));
		return text;
	}

	private DictionaryEntry findFontEntry(String fontName) {
		String key = normalizeFontKey(fontName);
		ArrayList list;
		ArrayList found;
		if (!getFontFileTable().containsKey(key)) {
			String normalized = getStandardFontName(fontName).replace(" ", "");
			String matchKey = "";
			Iterator keys = getFontFileTable().keySet().iterator();
			while (keys.hasNext()) {
				Object candidate;
				if ((candidate = keys.next()).toString().equals(normalized)) {
					matchKey = candidate.toString();
					break;
				}
			}
			if (StringHelper.sameOrEqual(matchKey, "")) {
				keys = getFontFileTable().keySet().iterator();
				while (keys.hasNext()) {
					Object candidate;
					if ((candidate = keys.next()).toString().contains(normalized)) {
						matchKey = candidate.toString();
						break;
					}
				}
			}
			if ((found = VariantConverter.castTo(getFontFileTable().get(matchKey), ArrayList.class)) != null)
				fontName = matchKey;
			list = found;
		}
		else
			list = found = VariantConverter.castTo(getFontFileTable().get(key), ArrayList.class);
		if (list == null) {
			if (!PsSystem.isLinux()) {
				int flags = 0;
				if (fontName.contains(StringUtils.getFallbackString("")) || fontName.contains("bold")
						|| fontName.contains(ElementFactory4.getPlaceholder("")) || fontName.contains("bold"))
					flags |= 1;
				if (fontName.contains(StringUtils.getFallbackString("")) || fontName.contains("italic")
						|| fontName.contains(ElementFactory4.getPlaceholder("")) || fontName.contains("italic"))
					flags |= 2;
				Font2 font = getDocumentFontCache().createFontFace(key, flags, getStandardFontName(fontName));
				return new DictionaryEntry(font.getFamilyName(), font.getFontName());
			}
			if ((fontName = (String) FontFactory.fallbackFamilies.get_Item(fontName)) == null)
				fontName = StringUtils.getFallbackString("");
			Object fallback;
			if ((fallback = getFontFileTable().get_Item(fontName)) == null)
				found = VariantConverter.castTo(getFontFileTable().get_Item(ElementFactory4.getPlaceholder("")),
						ArrayList.class);
			else
				found = VariantConverter.castTo(fallback, ArrayList.class);
		}
		String matched;
		if (!StringHelper.isEmptyOrNull(matched = findFontKey(found, fontName))) {
			if (((pdfFont.getFlags() & 1) == 1 || this.fontName.contains("bold")
					|| this.fontName.contains(StringUtils.getFallbackString("")))
					&& !JsonUtils.endsWithText(matched, ElementFactory4.getPlaceholder("")))
				matched = StringHelper.concatStrings(matched, StringUtils.getFallbackString(""));
			if (((pdfFont.getFlags() & 2) == 2 || this.fontName.contains("italic")
					|| this.fontName.contains(ElementFactory4.getPlaceholder("")))
					&& !JsonUtils.endsWithText(matched, StringUtils.getFallbackString("")))
				matched = StringHelper.concatStrings(matched, ElementFactory4.getPlaceholder(""));
			Iterator entries = ((Iterable) found).iterator();
			while (entries.hasNext()) {
				DictionaryEntry entry = (DictionaryEntry) entries.next();
				String entryKey = (String) entry.getKey();
				matched = matched.replace(" ", "");
				entryKey = entryKey.replace(" ", "");
				if (matched.equals(entryKey))
					return entry;
			}
		}
		return (DictionaryEntry) found.get(0);
	}

	public void measureText(TextSettings context, String extractedString, String decodeString, double fontSize,
			double[] width, double[] height, GlyphMetric2[][] charMetrics, boolean[] plIsHorizontal) {
		String text = "";
		if (pdfFont.getEncoding() != null && pdfFont.getEncoding().getCmap() != null)
			text = pdfFont.getEncoding().mapText(pdfFont, extractedString);
		else
			text = extractedString;
		charMetrics[0] = new GlyphMetric2[text.length()];
		float total = 0.0F;
		height[0] = fontSize;
		width[0] = fontSize;
		plIsHorizontal[0] = !pdfFont.isVertical();
		FontMatch fallbackFont = null;
		for (int i = 0; i < text.length(); i++) {
			int ch = text.charAt(i);
			float w;
			if ((w = pdfFont.getCharWidth((char) ch, Character.toString(decodeString.charAt(i)))) <= 0.0F
					&& !pdfFont.hasWidths()) {
				if (fallbackFont == null)
					fallbackFont = getFallbackFontBySize(Math.abs((float) fontSize));
				w = measureStringWidth(fallbackFont, Character.toString(decodeString.charAt(i)));
				charMetrics[0][i] = new GlyphMetric2(w, fontSize);
			}
			else
				charMetrics[0][i] = new GlyphMetric2(w * fontSize, fontSize);
			total = total + w;
		}
		total *= (float) fontSize;
		width[0] = total;
	}

	public void setFontNameText(String value) {
		fontName = value;
	}

	public String convertTextSimple(String decodeText, String ansiText, boolean renderAsTTF) {
		return convertText(decodeText, ansiText, renderAsTTF, true);
	}

	public void reset() {
	}

	public float measureStringWidth(FontMatch font, String text) {
		float total = 0.0F;
		text = convertTextSimple(text, "", false);
		BitmapImage image = new BitmapImage(1, 1);
		try {
			PdfGraphics g = PdfGraphics.wrapCanvas(image);
			if (font.getSize() > 1.0F && !helveticaMapped) {
				FontMetrics metrics = g.getGraphics2D().getFontMetrics(font.getFont());
				total = metrics.stringWidth(text) * 72.0F / 96.0F;
			}
			else {
				try {
					g.setPageUnit(3);
					FontRenderContext2 context = new FontRenderContext2(FontRenderContext2.getDefault());
					context.setAntialias(0);
					context.setFractional(0);
					context.setHints(28676);
					if (text.contains(" ")) {
						// measure the words without spaces and add the width of the spaces separately
						String[] words = StringHelper.splitByChar(text, ' ');
						String joined = StringHelper.joinWith("", words);
						float wordsWidth = g.measureStringAtPoint(joined, font, new FloatPoint(0.0F, 0.0F), context).getWidth();
						context.setHints(2048);
						float spacesWidth = g.measureStringAtPoint(" ", font, new FloatPoint(0.0F, 0.0F), context).getWidth()
								* (words.length - 1);
						total += wordsWidth + spacesWidth;
					}
					else if (font.getSize() <= 1.0F) {
						FontMatch scaledFont = new FontMatch(font.getFamily2(), 10.0F);
						float scaledWidth = g.measureStringAtPoint(text, scaledFont, new FloatPoint(0.0F, 0.0F), context).getWidth();
						total += scaledWidth / 10.0F;
					}
					else
						total += g.measureStringAtPoint(text, font, new FloatPoint(0.0F, 0.0F), context).getWidth();
				}
				finally {
					g.dispose();
				}
			}
		}
		finally {
			image.dispose();
		}
		return total;
	}

	public boolean isTtfRendering() {
		return ttfRendering;
	}

	public static FontProgram loadFontFromFileIndex(String fileName, int fontId) {
		FontDefinition entry = new WrappedResource(new FileSource(fileName)).getItems()[fontId];
		return (CustomFontSource) FontEngineFactory.getInstance().getFontFactory().createFont(entry);
	}

	public double measureTextLength(String text, float fontSize, float textScale) {
		float value = 0.0F;
		float scale = Math.abs(textScale);
		for (int i = 0; i < text.length(); i++) {
			float w;
			if ((w = pdfFont.getCharWidth(text.charAt(i), null)) <= 0.0F)
				break;
			value += w;
		}
		if ((value = value * fontSize * scale) > 0.0F)
			return value;
		value = 0.0F;
		if (pdfFont.isCidFont()) {
			IGenericList list;
			try {
				list = pdfFont.createGlyphs(text);
			}
			catch (IllegalArgumentException e) {
				return value;
			}
			Iterator iterator = ((Iterable) list).iterator();
			while (iterator.hasNext()) {
				Glyph glyph = (Glyph) iterator.next();
				float adv = glyph.getAdvance().getX() * fontSize * scale;
				value += adv;
			}
			return value;
		}
		FontMatch match = getFontBySize(fontSize);
		BitmapImage image = new BitmapImage(1, 1);
		try {
			PdfGraphics g = PdfGraphics.wrapCanvas(image);
			try {
				value = g.measureStringAtPoint(text, match, FloatPoint.zero(), new FontRenderContext2()).getWidth();
			}
			finally {
				g.dispose();
			}
		}
		finally {
			image.dispose();
		}
		return value;
	}

	public String getStandardFontName(String fontName) {
		int flags = 0;
		if (pdfFont != null && pdfFont.getDescriptor() != null)
			flags = pdfFont.getDescriptor().getFlags();
		String mappedName;
		if ((flags & 1) != 0)
			mappedName = "Courier";
		else if ((flags & 2) != 0)
			mappedName = "Times New Roman";
		else
			mappedName = StringUtils.getFallbackString("");
		setTtfRendering(true);
		return mappedName;
	}

	public boolean isSymbolicFont(String fontName) {
		if (StringHelper.isEmptyOrNull(fontName))
			return false;
		if (fontName.contains(ElementFactory4.getPlaceholder("")))
			return true;
		if (fontName.contains(StringUtils.getFallbackString("")))
			return true;
		if (fontName.contains(ElementFactory4.getPlaceholder("")))
			return true;
		return false;
	}

	private String[] splitText(String text, String opstr) {
		int len = opstr.length();
		int pos;
		if ((pos = text.indexOf(opstr)) < 0)
			return null;
		List parts = new List<>();
		do {
			if (pos == 0) {
				parts.add(text.substring(pos, pos + len));
				pos = (text = text.substring(len, len + (text.length() - len))).indexOf(opstr);
			}
			else {
				if (text.charAt(pos - 1) == '\\')
					pos++;
				parts.add(text.substring(0, pos));
				pos = (text = text.substring(pos, pos + (text.length() - pos))).indexOf(opstr);
			}
		} while (pos >= 0);
		if (!StringHelper.isEmptyOrNull(text))
			parts.add(text);
		return (String[]) parts.toArray(new String[0]);
	}

	public static FontProgram loadFontByName(String fileName, String fontName) {
		WrappedResource resource = new WrappedResource(new FileSource(fileName));
		CustomFontSource storedFont = null;
		FontDefinition[] items;
		int count = (items = resource.getItems()).length;
		for (int i = 0; i < count; i++) {
			FontDefinition entry;
			if (StringHelper.sameOrEqual((entry = items[i]).getPostScriptName(), fontName))
				storedFont = (CustomFontSource) FontEngineFactory.getInstance().getFontFactory().createFont(entry);
		}
		if (storedFont == null)
			storedFont = (CustomFontSource) FontEngineFactory.getInstance().getFontFactory()
					.createFont(resource.getItems()[0]);
		return storedFont;
	}

	public float getWordSpacing() {
		return wordSpacing;
	}

	private boolean hasEmbeddedProgram() {
		if (pdfFont != null) {
			if (pdfFont instanceof FontBase) {
				FontBase font;
				if ((font = VariantConverter.castTo(pdfFont, FontBase.class)).fontFile != null)
					return true;
			}
			else {
				Type0Font composite;
				FontBase first;
				if (pdfFont instanceof Type0Font
						&& (first = VariantConverter.castTo((composite = VariantConverter.castTo(pdfFont,
								Type0Font.class)).subFonts[0], FontBase.class)) != null
						&& first.fontFile != null)
					return true;
			}
		}
		return false;
	}
}
