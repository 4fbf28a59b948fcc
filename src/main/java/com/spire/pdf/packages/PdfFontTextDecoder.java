/*
 * Turns the operand of a PDF text-showing operator (a parenthesized literal, an angle-bracketed
 * hex string, or a bracketed array of both) into text, using the font dictionary given to the
 * constructor. Raw pieces are decoded by decodeEscapedLiteral and decodeHexString and then, when a
 * map is non-empty, passed through one of two lazily built, cached maps: a code-to-text map parsed
 * from a stream the font references, and a code-to-text map built from an array of numbers and
 * glyph names, whose names go through glyphToUnicode. decodeStringLiteral returns one joined
 * string, while parseToList keeps the pieces of an array operand, and the text between them, as
 * separate list elements. Font name and style flags come from a name entry and are cached the same
 * way, and the static glyphNameTable is shared by every switch that classifies a string by its
 * position.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.pdf.exporting.xps.schema.List;

/**
 * Each instance keeps its derived state in plain fields that are filled on first use by whichever
 * method reaches a getter first. Several getters rebuild their value from fontDictionary, so one
 * instance belongs to one font.
 */
public class PdfFontTextDecoder
{
    /**
     * Cache for getFontName; null means not computed yet. computeFontName returns an empty string
     * rather than null when the entry is missing, so that outcome is cached too and not
     * recomputed.
     */
    private String fontName;

    private static final String EMPTY_TEXT = "";

    /**
     * Cache for getFontFlags, where 0 doubles as "not computed". A font whose style matches none
     * of the table cases yields 0 again, so it is recomputed on every call.
     */
    private int fontFlags;

    /**
     * Code-to-text map keyed by the character code as a Double. It is null until getUnicodeMap
     * builds it or a setter or decodeWithMaps installs one. Decoding checks it for null and for
     * size before use, and an empty map counts as "no map".
     */
    private Dictionary<Double, String> unicodeMap;

    /**
     * Code-to-text map keyed by the character code written as a decimal string, for example "65",
     * with values from glyphToUnicode. It is built lazily by getDifferences.
     */
    private Dictionary<String, String> differences;

