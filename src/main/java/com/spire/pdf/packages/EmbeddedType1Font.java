/*
 * Builds glyph outlines for a PDF simple font from its embedded Type 1 program. The constructor
 * reads the FontFile stream and its two lengths, then hands off to load. From the clear part, load
 * reads the code-to-name encoding and the font matrix; from the decrypted part it reads lenIV, the
 * subroutines and the named charstrings. A glyph request maps a code or a name to a charstring,
 * and runCharString interprets it on an operand stack into a PdfPath2. Each finished path is
 * cached on its CharStringEntry, and its advance is kept in glyphMetrics. The stack, transient
 * slots and subroutine depth are instance fields shared by every build, so builds must not
 * overlap.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

/**
 * A simple font whose program is an embedded Type 1 font (FontFile): the clear part gives the
 * encoding and font matrix, the eexec-encrypted part the Subrs and CharStrings, whose glyph
 * outlines are built on demand.
 */
public class EmbeddedType1Font extends FontBase
{
    /**
     * Maps charstring units to glyph space. load sets it from the font's own matrix or a 0.001
     * scale, then shifts it by the FontBBox bottom.
     */
    public AffineMatrix2 fontMatrix;
    /**
     * 256 glyph names indexed by character code, taken from the font's encoding; null where the
     * encoding has no entry.
     */
    public String[] glyphNames;
    private static final int MAX_SUBR_DEPTH = 10;
    /**
     * Current nesting of subroutine calls in runCharString, raised before each call and lowered
     * after it.
     */
    private int subrDepth;

    /**
     * The decoded FontFile bytes, kept so getContext can build the font program from them.
     */
    private byte[] fontData;

    /**
     * Decrypted subroutine charstrings by index. The array is empty when the program has none, and
     * single entries may be null.
     */
    public byte[][] subrs;
    /**
     * Passed with charStringKey to readBytes for every charstring; it is 4 when the program gives
     * no value.
     */
    public int lenIV;

    /**
     * Font program built from fontData on the first getContext call.
     */
    public PdfContext cachedFontFile;

    /**
     * Key handed to readBytes to decrypt each charstring; load sets it to 4330.
     */
    public int charStringKey;
    /**
     * Operand stack of runCharString, holding at most 100 values; stackSize is how many are in
     * use.
     */
    public float[] stack = new float[100];
    public int stackSize = 0;
    /**
     * Three slots that other-subroutine calls (escape 16) fill and escape 17 drains, newest first.
     */
    public float[] transientValues;
    public int transientIndex;

    /**
     * Advance (x, y) of each glyph built so far, keyed by glyph name.
     */
    public IGenericDictionary<String, GlyphMetrics3> glyphMetrics;

    /**
     * Charstrings keyed by glyph name without its slash; each entry also caches the path built
     * from it.
     */
    public IGenericDictionary<String, CharStringEntry> charStrings;

    public EmbeddedType1Font(String baseName, PdfObject2 o, FontDescriptor descriptor) {
        super(baseName, o, descriptor);
        transientValues = new float[3];
        transientIndex = 0;
        subrDepth = 0;
        // Without a descriptor font file nothing is read and load is not run.
        if (descriptor != null && descriptor.getFontFile() != null) {
            // Length1 may be a direct number or a reference to one; it is where the search for the
            // encrypted part begins.
            PdfObject2 pdfObject2=findEntry(descriptor.getFontFile(), "Length1");
            if(pdfObject2 instanceof PdfReference2){
                pdfObject2=VariantConverter.castTo(pdfObject2,PdfReference2.class).resolve();
            }
            int length1 = VariantConverter.castTo(pdfObject2,PdfNumber.class).intValue();
            // A second length is read the same way from the FontFile dictionary and is used as the
            // byte count of the encrypted part.
            PdfObject2 pdfObject=findEntry(descriptor.getFontFile(),Strings.intern(""));
            if(pdfObject instanceof PdfReference2){
                pdfObject=VariantConverter.castTo(pdfObject,PdfReference2.class).resolve();
            }
            int length2 = VariantConverter.castTo(pdfObject,PdfNumber.class).intValue();
            // The font file must be a reference to a stream; its filters are decoded before its
            // bytes are taken.
            VariantConverter.castTo(VariantConverter.castTo(descriptor.getFontFile(),PdfReference2.class).resolve(), PdfStream.class).decodeFilters();
            fontData = VariantConverter.castTo(VariantConverter.castTo(descriptor.getFontFile(),PdfReference2.class).resolve(), PdfStream.class).getBytes();
            // If the bytes before Length1 do not already end with the marker token, the loop moves
            // length1 forward until they do. length2 then shrinks by the same distance so the
            // part's end stays put: Length1 1000 moved to 1003 turns a length2 of 5000 into 4997.
            int start = length1;
            while (!endsWithToken(fontData, length1, Strings.intern(""))) {
                length1++;
            }
            length2 = length2 + start - length1;
            load(fontData, length1, length2);
        }
    }

