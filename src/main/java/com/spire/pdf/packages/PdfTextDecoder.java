/*
 * Pulls readable text out of raw page content-stream bytes by scanning them one byte at a time
 * against a 50-character sliding window of the bytes already seen, and by matching operator tokens
 * at the window's end with endsWithToken. extractPageText is the entry point: it resolves each
 * font reference of the page through the document's cross table, fills the static fontEncodings
 * map from each font's encoding array (glyph names rewritten by mapDecodedCharacter), then picks
 * one scanner from the first font dictionary whose entries match a rule and returns that scanner's
 * output. The scanners share one pattern: a text-mode flag switched on and off by tokens, a string
 * flag switched by delimiter bytes, and separators appended when layout tokens appear. extractText
 * reads fontEncodings and sets decodeTable, both static, so it depends on a prior extractPageText
 * call, and concurrent calls share that state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;

import java.util.Iterator;

/**
 * Holds only static members; the private constructor throws, so callers use the static scanners
 * directly.
 */
public class PdfTextDecoder
{
	/**
	 * Length of the sliding window of recent bytes that every scanner keeps. endsWithToken reads
	 * positions windowSize-4 to windowSize-1, so it must stay at least 4; the static block sets it
	 * to 50, which also bounds how far back the font-name and operand searches can look.
	 */
	private static int windowSize;
	/**
	 * Current per-font decode list for extractText; replaced when a font selection names a font
	 * present in fontEncodings, then indexed directly by byte value, so entry n is the nth element
	 * of that font's encoding array.
	 */
	private static List decodeTable;
	/**
	 * Font name with its leading '/' trimmed, mapped to that font's encoding array entries as
	 * strings: numbers as decimal text, names passed through mapDecodedCharacter. Rebuilt from
	 * scratch by each extractPageText call and null until the first such call.
	 */
	private static Dictionary<String, List<String>> fontEncodings;
	/**
	 * Lookup table whose indexOf result drives the switch in mapDecodedCharacter; its entries and
	 * those case labels have to be edited together.
	 */
	private static final StringIndex glyphTable;

	/**
	 * Turns one glyph name from a font's encoding array into the text extractPageText stores for
	 * it. The number glyphTable.indexOf gives for the name picks a case, each case returns a fixed
	 * string (cases 116, 117 and 153 a single space), and any number without a case returns the
	 * name unchanged.
	 */
	public static String mapDecodedCharacter(String decodedCharacter)
	{
		switch (glyphTable.indexOf(decodedCharacter))
		{
			case 0:
				return "";
			case 1:
				return "";
			case 2:
				return "";
			case 3:
				return ErrorMessages38.message("");
			case 4:
				return "";
			case 5:
				return StringLiterals.literal("");
			case 6:
				return ErrorMessages38.message("");
			case 7:
				return StringLiterals.literal("");
			case 8:
				return ErrorMessages38.message("");
			case 9:
				return StringLiterals.literal("");
			case 10:
				return ErrorMessages38.message("");
			case 11:
				return StringLiterals.literal("");
			case 12:
				return ErrorMessages38.message("");
			case 13:
				return "";
			case 14:
				return StringLiterals.literal("");
			case 15:
				return ErrorMessages38.message("");
			case 16:
				return StringLiterals.literal("");
			case 17:
				return ErrorMessages38.message("");
			case 18:
				return StringLiterals.literal("");
			case 19:
				return ErrorMessages38.message("");
			case 20:
				return "";
			case 21:
				return "";
			case 22:
				return StringLiterals.literal("");
			case 23:
				return ErrorMessages38.message("");
			case 24:
				return StringLiterals.literal("");
			case 25:
				return ErrorMessages38.message("");
			case 26:
				return StringLiterals.literal("");
			case 27:
				return ErrorMessages38.message("");
			case 28:
				return StringLiterals.literal("");
			case 29:
				return ErrorMessages38.message("");
			case 30:
				return "";
			case 31:
				return "";
			case 32:
				return StringLiterals.literal("");
			case 33:
				return "";
			case 34:
				return ErrorMessages38.message("");
			case 35:
				return StringLiterals.literal("");
			case 36:
				return "";
			case 37:
				return ErrorMessages38.message("");
			case 38:
				return StringLiterals.literal("");
			case 39:
				return ErrorMessages38.message("");
			case 40:
				return StringLiterals.literal("");
			case 41:
				return ErrorMessages38.message("");
			case 42:
				return StringLiterals.literal("");
			case 43:
				return ErrorMessages38.message("");
			case 44:
				return StringLiterals.literal("");
			case 45:
				return ErrorMessages38.message("");
			case 46:
				return StringLiterals.literal("");
			case 47:
				return ErrorMessages38.message("");
			case 48:
				return "";
			case 49:
				return "";
			case 50:
				return StringLiterals.literal("");
			case 51:
				return ErrorMessages38.message("");
			case 52:
				return StringLiterals.literal("");
			case 53:
				return ErrorMessages38.message("");
			case 54:
				return StringLiterals.literal("");
			case 55:
				return ErrorMessages38.message("");
			case 56:
				return StringLiterals.literal("");
			case 57:
				return ErrorMessages38.message("");
			case 58:
				return "";
			case 59:
				return StringLiterals.literal("");
			case 60:
				return ErrorMessages38.message("");
			case 61:
				return StringLiterals.literal("");
			case 62:
				return ErrorMessages38.message("");
			case 63:
				return StringLiterals.literal("");
			case 64:
				return "";
			case 65:
				return ErrorMessages38.message("");
			case 66:
				return StringLiterals.literal("");
			case 67:
				return ErrorMessages38.message("");
			case 68:
				return StringLiterals.literal("");
			case 69:
				return "";
			case 70:
				return ErrorMessages38.message("");
			case 71:
				return StringLiterals.literal("");
			case 72:
				return ErrorMessages38.message("");
			case 73:
				return StringLiterals.literal("");
			case 74:
				return ErrorMessages38.message("");
			case 75:
				return StringLiterals.literal("");
			case 76:
				return ErrorMessages38.message("");
			case 77:
				return "";
			case 78:
				return StringLiterals.literal("");
			case 79:
				return ErrorMessages38.message("");
			case 80:
				return StringLiterals.literal("");
			case 81:
				return ErrorMessages38.message("");
			case 82:
				return StringLiterals.literal("");
			case 83:
				return ErrorMessages38.message("");
			case 84:
				return StringLiterals.literal("");
			case 85:
				return ErrorMessages38.message("");
			case 86:
				return StringLiterals.literal("");
			case 87:
				return ErrorMessages38.message("");
			case 88:
				return StringLiterals.literal("");
			case 89:
				return ErrorMessages38.message("");
			case 90:
				return StringLiterals.literal("");
			case 91:
				return "";
			case 92:
				return ErrorMessages38.message("");
			case 93:
				return StringLiterals.literal("");
			case 94:
				return "";
			case 95:
				return "";
			case 96:
				return ErrorMessages38.message("");
			case 97:
				return "";
			case 98:
				return "";
			case 99:
				return StringLiterals.literal("");
			case 100:
				return "";
			case 101:
				return ErrorMessages38.message("");
			case 102:
				return "";
			case 103:
				return StringLiterals.literal("");
			case 104:
				return ErrorMessages38.message("");
			case 105:
				return StringLiterals.literal("");
			case 106:
				return ErrorMessages38.message("");
			case 107:
				return StringLiterals.literal("");
			case 108:
				return ErrorMessages38.message("");
			case 109:
				return "";
			case 110:
				return StringLiterals.literal("");
			case 111:
				return ErrorMessages38.message("");
			case 112:
				return StringLiterals.literal("");
			case 113:
				return ErrorMessages38.message("");
			case 114:
				return "";
			case 115:
				return "";
			case 116:
				return " ";
			case 117:
				return " ";
			case 118:
				return StringLiterals.literal("");
			case 119:
				return "";
			case 120:
				return ErrorMessages38.message("");
			case 121:
				return StringLiterals.literal("");
			case 122:
				return ErrorMessages38.message("");
			case 123:
				return StringLiterals.literal("");
			case 124:
				return ErrorMessages38.message("");
			case 125:
				return StringLiterals.literal("");
			case 126:
				return ErrorMessages38.message("");
			case 127:
				return StringLiterals.literal("");
			case 128:
				return ErrorMessages38.message("");
			case 129:
				return StringLiterals.literal("");
			case 130:
				return ErrorMessages38.message("");
			case 131:
				return StringLiterals.literal("");
			case 132:
				return ErrorMessages38.message("");
			case 133:
				return StringLiterals.literal("");
			case 134:
				return ErrorMessages38.message("");
			case 135:
				return StringLiterals.literal("");
			case 136:
				return ErrorMessages38.message("");
			case 137:
				return StringLiterals.literal("");
			case 138:
				return ErrorMessages38.message("");
			case 139:
				return StringLiterals.literal("");
			case 140:
				return ErrorMessages38.message("");
			case 141:
				return StringLiterals.literal("");
			case 142:
				return ErrorMessages38.message("");
			case 143:
				return StringLiterals.literal("");
			case 144:
				return ErrorMessages38.message("");
			case 145:
				return StringLiterals.literal("");
			case 146:
				return ErrorMessages38.message("");
			case 147:
				return StringLiterals.literal("");
			case 148:
				return ErrorMessages38.message("");
			case 149:
				return StringLiterals.literal("");
			case 150:
				return ErrorMessages38.message("");
			case 151:
				return StringLiterals.literal("");
			case 152:
				{
					String value = "";
					return value = StringHelper.appendChar("", '\u0013');
				}
			case 153:
				return " ";
			case 154:
				return ErrorMessages38.message("");
			default:
				return decodedCharacter;
		}
	}