    /**
     * The order of the constructor arguments carries meaning: replaceEscapes switches on positions
     * 160 to 167, glyphToUnicode on 6 to 159 and computeFontFlags on 0 to 5. Inserting, removing
     * or reordering an entry shifts what every one of those cases matches. A lookup that matches
     * none of the cases takes the switch's default branch.
     */
    private static final StringIndex glyphNameTable = new StringIndex(List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), "", List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""), "",
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), "", StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""),
            List.decode(""), StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""),
            StringDecoder.decode(""), List.decode(""), "", "", "", "", "",
            StringDecoder.decode(""), "", "");

    /**
     * The font dictionary all lazy builders read. The no-argument constructor leaves it null, and
     * the builders, decodeStringLiteral and hasEncoding dereference it without a check, so such an
     * instance cannot run those paths.
     */
    private PdfDictionary fontDictionary;

    /**
     * Rewrites backslash escape sequences in place. Each pass classifies the character after the
     * first backslash, then uses String.replace to rewrite every occurrence of one sequence at
     * once. The loop ends only when the replacements have removed the marker it tests for.
     */
    private String replaceEscapes(String text) {

        while (text.contains(StringDecoder.decode(""))) {
            int sInd = text.indexOf('\\');
            // Takes the single character after the first backslash. This needs at least one
            // character after that backslash, or substring throws.
            String escstr = text.substring(sInd + 1, sInd + 1 + 1);

            // Positions 160 to 167 pick the replacement; 163, 164 and 165 produce a line feed, a
            // carriage return and a tab. Any other character falls to the default branch, which
            // deletes a fixed sequence.
            switch (glyphNameTable.indexOf(escstr)) {
                case 160:
                    text = text.replace(List.decode(""), StringDecoder.decode(""));
                    break;
                case 161:
                    text = text.replace(List.decode(""), StringDecoder.decode(""));
                    break;
                case 162:
                    text = text.replace(List.decode(""), StringDecoder.decode(""));
                    break;
                case 163:
                    text = text.replace(List.decode(""), "\n");
                    break;
                case 164:
                    text = text.replace(StringDecoder.decode(""), "\r");
                    break;
                case 165:
                    text = text.replace(List.decode(""), "\t");
                    break;
                case 166:
                    text = text.replace(StringDecoder.decode(""), List.decode(""));
                    break;
                case 167:
                    text = text.replace(StringDecoder.decode(""), "");
                    break;
                default:
                    text = text.replace(List.decode(""), "");
            }
        }
        return text;
    }

    /**
     * Reads an encoding name from the font dictionary and, depending on that name, checks whether
     * the font or one of its nested dictionaries carries certain entries. The result stays false
     * when the name matches no branch or the required entry is absent.
     */
    public boolean hasEncoding() {
        boolean result = false;

        // A second key is tried when the first gives null or an empty string. getStringEntry
        // returns null for keys holding neither a name nor a string.
        String encoding = getStringEntry(this.fontDictionary, "");

        if (StringHelper.isEmptyOrNull(encoding)) {
            encoding = getStringEntry(this.fontDictionary, "");
        }

        if ("".equals(encoding)) {

            // Path through a nested font: an array entry of the font dictionary, its first element
            // as a dictionary, then a dictionary entry inside that. Each step resolves an indirect
            // reference first, because the cast alone would not follow it.
            PdfObject2 objectRef = (PdfObject2) this.fontDictionary.getEntries().get_Item(new PdfName2(""));

            if (objectRef instanceof PdfReference2)
                objectRef = VariantConverter.castTo(objectRef, PdfReference2.class).resolve();

            PdfArray desc = VariantConverter.castTo(objectRef, PdfArray.class);

            // Needs an array with at least one element. An empty array or a missing entry stops
            // this walk before any key is tested.
            PdfObject2 objRefDesc = desc.get(0);
            if (objRefDesc instanceof PdfReference2)
                objRefDesc = VariantConverter.castTo(objRefDesc, PdfReference2.class).resolve();

            PdfDictionary descDict = VariantConverter.castTo(objRefDesc, PdfDictionary.class);

            objRefDesc = (PdfObject2) descDict.getEntries().get_Item(new PdfName2(""));

            if (objRefDesc instanceof PdfReference2)
                objRefDesc = VariantConverter.castTo(objRefDesc, PdfReference2.class).resolve();

            PdfDictionary desc2 = VariantConverter.castTo(objRefDesc, PdfDictionary.class);

            // Up to three keys are tried in turn, and the first one present settles the outcome.
            // resolveEntry returns null for a missing key, which triggers the next try.
            PdfObject2 dictObj = resolveEntry(desc2, "");

            if (dictObj == null)
                dictObj = resolveEntry(desc2, "");

            if (dictObj == null)
                dictObj = resolveEntry(desc2, "");

            result = (dictObj == null) ? false : true;
        } else if ("".equals(encoding)) {
            // resolveEntry hands back the raw entry, which may still be a reference, so it is
            // resolved explicitly before the dictionary cast.
            PdfObject2 entryObject = this.resolveEntry(this.fontDictionary, "");

            if (entryObject == null)
                return false;

            if (entryObject instanceof PdfReference2)
                entryObject = VariantConverter.castTo(entryObject, PdfReference2.class).resolve();

            PdfDictionary entryDictionary = VariantConverter.castTo(entryObject, PdfDictionary.class);

            String current = "";

            String current2 = "";

            // The first of two keys found in the resolved dictionary decides the result from the
            // value stored under it. If neither key exists, the result is false.
            if (entryDictionary.containsKey(new PdfName2(current))) {
                PdfObject2 toCheckItem = (PdfObject2) entryDictionary.getEntries().get_Item(new PdfName2(current));
                result = (toCheckItem != null) ? true : false;
            } else if (entryDictionary.containsKey(new PdfName2(current2))) {
                PdfObject2 toCheckItem = (PdfObject2) entryDictionary.getEntries().get_Item(new PdfName2(current2));
                result = (toCheckItem == null) ? true : false;
            } else
                result = false;
        } else if ("".equals(encoding)) {
            PdfObject2 entryObject = this.resolveEntry(this.fontDictionary, "");

            if (entryObject == null)
                return false;

            if (entryObject instanceof PdfReference2)
                entryObject = VariantConverter.castTo(entryObject, PdfReference2.class).resolve();

            PdfDictionary entryDictionary = VariantConverter.castTo(entryObject, PdfDictionary.class);

            String current = "";

            // Only one key is examined here. If it is missing, result keeps its initial false.
            if (entryDictionary.containsKey(new PdfName2(current))) {
                PdfObject2 toCheckItem = (PdfObject2) entryDictionary.getEntries().get_Item(new PdfName2(current));
                result = (toCheckItem != null) ? true : false;
            }
        } else if ("".equals(encoding)) {
            PdfObject2 entryObject = this.resolveEntry(this.fontDictionary, "");

            if (entryObject == null)
                return false;

            if (entryObject instanceof PdfReference2)
                entryObject = VariantConverter.castTo(entryObject, PdfReference2.class).resolve();

            PdfDictionary entryDictionary = VariantConverter.castTo(entryObject, PdfDictionary.class);

            String current = "";

            // Same resolution steps as the branch above, but a missing key sets the result to
            // false explicitly.
            if (entryDictionary.containsKey(new PdfName2(current))) {
                PdfObject2 toCheckItem = (PdfObject2) entryDictionary.getEntries().get_Item(new PdfName2(current));
                result = (toCheckItem == null) ? true : false;
            } else
                result = false;
        } else if ("".equals(encoding)) {
            PdfObject2 entryObject = this.resolveEntry(this.fontDictionary, "");

            if (entryObject == null)
                return false;

            if (entryObject instanceof PdfReference2)
                entryObject = VariantConverter.castTo(entryObject, PdfReference2.class).resolve();

            PdfDictionary entryDictionary = VariantConverter.castTo(entryObject, PdfDictionary.class);

            String current = "";

            if (entryDictionary.containsKey(new PdfName2(current))) {
                PdfObject2 toCheckItem = (PdfObject2) entryDictionary.getEntries().get_Item(new PdfName2(current));
                result = (toCheckItem != null) ? true : false;
            }
        } else if ("".equals(encoding)) {
            // Repeats the nested-font walk of the first branch: array entry, first element, inner
            // dictionary.
            PdfObject2 objectRef = (PdfObject2) this.fontDictionary.getEntries().get_Item(new PdfName2(""));

            if (objectRef instanceof PdfReference2)
                objectRef = VariantConverter.castTo(objectRef, PdfReference2.class).resolve();

            PdfArray desc = VariantConverter.castTo(objectRef, PdfArray.class);

            PdfObject2 objRefDesc = desc.get(0);
            if (objRefDesc instanceof PdfReference2)
                objRefDesc = VariantConverter.castTo(objRefDesc, PdfReference2.class).resolve();

            PdfDictionary descDict = VariantConverter.castTo(objRefDesc, PdfDictionary.class);

            objRefDesc = (PdfObject2) descDict.getEntries().get_Item(new PdfName2(""));

            if (objRefDesc instanceof PdfReference2)
                objRefDesc = VariantConverter.castTo(objRefDesc, PdfReference2.class).resolve();

            PdfDictionary innerDictionary = VariantConverter.castTo(objRefDesc, PdfDictionary.class);

            // Three keys are tried in order, and the method returns false early if none is
            // present. Otherwise result becomes true.
            PdfObject2 dictObj = this.resolveEntry(innerDictionary, "");

            if (dictObj == null)
                dictObj = this.resolveEntry(innerDictionary, "");

            if (dictObj == null)
                dictObj = this.resolveEntry(innerDictionary, "");

            if (dictObj == null)
                return false;

            result = true;
        }
        return result;
    }

    /**
     * Looks up key in a dictionary given directly or through a reference. The value comes back as
     * stored, possibly as another unresolved reference, which is why callers check for
     * PdfReference2 afterwards. It returns null when the key is absent or the object cannot be
     * turned into a dictionary.
     */
    public PdfObject2 resolveEntry(PdfObject2 pdfObject, String key) {

        PdfDictionary dictionregular = VariantConverter.castTo(pdfObject, PdfDictionary.class);

        // A failed dictionary cast is retried as a reference to a dictionary. Any exception from
        // that attempt is printed and swallowed, which leaves the dictionary null, and the guard
        // below turns that into a null result.
        if (dictionregular == null) {
            try {
                PdfReference2 objectRefregular = VariantConverter.castTo(pdfObject, PdfReference2.class);
                dictionregular = VariantConverter.castTo(objectRefregular.resolve(), PdfDictionary.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((dictionregular != null) && dictionregular.hasKey(key))
            return dictionregular.get(key);

        return null;
    }

    public PdfDictionary getFontDictionary() {
        return this.fontDictionary;
    }

    /**
     * Dispatches on the first character of the operand: '[' for an array, '(' for a literal, '<'
     * for hex. Any other first character leaves the raw decode empty, and an empty operand throws
     * from charAt(0). Example: "[(Ab)-250<0041>]" yields "Ab" from the literal piece, then the hex
     * piece "0041". The number between them is dropped because only text between delimiters is
     * kept.
     */
    public String decodeStringLiteral(String textToDecode) {
        String text = textToDecode;
        String result = EMPTY_TEXT;

        switch (text.charAt(0)) {
            case '[':
                // Strips the first and last character, on the assumption that the operand ends
                // with the matching closing bracket.
                text = text.substring(1, 1 + (text.length() - 2));
                while (text.length() > 0) {

                    boolean isHex = false;

                    // A literal piece is taken whenever any '(' remains. Hex pieces are handled
                    // only after the last literal has been consumed, so a mixed array is decoded
                    // in document order only while the pieces keep that order.
                    int start = text.indexOf('(');
                    int end = text.indexOf(')');

                    if (start < 0) {
                        start = text.indexOf('<');
                        end = text.indexOf('>');
                        if (start < 0)
                            break;
                        isHex = true;
                    } else if (end > 0) {
                        // skip escaped closing parentheses
                        while ((text.charAt(end - 1) == '\\') && text.indexOf(')', end + 1) >= 0)
                            end = text.indexOf(')', end + 1);
                    }

                    // Takes the text strictly between the delimiters. With start 0 and end 3, as
                    // in "(Ab)", this is substring(1, 3) = "Ab".
                    String subText = text.substring(start + 1, start + 1 + (end - start - 1));

                    if (isHex)
                        result = StringHelper.concatStrings(result, this.decodeHexString(subText));
                    else
                        result = StringHelper.concatStrings(result, this.decodeEscapedLiteral(subText));

                    // Drops everything up to and including the closing delimiter, so the next pass
                    // begins after this piece. Kerning numbers left before the next '(' or '<' are
                    // never read.
                    text = text.substring(end + 1, end + 1 + (text.length() - end - 1));
                }
                break;
            case '(':
                text = text.substring(1, 1 + (text.length() - 2));
                result = this.decodeEscapedLiteral(text);
                break;
            case '<':
                text = text.substring(1, 1 + (text.length() - 2));
                result = this.decodeHexString(text);
                break;
        }

        // The code map wins over the differences map. Calling getUnicodeMap here builds it from
        // the font on first use. The differences map is consulted only when the code map is null
        // or empty.
        if ((this.getUnicodeMap() != null) && (this.getUnicodeMap().size() > 0))
            result = this.applyCharMap(result);
        else if ((this.getDifferences() != null) && (this.getDifferences().size() > 0))
            result = this.applyDifferences(result);

        // A last reinterpretation applies only when a given entry exists, both maps are empty, and
        // that entry is a name equal to a fixed value. This condition dereferences both maps
        // without a null check, so it relies on the getters having built them.
        if (fontDictionary.hasKey("") && (this.getUnicodeMap().size() == 0)
                && (this.getDifferences().size() == 0)) {

            if ((fontDictionary.get("") instanceof PdfName2)
                    && ("".equals(VariantConverter.castTo(fontDictionary.get(""),
                    PdfName2.class).getName()))) {

                // Escape sequences are rewritten before the byte conversion, so a two-character
                // escape becomes one byte.
                text = replaceEscapes(result);

                com.spire.ms.System.Collections.Generic.List byteList = new com.spire.ms.System.Collections.Generic.List<>();

                for (int i = 0; i < text.length(); i++) {
                    char chk = (char) text.charAt(i);
                    // The cast keeps only the low 8 bits, so char 0x0141 becomes byte 0x41.
                    // Characters are therefore treated as single bytes.
                    byteList.add((byte) (chk));
                }
                // Consecutive byte pairs are read as big-endian UTF-16 units. Bytes 0x00 0x41
                // become one character with code 0x41.
                result = CodePage2.getUtf16BeEncoding().decodeToString(ArrayJoiner.toBytes(byteList.toArray(), null));
            }
        }

        return result;
    }

    /**
     * Leaves fontDictionary null, so only the members that never read it work on such an instance.
     */
    public PdfFontTextDecoder() {
    }

    /**
     * Returns the text of a name or string value stored under key, in a dictionary given directly
     * or through a reference. Other value types and a missing key give null. The object must be,
     * or resolve to, a dictionary, because hasKey is called on the result without the null guard
     * that resolveEntry has.
     */
    public String getStringEntry(PdfObject2 pdfObject, String key) {

        PdfDictionary dictionregular = VariantConverter.castTo(pdfObject, PdfDictionary.class);

        if (dictionregular == null) {
            try {
                PdfReference2 objectRefregular = VariantConverter.castTo(pdfObject, PdfReference2.class);
                dictionregular = VariantConverter.castTo(objectRefregular.resolve(), PdfDictionary.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dictionregular.hasKey(key)) {
            PdfObject2 keyVal = dictionregular.get(key);
            if (keyVal instanceof PdfName2)
                return VariantConverter.castTo(keyVal, PdfName2.class).getName();
            if (keyVal instanceof PdfString)
                return VariantConverter.castTo(keyVal, PdfString.class).getStringValue();

        }

        return null;
    }

    /**
     * Splits the hex text into fixed-width digit groups and turns each parsed group into one char.
     * Groups are four digits wide until the remaining length is not a multiple of 4. Example:
     * "414243" has length 6, so it is read as "41", "42", "43", giving three characters.
     */
    private String decodeHexString(String hexEncodedText) {
        String chunk;
        String result = EMPTY_TEXT;

        int hexDigitsPerChar = 4;
        // Only line feeds are removed, so carriage returns or spaces inside the hex text stay and
        // are grouped as if they were digits.
        String withoutSp = removeNewlines(hexEncodedText);
        hexEncodedText = withoutSp;
        String oldhexString = withoutSp;
        String oldresult = result;
        String inp = null;

        while (hexEncodedText.length() > 0) {
            // once an odd-length group is seen, the rest is read as single bytes
            if (hexEncodedText.length() % 4 != 0) {
                hexDigitsPerChar = 2;
            }

            // Needs at least hexDigitsPerChar characters left. A final lone digit in two-digit
            // mode makes substring throw.
            chunk = hexEncodedText.substring(0, 0 + hexDigitsPerChar);
            // The parsed number is narrowed to a char, so only its low 16 bits survive.
            char characterValue = (char) (int) LongParser2.parseLongWithFlags(chunk, 515);

            result = StringHelper.appendChar(result, characterValue);

            hexEncodedText = hexEncodedText.substring(hexDigitsPerChar,
                    hexDigitsPerChar + (hexEncodedText.length() - hexDigitsPerChar));
            inp = result.toString();
        }

        // If the per-group result contains either of two marker strings, it is discarded. The
        // whole original hex string is then parsed as one int, converted to bytes, decoded with
        // code page 1251 and shortened by StringHelper.truncate with length 1. This path depends
        // on the full string fitting the int parser.
        if (inp != null && (inp.contains("") || inp.contains(""))) {

            result = oldresult;

            byte[] bt = ByteConverter2.intToBytes(IntParser.parseIntMode(oldhexString, 515));

            hexEncodedText = CodePage2.forCodePage(1251).decodeToString(bt);
            hexEncodedText = StringHelper.truncate(hexEncodedText, 1);
            result = StringHelper.concatStrings(result, hexEncodedText);
        }

        return result;
    }

    /**
     * Builds the differences map from an array inside an encoding dictionary, which the font holds
     * directly or through a reference. A number in the array sets the current code, and each
     * following name is stored under that code, after which the code increases by one. Example:
     * [32 /a /b 65 /c] stores "32" and "33" for a and b and "65" for c, each value being
     * glyphToUnicode of the name.
     */
    private Dictionary buildDifferences() {

        Dictionary differencesDict = new Dictionary<>();

        PdfDictionary fontDescriptor;
        PdfDictionary dic = null;

        if (fontDictionary.hasKey("")) {
            // A reference is resolved first. An entry that is neither a reference nor a dictionary
            // leaves dic null, and the null test below then skips the array.
            if (fontDictionary.get("") instanceof PdfReference2) {
                PdfReference2 objectRef = VariantConverter.castTo(fontDictionary.get(""), PdfReference2.class);
                dic = VariantConverter.castTo(objectRef.resolve(), PdfDictionary.class);
                fontDescriptor = dic;
            } else {
                if (fontDictionary.get("") instanceof PdfDictionary) {
                    dic = VariantConverter.castTo(fontDictionary.get(""), PdfDictionary.class);
                }
                fontDescriptor = dic;
            }
            if ((fontDescriptor != null) && (dic.hasKey(""))) {
                PdfArray encodingDiff = VariantConverter.castTo(dic.get(""), PdfArray.class);

                int currentCharacterCode = 0;

                for (int i = 0; i < encodingDiff.size(); i++) {
                    String differenceName = EMPTY_TEXT;

                    // The number is converted to text and parsed back with Integer.parseInt, so
                    // its string form must be a plain integer. The number itself adds no entry; it
                    // only moves the running code.
                    if (encodingDiff.get(i) instanceof PdfNumber) {
                        currentCharacterCode = Integer.parseInt(differenceName = VariantConverter.castTo(encodingDiff.get(i), PdfNumber.class).getValue() + "");
                    } else if (encodingDiff.get(i) instanceof PdfName2) {
                        differenceName = VariantConverter.castTo(encodingDiff.get(i), PdfName2.class).getName();

                        // The code is written as a decimal string key and then incremented, so
                        // consecutive names fill consecutive codes. getDifferences and
                        // applyDifferences use the same string form for lookups.
                        differencesDict.addItem(Integer.toString((currentCharacterCode++)), glyphToUnicode(differenceName));
                    }
                }
            }
        }

        return differencesDict;
    }

    /**
     * Derives a short font name from a name entry of the font. When a marker is present, the part
     * after the first '+' is kept. Then, depending on further markers, only the part before the
     * first '-' or the first ',' is kept, and finally a fixed sequence is removed. For example, if
     * the marker tests select those splits, "XYZ+Serif,Italic" becomes "Serif,Italic" and then
     * "Serif".
     */
    private String computeFontName() {
        String processedFontName = EMPTY_TEXT;
        if (fontDictionary.hasKey("")) {
            PdfName2 fontNameObj = VariantConverter.castTo(fontDictionary.get(""), PdfName2.class);

            if (fontNameObj.getName().contains("")) {
                // Index [1] requires a '+' to be present in the name once the marker test has
                // passed.
                String actualFontName = StringHelper.splitByChar(fontNameObj.getName(), '+')[1];
                processedFontName = actualFontName;
            } else
                processedFontName = fontNameObj.getName();

            if (processedFontName.contains(""))
                processedFontName = StringHelper.splitByChar(processedFontName, '-')[0];
            else if (processedFontName.contains(""))
                processedFontName = StringHelper.splitByChar(processedFontName, ',')[0];

            if (processedFontName.contains(StringDecoder.decode("")))
                processedFontName = processedFontName.replace(List.decode(""), "");
        }
        return processedFontName;
    }

    /**
     * Collects the text inside each <...> pair from left to right. Example: "<0001> <0041>" gives
     * ["0001", "0041"]. Each pass cuts the string after the '>' it used, so the next indexOf finds
     * the following pair.
     */
    public static com.spire.ms.System.Collections.Generic.List extractHexGroups(String hexCode) {
        int tempEIndex = 0;
        int indexCrt = 0;
        int tempIndex = 0;
        String crt = null;

        com.spire.ms.System.Collections.Generic.List hexValues = new com.spire.ms.System.Collections.Generic.List<>();

        // The loop ends when indexOf finds no '<' in what remains of the string.
        while (indexCrt >= 0) {
            indexCrt = hexCode.indexOf('<');
            tempIndex = hexCode.indexOf('>');

            if ((indexCrt >= 0) && (tempIndex >= 0)) {
                crt = hexCode.substring(indexCrt + 1, indexCrt + 1 + (tempIndex - 1 - indexCrt));
                hexValues.add(crt);
                hexCode = hexCode.substring(tempIndex + 1, tempIndex + 1 + (hexCode.length() - 1 - tempIndex));
            }

            tempEIndex++;
        }

        return hexValues;
    }

    /**
     * Maps each character through the differences map by its decimal code. Unmapped characters are
     * copied unchanged, except for backslash escapes: after a backslash, the letters a, b, f, n,
     * r, t and v are replaced by the code-map values for codes 7, 8, 12, 10, 13, 9 and 11.
     * Example: backslash followed by 'n' appends the code-map value stored under 10.0. Any other
     * escaped character is dropped.
     */
    private String applyDifferences(String encodedText) {
        String decodedText = EMPTY_TEXT;

        boolean lastEscape = false;

        for (int i = 0; i < encodedText.length(); ++i) {
            int charCode = (int) encodedText.charAt(i);

            // A mapped character is emitted even when it follows a backslash, and it clears the
            // escape state.
            if (this.getDifferences().containsKey(Integer.toString(charCode))) {

                decodedText = StringHelper.concat2(decodedText, this.getDifferences().get_Item(Integer.toString(charCode)));
                lastEscape = false;
            }

            else if (lastEscape) {
                // These lookups go through getUnicodeMap, which builds the code map on first use
                // even though this path is driven by the differences map.
                switch (charCode) {
                    case 0:
                        decodedText = StringHelper.concatStrings(decodedText, "");
                        break;
                    case 97:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(7.0));
                        break;
                    case 98:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(8.0));
                        break;
                    case 102:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(12.0));
                        break;
                    case 110:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(10.0));
                        break;
                    case 114:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(13.0));
                        break;
                    case 116:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(9.0));
                        break;
                    case 118:
                        decodedText = StringHelper.concatStrings(decodedText, this.getUnicodeMap().get_Item(11.0));
                        break;
                }

                lastEscape = false;
            } else if (charCode == '\\')
                lastEscape = true;
            else {
                // Plain characters are appended as they are. A backslash itself is never copied,
                // because it only sets lastEscape.
                decodedText = StringHelper.appendChar(decodedText, (char) charCode);
            }
        }

        return decodedText;
    }

    public int getFontFlags() {
        // Only a non-zero result is kept for later calls; see the fontFlags field.
        if (this.fontFlags == 0) {
            this.fontFlags = this.computeFontFlags();
        }
        return this.fontFlags;
    }

    /**
     * Installs the given maps only where the current map is null or empty, then decodes. Because
     * getUnicodeMap builds the map from the font first, a font with its own non-empty map keeps
     * it, and the passed characterMapTable is ignored.
     */
    public String decodeWithMaps(String textToDecode, Dictionary characterMapTable,
                                 Dictionary differencesDictionary) {
        if ((this.getUnicodeMap() == null) || (this.getUnicodeMap().size() == 0))
            this.setUnicodeMap(characterMapTable);


        // Same rule for the differences map. getDifferences builds it from the font first, so the
        // passed dictionary is used only when the font yields none.
        if ((this.getDifferences() == null) || (this.getDifferences().size() == 0))
            this.setDifferences(differencesDictionary);

        return this.decodeStringLiteral(textToDecode);
    }

    /**
     * Returns the replacement text for a glyph name by its position in glyphNameTable (positions 6
     * to 159). A name matching no case comes back unchanged, so unknown names pass through as
     * literal text.
     */
    public static String glyphToUnicode(String decodedCharacter) {
        switch (glyphNameTable.indexOf(decodedCharacter)) {
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return StringDecoder.decode("");
            case 10:
                return "";
            case 11:
                return List.decode("");
            case 12:
                return StringDecoder.decode("");
            case 13:
                return List.decode("");
            case 14:
                return StringDecoder.decode("");
            case 15:
                return List.decode("");
            case 16:
                return StringDecoder.decode("");
            case 17:
                return List.decode("");
            case 18:
                return StringDecoder.decode("");
            case 19:
                return "";
            case 20:
                return List.decode("");
            case 21:
                return StringDecoder.decode("");
            case 22:
                return List.decode("");
            case 23:
                return StringDecoder.decode("");
            case 24:
                return List.decode("");
            case 25:
                return StringDecoder.decode("");
            case 26:
                return "";
            case 27:
                return "";
            case 28:
                return List.decode("");
            case 29:
                return StringDecoder.decode("");
            case 30:
                return List.decode("");
            case 31:
                return StringDecoder.decode("");
            case 32:
                return List.decode("");
            case 33:
                return StringDecoder.decode("");
            case 34:
                return List.decode("");
            case 35:
                return StringDecoder.decode("");
            case 36:
                return "";
            case 37:
                return "";
            case 38:
                return List.decode("");
            case 39:
                return "";
            case 40:
                return StringDecoder.decode("");
            case 41:
                return List.decode("");
            case 42:
                return "";
            case 43:
                return StringDecoder.decode("");
            case 44:
                return List.decode("");
            case 45:
                return StringDecoder.decode("");
            case 46:
                return List.decode("");
            case 47:
                return StringDecoder.decode("");
            case 48:
                return List.decode("");
            case 49:
                return StringDecoder.decode("");
            case 50:
                return List.decode("");
            case 51:
                return StringDecoder.decode("");
            case 52:
                return List.decode("");
            case 53:
                return StringDecoder.decode("");
            case 54:
                return "";
            case 55:
                return "";
            case 56:
                return List.decode("");
            case 57:
                return StringDecoder.decode("");
            case 58:
                return List.decode("");
            case 59:
                return StringDecoder.decode("");
            case 60:
                return List.decode("");
            case 61:
                return StringDecoder.decode("");
            case 62:
                return List.decode("");
            case 63:
                return "";
            case 64:
                return "";
            case 65:
                return StringDecoder.decode("");
            case 66:
                return List.decode("");
            case 67:
                return StringDecoder.decode("");
            case 68:
                return List.decode("");
            case 69:
                return StringDecoder.decode("");
            case 70:
                return "";
            case 71:
                return List.decode("");
            case 72:
                return StringDecoder.decode("");
            case 73:
                return List.decode("");
            case 74:
                return StringDecoder.decode("");
            case 75:
                return "";
            case 76:
                return List.decode("");
            case 77:
                return StringDecoder.decode("");
            case 78:
                return List.decode("");
            case 79:
                return StringDecoder.decode("");
            case 80:
                return List.decode("");
            case 81:
                return StringDecoder.decode("");
            case 82:
                return List.decode("");
            case 83:
                return "";
            case 84:
                return StringDecoder.decode("");
            case 85:
                return List.decode("");
            case 86:
                return StringDecoder.decode("");
            case 87:
                return List.decode("");
            case 88:
                return StringDecoder.decode("");
            case 89:
                return List.decode("");
            case 90:
                return StringDecoder.decode("");
            case 91:
                return List.decode("");
            case 92:
                return StringDecoder.decode("");
            case 93:
                return List.decode("");
            case 94:
                return StringDecoder.decode("");
            case 95:
                return List.decode("");
            case 96:
                return StringDecoder.decode("");
            case 97:
                return "";
            case 98:
                return List.decode("");
            case 99:
                return StringDecoder.decode("");
            case 100:
                return "";
            case 101:
                return "";
            case 102:
                return List.decode("");
            case 103:
                return "";
            case 104:
                return "";
            case 105:
                return StringDecoder.decode("");
            case 106:
                return "";
            case 107:
                return List.decode("");
            case 108:
                return "";
            case 109:
                return StringDecoder.decode("");
            case 110:
                return List.decode("");
            case 111:
                return StringDecoder.decode("");
            case 112:
                return List.decode("");
            case 113:
                return StringDecoder.decode("");
            case 114:
                return List.decode("");
            case 115:
                return "";
            case 116:
                return StringDecoder.decode("");
            case 117:
                return List.decode("");
            case 118:
                return StringDecoder.decode("");
            case 119:
                return List.decode("");
            case 120:
                return "";
            case 121:
                return "";
            case 122:
                return " ";
            case 123:
                return " ";
            case 124:
                return StringDecoder.decode("");
            case 125:
                return "";
            case 126:
                return List.decode("");
            case 127:
                return StringDecoder.decode("");
            case 128:
                return List.decode("");
            case 129:
                return StringDecoder.decode("");
            case 130:
                return List.decode("");
            case 131:
                return StringDecoder.decode("");
            case 132:
                return List.decode("");
            case 133:
                return StringDecoder.decode("");
            case 134:
                return List.decode("");
            case 135:
                return StringDecoder.decode("");
            case 136:
                return List.decode("");
            case 137:
                return StringDecoder.decode("");
            case 138:
                return List.decode("");
            case 139:
                return StringDecoder.decode("");
            case 140:
                return List.decode("");
            case 141:
                return StringDecoder.decode("");
            case 142:
                return List.decode("");
            case 143:
                return StringDecoder.decode("");
            case 144:
                return List.decode("");
            case 145:
                return StringDecoder.decode("");
            case 146:
                return List.decode("");
            case 147:
                return StringDecoder.decode("");
            case 148:
                return List.decode("");
            case 149:
                return StringDecoder.decode("");
            case 150:
                return List.decode("");
            case 151:
                return StringDecoder.decode("");
            case 152:
                return List.decode("");
            case 153:
                return StringDecoder.decode("");
            case 154:
                return List.decode("");
            case 155:
                return StringDecoder.decode("");
            case 156:
                return List.decode("");
            case 157:
                return StringDecoder.decode("");
            case 158:
                // Returns a one-character string holding U+0013.
                return StringHelper.appendChar("", '\u0013');
            case 159:
                return " ";
            default:
                return decodedCharacter;
        }
    }

    public Dictionary getDifferences() {
        // Built on first access. A map set to null through setDifferences is rebuilt here from the
        // font on the next call.
        if (differences == null)
            this.differences = this.buildDifferences();
        return this.differences;
    }

    /**
     * Replaces the differences map. Null makes the next getter rebuild it from the font, while an
     * empty map counts as "no differences" without a rebuild.
     */
    public void setDifferences(Dictionary value) {
        differences = value;
    }

    /**
     * Replaces the code map with the same null-versus-empty rule as setDifferences.
     */
    public void setUnicodeMap(Dictionary value) {
        unicodeMap = value;
    }

    /**
     * Replaces octal escapes in a literal. It finds the next backslash after the previous escape
     * (or, if none is left, the next NUL character, and then reads two digits), collects octal
     * digits, and substitutes the decoded character. Example with no maps: "A\101B" gives digits
     * "101", which is 65 in base 8, decoded through code page 1252 to "A", so the text becomes
     * "AAB".
     */
    private String decodeEscapedLiteral(String encodedText) {
        String text = encodedText;
        // Forces the code map to be built before the loop; the return value is not needed here.
        getUnicodeMap();
        int escapeIndex = -1;
        int digitCount = 3;

        while (text.contains(List.decode("")) || text.contains(StringDecoder.decode(""))) {
            String octalDigits = "";

            // The search always starts after the previous escape, so a backslash not followed by
            // digits is passed over rather than found again.
            if (text.indexOf('\\', escapeIndex + 1) >= 0) {
                escapeIndex = text.indexOf('\\', escapeIndex + 1);
            } else {
                // The int argument 0 makes indexOf search for the NUL character. Switching
                // digitCount to 2 stays in effect for every later escape in this call.
                escapeIndex = text.indexOf(0, escapeIndex + 1);
                if (escapeIndex < 0)
                    return text;
                digitCount = 2;
            }

            // collect the octal digits that follow the escape
            int pos = escapeIndex + 1;
            while (pos <= escapeIndex + digitCount) {
                // Positions past the end clear the collected digits, so an escape too close to the
                // end is left as it is.
                if (pos >= text.length()) {
                    octalDigits = "";
                    pos++;
                    continue;
                }
                int digit = 0;
                int[] parsed = {digit};
                // A character that is not a digit clears the digits collected so far and ends the
                // scan. Digits 8 and 9 do not stop the scan but are not collected.
                boolean isDigit = IntegerHelper.tryParseDefault(Character.toString(text.charAt(pos)), parsed);
                digit = parsed[0];
                if (!isDigit) {
                    octalDigits = "";
                    break;
                }
                if (digit < 8)
                    octalDigits = StringHelper.appendChar(octalDigits, text.charAt(pos));
                pos++;
            }

            if (!StringHelper.stringEquals(octalDigits, "")) {
                // The collected digits are read in base 8, for example "101" is 65.
                int charValue = (int) Base64Encoder3.toInt32(octalDigits, 8);
                char decodedChar = (char) charValue;
                String replacement;
                // The decoded character goes through the same map priority as decodeStringLiteral:
                // code map, then differences, then a single code-page-1252 byte.
                if (getUnicodeMap() != null && getUnicodeMap().size() > 0) {
                    replacement = applyCharMap(Character.toString(decodedChar));
                } else if (getDifferences() != null && getDifferences().size() > 0) {
                    replacement = applyDifferences(Character.toString(decodedChar));
                } else {
                    replacement = CodePage2.forCodePage(1252)
                            .decodeToString(new byte[]{Base64Encoder3.toByte(charValue)});
                }
                // Removes digitCount + 1 characters starting at the escape (backslash plus digits)
                // and inserts the replacement there. The replacement may be longer or shorter than
                // what it replaced.
                text = StringHelper.insert(StringHelper.removeRange(text, escapeIndex, digitCount + 1), escapeIndex,
                        replacement);
            }
        }
        return text;
    }

    /**
     * Maps text through the code map. It first tries reading the whole text as UTF-16BE byte pairs
     * and returns that mapping only if every resulting character is a key. Otherwise it falls back
     * to mapping character by character, where backslash escapes, characters above 256 and
     * unmapped characters each get their own handling.
     */
    private String applyCharMap(String decodedText) {
        String escapeValuetestingDEbug = EMPTY_TEXT;
        boolean testingDebung = true;

        if (testingDebung) {
            String s1Res = escapeValuetestingDEbug;
            s1Res = EMPTY_TEXT;
            String textForParsing = decodedText;
            textForParsing = this.replaceEscapes(textForParsing);

            com.spire.ms.System.Collections.Generic.List byteList1 = new com.spire.ms.System.Collections.Generic.List<>();

            for (int i = 0; i < decodedText.length(); i++) {
                char chk = (char) decodedText.charAt(i);
                byteList1.add((byte) (chk));
            }
            // Each character is cut to its low byte and the bytes are read in pairs. Example:
            // chars 0x00, 0x12 become one char 0x0012, which maps only if the map has key 18.0.
            textForParsing = CodePage2.getUtf16BeEncoding().decodeToString(ArrayJoiner.toBytes(byteList1.toArray(), null));

            // use the whole text as UTF-16BE only if every character is in the map
            int nn = 0;
            boolean tret = true;
            for (int i = 0; i < textForParsing.length(); i++) {
                if (this.getUnicodeMap().containsKey((double) (int) textForParsing.charAt(nn))) {
                    String tresu = this.getUnicodeMap().get_Item((double) (textForParsing.charAt(nn)));

                    // Removes the first occurrence of a fixed sequence from a mapped value before
                    // it is appended. The fallback loop below applies the same cleanup.
                    if (tresu.contains(""))
                        tresu = StringHelper.removeRange(tresu, tresu.indexOf(""), 1);

                    s1Res = StringHelper.concatStrings(s1Res, tresu);

                    nn++;
                } else {
                    // A single unmapped character abandons the whole two-byte reading, and the
                    // per-character loop below starts again from the original text.
                    s1Res = EMPTY_TEXT;
                    tret = false;
                    break;
                }
            }
            if (tret) {
                return s1Res;
            }
        }

        String result = EMPTY_TEXT;
        boolean lastEscape = false;

        for (int i = 0; i < decodedText.length(); ++i) {
            int charCode = decodedText.charAt(i);

            // An unescaped backslash only starts an escape and is not written out.
            if ((charCode == '\\') && !lastEscape) {
                lastEscape = true;
            } else if (this.getUnicodeMap().containsKey((double) charCode) && !lastEscape) {
                // A directly mapped character is emitted and clears the escape state.
                String tresu = this.getUnicodeMap().get_Item((double) charCode);
                if (tresu.contains(""))
                    tresu = StringHelper.removeRange(tresu, tresu.indexOf(""), 1);

                result = StringHelper.concatStrings(result, tresu);
                lastEscape = false;
            } else if ((charCode > 256) && !lastEscape) {

                // A character above 256 that is not a direct key is split into its two UTF-16BE
                // bytes. Both bytes are mapped only if each one is a key. Example: U+0141 gives
                // bytes 0x01 and 0x41, which need keys 1.0 and 65.0.
                char[] chr2 = {(char) charCode};

                byte[] bt2 = CodePage2.getUtf16BeEncoding().encode(chr2);

                boolean isValid = true;
                for (int j = 0; j < bt2.length; j++) {
                    if (!this.getUnicodeMap().containsKey((double) bt2[j])) {
                        isValid = false;
                        break;
                    }
                }

                if (isValid) {
                    for (int j = 0; j < bt2.length; j++) {
                        String tresu = this.getUnicodeMap().get_Item((double) bt2[j]);
                        if (tresu.contains(""))
                            tresu = StringHelper.removeRange(tresu, tresu.indexOf(""), 1);

                        result = StringHelper.concatStrings(result, tresu);
                    }
                    lastEscape = false;
                } else if (lastEscape) {
                    switch (charCode) {
                        case 0:
                            result = StringHelper.concatStrings(result, "");
                            break;
                        case 97:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(7.0));
                            break;
                        case 98:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(8.0));
                            break;
                        case 102:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(12.0));
                            break;
                        case 110:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(10.0));
                            break;
                        case 114:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(13.0));
                            break;
                        case 116:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(9.0));
                            break;
                        case 118:
                            result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(11.0));
                            break;
                        default:
                            if (this.getUnicodeMap().containsKey((double) charCode))
                                result = StringHelper.concatStrings(result,
                                        this.getUnicodeMap().get_Item((double) charCode));
                            break;
                    }
                    lastEscape = false;
                } else if (charCode == '\\')
                    lastEscape = true;
                else if ((this.getDifferences() != null) && (this.getDifferences().size() > 0))
                    result = StringHelper.concatStrings(result,
                            this.applyDifferences(Character.toString((char) charCode)));
                else if ((char) charCode != (char) 0)
                    result = StringHelper.appendChar(result, (char) charCode);
            } else if (lastEscape) {
                // After a backslash, the letters a, b, f, n, r, t and v take the code-map values
                // for control codes 7, 8, 12, 10, 13, 9 and 11. Any other escaped character is
                // emitted only if it is itself a key in the map.
                switch (charCode) {
                    case 0:
                        result = StringHelper.concatStrings(result, "");
                        break;
                    case 97:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(7.0));
                        break;
                    case 98:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(8.0));
                        break;
                    case 102:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(12.0));
                        break;
                    case 110:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(10.0));
                        break;
                    case 114:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(13.0));
                        break;
                    case 116:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(9.0));
                        break;
                    case 118:
                        result = StringHelper.concatStrings(result, this.getUnicodeMap().get_Item(11.0));
                        break;
                    default:
                        if (this.getUnicodeMap().containsKey((double) charCode))
                            result = StringHelper.concatStrings(result,
                                    this.getUnicodeMap().get_Item((double) charCode));
                        break;
                }
                lastEscape = false;
            } else if (charCode == '\\')
                lastEscape = true;
            else if ((this.getDifferences() != null) && (this.getDifferences().size() > 0))
                result = StringHelper.concatStrings(result,
                        this.applyDifferences(Character.toString((char) charCode)));
            else if ((char) charCode != (char) 0)
                result = StringHelper.appendChar(result, (char) charCode);
        }

        return result;
    }

    /**
     * Like decodeStringLiteral, but it returns the pieces of an array operand as separate list
     * elements. Text between pieces, such as kerning numbers, becomes its own element. Example:
     * "[(Ab)-250(cd)]" gives ["Ab", "-250", "cd"] when no map changes the letters. Only the '['
     * form adds elements, and any exception makes the method return null.
     */
    public com.spire.ms.System.Collections.Generic.List parseToList(String textToDecode) {
        try {
            String result = EMPTY_TEXT;

            String text = textToDecode;

            com.spire.ms.System.Collections.Generic.List res = new com.spire.ms.System.Collections.Generic.List<>();

            switch (text.charAt(0)) {
                case '[':
                    // Strips the outer brackets, as in decodeStringLiteral.
                    text = text.substring(1, 1 + (text.length() - 2));
                    while (text.length() > 0) {

                        boolean isHex = false;

                        int start = text.indexOf('(');
                        int end = text.indexOf(')');

                        if (start < 0) {
                            start = text.indexOf('<');
                            end = text.indexOf('>');
                            if (start < 0)
                                break;
                            isHex = true;
                        }

                        // With no closing delimiter left, the remaining raw text is stored as one
                        // element and parsing stops.
                        if (end < 0 && text.length() > 0) {
                            res.add(text);
                            break;
                        }

                        if (end > 0) {
                            while ((text.charAt(end - 1) == '\\') && text.indexOf(')', end + 1) >= 0)
                                end = text.indexOf(')', end + 1);
                        }

                        // Whatever precedes the opening delimiter becomes its own element. It is
                        // skipped when the piece starts at position 0, so no empty element is
                        // added.
                        String leftChunk = text.substring(0, 0 + start);

                        if (start != 0)
                            res.add(leftChunk);

                        String subText = text.substring(start + 1, start + 1 + (end - start - 1));

                        if (isHex) {
                            leftChunk = this.decodeHexString(subText);
                            result = StringHelper.concatStrings(result, leftChunk);
                        } else {
                            leftChunk = this.decodeEscapedLiteral(subText);
                            result = StringHelper.concatStrings(result, leftChunk);
                        }

                        // The differences map is checked before the code map here, which is the
                        // reverse of decodeStringLiteral. A font with both maps may therefore
                        // decode differently on the two paths.
                        if ((this.getDifferences() != null) && (this.getDifferences().size() > 0)) {
                            leftChunk = this.applyDifferences(leftChunk);
                        } else if (this.getUnicodeMap() != null && (this.getUnicodeMap().size() > 0)) {
                            leftChunk = this.applyCharMap(leftChunk);
                        } else {
                            // With no map available, only escape sequences are rewritten.
                            leftChunk = this.replaceEscapes(leftChunk);
                        }
                        leftChunk = StringHelper.concatStrings(leftChunk, "");

                        res.add(leftChunk);

                        // Continues after the closing delimiter, just like the array loop in
                        // decodeStringLiteral.
                        text = text.substring(end + 1, end + 1 + (text.length() - end - 1));
                    }
                    break;
                case '(':
                    text = text.substring(1, 1 + (text.length() - 2));
                    result = this.decodeEscapedLiteral(text);
                    // For a single literal, the result is reinterpreted as UTF-16BE bytes when a
                    // fixed entry is a name equal to a fixed value, as in decodeStringLiteral, but
                    // without first requiring the maps to be empty.
                    if (fontDictionary.hasKey("") && (fontDictionary.get("") instanceof PdfName2)
                            && ("".equals(VariantConverter.castTo(fontDictionary.get(""),
                            PdfName2.class).getName()))) {

                        text = replaceEscapes(result);

                        com.spire.ms.System.Collections.Generic.List byteList = new com.spire.ms.System.Collections.Generic.List<>();

                        for (int i = 0; i < text.length(); i++) {
                            char chk = (char) text.charAt(i);
                            byteList.add((byte) (chk));
                        }
                        result = CodePage2.getUtf16BeEncoding().decodeToString(ArrayJoiner.toBytes(byteList.toArray(), null));
                    }
                    break;
                case '<':
                    text = text.substring(1, 1 + (text.length() - 2));
                    result = this.decodeHexString(text);
                    break;
            }

            if (this.getDifferences() != null && getDifferences().size() > 0) {
                result = this.applyDifferences(result);
                return res;
            }
            if (this.getUnicodeMap() != null && getUnicodeMap().size() > 0)
                result = this.applyCharMap(result);

            return res;
        } catch (Exception exx) {
            // Any failure while slicing or decoding makes the whole list null rather than partial,
            // so callers must check for null.
            return null;
        }
    }

    /**
     * Keeps only the dictionary. Every map, name and flag is derived later, on first request.
     */
    public PdfFontTextDecoder(PdfObject2 pdfObject) {
        fontDictionary = VariantConverter.castTo(pdfObject, PdfDictionary.class);
    }

    /**
     * Parses the character-map stream the font references into code-to-text entries. Sections of
     * single-code mappings are read first, then the scan restarts from the first section to read
     * range sections. Keys that are already present are not overwritten by range entries, so
     * single-code entries win. A missing entry or an object that is not a stream gives an empty
     * map.
     */
    private Dictionary buildUnicodeMap() {
        Dictionary unicodeDict = new Dictionary<>();

        if (fontDictionary.hasKey("")) {
            PdfObject2 unicodeObject = fontDictionary.get("");
            PdfStream mapStream =
                    ((unicodeObject instanceof PdfReference2)
                            ? VariantConverter.castTo(VariantConverter
                            .castTo(unicodeObject, PdfReference2.class).resolve(), PdfStream.class)
                            : VariantConverter.castTo(unicodeObject, PdfStream.class));

            if (mapStream != null) {
                // Filters are decoded before the bytes are read, so the text below is the decoded
                // stream content, read as UTF-8.
                mapStream.decodeFilters();

                String mapText = CodePage2.getUtf8Encoding()
                        .decodeToString(mapStream.getBytes(), 0, mapStream.getBytes().length);

                boolean isProcessing = true;
                boolean isRangeSectionOpen = false;
                boolean isCharSectionOpen = false;
                int firstIndex = mapText.indexOf(List.decode(""));
                int lastEndIndex = mapText.indexOf(StringDecoder.decode(""));
                int searchIndex = firstIndex;
                int start = firstIndex;
                int end = lastEndIndex;

                // all single-code sections are read first, then all range sections
                while (true) {
                    // While no range section is open, look for the next single-code section from
                    // searchIndex. Moving searchIndex to its end makes the next pass find the
                    // following section.
                    if (!isRangeSectionOpen) {
                        start = mapText.indexOf("", searchIndex);

                        // When no single-code section is left, the scan position is reset to the
                        // first section, so the range search covers the whole stream again.
                        if (start < 0) {
                            isCharSectionOpen = false;
                            start = firstIndex;
                            searchIndex = firstIndex;
                            end = lastEndIndex;
                        } else {
                            searchIndex = end = mapText.indexOf("", start);
                            isProcessing = false;
                            isCharSectionOpen = true;
                        }
                    }

                    // Range sections are searched from searchIndex. When none is left, both flags
                    // are cleared and the method returns on the next check.
                    if (!isCharSectionOpen) {
                        int rangeStart = mapText.indexOf("", searchIndex);

                        if (rangeStart < 0) {
                            isProcessing = false;
                            isRangeSectionOpen = false;
                        } else {
                            int rangeEnd = mapText.indexOf("", searchIndex + 5);
                            start = rangeStart;
                            end = rangeEnd;
                            searchIndex = rangeEnd;
                            isRangeSectionOpen = true;
                            isProcessing = true;
                        }
                    }

                    if (!isCharSectionOpen && !isRangeSectionOpen)
                        return unicodeDict;

                    // The section text runs from its start marker up to, but not including, its
                    // end marker.
                    String temp = mapText.substring(start, start + (end - start));

                    com.spire.ms.System.Collections.Generic.List hextList = new com.spire.ms.System.Collections.Generic.List<>();

                    // Each line is split into hex groups. The first group is the source code and
                    // the second is the target.
                    if (isCharSectionOpen) {
                        char[] separators = {'\n', '\r'};
                        String[] arrayValues = StringHelper.splitByChars(temp, separators);

                        for (int i = 0; i < arrayValues.length; ++i) {
                            if ((hextList = PdfFontTextDecoder.extractHexGroups(arrayValues[i])).size() > 1) {
                                // A target longer than four digits is a sequence: it is cut into
                                // four-digit groups after spaces are removed, each group gives one
                                // char, and the chars are concatenated. Example: "00660069" gives
                                // two chars from "0066" and "0069". Digits left after the last
                                // full group of four are ignored.
                                if (((String) hextList.get_Item(1)).length() > 4) {
                                    // a target of several UTF-16 code units
                                    String hex = ((String) hextList.get_Item(1)).replace(" ", "");
                                    String unicodeValue = "";
                                    int charCount = hex.length() / 4;
                                    for (int j = 0; j < charCount; j++) {
                                        int code = (char) (int) LongParser2.parseLongWithFlags(hex.substring(0, 4), 515);
                                        hex = hex.substring(4);
                                        unicodeValue = StringHelper.concatStrings(unicodeValue, Character.toString((char) code));
                                    }
                                    unicodeDict.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) hextList.get_Item(0), 515)),
                                            unicodeValue.toString());
                                } else if (!unicodeDict.containsKey(LongParser2.parseLongWithFlags((String) hextList.get_Item(0), 515))) {
                                    // A single-unit target is added only when the source code is
                                    // not yet present, so the first entry for a code is kept.
                                    int code = (char) (int) LongParser2.parseLongWithFlags((String) hextList.get_Item(1), 515);
                                    unicodeDict.addItem(Long.valueOf(LongParser2.parseLongWithFlags((String) hextList.get_Item(0), 515)),
                                            Character.toString((char) code));
                                }
                            }
                        }
                        continue;
                    }

                    if (isRangeSectionOpen) {
                        char[] separators = {'\n', '\r'};
                        String[] arrayValues = StringHelper.splitByChars(temp, separators);

                        for (int i = 0; i < arrayValues.length; ++i) {
                            // Three groups mean low code, high code and a starting value. Each
                            // code in the range gets a value derived from the start plus its
                            // offset. Example: low 32 and high 34 give three codes with offsets 0,
                            // 1 and 2.
                            if ((hextList = PdfFontTextDecoder.extractHexGroups(arrayValues[i])).size() == 3) {
                                double nr = LongParser2.parseLongWithFlags((String) hextList.get_Item(0), 515);
                                double nr2 = LongParser2.parseLongWithFlags((String) hextList.get_Item(1), 515);
                                // The starting value is parsed explicitly in base 16.
                                double value = Base64Encoder3.toInt64((String) hextList.get_Item(2), 16);
                                double offset = 0.0;

                                // codes are looked up as single characters
                                double lastCode = Math.min(nr2, Character.MAX_VALUE);

                                // Codes already present keep their earlier value, but the offset
                                // still advances, so later codes in the range stay aligned with
                                // their positions.
                                for (double crtNr = nr; crtNr <= lastCode; crtNr++, offset++) {
                                    int newUnicodeValue = (int) (value + offset);
                                    int decimalValue = (char) (int) (double) LongParser2.parseLongWithFlags(
                                            Integer.valueOf(newUnicodeValue + "", 16) + "", 515);

                                    if (!unicodeDict.containsKey(crtNr))
                                        unicodeDict.addItem(Double.valueOf(crtNr), Character.toString((char) decimalValue));
                                }
                            } else if (hextList.size() > 1) {
                                // With a number of groups other than three, the groups after the
                                // first two are taken as a list of targets for consecutive codes
                                // from the low code. Example: [lo, hi, a, b] maps lo to a and lo +
                                // 1 to b.
                                double nr = LongParser2.parseLongWithFlags((String) hextList.get_Item(0), 515);
                                double nr2 = LongParser2.parseLongWithFlags((String) hextList.get_Item(1), 515);
                                int value = 2;

                                double lastCode = Math.min(nr2, Character.MAX_VALUE);

                                // The same Character.MAX_VALUE bound limits this loop.
                                for (double crtNr = nr; crtNr <= lastCode; crtNr++) {
                                    // A code that already has a value is skipped without using up
                                    // a target, so later targets move to the next free codes.
                                    if (!unicodeDict.containsKey(crtNr)) {
                                        int asciiValue = (char) (int) LongParser2.parseLongWithFlags((String) hextList.get_Item(value),
                                                515);
                                        Double key = crtNr;
                                        value++;
                                        unicodeDict.addItem(key, Character.toString((char) asciiValue));

                                        // The loop stops as soon as the last target group has been
                                        // used, even if the high code has not been reached.
                                        if (value > hextList.size() - 1)
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return unicodeDict;
    }

    /**
     * Removes every line feed and leaves carriage returns and other whitespace in place.
     */
    private String removeNewlines(String text) {
        String textMod = text;

        while (textMod.contains("\n")) {
            textMod = text.replace("\n", "");
        }
        return textMod;
    }

    public Dictionary<Double, String> getUnicodeMap() {
        // Built on first access. A map set to null through setUnicodeMap is rebuilt here from the
        // font.
        if (unicodeMap == null)
            unicodeMap = buildUnicodeMap();
        return unicodeMap;
    }

    /**
     * Derives style flags from a name entry. When one of two markers is present, the part after
     * the first '-' or the first ',' is looked up in glyphNameTable. Positions 0 and 1 give 2,
     * positions 2 and 3 give 1, and positions 4 and 5 give 3; any other suffix leaves 0.
     */
    private int computeFontFlags() {
        int fontFlags = 0;
        PdfName2 fontNameObj;

        if (fontDictionary.hasKey("")
                && ((fontNameObj = VariantConverter.castTo(fontDictionary.get(""), PdfName2.class)).getName().contains("")
                || fontNameObj.getName().contains(""))) {
            String fontType = EMPTY_TEXT;

            // Index [1] requires the separator character to be present once the matching marker
            // test has passed.
            if (fontNameObj.getName().contains(""))
                fontType = StringHelper.splitByChar(fontNameObj.getName(), '-')[1];
            else if (fontNameObj.getName().contains(""))
                fontType = StringHelper.splitByChar(fontNameObj.getName(), ',')[1];

            switch (glyphNameTable.indexOf(fontType)) {
                case 0:
                case 1:
                    fontFlags = 2;
                    break;
                case 2:
                case 3:
                    fontFlags = 1;
                    break;
                case 4:
                case 5:
                    fontFlags = 3;
                    break;
            }
        }

        return fontFlags;
    }

    public String getFontName() {
        // Computed once, because computeFontName never returns null. See the fontName field.
        if (this.fontName == null)
            this.fontName = this.computeFontName();
        return this.fontName;
    }
}