    @Override
    public PdfPath2 createGlyphByName(String root, float fontWidth, EncodingType type) {
        // Only the built-in encoding is served here; other encoding types get null.
        if (EncodingType.BUILT_IN == type) {
            // Null or unknown names fall back to .notdef.
            if ((root == null) || !charStrings.containsKey(root)) {
                root = ".notdef";
            }

            CharStringEntry csEnty = charStrings.get_Item(root);
            // A cached path is returned whatever fontWidth this call asks for, because the cache
            // holds the path as the first call scaled it.
            if (csEnty.getCachedGlyph() != null) {
                return csEnty.getCachedGlyph();
            }
            byte[] cs = csEnty.getData();
            GlyphMetrics3 metrics = new GlyphMetrics3();

            PdfPath2 gp = buildGlyph(cs, metrics, fontMatrix);

            // metrics.x is the advance set by the charstring's width operator. x is scaled so that
            // an advance of metrics.x/1000 becomes fontWidth, and y is flipped. An advance of 500
            // with fontWidth 0.6 gives p.x 0.5 and an x scale of 1.2. A zero width or a zero
            // advance leaves the path unscaled.
            if (fontWidth != 0 && metrics.x != 0) {
                FloatPoint p = new FloatPoint(metrics.x / 1000.0f, metrics.y / 1000.0f);
                double dy = fontWidth / p.getX();
                AffineMatrix2 mat = new AffineMatrix2();
                mat.scale((float) dy, -1.0f);
                gp.transformWith(mat);
            }
            // The entry is looked up again to cache the path, and the glyph's advance is recorded
            // under its name.
            csEnty = charStrings.get_Item(root);
            csEnty.setCachedGlyph(gp);
            glyphMetrics.set_Item(root, metrics);
            return gp;
        }
        return null;
    }

    /**
     * Codes are not resolved by this route; it returns null.
     */
    @Override
    public PdfPath2 createGlyphByCode(char src, String root, float fw, EncodingType type) {
        return null;
    }

    @Override
    public PdfPath2 createGlyphByChar(char src, float fontWidth) {
        // The low byte is written in octal and those digits are parsed as a decimal number, which
        // is the key looked up in glyphNameMap: code 65 becomes "101" and so 101.
        int mappedCode = 0;
        int[] dummy = new int[]{mappedCode};

        IntParser.tryParse(VariantConverter.intToRadixString(src & 0xff, 8), dummy);
        mappedCode = dummy[0];

        // A mapped name is used only if the font has a charstring for it. Otherwise, or when the
        // code is not in the map, the font's own encoding names the glyph, and a null name falls
        // to .notdef in createNamedGlyph.
        if (EncodingTables.glyphNameMap.containsKey(mappedCode)) {
            String mapped = EncodingTables.glyphNameMap.get_Item(mappedCode);
            if (!StringHelper.isEmptyOrNull(mapped) && charStrings.containsKey(mapped)) {
                return createNamedGlyph(mapped, fontWidth);
            }
            return createNamedGlyph(glyphNames[src & 0xff], fontWidth);
        }
        return createNamedGlyph(glyphNames[src & 0xff], fontWidth);
    }

    /**
     * Compares tok with the tok.length() bytes that end just before data[len - 1], so one byte
     * sits between the token and len. For a three-character token and len 10 it reads data[6],
     * data[7] and data[8]. len must exceed tok.length() or the first index falls below zero.
     */
    private boolean endsWithToken(byte[] data, int len, String tok) {
        boolean endsWithSuccess = true;
        int n = tok.length();
        int p = len - 1;
        StringBuilder b = new StringBuilder();
        for (int i = n; i > 0; --i) {
            byte c = data[p - n];
            n--;
            b.append((char) (c & 0xff));
        }
        if (!StringHelper.sameOrEqual(tok, b.toString()))
            endsWithSuccess = false;

        return endsWithSuccess;
    }