	/**
	 * Scans a content stream and copies bytes of parenthesized strings inside text blocks to the
	 * output, choosing per byte among a raw copy, a shift of 29, or a space. fontref and fontname
	 * are parallel lists: the index of a selected font's name in fontname picks its reference in
	 * fontref, which crosstable resolves to the font dictionary whose entries set result and found
	 * for the bytes that follow.
	 */
	public static String extractTextWithFonts(byte[] data, List fontref, List fontname, PdfObjectUtil crosstable)
	{
		// result is a mode marker set by each font selection, not the returned text; the text
		// builds up in out.
		String result = "";
		// Null or empty input yields a single space rather than an empty string, the same value
		// returned when scanning throws.
		if (data == null || data.length == 0)
		{
			return " ";
		}
		try
		{
			String out = "";
			int i, j, k, inTextFlag = 0, escaped = 0, inString = 0, found = 0;
			boolean firstGa = false;
			// Filling with spaces lets endsWithToken see whitespace on both sides of a token that
			// sits at the very start of the stream.
			char[] window = new char[windowSize];
			for (i = 0; i < windowSize; i++)
			{
				window[i] = ' ';
			}
			for (i = 0; i < data.length; i++)
			{
				// Byte as an unsigned value 0-255. It enters the window only after all checks
				// below, so window tests made at this point see bytes up to data[i-1].
				int ch = (char) (data[i] & 0xFF);
				// Font selection: the window ends with the font token, so the resource name and
				// its operand lie earlier in the window.
				if (endsWithToken(new String[] {""}, window))
				{
					int fStart = 0;
					int fEnd = 0;
					// locate the font resource name preceding the operator
					for (j = 0; j < window.length; j++)
					{
						if (window[j] == '/')
						{
							fStart = j;
							continue;
						}
						if (j > 0 && window[j] == 'f' && window[j - 1] == 'T')
						{
							fEnd = j;
							break;
						}
					}
					// Worked example: a window ending in "/F1 12 Tf " gives fStart at the slash
					// and fEnd at the 'f', so fStr is "F1 12 T" and the text up to its first
					// space, "F1", is the name. The search stops at the first 'T','f' pair but
					// moves fStart at every slash before it, so the name comes from the last slash
					// ahead of that pair.
					String fStr = new String(window);
					fStr = fStr.substring(fStart + 1, (fStart + 1) + (fEnd - 1 - fStart));
					int spaceIndex = fStr.indexOf(' ');
					String fName = fStr.substring(0, 0 + spaceIndex);
					// Names not found in fontname leave result and found as they were, so the
					// previous font's mode carries on.
					if (fontname.contains(PdfName2.of(fName)))
					{
						PdfReference2 refer = VariantConverter.castTo(fontref.get_Item(fontname.indexOf(PdfName2.of(fName))), PdfReference2.class);
						PdfDictionary pdict = VariantConverter.castTo(crosstable.resolveObject(refer), PdfDictionary.class);
						pdict.get("").toString();
						// The font dictionary entry is compared with two values. The first branch
						// also sets found when a name entry matches either of two names, and
						// clears it again when a reference entry is present, so found survives
						// only for fonts without that reference.
						if (StringLiterals.literal("").equals(pdict.get("").toString()))
						{
							result = "";
							if (pdict.hasKey(""))
							{
								PdfName2 termName = VariantConverter.castTo(pdict.get(""), PdfName2.class);
								if (termName != null && ("".equals(termName.getName()) || ErrorMessages38.message("").equals(termName.getName())))
								{
									found = 1;
								}
							}
							if (pdict.hasKey(""))
							{
								PdfReference2 toRef = VariantConverter.castTo(pdict.get(""), PdfReference2.class);
								if (toRef != null && found != 0)
								{
									found = 0;
								}
							}
						}
						else if (StringLiterals.literal("").equals(pdict.get("").toString()))
						{
							result = "";
						}
					}
				}

				// inTextFlag is only set at the end of an iteration, so here i is at least 1 and
				// data[i-1] is in range.
				if (inTextFlag != 0)
				{
					if (inString == 0)
					{
						if (endsWithToken(new String[] {""}, window))
						{
							out = StringHelper.concatStrings(out, EnvironmentSettings.LINE_SEPARATOR);
							if (firstGa)
								firstGa = false;
							else
								firstGa = true;
						}
						else if ((data[(i - 1)] & 0xFF) == 10 && ch == 45)
						{
							if (!out.endsWith(EnvironmentSettings.LINE_SEPARATOR))
							{
								out = StringHelper.concatStrings(out, EnvironmentSettings.LINE_SEPARATOR);
								if (firstGa)
									firstGa = false;
								else
									firstGa = true;
							}
						}
						else if (endsWithToken(new String[] {"", "", ""}, window))
						{
							out = StringHelper.concatStrings(out, EnvironmentSettings.LINE_SEPARATOR);
						}
						else if (endsWithToken(new String[] {""}, window))
							out = StringHelper.concatStrings(out, "");
					}
					// The closing token is checked before the string delimiters and only outside a
					// string, so a matching byte sequence inside a string cannot end text mode; a
					// space marks the block boundary in out.
					if (inString == 0 && endsWithToken(new String[] {""}, window))
					{
						inTextFlag = 0;
						out = StringHelper.concatStrings(out, " ");
					}
					else if (ch == 40 && inString == 0 && escaped == 0)
						inString = 1;
					else if (ch == 41 && inString == 1 && escaped == 0)
						inString = 0;
					else if (inString == 1)
					{
						// On a backslash the four bytes starting at the backslash itself are
						// compared with a fixed sequence, but only when at least four remain.
						// Otherwise escaped just makes the next byte be taken as content, even a
						// ')' that would have closed the string.
						if (ch == 92 && escaped == 0)
						{
							escaped = 1;
							char[] untCode = new char[4];
							if (data.length >= i + 4)
							{
								for (j = 0; j < 4; j++)
								{
									untCode[j] = (char) (data[i + j] & 0xFF);
								}
								String untStr = new String(untCode);
								if (ErrorMessages38.message("").equals(untStr))
								{
									// skip the escape sequence without updating the window
									i = i + 3;
									// With i advanced by 3 plus the loop's own increment, scanning
									// resumes at i+4, just past the four matched bytes; escaped
									// stays 1, so that byte goes straight to the output branch.
									continue;
								}
							}
						}
						else
						{
							// Byte selection, in order: printable bytes (32-126 and 128-254) are
							// copied; any byte is copied when found is set; bytes 3-97 and 99-225
							// are shifted up by 29, so 36 becomes 65 ('A') and 72 becomes 101
							// ('e'). Each of these three tests also requires result to equal the
							// same marker.
							if ("".equals(result) && ((ch >= 32 && ch <= 126) || (ch >= 128 && ch < 255)))
							{
								out = StringHelper.concatStrings(out, Character.toString(((char) (ch))));
							}
							else if ("".equals(result) && found != 0)
							{
								out = StringHelper.concatStrings(out, Character.toString(((char) (ch))));
							}
							else if ("".equals(result) && ((ch >= 3 && ch <= 97) || (ch >= 99 && ch < 226)))
							{
								ch = (char) (ch + 29);
								out = StringHelper.concatStrings(out, Character.toString(((char) (ch))));
							}
							else
							{
								// The window's last slot still holds the previous byte, so an
								// unmapped byte becomes a space only right after a NUL byte and is
								// dropped otherwise.
								int last = window[windowSize - 1];
								if (last == 0)
								{
									out = StringHelper.concatStrings(out, " ");
								}
							}
							escaped = 0;
						}
					}
				}
				// Shifts left by one and puts the current byte last; the oldest byte falls off, so
				// exactly windowSize recent bytes are kept.
				for (j = 0, k = 0; j < (windowSize - 1); j++, k++)
					window[k] = window[(k + 1)];
				window[(windowSize - 1)] = (char) ch;

				// Text mode is switched on after the shift. The token's trailing whitespace is the
				// current byte, so it is never treated as text, and text handling starts with the
				// next byte.
				if (inTextFlag == 0 && endsWithToken(new String[] {""}, window))
				{
					inTextFlag = 1;
				}
			}
			return out;
		}
		catch (Exception exc)
		{
			// Any exception while scanning, such as an index past the data, discards the text
			// gathered so far and returns a single space.
			return " ";
		}
	}