    /**
     * Turns hex digits from text[offset] up to text[len - 1] into bytes, two digits per byte, with
     * the first digit as the high half ("4a" gives 0x4A). Other characters are skipped but still
     * count toward the result size of (len - offset) / 2, so input that contains whitespace leaves
     * zero bytes at the end.
     */
    private byte[] decodeHex(byte[] text, int offset, int len) {
        byte[] result = new byte[(len - offset) / 2];
        int index = 0;
        int nibbles = 0;
        for (int i = offset, c = offset; i < len; ++i, ++c) {
            byte valueByte = 0;
            int currentChar = text[c] & 0xFF;
            if ((currentChar >= '0') && (currentChar <= '9')) {
                valueByte = (byte) (currentChar - '0');
            } else if ((currentChar >= 'a') && (currentChar <= 'f')) {
                valueByte = (byte) (10 + currentChar - 'a');
            } else if ((currentChar >= 'A') && (currentChar <= 'F')) {
                valueByte = (byte) (10 + currentChar - 'A');
            } else {
                continue;
            }

            // even nibble is the high half, odd nibble completes the byte
            if (nibbles % 2 == 0) {
                result[index] = (byte) ((valueByte & 0xFF) << 4);
            } else {
                result[index++] |= valueByte;
            }
            nibbles++;
        }
        return result;
    }

    /**
     * Reads the subroutine array from the decrypted bytes; the array ends at the "index" token.
     */
    private byte[][] readSubrs(byte[] data) {
        return readArray(data, Strings.intern(""), "index");
    }