	/**
	 * Decodes text for fonts whose mapping comes from an embedded stream. First, for each font, it
	 * reads that stream and pulls every <...> token of its mapping section into a list (fontEncod)
	 * and a code-to-code map (fontDifferences). Then it scans the content bytes, decoding hex
	 * strings through the first font's token list and literal strings through the selected font's
	 * map, with some bytes buffered in buf until a flush token decodes them.
	 */
	public static String decodeCidStream(byte[] data, PdfPageBase lpage, List m_font, List m_fref)
	{
		// m_font holds font names and m_fref the matching references at the same index; a null
		// m_font returns a single space before data is even checked.
		if (m_font == null)
			return " ";

		// output starts only after the first glyph following a reset
		int started = 0;
		List fontArrays = new List<>();
		List fontEncod = new List<>();
		List fontDifferences = new List<>();
		PdfObjectUtil crossTable = null;

		// crossTable comes from the page's document. The font phase below runs outside the try
		// block, so an lpage of neither type leaves crossTable null and the resulting exception
		// reaches the caller instead of turning into a space.
		if (lpage instanceof PdfPageWidget)
		{
			PdfPageWidget page = VariantConverter.castTo(lpage, PdfPageWidget.class);
			crossTable = page.getDocument().getCrossTable();
		}
		else if (lpage instanceof PdfPageBase)
		{
			PdfPageBase page = VariantConverter.castTo(lpage, PdfPageBase.class);
			crossTable = page.getDocument().getCrossTable();
		}
		for (int i = 0; i < m_font.size(); i++)
		{
			PdfReference2 ref = VariantConverter.castTo(m_fref.get_Item(i), PdfReference2.class);
			// Fonts without the stream entry add nothing to fontEncod or fontDifferences, so those
			// lists line up with m_font indexes only while every earlier font had one; later code
			// looks them up by idx and by index 0.
			PdfDictionary pdict = VariantConverter.castTo(crossTable.resolveObject(ref), PdfDictionary.class);
			PdfReference2 ids = VariantConverter.castTo(pdict.get(""), PdfReference2.class);
			if (ids != null)
			{
				PdfDictionary dict = VariantConverter.castTo(crossTable.resolveObject(ids), PdfDictionary.class);
				PdfArray array = VariantConverter.castTo(dict.get(""), PdfArray.class);
				fontArrays.add(array);
			}
			PdfReference2 streamRef = VariantConverter.castTo(pdict.get(""), PdfReference2.class);
			if (streamRef != null)
			{
				PdfStream stream = VariantConverter.castTo(crossTable.resolveObject(streamRef), PdfStream.class);
				// The stream is decompressed before its bytes are read, and the bytes are decoded
				// with the default code page so the marker searches can use indexOf.
				stream.decompress();
				byte[] bStream = stream.getBytes();
				String strstream = CodePage2.getDefaultEncoding().decodeToString(bStream, 0, bStream.length);
				// Two pairs of begin and end markers are tried for the mapping section; the
				// fallback pair is used only when neither marker of the first pair occurs.
				int begIndex = strstream.indexOf("");
				int endIndex = strstream.indexOf("");
				if (begIndex < 0 && endIndex < 0)
				{
					begIndex = strstream.indexOf(StringLiterals.literal(""));
					endIndex = strstream.indexOf(ErrorMessages38.message(""));
				}
				int begIndex1 = strstream.indexOf("");
				int endIndex1 = strstream.indexOf("");
				if (begIndex1 < 0 && endIndex1 < 0)
				{
					begIndex1 = strstream.indexOf("");
					endIndex1 = strstream.indexOf("");
				}
				// The second marker pair overrides the first whenever its begin marker is found
				// past position 0.
				if (begIndex1 > 0)
				{
					begIndex = begIndex1;
					endIndex = endIndex1;
				}
				// The section starts 11 characters after the begin marker and stops before the end
				// marker. Both markers must be present and in order, or substring throws here,
				// outside the try block.
				String strarray = strstream.substring(begIndex + 11, (begIndex + 11) + (endIndex - begIndex - 11));
				strstream = strarray;
				List strlst = new List<>();
				int begInd = 0;
				int endInd;
				String word;
				Dictionary hexavl = new Dictionary<>();
				// collect every <...> hex token of the mapping section
				while (begInd >= 0)
				{
					// Each pass takes the first '<' and the first '>' of what remains and cuts the
					// string just after that '>'. For "<01> <0041>" it yields "01" and then
					// "0041", and it stops once either bracket is missing.
					begInd = strstream.indexOf('<');
					endInd = strstream.indexOf('>');
					if (begInd >= 0 && endInd >= 0)
					{
						word = strstream.substring(begInd + 1, (begInd + 1) + (endInd - 1 - begInd));
						strlst.add(word);
						strstream = strstream.substring(endInd + 1, (endInd + 1) + (strstream.length() - 1 - endInd));
					}
					else
					{
						break;
					}
				}
				// The tokens are read as triples when any group of three starting at index 0, 3, 6
				// and so on has differing first and second tokens and a first and third token that
				// parse to the same number; otherwise they are read as pairs.
				boolean isfrom = false;
				for (int index1 = 0; index1 < strlst.size(); index1 += 3)
				{
					if (index1 + 2 < strlst.size()
							&& !StringHelper.sameOrEqual((String) strlst.get_Item(index1), (String) strlst.get_Item(index1 + 1))
							&& LongParser2.parseLongWithFlags((String) strlst.get_Item(index1), 515) == LongParser2.parseLongWithFlags((String) strlst.get_Item(index1 + 2), 515))
					{
						isfrom = true;
						break;
					}
				}
				// In triple mode each group maps its first token to its third and advances by 3.
				// In pair mode a pair (a, b) maps a to b and advances by 2, but a repeated token
				// (a, a, c) maps a to c and advances by 3, and a trailing pair is always read as a
				// pair. With tokens A B C C D, pair mode yields A to B, then C to D.
				int index = 0;
				while (index < strlst.size() - 1)
				{
					if (!isfrom)
					{
						if (!StringHelper.sameOrEqual((String) strlst.get_Item(index), (String) strlst.get_Item(index + 1)))
						{
							hexavl.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index), 515)), Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index + 1), 515)));
							index += 2;
						}
						else if (index + 2 < strlst.size())
						{
							hexavl.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index), 515)), Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index + 2), 515)));
							index += 3;
						}
						else
						{
							hexavl.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index), 515)), Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index + 1), 515)));
							index += 2;
						}
					}
					else if (index + 2 < strlst.size())
					{
						hexavl.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index), 515)), Long.valueOf(LongParser2.parseLongWithFlags((String) strlst.get_Item(index + 2), 515)));
						index += 3;
					}
				}
				// Both lists get one entry per font that has the stream, which keeps
				// fontDifferences and fontEncod at the same index.
				fontDifferences.add(hexavl);
				fontEncod.add(strlst);
			}
		}

		// Data is checked only after the fonts are parsed, so exceptions from the font phase
		// surface even when data is empty.
		if (data == null || data.length == 0)
		{
			return " ";
		}
		String result = "";
		try
		{
			int i, j, k;
			int inTextFlag = 0, escaped = 0, inString = 0;
			char[] window = new char[windowSize];
			for (i = 0; i < windowSize; i++)
			{
				window[i] = ' ';
			}
			// Scanner state: literalMode becomes 1 at the first '(' and is never cleared, after
			// which a '<' byte is ignored; idx is the selected font's index in m_font and keeps
			// its last value when no name matches; tempCode holds a half-read two-byte code; buf
			// collects literal bytes for the flush below; cidMode switches long hex strings to
			// pair lookup.
			int literalMode = 0;
			String strfont = null;
			String tempCode = "";
			String fontType = "";
			int idx = 0;
			List buf = new List<>();
			List typeName = new List<>();
			List usedFonts = new List<>();
			int cidMode = 0;
			for (i = 0; i < data.length; i++)
			{
				int ch = (char) (data[i] & 0xFF);
				// Unlike some of the other scanners this search does not stop early, so fStart is
				// the last '/' and fEnd the last 'T' followed by 'f'. fEnd marks the 'T', so for
				// "/F1 12 Tf " fStr is "F1 12 " and strfont is "F1".
				if (endsWithToken(new String[] {""}, window))
				{
					int fStart = 0;
					int fEnd = 0;
					for (j = 0; j < window.length; j++)
					{
						if (window[j] == '/')
							fStart = j;
						else if (window[j] == 'T' && window[j + 1] == 'f')
							fEnd = j;
					}
					String fStr = new String(window);
					fStr = fStr.substring(fStart + 1, (fStart + 1) + (fEnd - 1 - fStart));
					int spaceIndex = fStr.indexOf(' ');
					strfont = fStr.substring(0, 0 + spaceIndex);
					typeName.add(strfont);
				}
				// One of five tokens, one of them a newline, ends a run. When buf holds a ')'
				// byte, everything from the last ')' on is removed and the rest is decoded twice,
				// once as ASCII and once with the alternate encoding, for lookup in the selected
				// font's map.
				if (endsWithToken(new String[] {"", "", "", "", "\n"}, window))
				{
					if (buf.size() > 0 && buf.contains((byte) 41))
					{
						String decodedstr1Line = "";
						// Removes from the last ')' to the end: for buf [65, 66, 41, 32],
						// lastIndexOf gives 2, the count is 4 - 2 = 2, and [65, 66] is left.
						buf.removeRange(buf.lastIndexOf(Byte.valueOf((byte) 41)), buf.size() - buf.lastIndexOf(Byte.valueOf((byte) 41)));
						String strdecode = CodePage2.getAsciiEncoding().decodeToString(ArrayJoiner.toBytes(buf.toArray(), null));
						String strdecodeAlt = ConstantPool.getAlternateEncoding().decode(ArrayJoiner.toBytes(buf.toArray(), null));
						// Each character found in the selected font's map appends its mapped
						// value's string form; matched counts the hits, so a full match leaves it
						// equal to the decoded length.
						int matched = 0;
						for (j = 0; j < strdecode.length(); j++)
						{
							int dd = strdecode.charAt(j);
							if (fontDifferences.size() > idx && ((Dictionary) fontDifferences.get_Item(idx)).containsKey((double) dd))
							{
								matched++;
								String mapCode = String.valueOf(((Dictionary) fontDifferences.get_Item(idx)).get_Item(Double.valueOf(dd)));
								decodedstr1Line = StringHelper.concatStrings(decodedstr1Line, mapCode);
							}
						}
						buf.clear();
						// fall back to the second decoding when not every character was mapped
						if (matched != strdecode.length())
						{
							decodedstr1Line = "";
							// The second pass drops unmapped characters silently, so a run that
							// neither decoding maps fully keeps only the alternate decoding's
							// hits.
							for (k = 0; k < strdecodeAlt.length(); k++)
							{
								int dd = strdecodeAlt.charAt(k);
								if (fontDifferences.size() > idx && ((Dictionary) fontDifferences.get_Item(idx)).containsKey((double) dd))
								{
									String mapCode = String.valueOf(((Dictionary) fontDifferences.get_Item(idx)).get_Item(Double.valueOf(dd)));
									decodedstr1Line = StringHelper.concatStrings(decodedstr1Line, mapCode);
								}
							}
						}
						result = StringHelper.concatStrings(result, decodedstr1Line);
					}
					else
					{
						buf.clear();
					}
					// After each flush token the string closes and started resets, even when buf
					// held nothing to decode.
					inString = 0;
					started = 0;
				}
				if (inTextFlag != 0)
				{
					if (inString == 0)
					{
						// In literal mode these tokens append a constant to the result; in hex
						// mode they add nothing.
						if (endsWithToken(new String[] {"", ""}, window))
						{
							if (literalMode != 0)
							{
								result = StringHelper.concatStrings(result, "");
							}
						}
						else if (endsWithToken(new String[] {""}, window))
						{
							int fontStart = 0;
							int fontEnd = 0;
							for (j = 0; j < window.length; j++)
							{
								if (window[j] == '/')
									fontStart = j;
								else if (window[j] == 'T' && window[j + 1] == 'f')
									fontEnd = j;
							}
							String fontStr = new String(window);
							fontStr = fontStr.substring(fontStart + 1, (fontStart + 1) + (fontEnd - 1 - fontStart));
							int spaceIndex = fontStr.indexOf(' ');
							strfont = fontStr.substring(0, 0 + spaceIndex);
							typeName.add(strfont);
						}
					}
					// Leaving text mode appends a space; as in the other scanners, the check is
					// skipped while a string is open.
					if (inString == 0 && endsWithToken(new String[] {""}, window))
					{
						inTextFlag = 0;
						result = StringHelper.concatStrings(result, " ");
					}
					else if (ch == 60 && inString == 0 && escaped == 0)
					{
						// A hex string is decoded in one go: the search finds the next '>' and
						// hands the digits between the brackets to the decoder. The digit bytes
						// are then still walked by the main loop with inString set, through the
						// string branch below, until '>' closes the string.
						if (literalMode == 0)
						{
							inString = 1;
							for (int ndx = i; ndx < data.length - 1; ndx++)
							{
								if ((char) (data[ndx] & 0xFF) == 62)
								{
									// hexBytes holds only the digits, without either bracket: for
									// "<0041>" starting at i, ndx is i+5 and len is 4.
									byte[] hexBytes = new byte[ndx - i - 1];
									int n = 0;
									for (int m = i + 1; m < ndx; m++)
									{
										hexBytes[n++] = data[m];
									}
									StringDecoder sd = new StringDecoder();
									int count = 0;
									int len = ndx - i - 1;
									byte[] chunk = new byte[len];
									// Strings of more than 3 digits feed one digit per step into
									// chunk. Outside CID mode every fourth digit completes a code
									// that is appended as one character, and count restarts at 0.
									if (len > 3)
									{
										for (int m = 0; m < len; m++)
										{
											chunk[count] = hexBytes[m];
											String outputString = sd.decode(chunk);
											int countVar = 0;
											// In CID mode nothing is emitted until the last digit;
											// the decoded characters are then read two at a time,
											// each pair is looked up in the first font's token
											// list, and the token right after it gives the code.
											if (cidMode != 0 && count == len - 1)
											{
												char[] chars = outputString.toCharArray();
												for (int p = 0; p < len / 2; p++)
												{
													String sArray = null;
													for (int q = 0; q < 2; q++)
													{
														sArray = StringHelper.appendChar(sArray, chars[countVar++]);
													}
													// indexOf returns -1 for a pair that is not in the
													// list, which makes pos 0 and takes the list's first
													// token as the code.
													int pos = ((List) fontEncod.get_Item(0)).indexOf(sArray);
													pos++;
													long code = LongParser2.parseLongWithFlags((String) ((List) fontEncod.get_Item(0)).get_Item(pos), 515);
													result = StringHelper.appendChar(result, (char) (int) code);
												}
												count = 0;
											}
											else if (count == 3 && cidMode == 0)
											{
												result = StringHelper.appendChar(result, (char) (int) LongParser2.parseLongWithFlags(outputString, 515));
												count = 0;
											}
											else
											{
												count++;
											}
										}
										break;
									}
									// A string of at most 3 digits switches CID mode on for the
									// rest of the call and decodes only its first two digits as
									// one pair.
									cidMode = 1;
									for (int m = 0; m < 2; m++)
									{
										chunk[count] = hexBytes[m];
										if (count == 1)
										{
											char[] chars = sd.decode(chunk).toCharArray();
											String pair = StringHelper.appendChar(StringHelper.appendChar(null, chars[0]), chars[1]);
											int pos = ((List) fontEncod.get_Item(0)).indexOf(pair);
											pos++;
											String code = (String) ((List) fontEncod.get_Item(0)).get_Item(pos);
											result = StringHelper.appendChar(result, (char) (int) LongParser2.parseLongWithFlags(code, 515));
											count = 0;
										}
										else
										{
											count++;
										}
									}
									// Only the first '>' after the '<' is used; the outer search
									// stops whichever branch ran.
									break;
								}
							}
						}
					}
					else
					{
						// A '(' opens a literal string and puts the scanner in literal mode for
						// the rest of the call.
						if (ch == 40 && inString == 0 && escaped == 0)
						{
							inString = 1;
							literalMode = 1;
						}
						else if (endsWithToken(new String[] {"", "", ""}, window))
						{
							// These two token tests start a new output line and reset started, so
							// the first byte of the next literal string is skipped.
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							started = 0;
						}
						else if (endsWithToken(new String[] {""}, window))
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							started = 0;
						}
						else if (endsWithToken(new String[] {""}, window))
						{
							// This token closes any open string without adding output.
							inString = 0;
							started = 0;
						}
						// A ')' closes the string only while buf is empty; with bytes buffered,
						// the string stays open until a flush token decodes them.
						if (ch == 41 && inString == 1 && escaped == 0 && buf.size() <= 0)
						{
							inString = 0;
							started = 0;
						}
						// In hex mode '>' ends the string and drops any half-read two-digit code
						// held in tempCode.
						if (ch == 62 && inString == 1 && escaped == 0)
						{
							if (literalMode == 0)
							{
								inString = 0;
								tempCode = "";
							}
						}
						else if (inString == 1)
						{
							// Bytes are split into printable (32-126 and 128-254) and the rest;
							// both paths first resolve the current font, but they build their code
							// tables differently.
							if (ch != 92 || escaped != 0)
							{
								if ((ch >= 32 && ch <= 126) || (ch >= 128 && ch < 255))
								{
									// fontKey is strfont with a constant prefix, compared with
									// each m_font entry's string form; with no match, idx keeps
									// the previous font.
									String fontKey = new StringBuilder().insert(0, "").append(strfont).toString();
									// usedFonts records each font change in order, skipping a
									// repeat of the latest entry.
									if (usedFonts.size() >= 1)
									{
										if (!StringHelper.sameOrEqual(usedFonts.get_Item(usedFonts.size() - 1).toString(), fontKey))
											usedFonts.add(fontKey);
									}
									else
									{
										usedFonts.add(fontKey);
									}
									for (k = 0; k < m_font.size(); k++)
									{
										String typecurtemp = m_font.get_Item(k).toString();
										if (fontKey.equals(typecurtemp))
										{
											idx = k;
											break;
										}
									}
									// fontType is read from the dictionary the selected font's
									// reference returns and decides below whether literal bytes
									// are buffered or decoded at once.
									fontType = VariantConverter.castTo(VariantConverter.castTo(m_fref.get_Item(idx), PdfReference2.class).getDictionary(), PdfDictionary.class).get("").toString();
									PdfDictionary fEncodDictA = VariantConverter.castTo(VariantConverter.castTo(m_fref.get_Item(idx), PdfReference2.class).getDictionary(), PdfDictionary.class);
									// With the encoding key present, the font's token list is
									// split into keys (even positions) and values (odd positions),
									// each parsed with radix argument 16; in literal mode both
									// arrays stay all zero.
									if (fEncodDictA.hasKey("") && fontEncod.size() > idx)
									{
										List deftval = VariantConverter.castTo(fontEncod.get_Item(idx), List.class);
										char[] valueKey = new char[deftval.size()];
										char[] valueChar = new char[deftval.size()];
										if (literalMode == 0)
										{
											k = 0;
											for (j = 0; j < deftval.size(); j += 2)
											{
												valueKey[k++] = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(deftval.get_Item(j).toString(), 16)));
											}
											k = 0;
											for (j = 1; j < deftval.size(); j += 2)
											{
												valueChar[k++] = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(deftval.get_Item(j).toString(), 16)));
											}
										}
										// Two-step code assembly: a first byte found in the font's
										// map starts tempCode with its mapped string; in hex mode
										// a second byte completes it, the pair is parsed as one
										// code, and when it matches a key the paired value is
										// appended unless it is 0.
										if (tempCode.length() == 0)
										{
											if (((Dictionary) fontDifferences.get_Item(idx)).containsKey((double) ch))
											{
												String mapCode = String.valueOf(((Dictionary) fontDifferences.get_Item(idx)).get_Item(Double.valueOf(ch)));
												tempCode = StringHelper.concatStrings(tempCode, mapCode);
											}
										}
										else if (tempCode.length() == 1 && literalMode == 0)
										{
											tempCode = StringHelper.concatStrings(tempCode, Character.toString((char) ch));
											ch = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(tempCode, 16)));
											tempCode = "";
											for (j = 0; j < valueKey.length; j++)
											{
												if (ch == valueKey[j])
												{
													ch = valueChar[j];
													if (ch != 0)
													{
														result = StringHelper.concatStrings(result, Character.toString((char) ch));
													}
													break;
												}
											}
										}
									}
									// In literal mode the first byte after a reset only sets
									// started. Later bytes are buffered for one font type, mapped
									// through fontDifferences when the encoding key exists and the
									// map has the byte, and otherwise copied as they are.
									if (literalMode != 0)
									{
										if (started != 0)
										{
											if (StringLiterals.literal("").equals(fontType))
												buf.add(Byte.valueOf((byte) ch));
											else if (fEncodDictA.hasKey(""))
											{
												if (fontDifferences.size() > idx)
												{
													if (((Dictionary) fontDifferences.get_Item(idx)).containsKey((double) ch))
													{
														String mapCode = String.valueOf(((Dictionary) fontDifferences.get_Item(idx)).get_Item(Double.valueOf(ch)));
														result = StringHelper.concatStrings(result, mapCode);
													}
													else
														result = StringHelper.concatStrings(result, Character.toString((char) ch));
												}
												else
													result = StringHelper.concatStrings(result, Character.toString((char) ch));
											}
											else
											{
												result = StringHelper.concatStrings(result, Character.toString((char) ch));
											}
										}
										else
											started = 1;
									}
								}
								else
								{
									// Same font resolution as the printable path; here valueKey is
									// always filled from even positions, while valueChar is built
									// by the range loop below.
									String fontKey = new StringBuilder().insert(0, "").append(strfont).toString();
									if (usedFonts.size() >= 1)
									{
										if (!StringHelper.sameOrEqual(usedFonts.get_Item(usedFonts.size() - 1).toString(), fontKey))
											usedFonts.add(fontKey);
									}
									else
									{
										usedFonts.add(fontKey);
									}
									for (k = 0; k < m_font.size(); k++)
									{
										String typecurtemp = m_font.get_Item(k).toString();
										if (fontKey.equals(typecurtemp))
										{
											idx = k;
											break;
										}
									}
									fontType = VariantConverter.castTo(VariantConverter.castTo(m_fref.get_Item(idx), PdfReference2.class).getDictionary(), PdfDictionary.class).get("").toString();
									if (fontEncod.size() > idx)
									{
										List codes = VariantConverter.castTo(fontEncod.get_Item(idx), List.class);
										char[] valueKey = new char[codes.size()];
										char[] valueChar = new char[codes.size()];
										k = 0;
										for (j = 0; j < codes.size(); j += 2)
										{
											valueKey[k++] = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(((String) codes.get_Item(j)).toString(), 16)));
										}
										k = 0;
										// Each step skips ahead to the next token at least 4
										// characters long and parses it. When the two tokens
										// before it differ, the code fills two slots, code and
										// code+1, otherwise one, so a parsed 65 stored after two
										// differing tokens fills 65 and 66.
										for (j = 0; j < codes.size(); j += 2)
										{
											while (((String) codes.get_Item(j)).toString().length() < 4)
											{
												j++;
											}
											int code = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(((String) codes.get_Item(j)).toString(), 16)));
											if (j > 2 && !StringHelper.sameOrEqual((String) codes.get_Item(j - 1), (String) codes.get_Item(j - 2)))
											{
												valueChar[k] = (char) code;
												valueChar[k + 1] = (char) (code + 1);
												k += 2;
											}
											else
											{
												valueChar[k++] = (char) code;
											}
										}
										// Here a first byte is stored raw in tempCode, while the
										// printable path stores its mapped string.
										if (tempCode.length() == 0)
										{
											tempCode = StringHelper.concatStrings(tempCode, Character.toString((char) ch));
										}
										else if (tempCode.length() == 1 && literalMode == 0)
										{
											tempCode = StringHelper.concatStrings(tempCode, Character.toString((char) ch));
											ch = (char) Base64Codec.toCharCode(Long.toString(Base64Codec.parseLongRadix(tempCode, 16)));
											tempCode = "";
											for (j = 0; j < valueKey.length; j++)
											{
												if (ch == valueKey[j])
												{
													ch = valueChar[j];
													if (ch != 0)
													{
														result = StringHelper.concatStrings(result, Character.toString((char) ch));
													}
													break;
												}
											}
										}
										// In literal mode a byte is buffered for one font type;
										// otherwise, when ch is below the table length,
										// valueChar[ch-1] is appended, so byte 1 reads slot 0.
										if (literalMode != 0)
										{
											if (ErrorMessages38.message("").equals(fontType))
												buf.add(Byte.valueOf((byte) ch));
											else if (ch < valueChar.length)
												result = StringHelper.concatStrings(result, Character.toString(valueChar[ch - 1]));
										}
									}
								}
							}
							else
							{
								escaped = 1;
							}
							escaped = 0;
						}
					}
				}
				for (j = 0, k = 0; j < windowSize - 1; j++, k++)
				{
					window[k] = window[(k + 1)];
				}
				window[windowSize - 1] = (char) ch;
				if ((inTextFlag == 0) && (endsWithToken(new String[] {""}, window)))
				{
					inTextFlag = 1;
				}
			}
			// result carries every decoded character and separator; an exception during scanning
			// returns a single space instead.
			return result;
		}
		catch (Exception ex1)
		{
			return " ";
		}
	}

	/**
	 * Inside text blocks, this scanner turns positioning operators into line breaks, decodes hex
	 * strings four digits per character, and copies literal-string bytes. Those bytes go through
	 * the selected font's decodeTable when that font has an entry in fontEncodings; otherwise they
	 * are copied raw, or shifted by 29 when the string began with a non-printable byte.
	 */
	public static String extractText(byte[] data)
	{
		if (data == null || data.length == 0)
		{
			return " ";
		}

		try
		{
			String result = "";
			int i = 0;
			int inTextFlag = 0;
			String temp1 = null;
			String temp2 = null;
			String temp3 = null;
			String temp4 = null;
			boolean whiteSpace = false;
			int escaped = 0;
			int inString = 0;
			String stringUnicode = "";
			boolean flagHex = false;
			boolean hexPending = false;
			boolean embedded = false;
			String stringToUnicode = "";
			String x = "";
			String oldstr = "";
			String b1rd = "";
			char[] window = new char[windowSize];
			for (i = 0; i < windowSize; i++)
			{
				window[i] = ' ';
			}
			float relYrdcontentTemp = 0f;
			boolean startContent = true;
			boolean bracket = false;

			for (i = 0; i < data.length; i++)
			{
				int ch = (char) (data[i] & 0xFF);
				// A font selection updates embedded only while fontEncodings has entries; with an
				// empty map the previous embedded state and decodeTable stay in effect.
				if (fontEncodings.size() > 0 && endsWithToken(new String[] {""}, window))
				{
					int fStart = 0;
					int fEnd = 0;
					int j;
					for (j = 0; j < window.length; j++)
					{
						if (window[j] == '/')
						{
							fStart = j;
						}
						else if (j > 0 && window[j] == 'f' && window[j - 1] == 'T')
						{
							fEnd = j;
						}
					}
					String fStr = new String(window);
					fStr = fStr.substring(fStart + 1, (fStart + 1) + (fEnd - 1 - fStart));
					int spaceIndex = fStr.indexOf(' ');
					String fName = fStr.substring(0, 0 + spaceIndex);
					if (fontEncodings.containsKey(fName))
					{
						// The map is walked entry by entry, and the list stored under the matching
						// key becomes decodeTable.
						Iterator entries = ((Iterable) fontEncodings).iterator();
						while (entries.hasNext())
						{
							KeyValuePair fontNames = (KeyValuePair) entries.next();
							if (((String) fontNames.getKey()).equals(fName))
							{
								decodeTable = new List<>();
								decodeTable = (List) fontNames.getValue();
								embedded = true;
							}
						}
					}
					else
					{
						embedded = false;
					}
				}

				if (inTextFlag != 0)
				{
					// bracket marks an array of strings. It opens at a '[' right after a newline
					// with '(' next, and it closes at a ']' after ')' followed by " TJ". While it
					// is set, closing a string or the text block adds no separator.
					if (ch == 0x5B && (char) (data[i + 1] & 0xFF) == '(' && (char) (data[i - 1] & 0xFF) == '\n')
					{
						bracket = true;
					}
					if (ch == 0x5D && (char) (data[i - 1] & 0xFF) == ')' && (char) (data[i + 1] & 0xFF) == ' ' && (char) (data[i + 2] & 0xFF) == 'T' && i + 3 < data.length && (char) (data[i + 3] & 0xFF) == 'J')
					{
						bracket = false;
					}

					// 'T' followed by '*' and then '[' or '(' starts a new output line; the test
					// reads data[i+1] and data[i+2] directly, ahead of the window.
					if (ch == 'T' && (char) (data[i + 1] & 0xFF) == '*' && ((char) (data[i + 2] & 0xFF) == '[' || (char) (data[i + 2] & 0xFF) == '('))
					{
						result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
					}
					// A quote byte right after ')' starts a new line unless result already ends
					// with '\n'.
					if ((data[i] & 0xFF) == '\'' && (char) (data[i - 1] & 0xFF) == ')')
					{
						if (result.length() > 0 && result.charAt(result.length() - 1) != '\n')
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
						}
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'D' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						// The window ends with the space before 'T', so the scan starts one slot
						// earlier, gathers characters backwards up to the previous space and then
						// reverses them: for "0 -14.2 TD", txtVal is "-14.2".
						String txtVal = "";
						String strxy = "";
						int m, j, k;
						// read the operand just before the operator
						for (j = k = (window.length - 1) - 1; j >= 0; j--, k--)
						{
							if (window[k] != ' ')
							{
								strxy = StringHelper.appendChar(strxy, window[k]);
							}
							else
							{
								for (m = strxy.length() - 1; m >= 0; m--)
								{
									txtVal = StringHelper.appendChar(txtVal, strxy.charAt(m));
								}
								break;
							}
						}
						// An empty operand (no space found in the window) is ignored; the first
						// value only seeds relYrdcontentTemp.
						if (!StringHelper.sameOrEqual(txtVal, ""))
						{
							if (startContent)
							{
								relYrdcontentTemp = Base64Codec.stringToFloat(txtVal);
								startContent = false;
							}
							else
							{
								float relYrdcontent = Base64Codec.stringToFloat(txtVal);
								// A new line starts when the value changes and is not zero: after
								// -14.2, another -14.2 adds nothing, 0 adds nothing but is stored,
								// and a later -12 adds a line break.
								if ((relYrdcontentTemp - relYrdcontent) != 0 && relYrdcontent != 0)
								{
									result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
								}
								relYrdcontentTemp = relYrdcontent;
							}
						}
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'd' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						String txtVal = "";
						String strxy = "";
						int m, j, k;
						for (j = k = (window.length - 1) - 1; j >= 0; j--, k--)
						{
							if (window[k] != ' ')
							{
								strxy = StringHelper.appendChar(strxy, window[k]);
							}
							else
							{
								for (m = strxy.length() - 1; m >= 0; m--)
								{
									txtVal = StringHelper.appendChar(txtVal, strxy.charAt(m));
								}
								break;
							}
						}
						// Same rule for 'Td', but without the empty-operand guard.
						if (startContent)
						{
							relYrdcontentTemp = Base64Codec.stringToFloat(txtVal);
							startContent = false;
						}
						else
						{
							float relYrdcontent = Base64Codec.stringToFloat(txtVal);
							if ((relYrdcontentTemp - relYrdcontent) != 0 && relYrdcontent != 0)
							{
								result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							}
							relYrdcontentTemp = relYrdcontent;
						}
					}
					else if (endsWithToken(new String[] {"", "", ""}, window))
					{
						result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'm' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						// Only a 'Tm' followed directly by a line break counts. The operand before
						// it is read backwards from data[i-2] to the previous space into x, which
						// is kept in stringToUnicode for the next such 'Tm'.
						if ((char) (data[i + 2] & 0xFF) == '\n' || (char) (data[i + 2] & 0xFF) == '\r')
						{
							String txtVal = "";
							int k1 = i - 2;
							while ((data[k1] & 0xFF) != ' ')
							{
								txtVal = Character.toString((char) (data[k1] & 0xFF)) + txtVal;
								k1--;
							}
							x = txtVal;
							if ("".equals(stringToUnicode))
							{
								stringToUnicode = "";
							}

							if (!StringHelper.sameOrEqual(b1rd, "") && (Base64Codec.stringToFloat(x) < Base64Codec.stringToFloat(stringToUnicode) || ("".equals(stringToUnicode))))
							{
								result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							}

							if (!StringHelper.sameOrEqual(b1rd, oldstr))
							{
								result = StringHelper.concatStrings(result, " ");
							}

							oldstr = b1rd;
							stringToUnicode = x;
						}
					}

					if (inString == 0)
					{
						if (((char) (data[i] & 0xFF) == 'T') && ((char) (data[i + 1] & 0xFF) == 'm') && ((char) (data[i + 2] & 0xFF) == '\n'))
						{
							// With no string open, a 'Tm' followed by '\n' removes one trailing
							// space from result.
							if (result.length() > 0 && result.charAt(result.length() - 1) == ' ')
							{
								result = StringHelper.removeRange(result, result.length() - 1, 1);
							}
						}

						// This empty branch keeps the two tokens from reaching the tests after it.
						if (endsWithToken(new String[] {"", ""}, window))
						{
						}
						else if ((data[i - 1] & 0xFF) == 10)
						{
							// drops a line that repeats the previous one
							if (!result.endsWith(EnvironmentSettings.LINE_SEPARATOR))
							{
								// temp1 is result as of the previous newline, temp2 the current
								// result, and temp3 the trimmed text added in between. When temp3
								// equals the chunk added before it (temp4), that many characters
								// plus one more are cut from the end of result and a line
								// separator is ensured, so two successive lines that both add
								// "Page 1" keep only the first. Exceptions here are swallowed.
								if (temp1 == null)
								{
									temp1 = " ";
								}
								temp2 = result;
								if (" ".equals(temp1))
								{
									temp1 = temp2;
								}
								if (temp1.length() != temp2.length())
								{
									try
									{
										temp3 = temp2.substring(temp1.length(), (temp1.length()) + (temp2.length() - temp1.length()));
										temp3 = StringHelper.trimChars(temp3, '\r');
										temp3 = StringHelper.trimChars(temp3, '\n');
										temp3 = StringHelper.trimChars(temp3, ' ');
										if (StringHelper.sameOrEqual(temp3, temp4))
										{
											if (temp3.length() > 0)
											{
												result = result.substring(0, (0) + ((result.length() - temp3.length() - 1)));
											}
											if (result.length() > 0 && result.charAt(result.length() - 1) != '\n')
											{
												result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
											}
											temp2 = result;
										}
										temp4 = temp3;
									}
									catch (Exception ex)
									{
									}
								}
								temp1 = temp2;
							}
						}
						else if (endsWithToken(new String[] {"", "", ""}, window))
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
						}
						else if (endsWithToken(new String[] {""}, window))
						{
							result = StringHelper.concatStrings(result, "");
						}
					}

					// End of the text block: text mode stops, and a space is added unless an array
					// of strings is open.
					if (inString == 0 && endsWithToken(new String[] {""}, window))
					{
						inTextFlag = 0;
						if (!bracket)
						{
							result = StringHelper.concatStrings(result, " ");
						}
					}
					else if (ch == 60 && inString == 0 && escaped == 0)
					{
						// A hex string is decoded only when the byte after '<' is a digit;
						// otherwise the search below finds nothing to do and the string is never
						// opened.
						flagHex = false;
						boolean flagConvert = true;
						if (!Character.isDigit((char) (data[i + 1] & 0xFF)))
						{
							flagConvert = false;
						}
						for (int ndx = i; ndx < data.length - 1; ndx++)
						{
							if ((char) (data[ndx] & 0xFF) == 62 && flagConvert)
							{
								byte[] data1 = new byte[ndx - i - 1];
								int n = 0;
								for (int m = i + 1; m < ndx; m++)
								{
									data1[n++] = data[m];
								}
								StringDecoder sd = new StringDecoder();
								int count = 0;
								byte[] chunk = new byte[4];
								// every four hex digits form one character code
								for (int m = 0; m < ndx - i - 1; m++)
								{
									chunk[count] = data1[m];
									if (count == 3)
									{
										String outputString = sd.decode(chunk);
										long code = LongParser2.parseLongWithFlags(outputString, 515);
										// Only codes below 5000 are appended as characters.
										if (code < 5000L)
										{
											result = StringHelper.appendChar(result, (char) (int) code);
											count = 0;
										}
									}
									else
									{
										count++;
									}
								}
								// The three bytes after '>' decide what follows. Unless they
								// contain either of two tokens, the string is never opened and the
								// decoded characters stand; otherwise flagHex and inString are
								// set, so the same digits are walked again two at a time by the
								// branch below until '>'.
								char[] temp11 = new char[3];
								for (n = 0; n < 3; n++)
								{
									temp11[n] = (char) (data[ndx + 1 + n] & 0xFF);
								}
								String stringFlg = new String(temp11);
								if (stringFlg.indexOf("") == -1 && stringFlg.indexOf("") == -1)
								{
									break;
								}
								flagHex = true;
								inString = 1;
								break;
							}
						}
					}
					else if (ch == 40 && inString == 0 && escaped == 0)
					{
						// A '(' opens a literal string. whiteSpace is set when the byte right
						// after '(' is outside 32-126 and 128-254; the loop repeats that same test
						// for each byte up to the closing ')'.
						inString = 1;
						for (int ndx = i; (data[ndx] & 0xFF) != 41; ndx++)
						{
							if (((data[i + 1] & 0xFF) < 32 || (data[i + 1] & 0xFF) > 126) && ((data[i + 1] & 0xFF) < 128 || (data[i + 1] & 0xFF) >= 255))
							{
								whiteSpace = true;
							}
						}
					}
					else if (ch == 41 && inString == 1 && escaped == 0)
					{
						// A closing ')' clears whiteSpace and appends a constant unless an array
						// of strings is open.
						inString = 0;
						whiteSpace = true;
						if (whiteSpace)
						{
							whiteSpace = false;
						}
						if (!bracket)
						{
							result = StringHelper.concatStrings(result, "");
						}
					}
					else if (ch == 62 && inString == 1 && escaped == 0 && flagHex)
					{
						// The closing '>' of a hex string read in pairs clears flagHex; a
						// half-read digit left in stringUnicode is kept for the next hex string.
						inString = 0;
						flagHex = false;
					}
					else if (inString == 1)
					{
						// A backslash sets escaped, so the next byte, even ')', is taken as
						// content; escaped is cleared after that byte.
						if (ch == 92 && escaped == 0)
						{
							escaped = 1;
						}
						else
						{
							if ((ch >= 32 && ch <= 126) || ((ch >= 128 && ch < 255)))
							{
								if (flagHex)
								{
									// Hex digits come in pairs: the first is held in
									// stringUnicode, the second completes it, and the code parsed
									// with radix argument 16 is appended unless it is 0.
									if (hexPending)
									{
										stringUnicode = StringHelper.concatStrings(stringUnicode, Character.toString((char) ch));
										int code = Base64Codec.longToCharCode(Long.valueOf(Base64Codec.parseLongRadix(stringUnicode.toString(), 16)));
										if (code != 0)
										{
											result = StringHelper.concatStrings(result, Character.toString((char) code));
										}
										hexPending = false;
										stringUnicode = "";
									}
									else
									{
										stringUnicode = StringHelper.concatStrings(stringUnicode, Character.toString((char) ch));
										hexPending = true;
									}
								}
								else if (embedded)
								{
									// Bytes index decodeTable by value. When ch is past the
									// table's size, an 'n' (0x6E) or 'r' (0x72) right after a
									// backslash takes entry 10 or 13 and other bytes are copied
									// raw, so a backslash and 'n' with a 100-entry table gives
									// entry 10.
									if (ch > decodeTable.size())
									{
										if (ch == 0x6E && (data[i - 1] & 0xFF) == 0x5C)
										{
											result = StringHelper.concat2(result, decodeTable.get_Item(10));
										}
										else if (ch == 0x72 && (data[i - 1] & 0xFF) == 0x5C)
										{
											result = StringHelper.concat2(result, decodeTable.get_Item(13));
										}
										else
										{
											result = StringHelper.concatStrings(result, Character.toString((char) ch));
										}
									}
									else
									{
										result = StringHelper.concat2(result, decodeTable.get_Item(ch));
									}
								}
								else
								{
									// Without a font table, a string that began with a
									// non-printable byte has each byte shifted up by 29, so 36
									// becomes 65 ('A'); other strings are copied as they are.
									if (whiteSpace)
									{
										result = StringHelper.appendChar(result, (char) (ch + 29));
									}
									else
									{
										result = StringHelper.concatStrings(result, Character.toString((char) ch));
									}
								}
							}
							else if (embedded)
							{
								// Non-printable bytes follow the same table and shift rules as
								// printable ones.
								if (ch > decodeTable.size())
								{
									if (ch == 0x6E && (data[i - 1] & 0xFF) == 0x5C)
									{
										result = StringHelper.concat2(result, decodeTable.get_Item(10));
									}
									else if (ch == 0x72 && (data[i - 1] & 0xFF) == 0x5C)
									{
										result = StringHelper.concat2(result, decodeTable.get_Item(13));
									}
									else
									{
										result = StringHelper.concatStrings(result, Character.toString((char) ch));
									}
								}
								else
								{
									result = StringHelper.concat2(result, decodeTable.get_Item(ch));
								}
							}
							else
							{
								if (whiteSpace)
								{
									result = StringHelper.appendChar(result, (char) (ch + 29));
								}
								else
								{
									result = StringHelper.concatStrings(result, Character.toString((char) ch));
								}
							}
							escaped = 0;
						}
					}
				}

				for (int j = 0, k = 0; j < windowSize - 1; j++, k++)
				{
					window[k] = window[(k + 1)];
				}
				window[windowSize - 1] = (char) ch;

				if (inTextFlag == 0 && endsWithToken(new String[] {""}, window))
				{
					inTextFlag = 1;
				}
			}

			return result;
		}
		catch (Exception exc)
		{
			return " ";
		}
	}

	/**
	 * Simpler scanner that takes text only from hex strings: '<' opens a string, digits are
	 * combined in pairs into characters, and '>' closes it with a space. Quotes, 'TD', 'Td' and
	 * the duplicate-line check work much as in extractText, but a 'Tm' followed by '\n' always
	 * starts a new line.
	 */
	public static String extractTextSimple(byte[] data, boolean type)
	{
		if (data == null || data.length == 0)
		{
			return " ";
		}

		try
		{
			String result = "";
			int i, j, k;
			int inTextFlag = 0;
			String temp1 = null;
			String temp2 = null;
			String temp3 = null;
			String temp4 = null;
			int escaped = 0;
			int inString = 0;
			char[] window = new char[windowSize];
			for (i = 0; i < windowSize; i++)
			{
				window[i] = ' ';
			}
			boolean hexPending = false;
			String stringUnicode = "";
			float relYrdcontentTemp = 0f;
			boolean startContent = true;

			for (i = 0; i < data.length; i++)
			{
				int ch = (char) (data[i] & 0xFF);
				if (inTextFlag != 0)
				{
					if ((data[i] & 0xFF) == '\'' && (char) (data[i - 1] & 0xFF) == ')')
					{
						if (result.length() > 0 && result.charAt(result.length() - 1) != '\n')
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
						}
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'D' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						String txtVal = "";
						String strxy = "";
						int m;
						for (j = k = (window.length - 1) - 1; j >= 0; j--, k--)
						{
							if (window[k] != ' ')
							{
								strxy = StringHelper.appendChar(strxy, window[k]);
							}
							else
							{
								for (m = strxy.length() - 1; m >= 0; m--)
								{
									txtVal = StringHelper.appendChar(txtVal, strxy.charAt(m));
								}
								break;
							}
						}
						if (startContent)
						{
							relYrdcontentTemp = Base64Codec.stringToFloat(txtVal);
							startContent = false;
						}
						else
						{
							float relYrdcontent = Base64Codec.stringToFloat(txtVal);
							if ((relYrdcontentTemp - relYrdcontent) != 0 && relYrdcontent != 0)
							{
								result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							}
							relYrdcontentTemp = relYrdcontent;
						}
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'd' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						String txtVal = "";
						String strxy = "";
						int m;
						for (j = k = (window.length - 1) - 1; j >= 0; j--, k--)
						{
							if (window[k] != ' ')
							{
								strxy = StringHelper.appendChar(strxy, window[k]);
							}
							else
							{
								for (m = strxy.length() - 1; m >= 0; m--)
								{
									txtVal = StringHelper.appendChar(txtVal, strxy.charAt(m));
								}
								break;
							}
						}

						if (startContent)
						{
							relYrdcontentTemp = Base64Codec.stringToFloat(txtVal);
							startContent = false;
						}
						else
						{
							float relYrdcontent = Base64Codec.stringToFloat(txtVal);
							if ((relYrdcontentTemp - relYrdcontent) != 0 && relYrdcontent != 0)
							{
								result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
							}
							relYrdcontentTemp = relYrdcontent;
						}
					}
					else if (endsWithToken(new String[] {"", "", ""}, window))
					{
						result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
					}
					else if ((char) (data[i] & 0xFF) == 'T' && (char) (data[i + 1] & 0xFF) == 'm' && (char) (data[i - 1] & 0xFF) == ' ')
					{
						// A 'Tm' followed by '\n' always adds a line break here, without
						// extractText's operand comparison.
						if ((char) (data[i + 2] & 0xFF) == '\n')
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
						}
					}

					if (inString == 0)
					{
						if (((char) (data[i] & 0xFF) == 'T') && ((char) (data[i + 1] & 0xFF) == 'm') && ((char) (data[i + 2] & 0xFF) == '\n'))
						{
							if (result.length() > 0 && result.charAt(result.length() - 1) == ' ')
							{
								result = StringHelper.removeRange(result, result.length() - 1, 1);
							}
						}

						if (endsWithToken(new String[] {"", ""}, window))
						{
						}
						else if ((data[i - 1] & 0xFF) == 10)
						{
							// drops a line that repeats the previous one
							if (!result.endsWith(EnvironmentSettings.LINE_SEPARATOR))
							{
								if (temp1 == null)
								{
									temp1 = " ";
								}
								temp2 = result;
								if (" ".equals(temp1))
								{
									temp1 = temp2;
								}
								if (temp1.length() != temp2.length())
								{
									try
									{
										temp3 = temp2.substring(temp1.length(), (temp1.length()) + (temp2.length() - temp1.length()));
										temp3 = StringHelper.trimChars(temp3, '\r');
										temp3 = StringHelper.trimChars(temp3, '\n');
										temp3 = StringHelper.trimChars(temp3, ' ');
										if (StringHelper.sameOrEqual(temp3, temp4))
										{
											if (temp3.length() > 0)
											{
												result = result.substring(0, (0) + ((result.length() - temp3.length() - 1)));
											}
											if (result.length() > 0 && result.charAt(result.length() - 1) != '\n')
											{
												result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
											}
											temp2 = result;
										}
										temp4 = temp3;
									}
									catch (Exception ex)
									{
									}
								}
								temp1 = temp2;
							}
						}
						else if (endsWithToken(new String[] {"", "", ""}, window))
						{
							result = StringHelper.concatStrings(result, EnvironmentSettings.LINE_SEPARATOR);
						}
						else if (endsWithToken(new String[] {""}, window))
						{
							result = StringHelper.concatStrings(result, "");
						}
					}
					// Closing the text block always appends a space, since this scanner tracks no
					// arrays of strings.
					if (inString == 0 && endsWithToken(new String[] {""}, window))
					{
						inTextFlag = 0;
						result = StringHelper.concatStrings(result, " ");
					}
					else if (ch == 60 && inString == 0 && escaped == 0)
					{
						// Only '<' opens a string in this scanner, so parenthesized strings
						// contribute no text.
						inString = 1;
					}
					else if (ch == 62 && inString == 1 && escaped == 0)
					{
						// Each closing '>' appends a space, so consecutive hex strings stay
						// separated.
						inString = 0;
						result = StringHelper.concatStrings(result, " ");
					}
					else if (inString == 1)
					{
						if (ch == 92 && escaped == 0)
						{
							escaped = 1;
						}
						else
						{
							if ((ch >= 32 && ch <= 126) || ((ch >= 128 && ch < 255)))
							{
								// two hex digits make one character
								if (hexPending)
								{
									// Unlike extractText, a code of 0 is appended too; for digits
									// '4' then '1', stringUnicode is "41" when it is parsed.
									stringUnicode = StringHelper.concatStrings(stringUnicode, Character.toString((char) ch));
									result = StringHelper.concatStrings(result, Character.toString((char) Base64Codec.longToCharCode(Long.valueOf(Base64Codec.parseLongRadix(stringUnicode.toString(), 16)))));
									hexPending = false;
									stringUnicode = "";
								}
								else
								{
									stringUnicode = StringHelper.concatStrings(stringUnicode, Character.toString((char) ch));
									hexPending = true;
								}
							}
							escaped = 0;
						}
					}
				}

				for (j = 0, k = 0; j < windowSize - 1; j++, k++)
				{
					window[k] = window[(k + 1)];
				}
				window[windowSize - 1] = (char) ch;

				if (inTextFlag == 0 && endsWithToken(new String[] {""}, window))
				{
					inTextFlag = 1;
				}
			}

			return result;
		}
		catch (Exception exc)
		{
			return " ";
		}
	}

	/**
	 * Entry point for one page's content; fontname and fontref are parallel lists of the page's
	 * font names and references. It rebuilds fontEncodings from the fonts' encoding arrays, then
	 * walks the fonts in order and hands the whole stream to the one scanner chosen by the first
	 * font that matches a rule; a font matching no rule is passed over.
	 */
	public static String extractPageText(byte[] data, PdfPageBase lpage, List fontname, List fontref)
	{
		// A null fontname returns null, while the scanners return a single space for missing data.
		if (fontname == null)
		{
			return null;
		}
		String result = null;
		int j;
		// The fresh PdfObjectUtil is replaced by the page document's cross table for either page
		// type.
		PdfObjectUtil crossTable = new PdfObjectUtil();
		if (lpage instanceof PdfPageWidget)
		{
			PdfPageWidget page = VariantConverter.castTo(lpage, PdfPageWidget.class);
			crossTable = page.getDocument().getCrossTable();
		}
		else if (lpage instanceof PdfPageBase)
		{
			PdfPageBase page = VariantConverter.castTo(lpage, PdfPageBase.class);
			crossTable = page.getDocument().getCrossTable();
		}
		// Each call replaces the shared map, so extractText afterwards sees only this page's
		// fonts.
		fontEncodings = new Dictionary<String, List<String>>();
		for (j = 0; j < fontname.size(); j++)
		{
			// Entries that are not references are skipped, here and in the dispatch loop.
			if (fontref.get_Item(j) instanceof PdfReference2)
			{
				PdfReference2 ref = VariantConverter.castTo(fontref.get_Item(j), PdfReference2.class);
				PdfDictionary pdict = VariantConverter.castTo(crossTable.resolveObject(ref), PdfDictionary.class);
				List enc = new List<>();
				// An encoding array is read only when one dictionary entry differs from a fixed
				// value and a second key is present; that key must resolve to a dictionary that
				// holds the array's key.
				if (!StringLiterals.literal("").equals(pdict.get("").toString()) && pdict.hasKey(""))
				{
					PdfReference2 difference = VariantConverter.castTo(pdict.get(""), PdfReference2.class);
					PdfDictionary valDiff = VariantConverter.castTo(crossTable.resolveObject(difference), PdfDictionary.class);
					if (valDiff != null && valDiff.hasKey(""))
					{
						valDiff.getEntries();
						Iterator entries = ((Iterable) valDiff.getEntries()).iterator();
						while (entries.hasNext())
						{
							KeyValuePair diffEncods = (KeyValuePair) entries.next();
							// The dictionary is walked, and only the entry with the matching name
							// contributes; its array is resolved through the cross table.
							if (((PdfName2) diffEncods.getKey()).getName().equals(""))
							{
								PdfArray diffArr = VariantConverter.castTo(crossTable.resolveObject((PdfObject2) diffEncods.getValue()), PdfArray.class);
								int countEnc = diffArr.size();
								for (int k = 0; k < countEnc; k++)
								{
									String code;
									// Numeric entries become decimal strings, and names lose their
									// leading '/' before mapDecodedCharacter, so [32 /A] stores
									// "32" followed by the mapped form of "A".
									if (diffArr.get(k) instanceof PdfNumber)
									{
										code = Integer.toString(VariantConverter.castTo(diffArr.get(k), PdfNumber.class).intValue());
									}
									else
									{
										code = mapDecodedCharacter(StringHelper.trimChars(diffArr.get(k).toString(), '/'));
									}
									enc.add(code);
								}
							}
						}
						// The list is stored even when no entry matched, in which case it is
						// empty.
						fontEncodings.addItem(StringHelper.trimChars(fontname.get_Item(j).toString(), '/'), enc);
					}
				}
			}
		}
		// Dispatch: each font's dictionary is tested against the rules in order, and the first
		// rule that holds returns that scanner's result for the whole stream.
		for (j = 0; j < fontname.size(); j++)
		{
			if (fontref.get_Item(j) instanceof PdfReference2)
			{
				PdfReference2 ref = VariantConverter.castTo(fontref.get_Item(j), PdfReference2.class);
				PdfDictionary pdict = VariantConverter.castTo(crossTable.resolveObject(ref), PdfDictionary.class);
				String strName = "";
				if (pdict.hasKey(""))
				{
					strName = pdict.get("").toString();
				}
				else if (pdict.hasKey(""))
				{
					strName = pdict.get("").toString();
				}
				// The first rule calls decodeCidStream when a further key is present with a value
				// other than a fixed one, and extractTextWithFonts otherwise.
				if (ErrorMessages38.message("").equals(pdict.get("").toString()))
				{
					if (pdict.hasKey("") && !StringLiterals.literal("").equals(pdict.get("").toString()))
					{
						result = decodeCidStream(data, lpage, fontname, fontref);
						return result;
					}
					result = extractTextWithFonts(data, fontref, fontname, crossTable);
					return result;
				}
				// Fonts missing a key, or whose name (taken from one of two keys) is one of a
				// fixed list, go to extractText.
				if (!pdict.hasKey("") || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")) || strName.equals(ErrorMessages38.message("")) || strName.equals(StringLiterals.literal("")))
				{
					result = extractText(data);
					return result;
				}
				// When the cast to a reference yields null, the entry's value picks extractText or
				// decodeFontText; a reference picks decodeCidStream.
				if (pdict.hasKey(""))
				{
					PdfReference2 objDest = VariantConverter.castTo(pdict.get(""), PdfReference2.class);
					if (objDest == null)
					{
						String codeValue = pdict.get("").toString();
						if (ErrorMessages38.message("").equals(codeValue))
						{
							result = extractText(data);
							return result;
						}
						result = decodeFontText(data, fontref, fontname, crossTable);
						return result;
					}
					result = decodeCidStream(data, lpage, fontname, fontref);
					return result;
				}
				// A last key sends the font to decodeCidStream.
				if (pdict.hasKey(""))
				{
					result = decodeCidStream(data, lpage, fontname, fontref);
					return result;
				}
			}
		}

		// result is still null here when fontname was empty or no font matched a rule.
		return result;
	}

	// checks whether the recent bytes end with one of the given operators
	private static boolean endsWithToken(String[] tokens, char[] recent)
	{
		// Each token must sit at the end of the window, with whitespace (space, '\r' or '\n') in
		// the last slot and in the slot before the token. A two-character token fills slots
		// windowSize-3 and windowSize-2; for a one-character token only slot windowSize-3 is
		// compared and windowSize-2 may hold anything. A window ending in " ab\n" matches "ab",
		// and one ending in " a1 " matches "a".
		for (String strChar : tokens)
		{
			if (strChar.length() > 1)
			{
				if (recent[windowSize - 3] == strChar.charAt(0) && recent[windowSize - 2] == strChar.charAt(1))
				{
					if ((recent[windowSize - 1] == ' ' || recent[windowSize - 1] == '\r' || recent[windowSize - 1] == '\n') && (recent[windowSize - 4] == ' ' || recent[windowSize - 4] == '\r' || recent[windowSize - 4] == '\n'))
					{
						return true;
					}
				}
			}
			else if (recent[windowSize - 3] == strChar.charAt(0))
			{
				if ((recent[windowSize - 1] == ' ' || recent[windowSize - 1] == '\r' || recent[windowSize - 1] == '\n') && (recent[windowSize - 4] == ' ' || recent[windowSize - 4] == '\r' || recent[windowSize - 4] == '\n'))
				{
					return true;
				}
			}
		}
		// false when no token matches, including for an empty token array.
		return false;
	}

	/**
	 * Works like extractTextWithFonts without its escape skipping or found flag. Font selections
	 * set the result mode; parenthesized string bytes are copied raw, shifted by 29, or replaced
	 * by a space after a NUL; and some tokens start a new line when the text between the window's
	 * first and last space changes.
	 */
	public static String decodeFontText(byte[] data, List fontref, List fontname, PdfObjectUtil crosstable)
	{
		String result = "";
		if (data == null || data.length == 0)
		{
			return " ";
		}
		try
		{
			String out = "";
			int i, j, k, inTextFlag = 0, escaped = 0, inString = 0, fpos = 0;
			String lastStr = "";
			CodePage2.getDefaultEncoding().decode(data);
			String strFont = "";
			char[] window = new char[windowSize];
			while (fpos < windowSize)
			{
				window[fpos++] = ' ';
			}
			for (i = 0; i < data.length; i++)
			{
				int ch = (char) (data[i] & 0xFF);
				// Any of three dictionary values sets result; other values and unknown names leave
				// the mode as it was.
				if (endsWithToken(new String[] {""}, window))
				{
					int fStart = 0;
					int fEnd = 0;
					// j and k advance together; the scan stops at the first 'T' then 'f' pair, so
					// the name comes from the last '/' before it.
					for (j = k = 0; j < window.length; j++, k++)
					{
						if (window[k] == '/')
						{
							fStart = k;
						}
						else if (window[k] == 'f' && window[k - 1] == 'T')
						{
							fEnd = k;
							break;
						}
					}
					String fStr = new String(window);
					fStr = fStr.substring(fStart + 1, (fStart + 1) + (fEnd - 1 - fStart));
					int spaceIndex = fStr.indexOf(' ');
					String fName = fStr.substring(0, 0 + spaceIndex);
					if (fontname.contains(PdfName2.of(fName)))
					{
						PdfReference2 refer = VariantConverter.castTo(fontref.get_Item(fontname.indexOf(PdfName2.of(fName))), PdfReference2.class);
						PdfDictionary pdict = VariantConverter.castTo(crosstable.resolveObject(refer), PdfDictionary.class);
						pdict.get("").toString();
						if (StringLiterals.literal("").equals(pdict.get("").toString()))
						{
							result = "";
						}
						else if (ErrorMessages38.message("").equals(pdict.get("").toString()))
						{
							result = "";
						}
						else if (StringLiterals.literal("").equals(pdict.get("").toString()))
						{
							result = "";
						}
					}
				}

				if (inTextFlag != 0)
				{
					if (inString == 0)
					{
						// On these tokens the text between the window's first and last space is
						// compared with the previous capture, and a line break is added when it
						// differs.
						if (endsWithToken(new String[] {"", ""}, window))
						{
							String str1 = new String(window);
							int fIndex = str1.indexOf(' ');
							int lIndex = str1.lastIndexOf(' ');
							strFont = str1.substring(fIndex, (fIndex) + ((lIndex - fIndex)));

							if (!StringHelper.sameOrEqual(strFont, lastStr))
							{
								out = StringHelper.concatStrings(out, EnvironmentSettings.LINE_SEPARATOR);
							}
							lastStr = strFont;
						}
						else if ((data[(i - 1)] & 0xFF) == 10)
						{
						}
						else if (endsWithToken(new String[] {"", "", ""}, window))
							out = StringHelper.concatStrings(out, EnvironmentSettings.LINE_SEPARATOR);
						else if (endsWithToken(new String[] {""}, window))
							out = StringHelper.concatStrings(out, "");
					}
					if (inString == 0 && endsWithToken(new String[] {""}, window))
					{
						inTextFlag = 0;
						out = StringHelper.concatStrings(out, " ");
					}
					else if (ch == 40 && inString == 0 && escaped == 0)
						inString = 1;
					else if (ch == 41 && inString == 1 && escaped == 0)
						inString = 0;
					else if (inString == 1)
					{
						if (ch == 92 && escaped == 0)
						{
							escaped = 1;
						}
						else
						{
							// One mode copies every string byte raw, non-printable ones included;
							// otherwise bytes 3-97 and 99-225 shift up by 29 (36 becomes 65, 'A'),
							// and other bytes become a space only right after a NUL.
							if ("".equals(result))
							{
								out = StringHelper.concatStrings(out, Character.toString((char) ch));
							}
							else if ((ch >= 3 && ch <= 97) || (ch >= 99 && ch < 226))
							{
								ch = (char) (ch + 29);
								out = StringHelper.concatStrings(out, Character.toString(((char) (ch))));
							}
							else
							{
								int last = window[windowSize - 1];
								if (last == 0)
								{
									out = StringHelper.concatStrings(out, " ");
								}
							}
							escaped = 0;
						}
					}
				}
				for (j = 0, k = 0; j < (windowSize - 1); j++, k++)
					window[k] = window[(k + 1)];
				window[(windowSize - 1)] = (char) ch;
				if (inTextFlag == 0 && endsWithToken(new String[] {""}, window))
				{
					inTextFlag = 1;
				}
			}
			return out;
		}
		catch (Exception exc)
		{
			return " ";
		}
	}

	/**
	 * Private and always throwing, so the class cannot be instantiated, not even reflectively.
	 */
	private PdfTextDecoder()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Runs once when the class loads: sets the window length used by every scanner and builds
	 * glyphTable, leaving fontEncodings and decodeTable null.
	 */
	static
	{
		windowSize = 50;

		// mapDecodedCharacter's case labels are the numbers glyphTable.indexOf gives for these
		// entries, so adding, removing or moving one means changing the switch to match.
		glyphTable = new StringIndex(StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				"", StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), "",
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""), "",
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""), ErrorMessages38.message(""),
				StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""), StringLiterals.literal(""),
				ErrorMessages38.message(""));
	}
}