    /**
     * Interprets one Type 1 charstring. Operand bytes push numbers onto the shared stack. Operator
     * bytes pop them to move pt, the current point in charstring units, and to add lines and
     * curves to gp. wid receives the advance. Most path operators clear the stack after use. The
     * run ends at the end of the bytes or at operator 11, and either way control goes back to the
     * caller's loop.
     */
    private void runCharString(byte[] cs, PdfPath2 gp, GlyphMetrics3 pt, GlyphMetrics3 wid) {
        int ptr = 0;
        while (ptr < cs.length) {
            int b = cs[ptr++] & 0xFF;
            int ic;
            boolean doEnd = false;
            switch (ic = (b & 0xff)) {
                // 255: the next four bytes are a big-endian 32-bit integer.
                case 255: {
                    pushStack(((cs[ptr++] & 0xFF & 0xFF) << 24) + ((cs[ptr++] & 0xFF & 0xFF) << 16) + ((cs[ptr++] & 0xFF & 0xFF) << 8) + (cs[ptr++] & 0xFF & 0xFF));
                    break;
                }
                // 251 to 254 take one more byte w and give -(v - 251) * 256 - w - 108, so 251,0 is
                // -108 and 254,255 is -1131.
                case 254:
                case 253:
                case 252:
                case 251: {
                    pushStack(-((ic - 251) << 8) - (cs[ptr++] & 0xFF & 0xFF) - 108);
                    break;
                }
                // 247 to 250 take one more byte w and give (v - 247) * 256 + w + 108, so 247,0 is
                // 108 and 250,255 is 1131.
                case 250:
                case 249:
                case 248:
                case 247: {
                    pushStack(((ic - 247) << 8) + (cs[ptr++] & 0xFF & 0xFF) + 108);
                    break;
                }
                // A single byte from 32 to 246 is the number v - 139, running from -107 (32) to
                // 107 (246); 139 gives 0.
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 120:
                case 121:
                case 122:
                case 123:
                case 124:
                case 125:
                case 126:
                case 127:
                case 128:
                case 129:
                case 130:
                case 131:
                case 132:
                case 133:
                case 134:
                case 135:
                case 136:
                case 137:
                case 138:
                case 139:
                case 140:
                case 141:
                case 142:
                case 143:
                case 144:
                case 145:
                case 146:
                case 147:
                case 148:
                case 149:
                case 150:
                case 151:
                case 152:
                case 153:
                case 154:
                case 155:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 161:
                case 162:
                case 163:
                case 164:
                case 165:
                case 166:
                case 167:
                case 168:
                case 169:
                case 170:
                case 171:
                case 172:
                case 173:
                case 174:
                case 175:
                case 176:
                case 177:
                case 178:
                case 179:
                case 180:
                case 181:
                case 182:
                case 183:
                case 184:
                case 185:
                case 186:
                case 187:
                case 188:
                case 189:
                case 190:
                case 191:
                case 192:
                case 193:
                case 194:
                case 195:
                case 196:
                case 197:
                case 198:
                case 199:
                case 200:
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 211:
                case 212:
                case 213:
                case 214:
                case 215:
                case 216:
                case 217:
                case 218:
                case 219:
                case 220:
                case 221:
                case 222:
                case 223:
                case 224:
                case 225:
                case 226:
                case 227:
                case 228:
                case 229:
                case 230:
                case 231:
                case 232:
                case 233:
                case 234:
                case 235:
                case 236:
                case 237:
                case 238:
                case 239:
                case 240:
                case 241:
                case 242:
                case 243:
                case 244:
                case 245:
                case 246: {
                    pushStack(ic - 139);
                    break;
                }
                // Operators 0 and 2 are reported on the error stream, and their operands are
                // dropped through doEnd.
                case 0:
                case 2: {
                    try {
                        throw new Exception((new StringBuilder()).insert(0, Strings.intern("")).append(ic).append(Strings.intern("")).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        doEnd = true;
                    }
                    break;
                }
                // Their operands are dropped and nothing is drawn.
                case 1:
                case 3: {
                    doEnd = true;
                    break;
                }
                // Vertical move: pt moves by the popped dy, and a zero-length line is added at the
                // new point.
                case 4: {
                    pt.y += popStack();
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                // Relative line: dy is popped before dx because it was pushed last. The line runs
                // from the path's current point to the moved pt.
                case 5: {
                    pt.y += popStack();
                    pt.x += popStack();
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                // Horizontal line: only x moves. Operator 7 below is the vertical counterpart.
                case 6: {
                    pt.x += popStack();
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                case 7: {
                    pt.y += popStack();
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                // Relative curve with six deltas, each point relative to the one before. From
                // (0,0) with 10 0 10 10 0 10, the control points are (10,0) and (20,10) and the
                // end is (20,20).
                case 8: {
                    float v6 = popStack();
                    float v5 = popStack();
                    float v4 = popStack();
                    float v3 = popStack();
                    float v2 = popStack();
                    float v1 = popStack();
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(),
                            pt.x + v1, pt.y + v2,
                            pt.x + v1 + v3, pt.y + v2 + v4,
                            pt.x + v1 + v3 + v5, pt.y + v2 + v4 + v6);
                    pt.x += v1 + v3 + v5;
                    pt.y += v2 + v4 + v6;
                    stackSize = 0;
                    break;
                }
                // Closes the current figure and marks that the next segment starts a new one.
                case 9: {
                    gp.finishPath();
                    gp.markPendingMove();
                    stackSize = 0;
                    break;
                }
                // Subroutine call with a popped index. A missing subrs array, an index outside it
                // or a null entry makes the call a no-op. The callee shares the stack, pt and wid,
                // so whatever it leaves there is what the caller goes on with.
                case 10: {
                    int a = (int) popStack();
                    if (subrs == null || a < 0 || a >= subrs.length || subrs[a] == null)
                        break;
                    ++subrDepth;
                    // subroutine calls nested deeper than 10 are skipped
                    if (subrDepth <= 10)
                        runCharString(subrs[a], gp, pt, wid);
                    --subrDepth;
                    break;
                }
                // Leaves this run at once; when it is a subroutine, the caller's loop continues
                // after the call.
                case 11: {
                    return;
                }
                // Escape: the next byte picks the two-byte operator.
                case 12: {
                    ic = cs[ptr++] & 0xFF;
                    switch (ic & 0xFF) {
                        // Accent composition pops the accent code, the base code, then the accent
                        // offset y and x. Any value below these stays until the stack is cleared
                        // just after.
                        case 6: {
                            int accentCode = (char) popStack();
                            int baseCode = (char) popStack();
                            float sby = popStack();
                            float sbx = popStack();
                            composeAccent(sbx, sby, (char) accentCode, (char) baseCode, gp);
                            stackSize = 0;
                            break;
                        }
                        // Sets the side bearing and advance in both axes. The operands are sbx sby
                        // wx wy, so wy comes off first.
                        case 7: {
                            wid.y = popStack();
                            wid.x = popStack();
                            pt.y = popStack();
                            pt.x = popStack();
                            stackSize = 0;
                            break;
                        }
                        // Division: the top value is the divisor, so 10 4 leaves 2.5.
                        case 12: {
                            float v1 = popStack();
                            float v2 = popStack();
                            pushStack((float) v2 / v1);
                            break;
                        }
                        // Sets pt absolutely from the last two operands and marks it with a
                        // zero-length line.
                        case 33: {
                            pt.y = popStack();
                            pt.x = popStack();
                            gp.addLine(pt.x, pt.y, pt.x, pt.y);
                            stackSize = 0;
                            break;
                        }
                        // 0, 1 and 2 only drop their operands.
                        case 0: {
                            stackSize = 0;
                            break;
                        }
                        case 1: {
                            stackSize = 0;
                            break;
                        }
                        case 2: {
                            stackSize = 0;
                            break;
                        }
                        // Other-subroutine call: pops the subroutine number, then its argument
                        // count. Number 0 moves the next two values into the transient slots and
                        // drops one more. Number 3 puts 3 there.
                        case 16: {
                            int subrIndex = (int) popStack();
                            int argCount = (int) popStack();
                            switch (subrIndex) {
                                case 0: {
                                    for (int i = 0; i == 0; ++i) {
                                        pushTransient(popStack());
                                        pushTransient(popStack());
                                        popStack();
                                    }
                                    break;
                                }
                                case 3: {
                                    pushTransient(3.0F);
                                    break;
                                }
                                default: {
                                    for (int i = 0; i > argCount; --i) {
                                        pushTransient(popStack());
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        // Moves the newest transient value back onto the stack; with none left it
                        // does nothing.
                        case 17: {
                            if (transientIndex > 0) {
                                pushStack(transientValues[transientIndex - 1]);
                                --transientIndex;
                            }
                            break;
                        }
                        // Unknown escape codes are reported on the error stream and skipped, and
                        // the stack is kept.
                        default:
                            try {
                                throw new Exception((new StringBuilder()).insert(0, Strings.intern("")).append(ic).append(Strings.intern("")).toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                    }
                    break;
                }
                // Side bearing and advance from sbx and wx, with wx on top and both y values set
                // to zero. pt starts the glyph at the side bearing.
                case 13: {
                    wid.x = popStack();
                    wid.y = 0.0f;
                    pt.x = popStack();
                    pt.y = 0.0f;
                    stackSize = 0;
                    break;
                }
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                    try {
                        throw new Exception((new StringBuilder()).insert(0, Strings.intern("")).append(ic).append(Strings.intern("")).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // reported, then handled like operator 21
                case 21: {
                    // Relative move: dy pops first, and a zero-length line marks the new point.
                    pt.y += popStack();
                    pt.x += popStack();
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                    try {
                        throw new Exception((new StringBuilder()).insert(0, Strings.intern("")).append(ic).append(Strings.intern("")).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // reported, then handled like operator 30
                case 30: {
                    // Curve that leaves vertically and ends horizontally, from dy1 dx2 dy2 dx3.
                    // From (0,0) with 10 5 5 10, the control points are (0,10) and (5,15) and the
                    // end is (15,15).
                    float v6 = popStack();
                    float v5 = popStack();
                    float v4 = popStack();
                    float v3 = popStack();
                    float v2 = 0.0f;
                    float v1 = 0.0f;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(),
                            pt.x, pt.y + v3,
                            pt.x + v4, pt.y + v3 + v5,
                            pt.x + v4 + v6, pt.y + v3 + v5);
                    pt.x += v4 + v6;
                    pt.y += v3 + v5;
                    stackSize = 0;
                    break;
                }
                // Curve that leaves horizontally and ends vertically, from dx1 dx2 dy2 dy3. From
                // (0,0) with 10 5 5 10, the control points are (10,0) and (15,5) and the end is
                // (15,15).
                case 31: {
                    float v6 = popStack();
                    float v4 = popStack();
                    float v3 = popStack();
                    float v1 = popStack();
                    float v2 = 0.0f;
                    float v5 = 0.0f;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(),
                            pt.x + v1, pt.y,
                            pt.x + v1 + v3, pt.y + v4,
                            pt.x + v1 + v3, pt.y + v4 + v6);
                    pt.x += v1 + v3;
                    pt.y += v4 + v6;
                    stackSize = 0;
                    break;
                }
                // Horizontal move: only x changes, marked by a zero-length line.
                case 22: {
                    pt.x += popStack();
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
            }

            // Operators that set doEnd drop the whole stack here.
            if (doEnd) {
                stackSize = 0;
                doEnd = false;
            }
        }
    }

    /**
     * True when the four bytes from offset are all hex digits in either case; load uses it to tell
     * a hex-written encrypted part from a binary one. data must hold at least offset + 4 bytes.
     */
    private boolean isHexEncoded(final byte[] data, final int offset) {
        int i, c;
        for (i = offset; i < offset + 4; i++) {
            if ((c = data[i] & 0xff & 0xff) < '0' || c > '9') {
                if (c < 'A' || c > 'F') {
                    if (c < 'a' || c > 'f') {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Runs a charstring from an empty stack into a fresh path, then maps the path through
     * transform; advance receives the width the charstring sets. composeAccent calls this while
     * runCharString is still active, so the shared stack is reset mid-glyph; the accent operator
     * clears it straight after anyway.
     */
    private PdfPath2 buildGlyph(byte[] cs, GlyphMetrics3 advance, AffineMatrix2 transform) {
        PdfPath2 glyph = new PdfPath2();
        GlyphMetrics3 pt = new GlyphMetrics3();
        stackSize = 0;
        runCharString(cs, glyph, pt, advance);
        glyph.transformWith(transform);
        return glyph;
    }

    /**
     * Returns 0 on an empty stack, so missing operands read as zeros.
     */
    private float popStack() {
        float f = 0;
        if (stackSize > 0)
            f = stack[--stackSize];
        return f;
    }

    /**
     * Values past the 100th slot are dropped without notice.
     */
    private void pushStack(float value) {
        if (stackSize < stack.length) {
            stack[stackSize++] = value;
        }
    }

    /**
     * Values past the third slot are dropped.
     */
    private void pushTransient(float value) {
        if (transientIndex < transientValues.length) {
            transientValues[transientIndex++] = value;
        }
    }

    /**
     * Works in a fixed order. The encrypted part is decrypted first. The encoding and font matrix
     * come from the clear bytes in data. lenIV and charStringKey are set before readSubrs and
     * readCharStrings, which decrypt each charstring with them. offset is where the encrypted part
     * starts and len is its byte count.
     */
    public void load(final byte[] data, final int offset, final int len) {
        glyphMetrics = new Dictionary<String, GlyphMetrics3>();
        byte[] b = null;
        // A hex-written part is decoded to binary first. Both branches decrypt with key 55665 and
        // drop the first four plain bytes.
        if (isHexEncoded(data, offset)) {
            b = decodeHex(data, offset, offset + len);
            b = decrypt(b, 0, b.length, 55665, 4);
        } else {
            b = decrypt(data, offset, offset + len, 55665, 4);
        }
        // The encoding section is searched from the start of data, not in the decrypted bytes.
        glyphNames = readEncoding(data);
        // If the section is missing, lenIV defaults to 4. Otherwise the token six bytes past its
        // slash is parsed as lenIV.
        int start = findSection(b, Strings.intern(""));
        Type1Tokenizer ds = new Type1Tokenizer(this, b, 0);
        if (start < 0) {
            lenIV = 4;
        } else {
            ds.seek(start + 6);
            lenIV = Integer.parseInt(String.valueOf(IntParser.parse(ds.nextToken())));
        }
        charStringKey = 4330;
        // The six matrix numbers are read from 11 bytes past the section's slash. Without the
        // section, a 0.001 scale on both axes is used, so 1000 charstring units make one unit.
        start = findSection(data, Strings.intern(""));
        if (start < 0) {
            fontMatrix = new AffineMatrix2(0.001f, 0.00f, 0.00f, 0.001f, 0f, 0f);
        } else {
            ds = new Type1Tokenizer(this, data, start + 11);
            float[] m = ds.readFloatArray(6);
            fontMatrix = new AffineMatrix2(m[0], m[1], m[2], m[3], m[4], m[5]);
        }
        // Shifts by minus the FontBBox bottom, so a box bottom of -200 gives a vertical
        // translation of 200.
        if (getDescriptor() != null && getDescriptor().getFontBBox() != null) {
            fontMatrix.translate(0, -getDescriptor().getFontBBox().getBottom());
        }
        // Both are read from the decrypted bytes; the charstrings are copied into a new
        // Dictionary.
        subrs = readSubrs(b);
        charStrings = new Dictionary<>(readCharStrings(b));
    }

    /**
     * Builds the program from fontData on the first call and returns that same object afterwards.
     */
    @Override
    public PdfContext getContext() {
        if (cachedFontFile == null) {
            cachedFontFile = FontEngineFactory.getInstance().getEngine().createProgram(ConfigHolder2.getConfig(),new MemorySource( fontData));
        }
        return cachedFontFile;
    }

    /**
     * Reads an array that starts at key's slash. The first token is skipped, and the second is
     * either StandardEncoding or the array size. An absent key gives an empty array.
     */
    private byte[][] readArray(byte[] d, String key, String terminator) {
        int i = findSection(d, key);
        if (i < 0)
            return new byte[0][];
        String exc;
        Type1Tokenizer ds = new Type1Tokenizer(this, d, i);

        exc = ds.nextToken();

        String tok = ds.nextToken();
        // StandardEncoding: one entry per code in standardCodes, each the glyph name for that code
        // as bytes.
        if (tok.equals("StandardEncoding")) {
            byte[][] b = new byte[EncodingTables.standardCodes.length][];
            int dst;
            for (i = dst = 0; i < b.length; ++dst, ++i) {
                b[dst] = toBytes(EncodingTables.nameForCode(EncodingTables.standardCodes[dst]));
            }

            return b;
        } else {
            int nGlyphs = Integer.parseInt(String.valueOf(IntParser.parse(tok)));
            // The declared size is clamped to the range 0 to d.length, so a negative or huge count
            // cannot size the array beyond the data.
            byte[][] b = new byte[Math.max(0, Math.min(nGlyphs, d.length))][];

            for (; ; ) {
                tok = ds.nextToken();
                // Each entry starts with a marker token followed by its index. A non-numeric index
                // ends the read and returns what has been gathered so far.
                if (tok.equals(Strings.intern(""))) {
                    tok = ds.nextToken();
                    i = 0;
                    try {
                        i = Integer.parseInt(tok);
                    } catch (Exception globeException) {
                        break;
                    }

                    tok = ds.nextToken();
                    String tokCopy = tok;
                    byte[] v = toBytes(tok);
                    // A value starting with a digit is a byte count. When the next token is the
                    // marker or empty, one separator byte is skipped and that many bytes are read
                    // and decrypted with charStringKey and lenIV. A count that would run past the
                    // data keeps the count's own text as the value.
                    if (Character.isDigit(tok.charAt(0))) {
                        int len = Integer.parseInt(tokCopy);
                        tok = ds.nextToken();
                        if (tok.equals(Strings.intern("")) || tok.equals("")) {
                            ds.seek(ds.getPosition() + 1);
                            if (len >= 0 && len <= d.length - ds.getPosition()) {
                                v = ds.readBytes(len, charStringKey, lenIV);
                            }
                        }
                    }

                    // Indexes outside the array are dropped; a repeated index keeps its last
                    // value.
                    if (i >= 0 && i < b.length) {
                        b[i] = v;
                    }
                    continue;
                }
                // Other tokens are passed over until terminator closes the array.
                if (tok.equals(terminator)) {
                    return b;
                }
            }

            return b;
        }
    }

    /**
     * Collects each "/name len marker bytes" entry after the section's slash until an "end" token.
     * The name loses its slash, one separator byte is skipped, and len bytes are decrypted with
     * charStringKey and lenIV. Entries whose length runs past the data are left out, and a
     * repeated name keeps its last value. An absent section gives an empty map.
     */
    private Dictionary<String, CharStringEntry> readCharStrings(byte[] data) {
        Dictionary<String, CharStringEntry> map = new Dictionary<>();
        int i = findSection(data, Strings.intern(""));
        if (i < 0)
            return map;
        Type1Tokenizer ds = new Type1Tokenizer(this, data, i);
        for (; ; ) {
            final String tok = ds.nextToken();
            if (tok.charAt(0) == '/') {
                final int len = Integer.parseInt(ds.nextToken());
                final String tok2 = ds.nextToken();
                if (tok2.equals(Strings.intern("")) || tok2.equals("")) {
                    ds.seek(ds.getPosition() + 1);
                    if (len >= 0 && len <= data.length - ds.getPosition()) {
                        final byte[] v = ds.readBytes(len, charStringKey, lenIV);

                        map.set_Item(tok.substring(1), CharStringEntry.of(v));
                    }
                }
            } else if (tok.equals("end")) {
                break;
            }
        }
        return map;
    }

    // One char per byte (ISO-8859-1), so string offsets stay byte offsets into the font program.
    private String bytesToString(byte[] data) {
        return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Finds the first slash followed by name's characters and returns the slash's index, or -1 if
     * there is none. Only name's length is compared, so a longer name that begins with it also
     * matches: searching for Encoding would stop at /EncodingX if that came first.
     */
    private int findSection(byte[] d, String name) {
        boolean match;
        int i = 0;
        while (i < d.length) {
            if (((int) d[i] & 255) == '/') {
                match = true;
                for (int j = 0; j < name.length(); ++j) {
                    if (i + j + 1 >= d.length || ((int) d[i + j + 1] & 255) != name.charAt(j)) {
                        match = false;
                        break;
                    }
                }
                if (match)
                    return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Turns the encoding array into 256 names by code, dropping any leading slash. Codes past 255
     * are ignored, and codes with no entry stay null. With StandardEncoding the names come from
     * the standard table that readArray builds.
     */
    private String[] readEncoding(byte[] d) {
        byte[][] strings = readArray(d, "Encoding", Strings.intern(""));
        String[] encoding = new String[256];
        for (int i = 0; i < strings.length && i < encoding.length; i++) {
            if (strings[i] != null) {
                if (((int) strings[i][0] & 255) == '/') {
                    encoding[i] = bytesToString(strings[i]).substring(1);
                } else {
                    encoding[i] = bytesToString(strings[i]);
                }
            } else {
                encoding[i] = null;
            }
        }
        return encoding;
    }

    /**
     * Decrypts data[offset] up to data[len - 1], so len is an end index. Each plain byte is the
     * cipher byte XORed with the key's high byte, and the key then becomes (cipher + key) * 52845
     * + 22719 mod 65536. The first eexecOffset plain bytes only advance the key and are not kept,
     * so offset 0, len 10 and eexecOffset 4 give six bytes. A range shorter than eexecOffset is
     * kept whole. Since the key depends on every earlier byte, decryption must begin at the first
     * encrypted byte.
     */
    public byte[] decrypt(byte[] data, int offset, int len, int key, int eexecOffset) {
        if ((len - offset - eexecOffset) < 0)
            eexecOffset = 0;
        byte[] b = new byte[len - offset - eexecOffset];
        int r = key;
        int keyMultiplier = 52845;
        int keyIncrement = 22719;
        for (int i = offset; i < len; i++) {
            int c = (int) data[i] & 255 & 255;
            int p = (c ^ (r >> 8)) & 255;
            r = ((c + r) * keyMultiplier + keyIncrement) & 65535;
            if (i - offset - eexecOffset >= 0) {
                b[i - offset - eexecOffset] = (byte) p;
            }
        }
        return b;
    }

    /**
     * Builds the base and accent glyphs, named through glyphNames by their codes, and appends both
     * to gp in charstring units, base first. Each built path is mapped back through the inverse of
     * fontMatrix, and the accent is then moved by (adx, ady). If the inverse cannot be taken, the
     * accent is only moved and the base is kept as built. gp goes through fontMatrix once, when
     * the outer buildGlyph finishes.
     */
    private void composeAccent(float adx, float ady, char accent, char gNum, PdfPath2 gp) {
        byte[] acc = charStrings.get_Item(glyphNames[accent & 0xFF]).getData();

        GlyphMetrics3 wid = new GlyphMetrics3();
        PdfPath2 accg = buildGlyph(acc, wid, fontMatrix);
        accg = (PdfPath2) accg.deepClone();

        try {
            AffineMatrix2 ot = fontMatrix.copy();
            ot.invert();
            accg.transformWith(ot);
            AffineMatrix2 ot1 = new AffineMatrix2();
            ot1.translate(adx, ady);
            accg.transformWith(ot1);
        } catch (Exception e) {
            AffineMatrix2 ot = new AffineMatrix2();
            ot.translate(adx, ady);
            accg.transformWith(ot);
        }
        byte[] g = charStrings.get_Item(glyphNames[gNum & 0xFF]).getData();

        GlyphMetrics3 w = new GlyphMetrics3();
        PdfPath2 gg = buildGlyph(g, w, fontMatrix);
        gg = (PdfPath2) gg.deepClone();

        try {
            AffineMatrix2 ot = fontMatrix.copy();
            ot.invert();
            gg.transformWith(ot);
        } catch (Exception e) {
        }

        PdfPath2 ng = gp;
        ng.appendPath(gg, false);
        ng = gp;
        ng.appendPath(accg, false);
    }

    /**
     * Uses the same octal-digit key as createGlyphByChar. With a font file present and the key in
     * glyphNameMap, the name comes from the standard glyph table for src. Otherwise it comes from
     * the font's own encoding, where it may be null.
     */
    @Override
    public CharMapping getCharMapping(char src) {
        int mappedCode = 0;
        int[] dummy = new int[]{mappedCode};

        IntParser.tryParse(VariantConverter.intToRadixString(src & 0xff, 8), dummy);
        mappedCode = dummy[0];

        if (getDescriptor() != null
                && (getDescriptor().getFontFile() != null || fontFile != null)) {
            if (EncodingTables.glyphNameMap.containsKey(mappedCode)) {
                StandardGlyphTable list = StandardGlyphTable.getInstance();
                return new NamedGlyphId(list.getName(src));
            }
        }
        return new NamedGlyphId(glyphNames[(int) src & 255]);
    }

    /**
     * Same steps as createGlyphByName, but for any encoding type. Unknown names use .notdef, and
     * an empty charstring table gives null. A cached path is returned without this call's scaling;
     * a new path is scaled to fontWidth, cached, and its advance stored.
     */
    @Override
    public PdfPath2 createNamedGlyph(String root, float fontWidth) {
        GlyphMetrics3 metrics;

        if ((root == null) || !charStrings.containsKey(root)) {
            root = ".notdef";
        }

        if (charStrings.size() == 0) {
            return null;
        }

        CharStringEntry csEnty = charStrings.get_Item(root);
        if (csEnty.getCachedGlyph() != null) {
            return csEnty.getCachedGlyph();
        } else {
            byte[] cs = csEnty.getData();
            metrics = new GlyphMetrics3();

            PdfPath2 gp = buildGlyph(cs, metrics, fontMatrix);

            if (fontWidth != 0 && metrics.x != 0) {
                FloatPoint p = new FloatPoint(metrics.x / 1000.0f, metrics.y / 1000.0f);
                double dy = fontWidth / p.getX();
                AffineMatrix2 mat = new AffineMatrix2();
                mat.scale((float) dy, -1.0f);
                gp.transformWith(mat);
            }
            csEnty = charStrings.get_Item(root);
            csEnty.setCachedGlyph(gp);
            glyphMetrics.set_Item(root, metrics);
            return gp;
        }

    }
}
