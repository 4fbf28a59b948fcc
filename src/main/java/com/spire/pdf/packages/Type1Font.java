package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;

public class Type1Font extends FontBase
{
    public int position;
    public int stackDepth;
    public float floatOperand;
    public int currentToken;
    public int lastType;
    public int hintCount;
    public int paintMode;
    public int[] encodingMap;
    public int hintBase;
    public int charStringType;
    public float[] operandStack;
    public int glyphOffset;
    public int globalSubrBias;
    public int subrBias;
    public int charStringsStart;
    public int[] glyphIds;
    public int encodingMode;
    public byte[] charStringData;
    public float[] transientArray;
    public int fillMode;
    public boolean hasExtraGlyphs;
    public AffineMatrix2 fontMatrix;
    public String fontProgram;
    public int glyphCount;
    public String fontName;
    public static int TYPE_OPERATOR;
    public static int TYPE_INTEGER;
    public static int TYPE_REAL;
    public String[] glyphNames;
    public String[] glyphNameCache;
    public byte[] charStringCache;
    private static final int MAX_SUBR_DEPTH = 10;
    private int subrDepth;

    public Type1Font(final String baseFont, final PdfObject2 src, final FontDescriptor descriptor, final boolean throwOnError) {
        super(baseFont, src, descriptor);
        this.glyphNameCache = new String[256];
        this.operandStack = new float[100];
        this.stackDepth = 0;
        this.encodingMap = new int[256];
        this.fontMatrix = new AffineMatrix2(0.001f, 0.0f, 0.0f, -0.001f, 0.0f, 0.0f);
        if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
            this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight());
        }
        this.charStringType = 2;
        this.transientArray = new float[32];
        this.paintMode = 0;
        this.encodingMode = 0;
        this.fillMode = 0;
        this.hintBase = 0;
        this.hintCount = 0;
        this.charStringsStart = 0;
        this.glyphOffset = 0;
        this.subrBias = 0;
        this.globalSubrBias = 0;
        this.glyphCount = 1;
        final PdfObject2 fontFile = descriptor.getFontFile();
        VariantConverter.castTo(VariantConverter.castTo(fontFile, PdfReference2.class).getObject(), PdfStream.class).decodeFilters();
        this.charStringData = VariantConverter.castTo(VariantConverter.castTo(fontFile, PdfReference2.class).getObject(), PdfStream.class).getBytes();
        this.fontProgram = this.bytesToString(this.charStringData);
        this.position = 0;
        try {
            this.parseHeader();
        }
        catch (final com.spire.ms.System.Exception ex) {
            if (throwOnError) {
                throw ex;
            }
            descriptor.setFontFile(null);
        }
    }

    public String getGlyphName(int index) {
        if (index >= EncodingTables.STANDARD_NAMES.length) {
            index -= EncodingTables.STANDARD_NAMES.length;
            return this.glyphNames[index];
        }
        return EncodingTables.STANDARD_NAMES[index];
    }

    private void parseHeader() {
        this.readUnsignedByte();
        this.readUnsignedByte();
        final int headerSize = this.readUnsignedByte();
        this.readUnsignedByte();
        final int charstringsIndex = headerSize;
        final int stringsIndex = charstringsIndex + this.readSubroutineSize(charstringsIndex);
        final int subrsIndex = stringsIndex + this.readSubroutineSize(stringsIndex);
        this.charStringsStart = subrsIndex + this.readSubroutineSize(subrsIndex);
        this.subrBias = this.getSubrBias(this.charStringsStart);
        this.readGlyphNames(subrsIndex);
        this.position = stringsIndex;
        final int version = this.readUnsigned(2);
        if (version != 1) {
            try {
                throw new com.spire.ms.System.Exception(StringResources.decode(""));
            }
            catch (final com.spire.ms.System.Exception ex) {
                ex.printStackTrace();
            }
        }
        final CharStringRange r = this.readSubroutine(charstringsIndex, 0);
        this.fontName = this.fontProgram.substring(r.getStart(), r.getStart() + r.getLength());
        this.readTopDict(this.readSubroutine(stringsIndex, 0));
        this.readTopDict(new CharStringRange(this.hintBase, this.hintCount));
        this.position = this.fillMode;
        this.glyphCount = this.readUnsigned(2);
        this.readGlyphIndexMap(this.paintMode);
        this.readEncoding(this.encodingMode);
    }

    private void readEncoding(final int position) {
        if (position == 0) {
            System.arraycopy(EncodingTables.STANDARD_ENCODING, 0, this.encodingMap, 0, EncodingTables.STANDARD_ENCODING.length);
        }
        else if (position != 1) {
            this.position = position;
            final int format = this.readUnsignedByte();
            if ((format & 0x7F) == 0x0) {
                final int nglyphs = this.readUnsignedByte();
                for (int i = 1; i < nglyphs + 1; ++i) {
                    final int cc = this.readUnsignedByte() & 0xFF;
                    this.encodingMap[cc] = i;
                }
            }
            else if ((format & 0x7F) == 0x1) {
                final int ranges = this.readUnsignedByte();
                int first = 0;
                int n = 1;
                for (int r = 0; r < ranges; ++r) {
                    first = this.readUnsignedByte();
                    int j = this.readUnsignedByte();
                    for (int c2 = first; c2 < first + j + 1; ++c2) {
                        this.encodingMap[c2] = n++;
                    }
                }
            }
        }
    }

    private void readGlyphNames(final int index) {
        this.position = index;
        final int count = this.readUnsigned(2);
        this.glyphNames = new String[count];
        final String s = this.fontProgram;
        for (int i = 0; i < count; ++i) {
            final CharStringRange r = this.readSubroutine(index, i);
            this.glyphNames[i] = s.substring(r.getStart(), r.getStart() + r.getLength());
        }
    }

    private void readGlyphIndexMap(final int encodingId) {
        if (encodingId == 0) {
            // identity mapping
            this.glyphIds = new int[229];
            for (int i = 0; i < this.glyphIds.length; ++i) {
                this.glyphIds[i] = i;
            }
        }
        else if (encodingId == 1) {
            this.glyphIds = EncodingTables.STANDARD_GLYPH_IDS;
        }
        else if (encodingId == 2) {
            this.glyphIds = EncodingTables.EXPERT_GLYPH_IDS;
        }
        else {
            this.glyphIds = new int[this.glyphCount];
            this.glyphIds[0] = 0;
            this.position = encodingId;
            final int format = this.readUnsignedByte();
            if (format == 0) {
                for (int x = 1; x < this.glyphCount; ++x) {
                    final int[] glyphIds = this.glyphIds;
                    final int n = x;
                    final int value = this.readUnsigned(2);
                    glyphIds[n] = value;
                }
            }
            else if (format == 1) {
                int j = 1;
                while (j < this.glyphCount) {
                    int first = this.readUnsigned(2);
                    if (first == EncodingTables.CUSTOM_NAMES.length) {
                        this.hasExtraGlyphs = true;
                    }
                    final int nl = this.readUnsignedByte() + 1;
                    for (int i2 = 0; i2 < nl; ++i2) {
                        this.glyphIds[j++] = first++;
                    }
                }
            }
            else if (format == 2) {
                int j = 1;
                while (j < this.glyphCount) {
                    int first = this.readUnsigned(2);
                    final int nl = this.readUnsigned(2) + 1;
                    for (int i2 = 0; i2 < nl; ++i2) {
                        this.glyphIds[j++] = first++;
                    }
                }
            }
        }
    }

    public int getNameId(final String name) {
        return EncodingTables.indexOfInArray(name, EncodingTables.STANDARD_NAMES);
    }

    public int nameToIndex(final String name) {
        int index = EncodingTables.indexOfInArray(name, EncodingTables.CUSTOM_NAMES);
        if (index == -1) {
            index = EncodingTables.indexOfInArray(name, this.glyphNames);
            if (index != -1) {
                index += EncodingTables.CUSTOM_NAMES.length;
            }
        }
        if (index == -1) {
            index = 0;
        }
        return index;
    }

    public int indexOfGlyph(final int gid) {
        int result = -1;
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == gid) {
                result = i;
                break;
            }
        }
        return result;
    }

    public int indexOfName(final String name) {
        int index = 0;
        final int id = this.getNameId(name);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    public int getSubrBias(final int index) {
        final int count = this.readGlyphCount(index);
        if (count < 1240) {
            return 107;
        }
        if (count < 33900) {
            return 1131;
        }
        return 32768;
    }

    public int readSubroutineSize(final int index) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        if (count <= 0) {
            return 2;
        }
        final int offSize = this.readUnsignedByte();
        if (offSize < 1 || offSize > 4) {
            throw new com.spire.ms.System.Exception(StringResources.decode("") + offSize + TextResources.decode(""));
        }
        this.position += count * offSize;
        final int offset = this.readUnsigned(offSize);
        this.position = saved;
        return 2 + (count + 1) * offSize + offset;
    }

    public int readGlyphCount(final int index) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        if (count <= 0) {
            this.position = saved;
            return 2;
        }
        this.position = saved;
        return count;
    }

    private String escapeName(final String src) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length(); ++i) {
            final int c = src.charAt(i);
            if (c >= 32 && c < 128) {
                sb.append((char)c);
            }
            else {
                ArgumentBuilder.appendNullSafe(sb, new StringBuilder().insert(0, "").append(c).append("").toString());
            }
        }
        return sb.toString();
    }

    public CharStringRange readSubroutine(final int index, final int subrNumber) {
        final int saved = this.position;
        this.position = index;
        final int count = this.readUnsigned(2);
        final int offSize = this.readUnsignedByte();
        if (offSize < 1 || offSize > 4) {
            try {
                throw new com.spire.ms.System.Exception(StringResources.decode("") + offSize + TextResources.decode(""));
            }
            catch (final com.spire.ms.System.Exception ex) {
                System.out.println(ex.getMessage());
            }
        }
        this.position += offSize * subrNumber;
        final int offset = this.readUnsigned(offSize);
        final CharStringRange r = new CharStringRange(offset + 2 + index + offSize * (count + 1), this.readUnsigned(offSize) - offset);
        this.position = saved;
        return r;
    }

    // Parses a DICT and records the offsets and values used by this parser.
    private void readTopDict(final CharStringRange charStringRange) {
        this.position = charStringRange.getStart();
        while (this.position < charStringRange.getEnd()) {
            final int op = this.readCharStringToken(false);
            if (op == 1006) {
                this.charStringType = (int)this.operandStack[0];
            }
            else if (op == 1007) {
                if (this.stackDepth == 4) {
                    this.fontMatrix = new AffineMatrix2(this.operandStack[0], this.operandStack[1], this.operandStack[2], -this.operandStack[3], 0.0f, 0.0f);
                    if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
                        this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight());
                    }
                }
                else {
                    this.fontMatrix = new AffineMatrix2(this.operandStack[0], this.operandStack[1], this.operandStack[2], -this.operandStack[3], this.operandStack[4], this.operandStack[5]);
                    if (this.getDescriptor() != null && this.getDescriptor().getFontBBox() != null) {
                        this.fontMatrix.translate(0.0f, -this.getDescriptor().getFontBBox().getHeight() * 2.0f);
                    }
                }
            }
            else if (op == 15) {
                this.paintMode = (int)this.operandStack[0];
            }
            else if (op == 16) {
                this.encodingMode = (int)this.operandStack[0];
            }
            else if (op == 17) {
                this.fillMode = (int)this.operandStack[0];
            }
            else if (op == 18) {
                this.hintCount = (int)this.operandStack[0];
                this.hintBase = (int)this.operandStack[1];
            }
            else if (op == 19) {
                this.glyphOffset = this.hintBase + (int)this.operandStack[0];
                this.globalSubrBias = this.getSubrBias(this.glyphOffset);
            }
            this.stackDepth = 0;
        }
    }

    @Override
    public CharCode getGlyphCode(final char src) {
        int gid = 0;
        String name = "";
        boolean found = false;
        if (super.getEncoding() != null && super.getEncoding().getCharNames() != null
                && super.getEncoding().getCharNames().size() > 0
                && super.getEncoding().getCharNames().containsKey(src)) {
            name = (String)super.getEncoding().getCharNames().get_Item(src);
            found = true;
        }
        if (super.getEncoding() != null && super.getEncoding().getEncodingCodes() != null && !found) {
            final int code = super.getEncoding().getEncodingCodes()[src];
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_CODE.getValue()) {
                name = EncodingTables.getStandardName(code);
            }
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_NAME.getValue()) {
                name = EncodingTables.getGlyphNameForCode(code);
            }
        }
        if (!StringHelper.isNullOrEmpty(name)) {
            int id = -1;
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_CODE.getValue()) {
                id = this.getNameId(name);
            }
            if (super.getEncoding().getBaseEncodingType() == EncodingType.BY_NAME.getValue()) {
                id = this.nameToIndex(name);
            }
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    gid = i;
                    break;
                }
            }
        }
        else {
            final int index = src & '\u00ff';
            if (this.encodingMode == 0 || this.encodingMode == 1) {
                for (int i = 0; i < this.glyphIds.length; ++i) {
                    if (this.glyphIds[i] == this.encodingMap[index]) {
                        gid = i;
                        break;
                    }
                }
            }
            else if (index > 0 && index < this.encodingMap.length) {
                gid = this.encodingMap[index];
            }
        }
        return new CharCode(gid);
    }

    @Override
    public PdfPath2 getGlyphForChar(final char ch, final float width) {
        int gid = 0;
        int index = ch & '\u00ff';
        if (this.encodingMode == 0 || this.encodingMode == 1) {
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == this.encodingMap[index]) {
                    final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                    return gp;
                }
            }
        }
        else if (index > 0 && index < this.encodingMap.length) {
            gid = this.encodingMap[index];
            if (this.encodingMap[index] == 0) {
                gid = this.getGlyphIndexForChar(ch, EncodingType.BY_NAME);
                final PdfPath2 gp2 = this.createGlyphPath(this.fillMode, gid);
                return gp2;
            }
            final PdfPath2 gp2 = this.createGlyphPath(this.fillMode, this.encodingMap[index]);
            return gp2;
        }
        if (this.encodingMap.length > 0 && this.encodingMap[0] > 0) {
            return this.createGlyphPath(this.fillMode, this.encodingMap[0]);
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    @Override
    public PdfPath2 getGlyphByName(String name, final float width, final EncodingType encodingType) {
        final int index = 0;
        int id = -1;
        id = this.lookupGlyphIndex(encodingType, name);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                return gp;
            }
        }
        if (name.startsWith("")) {
            name = name.substring(1);
            id = this.getNameId(name);
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    final PdfPath2 pdfPath3 = this.createGlyphPath(this.fillMode, i);
                    return pdfPath3;
                }
            }
            --id;
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    final PdfPath2 pdfPath4 = this.createGlyphPath(this.fillMode, i);
                    return pdfPath4;
                }
            }
        }
        return this.createGlyphPath(this.fillMode, index);
    }

    private PdfPath2 createGlyphPath(final int htEnd, final int charStringIndex) {
        final PdfPath2 gp = new PdfPath2();
        final GlyphMetrics3 pt = new GlyphMetrics3();
        final CharStringRange charString = this.readSubroutine(htEnd, charStringIndex);
        final int saved = this.position;
        this.stackDepth = 0;
        this.runCharString(charString, gp, pt);
        this.position = saved;
        final AffineMatrix2 matrix = this.fontMatrix;
        double ty = (matrix.getTranslateY() > 1.0) ? 0.9509999 : matrix.getTranslateY();
        this.fontMatrix = new AffineMatrix2(this.fontMatrix.getElements()[0], this.fontMatrix.getElements()[1], this.fontMatrix.getElements()[2], this.fontMatrix.getElements()[3], this.fontMatrix.getElements()[4], (float)ty);
        gp.transformWith(this.fontMatrix);
        return gp;
    }

    @Override
    public PdfPath2 getGlyph(String root, float fontWidth) {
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
                fontMatrix.translate(p.getX(), p.getY());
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

    public PdfPath2 getGlyphById(final int index) {
        return this.createGlyphPath(this.fillMode, index);
    }

    public static AffineMatrix2 multiplyMatrix(final AffineMatrix2 matrix1, final AffineMatrix2 matrix2) {
        return new AffineMatrix2(
                matrix1.getElements()[0] * matrix2.getElements()[0] + matrix1.getElements()[1] * matrix2.getElements()[2],
                matrix1.getElements()[0] * matrix2.getElements()[1] + matrix1.getElements()[1] * matrix2.getElements()[3],
                matrix1.getElements()[2] * matrix2.getElements()[0] + matrix1.getElements()[3] * matrix2.getElements()[2],
                matrix1.getElements()[2] * matrix2.getElements()[1] + matrix1.getElements()[3] * matrix2.getElements()[3],
                matrix1.getTranslateX() * matrix2.getElements()[0] + matrix1.getTranslateY() * matrix2.getElements()[2] + matrix2.getTranslateX(),
                matrix1.getTranslateX() * matrix2.getElements()[1] + matrix1.getTranslateY() * matrix2.getElements()[3] + matrix2.getTranslateY());
    }

    @Override
    public void dispose() {
        if (this.fontMatrix != null) {
            this.fontMatrix.dispose();
            this.fontMatrix = null;
        }
        this.glyphNameCache = null;
        this.charStringData = null;
        this.encodingMap = null;
        this.glyphIds = null;
        this.glyphNames = null;
        this.operandStack = null;
        this.charStringCache = null;
        this.transientArray = null;
        super.dispose();
    }

    @Override
    public PdfPath2 getGlyphForCharName(final char ch, final String name, final float width, final EncodingType encodingType) {
        String tmpName = name;
        int id = -1;
        id = this.lookupGlyphIndex(encodingType, tmpName);
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                return this.createGlyphPath(this.fillMode, i);
            }
        }
        int code = 0;
        final int[] iData = { code };
        final String sData = Base64Encoder3.intToRadixString(ch & '\u00ff', 8);
        IntParser.tryParse(sData, iData);
        code = iData[0];
        if (EncodingTables.GLYPH_ALIASES.containsKey(code)) {
            final String alias = EncodingTables.GLYPH_ALIASES.get_Item(code);
            return this.getGlyphByName(alias, width, encodingType);
        }
        if (tmpName.startsWith("")) {
            tmpName = tmpName.substring(1);
            id = this.getNameId(tmpName);
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    return this.createGlyphPath(this.fillMode, i);
                }
            }
            --id;
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    return this.createGlyphPath(this.fillMode, i);
                }
            }
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    public PdfPath2 getGlyphByIndex(int id, String name, final float width) {
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                final PdfPath2 gp = this.createGlyphPath(this.fillMode, i);
                return gp;
            }
        }
        if (name.startsWith("")) {
            name = name.substring(1);
            id = this.getNameId(name);
            for (int j = 0; j < this.glyphIds.length; ++j) {
                if (this.glyphIds[j] == id) {
                    final PdfPath2 pdfPath3 = this.createGlyphPath(this.fillMode, j);
                    return pdfPath3;
                }
            }
            --id;
            for (int k = 0; k < this.glyphIds.length; ++k) {
                if (this.glyphIds[k] == id) {
                    final PdfPath2 pdfPath4 = this.createGlyphPath(this.fillMode, k);
                    return pdfPath4;
                }
            }
        }
        return this.createGlyphPath(this.fillMode, 0);
    }

    // Interprets a Type 2 charstring, appending its outline to gp.
    public void runCharString(final CharStringRange r, final PdfPath2 gp, final GlyphMetrics3 pt) {
        float x1 = 0.0f;
        int index = 0;
        int saved = 0;
        int stemCount = 0;
        float y1 = 0.0f;
        float x2 = 0.0f;
        float y2 = 0.0f;
        float a = 0.0f;
        float b = 0.0f;
        float yCopy = 0.0f;
        this.position = r.getStart();
        while (this.position < r.getEnd()) {
            final int n = this.readCharStringToken(true);
            switch (n) {
                case 1:
                case 3: {
                    this.stackDepth = 0;
                    break;
                }
                case 4: {
                    if (this.stackDepth > 1) {
                        this.operandStack[0] = this.operandStack[1];
                    }
                    final GlyphMetrics3 glyphMetrics3 = pt;
                    glyphMetrics3.y += this.operandStack[0];
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    pt.moved = false;
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    this.stackDepth = 0;
                    break;
                }
                case 5: {
                    index = 0;
                    while (index < this.stackDepth) {
                        final GlyphMetrics3 glyphMetrics4 = pt;
                        glyphMetrics4.x += this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics5 = pt;
                        glyphMetrics5.y += this.operandStack[index++];
                        gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 6: {
                    index = 0;
                    while (index < this.stackDepth) {
                        if ((index & 0x1) == 0x0) {
                            final GlyphMetrics3 glyphMetrics6 = pt;
                            glyphMetrics6.x += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                        else {
                            final GlyphMetrics3 glyphMetrics7 = pt;
                            glyphMetrics7.y += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 7: {
                    index = 0;
                    while (index < this.stackDepth) {
                        if ((index & 0x1) == 0x0) {
                            final GlyphMetrics3 glyphMetrics8 = pt;
                            glyphMetrics8.y += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                        else {
                            final GlyphMetrics3 glyphMetrics9 = pt;
                            glyphMetrics9.x += this.operandStack[index++];
                            gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                        }
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 8: {
                    index = 0;
                    while (index < this.stackDepth) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y + this.operandStack[index++];
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics10 = pt;
                        glyphMetrics10.x = x2 + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics11 = pt;
                        glyphMetrics11.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 10: {
                    saved = this.position;
                    index = (int)this.operandStack[--this.stackDepth] + this.globalSubrBias;
                    if (this.position < 0 || index < 0 || this.glyphOffset < 0) {
                        ++this.stackDepth;
                        stemCount += this.stackDepth / 2;
                        this.stackDepth = 0;
                    }
                    else {
                        final CharStringRange charString = this.readSubroutine(this.glyphOffset, index);
                        if (charString.getStart() < 0) {
                            ++this.stackDepth;
                            stemCount += this.stackDepth / 2;
                            this.stackDepth = 0;
                        }
                        else if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                            ++this.subrDepth;
                            try {
                                this.runCharString(charString, gp, pt);
                            }
                            finally {
                                --this.subrDepth;
                            }
                        }
                    }
                    this.position = saved;
                    break;
                }
                case 11: {
                    return;
                }
                case 14: {
                    if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                        ++this.subrDepth;
                        try {
                            if (this.stackDepth == 5) {
                                this.drawAccent(this.operandStack[1], this.operandStack[2], (char)this.operandStack[3], (char)this.operandStack[4], gp);
                            }
                            if (this.stackDepth == 4) {
                                this.drawAccent(this.operandStack[0], this.operandStack[1], (char)this.operandStack[2], (char)this.operandStack[3], gp);
                            }
                        }
                        finally {
                            --this.subrDepth;
                        }
                    }
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 18: {
                    stemCount += this.stackDepth / 2;
                    this.stackDepth = 0;
                    break;
                }
                case 19:
                case 20: {
                    stemCount += this.stackDepth / 2;
                    this.position += (stemCount - 1) / 8 + 1;
                    this.stackDepth = 0;
                    break;
                }
                case 21: {
                    if (this.stackDepth > 2) {
                        this.operandStack[0] = this.operandStack[1];
                        this.operandStack[1] = this.operandStack[2];
                    }
                    final GlyphMetrics3 glyphMetrics12 = pt;
                    glyphMetrics12.x += this.operandStack[0];
                    final GlyphMetrics3 glyphMetrics13 = pt;
                    glyphMetrics13.y += this.operandStack[1];
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 22: {
                    if (this.stackDepth > 1) {
                        this.operandStack[0] = this.operandStack[1];
                    }
                    final GlyphMetrics3 glyphMetrics14 = pt;
                    glyphMetrics14.x += this.operandStack[0];
                    if (pt.moved) {
                        gp.finishPath();
                    }
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    pt.moved = false;
                    this.stackDepth = 0;
                    break;
                }
                case 23: {
                    stemCount += this.stackDepth / 2;
                    this.stackDepth = 0;
                    break;
                }
                case 24: {
                    index = 0;
                    while (index < this.stackDepth - 2) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y + this.operandStack[index++];
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics15 = pt;
                        glyphMetrics15.x = x2 + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics16 = pt;
                        glyphMetrics16.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    final GlyphMetrics3 glyphMetrics17 = pt;
                    glyphMetrics17.x += this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics18 = pt;
                    glyphMetrics18.y += this.operandStack[index++];
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 25: {
                    index = 0;
                    while (index < this.stackDepth - 6) {
                        final GlyphMetrics3 glyphMetrics19 = pt;
                        glyphMetrics19.x += this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics20 = pt;
                        glyphMetrics20.y += this.operandStack[index++];
                        gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    }
                    x1 = pt.x + this.operandStack[index++];
                    y1 = pt.y + this.operandStack[index++];
                    x2 = x1 + this.operandStack[index++];
                    y2 = y1 + this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics21 = pt;
                    glyphMetrics21.x = x2 + this.operandStack[index++];
                    final GlyphMetrics3 glyphMetrics22 = pt;
                    glyphMetrics22.y = y2 + this.operandStack[index++];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 26: {
                    index = 0;
                    if ((this.stackDepth & 0x1) == 0x1) {
                        final GlyphMetrics3 glyphMetrics23 = pt;
                        glyphMetrics23.x += this.operandStack[index++];
                    }
                    while (index < this.stackDepth) {
                        x1 = pt.x;
                        y1 = pt.y + this.operandStack[index++];
                        x2 = x1 + this.operandStack[index++];
                        y2 = y1 + this.operandStack[index++];
                        pt.x = x2;
                        pt.y = y2 + this.operandStack[index++];
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 27: {
                    index = 0;
                    if ((this.stackDepth & 0x1) == 0x1) {
                        final GlyphMetrics3 glyphMetrics24 = pt;
                        glyphMetrics24.y += this.operandStack[index++];
                    }
                    while (index < this.stackDepth) {
                        a = pt.x + this.operandStack[index++];
                        b = pt.y;
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics25 = pt;
                        glyphMetrics25.x = x2 + this.operandStack[index++];
                        pt.y = y2;
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 29: {
                    saved = this.position;
                    index = (int)this.operandStack[--this.stackDepth] + this.subrBias;
                    if (this.subrDepth < Type1Font.MAX_SUBR_DEPTH) {
                        final CharStringRange charString = this.readSubroutine(this.charStringsStart, index);
                        ++this.subrDepth;
                        try {
                            this.runCharString(charString, gp, pt);
                        }
                        finally {
                            --this.subrDepth;
                        }
                    }
                    this.position = saved;
                    break;
                }
                case 30: {
                    index = 0;
                    final int h = 4;
                    while (index < this.stackDepth) {
                        // the first segment starts vertically, then directions alternate
                        final boolean horizontal = ((index + h) & 4) == 0;
                        a = pt.x + (horizontal ? this.operandStack[index++] : 0.0f);
                        b = pt.y + (horizontal ? 0.0f : this.operandStack[index++]);
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics26 = pt;
                        glyphMetrics26.x = x2 + (horizontal ? 0.0f : this.operandStack[index++]);
                        final GlyphMetrics3 glyphMetrics27 = pt;
                        glyphMetrics27.y = y2 + (horizontal ? this.operandStack[index++] : 0.0f);
                        int offset = (index == this.stackDepth - 1) ? 1 : 0;
                        if (offset != 0) {
                            final GlyphMetrics3 glyphMetrics28 = pt;
                            if (horizontal) {
                                glyphMetrics28.x += this.operandStack[index++];
                            }
                            else {
                                glyphMetrics28.y += this.operandStack[index++];
                            }
                        }
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 31: {
                    index = 0;
                    int offset = 0;
                    while (index < this.stackDepth) {
                        // the first segment starts horizontally, then directions alternate
                        final boolean horizontal = (index & 4) == 0;
                        a = pt.x + (horizontal ? this.operandStack[index++] : 0.0f);
                        b = pt.y + (horizontal ? 0.0f : this.operandStack[index++]);
                        x2 = a + this.operandStack[index++];
                        y2 = b + this.operandStack[index++];
                        final GlyphMetrics3 glyphMetrics29 = pt;
                        glyphMetrics29.x = x2 + (horizontal ? 0.0f : this.operandStack[index++]);
                        final GlyphMetrics3 glyphMetrics30 = pt;
                        glyphMetrics30.y = y2 + (horizontal ? this.operandStack[index++] : 0.0f);
                        offset = ((index == this.stackDepth - 1) ? 1 : 0);
                        if (offset != 0) {
                            final GlyphMetrics3 glyphMetrics31 = pt;
                            if (horizontal) {
                                glyphMetrics31.x += this.operandStack[index++];
                            }
                            else {
                                glyphMetrics31.y += this.operandStack[index++];
                            }
                        }
                        gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), a, b, x2, y2, pt.x, pt.y);
                    }
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1000: {
                    this.stackDepth = 0;
                    break;
                }
                case 1003: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = ((x1 != 0.0f && x2 != 0.0f) ? 1.0f : 0.0f);
                    break;
                }
                case 1004: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = ((x1 == 0.0f && x2 == 0.0f) ? 0.0f : 1.0f);
                    break;
                }
                case 1005: {
                    x1 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = ((x1 == 0.0f) ? 1.0f : 0.0f);
                    break;
                }
                case 1009: {
                    this.operandStack[this.stackDepth - 1] = Math.abs(this.operandStack[this.stackDepth - 1]);
                    break;
                }
                case 1010: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = x1 + x2;
                    break;
                }
                case 1011: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = x2 - x1;
                    break;
                }
                case 1012: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = x2 / x1;
                    break;
                }
                case 1014: {
                    this.operandStack[this.stackDepth - 1] = -this.operandStack[this.stackDepth - 1];
                    break;
                }
                case 1015: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = ((x1 == x2) ? 1.0f : 0.0f);
                    break;
                }
                case 1018: {
                    --this.stackDepth;
                    break;
                }
                case 1020: {
                    index = (int)this.operandStack[--this.stackDepth];
                    x1 = this.operandStack[--this.stackDepth];
                    if (index >= 0 && index < this.transientArray.length) {
                        this.transientArray[index] = x1;
                    }
                    break;
                }
                case 1021: {
                    index = (int)this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = (index >= 0 && index < this.transientArray.length) ? this.transientArray[index] : 0.0f;
                    break;
                }
                case 1022: {
                    if (this.operandStack[this.stackDepth - 2] > this.operandStack[this.stackDepth - 1]) {
                        this.operandStack[this.stackDepth - 4] = this.operandStack[this.stackDepth - 3];
                    }
                    this.stackDepth -= 3;
                    break;
                }
                case 1023: {
                    if (this.stackDepth < this.operandStack.length) {
                        this.operandStack[this.stackDepth++] = new FloatHolder().getValue();
                    }
                    break;
                }
                case 1024: {
                    x1 = this.operandStack[--this.stackDepth];
                    x2 = this.operandStack[--this.stackDepth];
                    this.operandStack[this.stackDepth++] = x2 * x1;
                    break;
                }
                case 1026: {
                    this.operandStack[this.stackDepth - 1] = (float)Math.sqrt(this.operandStack[this.stackDepth - 1]);
                    break;
                }
                case 1027: {
                    x1 = this.operandStack[this.stackDepth - 1];
                    if (this.stackDepth < this.operandStack.length) {
                        this.operandStack[this.stackDepth++] = x1;
                    }
                    break;
                }
                case 1028: {
                    x1 = this.operandStack[this.stackDepth - 1];
                    this.operandStack[this.stackDepth - 1] = this.operandStack[this.stackDepth - 2];
                    this.operandStack[this.stackDepth - 2] = x1;
                    break;
                }
                case 1029: {
                    index = (int)this.operandStack[this.stackDepth - 1];
                    if (index < 0) {
                        index = 0;
                    }
                    this.operandStack[this.stackDepth - 1] = this.operandStack[this.stackDepth - 2 - index];
                    break;
                }
                case 1030: {
                    index = (int)this.operandStack[--this.stackDepth];
                    final int J = (int)this.operandStack[--this.stackDepth];
                    if (index > 0) {
                        index %= J;
                    }
                    else {
                        index = J - -index % J;
                    }
                    if (index > 0) {
                        final float[] copy = new float[J];
                        System.arraycopy(this.operandStack, this.stackDepth - 1 - index, copy, 0, index);
                        System.arraycopy(this.operandStack, this.stackDepth - 1 - J, copy, index, J - index);
                        System.arraycopy(copy, 0, this.operandStack, this.stackDepth - 1 - J, J);
                        break;
                    }
                    break;
                }
                case 1034: {
                    x1 = pt.x + this.operandStack[0];
                    yCopy = pt.y;
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[1];
                    y2 = y1 + this.operandStack[2];
                    final GlyphMetrics3 glyphMetrics32 = pt;
                    glyphMetrics32.x = x2 + this.operandStack[3];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[4];
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[5];
                    y2 = yCopy;
                    final GlyphMetrics3 glyphMetrics33 = pt;
                    glyphMetrics33.x = x2 + this.operandStack[6];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1035: {
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics34 = pt;
                    glyphMetrics34.x = x2 + this.operandStack[4];
                    final GlyphMetrics3 glyphMetrics35 = pt;
                    glyphMetrics35.y = y2 + this.operandStack[5];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[6];
                    y1 = pt.y + this.operandStack[7];
                    x2 = x1 + this.operandStack[8];
                    y2 = y1 + this.operandStack[9];
                    final GlyphMetrics3 glyphMetrics36 = pt;
                    glyphMetrics36.x = x2 + this.operandStack[10];
                    final GlyphMetrics3 glyphMetrics37 = pt;
                    glyphMetrics37.y = y2 + this.operandStack[11];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1036: {
                    yCopy = pt.y;
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics38 = pt;
                    glyphMetrics38.x = x2 + this.operandStack[4];
                    pt.y = y2;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[5];
                    y1 = pt.y;
                    x2 = x1 + this.operandStack[6];
                    y2 = y1 + this.operandStack[7];
                    final GlyphMetrics3 glyphMetrics39 = pt;
                    glyphMetrics39.x = x2 + this.operandStack[8];
                    pt.y = yCopy;
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
                case 1037: {
                    yCopy = pt.y;
                    final float xCopy = pt.x;
                    x1 = pt.x + this.operandStack[0];
                    y1 = pt.y + this.operandStack[1];
                    x2 = x1 + this.operandStack[2];
                    y2 = y1 + this.operandStack[3];
                    final GlyphMetrics3 glyphMetrics40 = pt;
                    glyphMetrics40.x = x2 + this.operandStack[4];
                    final GlyphMetrics3 glyphMetrics41 = pt;
                    glyphMetrics41.y = y2 + this.operandStack[5];
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    x1 = pt.x + this.operandStack[6];
                    y1 = pt.y + this.operandStack[7];
                    x2 = x1 + this.operandStack[8];
                    y2 = y1 + this.operandStack[9];
                    if (Math.abs(x2 - xCopy) > Math.abs(y2 - yCopy)) {
                        pt.x = x2 + this.operandStack[10];
                        pt.y = yCopy;
                    }
                    else {
                        pt.x = xCopy;
                        pt.y = y2 + this.operandStack[10];
                    }
                    gp.addCubicCurve(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), x1, y1, x2, y2, pt.x, pt.y);
                    pt.moved = true;
                    this.stackDepth = 0;
                    break;
                }
            }
        }
    }

    // Composes an accented glyph (seac) from a base and an accent character.
    private void drawAccent(final float x, final float y, final char base, final char accent, final PdfPath2 gp) {
        final PdfPath2 b = this.getGlyphForChar(base, this.getCharWidth(base, null));
        if (b.getPointCount() > 0) {
            final FloatRect bbbox = FloatRect.fromRectSource(Rect.fromRectangle(b.getBounds()));
            final float bboxWidth = bbbox.getWidth();
            try {
                final AffineMatrix2 aux = this.fontMatrix.copy();
                aux.invert();
                b.transformWith(aux);
            }
            catch (final Exception ex) {}
            final float accentWidth = this.getCharWidth(accent, null);
            PdfPath2 a = this.getGlyphForChar(accent, accentWidth);
            if (a.getBounds().getWidth() == 0.0) {
                final String name = EncodingTables.getStandardName(accent);
                a = this.getGlyph(name, accentWidth);
            }
            final FloatRect abbox = FloatRect.fromRectSource(Rect.fromRectangle(a.getBounds()));
            final float awidth = abbox.getWidth();
            final float xPos = x;
            final float yPos = y;
            final float CDT = 1.2f;
            final float deltaX = (bboxWidth - awidth) / 2.0f * CDT;
            AffineMatrix2 matrix = new AffineMatrix2();
            matrix.translate(xPos / 1000.0f, -yPos / 1000.0f);
            if (a.getBounds().getWidth() == 0.0) {
                matrix.translate(deltaX, 0.0f);
            }
            try {
                final AffineMatrix2 aux = this.fontMatrix.copy();
                aux.invert();
                matrix = multiplyMatrix(matrix, aux);
            }
            catch (final Exception ex2) {}
            a.transformWith(matrix);
            gp.appendPath(b, false);
            if (awidth > 0.0f) {
                gp.appendPath(a, false);
            }
        }
    }

    private int lookupGlyphIndex(final EncodingType encodingType, final String name) {
        int glyphIndex = -1;
        if (encodingType == EncodingType.BY_NAME && !this.containsGlyph(name, glyphIndex = this.nameToIndex(name))) {
            glyphIndex = this.getNameId(name);
        }
        if (encodingType == EncodingType.BY_CODE && (!this.containsGlyph(name, glyphIndex = this.getNameId(name)) || TextResources.decode("").equals(name))) {
            glyphIndex = this.nameToIndex(name);
        }
        return glyphIndex;
    }

    private boolean containsGlyph(final String name, final int id) {
        for (int i = 0; i < this.glyphIds.length; ++i) {
            if (this.glyphIds[i] == id) {
                return true;
            }
        }
        return false;
    }

    private int getGlyphIndexForChar(final char src, final EncodingType type) {
        int id = -1;
        int result = 0;
        final FontEncoding encoding = VariantConverter.castTo(this, SimpleFont.class).getEncoding();
        if (encoding != null) {
            String name = "";
            if (encoding.getDifferences().containsKey(src)) {
                name = (String)encoding.getDifferences().get_Item(src);
                id = this.lookupGlyphIndex(EncodingType.BY_NAME, name);
            }
            else {
                id = EncodingTables.STANDARD_ENCODING[src];
            }
            for (int i = 0; i < this.glyphIds.length; ++i) {
                if (this.glyphIds[i] == id) {
                    result = i;
                    return i;
                }
            }
        }
        return result;
    }

    private int readToken(final boolean charstring) {
        this.currentToken = (this.charStringData[this.position++] & 0xFF);
        if (this.currentToken == 30 && !charstring) {
            this.readRealNumber();
            this.lastType = Type1Font.TYPE_REAL;
            return this.lastType;
        }
        if (this.currentToken == 28) {
            this.currentToken = (short)((this.charStringData[this.position] << 8) + (this.charStringData[this.position + 1] & 0xFF));
            this.position += 2;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken == 29 && !charstring) {
            this.currentToken = ((this.charStringData[this.position] & 0xFF) << 24 | (this.charStringData[this.position + 1] & 0xFF) << 16 | (this.charStringData[this.position + 2] & 0xFF) << 8 | (this.charStringData[this.position + 3] & 0xFF));
            this.position += 4;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken == 12) {
            this.currentToken = 1000 + (this.charStringData[this.position++] & 0xFF);
            this.lastType = Type1Font.TYPE_OPERATOR;
            return this.lastType;
        }
        if (this.currentToken < 32) {
            this.lastType = Type1Font.TYPE_OPERATOR;
            return this.lastType;
        }
        if (this.currentToken < 247) {
            this.currentToken -= 139;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken < 251) {
            this.currentToken = (this.currentToken - 247) * 256 + (this.charStringData[this.position++] & 0xFF) + 108;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (this.currentToken < 255) {
            this.currentToken = -(this.currentToken - 251) * 256 - (this.charStringData[this.position++] & 0xFF) - 108;
            this.lastType = Type1Font.TYPE_INTEGER;
            return this.lastType;
        }
        if (charstring) {
            this.floatOperand = (this.charStringData[this.position] << 24 | (0xFF & this.charStringData[this.position + 1]) << 16 | (0xFF & this.charStringData[this.position + 2]) << 8 | (0xFF & this.charStringData[this.position + 3])) / 65536.0f;
            this.position += 4;
            this.lastType = Type1Font.TYPE_REAL;
            return this.lastType;
        }
        try {
            throw new Exception(StringResources.decode(""));
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    private int readCharStringToken(final boolean charstring) {
        int token;
        while ((token = this.readToken(charstring)) != Type1Font.TYPE_OPERATOR) {
            if (this.stackDepth < this.operandStack.length) {
                this.operandStack[this.stackDepth++] = ((token == Type1Font.TYPE_INTEGER) ? this.currentToken : this.floatOperand);
            }
        }
        return this.currentToken;
    }

    private int readUnsigned(final int bytes) {
        int result = 0;
        for (int i = 0; i < bytes; ++i) {
            result = (result << 8 | (this.charStringData[this.position++] & 0xFF));
        }
        return result;
    }

    private int readUnsignedByte() {
        return this.charStringData[this.position++] & 0xFF;
    }

    // Reads a nibble-packed real number operand.
    public void readRealNumber() {
        boolean start = false;
        float result = 0.0f;
        boolean eStart = false;
        boolean negative = false;
        boolean eNegative = false;
        int e = 0;
        float d = 1.0f;
        byte nibblePair = this.charStringData[this.position++];
        while (!start) {
            if (nibblePair == -35) {
                nibblePair = this.charStringData[this.position++];
            }
            final int nibble = nibblePair >> 4 & 0xFF & 0xF;
            nibblePair = (byte)(nibblePair << 4 & 0xFF | 0xD);
            if (nibble < 10) {
                if (eStart) {
                    e = e * 10 + nibble;
                }
                else if (d == 1.0f) {
                    result = result * 10.0f + nibble;
                }
                else {
                    result += nibble * d;
                    d /= 10.0f;
                }
            }
            else if (nibble == 10) {
                d = 0.1f;
            }
            else if (nibble == 11) {
                eStart = true;
            }
            else if (nibble == 12) {
                eStart = true;
                eNegative = true;
            }
            else if (nibble == 14) {
                negative = true;
            }
            else {
                start = true;
            }
        }
        result *= (negative ? -1 : 1);
        result *= (float)Math.pow(10.0, e * (eNegative ? -1 : 1));
        this.floatOperand = result;
    }

    @Override
    public PdfContext createFontEngine() {
        return FontEngineFactory.getDefault().createEngine().loadFont(ConfigHolder2.getConfig(), new MemorySource(this.charStringData));
    }

    static {
        Type1Font.TYPE_OPERATOR = 0;
        Type1Font.TYPE_INTEGER = 1;
        Type1Font.TYPE_REAL = 2;
    }

    private byte[] fontData;

    public byte[][] subrs;
    public int lenIV;

    public PdfContext cachedFontFile;

    public int charStringKey;
    public float[] stack = new float[100];
    public int stackSize = 0;
    public float[] transientValues;
    public int transientIndex;

    public IGenericDictionary<String, GlyphMetrics3> glyphMetrics;

    public IGenericDictionary<String, CharStringEntry> charStrings;

    public Type1Font(String baseName, PdfObject2 o, FontDescriptor descriptor) {
        super(baseName, o, descriptor);
        transientValues = new float[3];
        transientIndex = 0;
        subrDepth = 0;
        if (descriptor != null && descriptor.getFontFile() != null) {
            PdfObject2 pdfObject2=findEntry(descriptor.getFontFile(), "Length1");
            if(pdfObject2 instanceof PdfReference2){
                pdfObject2=VariantConverter.castTo(pdfObject2,PdfReference2.class).resolve();
            }
            int length1 = VariantConverter.castTo(pdfObject2,PdfNumber.class).intValue();
            PdfObject2 pdfObject=findEntry(descriptor.getFontFile(),Strings.intern(""));
            if(pdfObject instanceof PdfReference2){
                pdfObject=VariantConverter.castTo(pdfObject,PdfReference2.class).resolve();
            }
            int length2 = VariantConverter.castTo(pdfObject,PdfNumber.class).intValue();
            VariantConverter.castTo(VariantConverter.castTo(descriptor.getFontFile(),PdfReference2.class).resolve(), PdfStream.class).decodeFilters();
            fontData = VariantConverter.castTo(VariantConverter.castTo(descriptor.getFontFile(),PdfReference2.class).resolve(), PdfStream.class).getBytes();
            int start = length1;
            while (!endsWithToken(fontData, length1, Strings.intern(""))) {
                length1++;
            }
            length2 = length2 + start - length1;
            load(fontData, length1, length2);
        }
    }

    @Override
    public PdfPath2 getGlyph(String root, float fontWidth, EncodingType type) {
        if (EncodingType.BUILT_IN == type) {
            if ((root == null) || !charStrings.containsKey(root)) {
                root = ".notdef";
            }

            CharStringEntry csEnty = charStrings.get_Item(root);
            if (csEnty.getCachedGlyph() != null) {
                return csEnty.getCachedGlyph();
            }
            byte[] cs = csEnty.getData();
            GlyphMetrics3 metrics = new GlyphMetrics3();

            PdfPath2 gp = buildGlyph(cs, metrics, fontMatrix);

            if (fontWidth != 0 && metrics.x != 0) {
                FloatPoint p = new FloatPoint(metrics.x / 1000.0f, metrics.y / 1000.0f);
                fontMatrix.translate(p.getX(), p.getY());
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
        return null;
    }

    @Override
    public PdfPath2 getGlyph(char src, String root, float fw, EncodingType type) {
        return null;
    }

    @Override
    public PdfPath2 getGlyph(char src, float fontWidth) {
        int mappedCode = 0;
        int[] dummy = new int[]{mappedCode};

        IntParser.tryParse(VariantConverter.intToRadixString(src & 0xff, 8), dummy);
        mappedCode = dummy[0];

        if (EncodingTables.glyphNameMap.containsKey(mappedCode)) {
            String mapped = EncodingTables.glyphNameMap.get_Item(mappedCode);
            if (!StringHelper.isEmptyOrNull(mapped) && charStrings.containsKey(mapped)) {
                return getGlyph(mapped, fontWidth);
            }
            return getGlyph(glyphNames[src & 0xff], fontWidth);
        }
        return getGlyph(glyphNames[src & 0xff], fontWidth);
    }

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

    private byte[][] readSubrs(byte[] data) {
        return readArray(data, Strings.intern(""), "index");
    }

    private void runCharString(byte[] cs, PdfPath2 gp, GlyphMetrics3 pt, GlyphMetrics3 wid) {
        int ptr = 0;
        while (ptr < cs.length) {
            int b = cs[ptr++] & 0xFF;
            int ic;
            boolean doEnd = false;
            switch (ic = (b & 0xff)) {
                case 255: {
                    pushStack(((cs[ptr++] & 0xFF & 0xFF) << 24) + ((cs[ptr++] & 0xFF & 0xFF) << 16) + ((cs[ptr++] & 0xFF & 0xFF) << 8) + (cs[ptr++] & 0xFF & 0xFF));
                    break;
                }
                case 254:
                case 253:
                case 252:
                case 251: {
                    pushStack(-((ic - 251) << 8) - (cs[ptr++] & 0xFF & 0xFF) - 108);
                    break;
                }
                case 250:
                case 249:
                case 248:
                case 247: {
                    pushStack(((ic - 247) << 8) + (cs[ptr++] & 0xFF & 0xFF) + 108);
                    break;
                }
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
                case 1:
                case 3: {
                    doEnd = true;
                    break;
                }
                case 4: {
                    pt.y += popStack();
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
                case 5: {
                    pt.y += popStack();
                    pt.x += popStack();
                    gp.addLine(gp.getCurrentPoint().getX(), gp.getCurrentPoint().getY(), pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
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
                case 9: {
                    gp.finishPath();
                    gp.markPendingMove();
                    stackSize = 0;
                    break;
                }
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
                case 11: {
                    return;
                }
                case 12: {
                    ic = cs[ptr++] & 0xFF;
                    switch (ic & 0xFF) {
                        case 6: {
                            int accentCode = (char) popStack();
                            int baseCode = (char) popStack();
                            float sby = popStack();
                            float sbx = popStack();
                            composeAccent(sbx, sby, (char) accentCode, (char) baseCode, gp);
                            stackSize = 0;
                            break;
                        }
                        case 7: {
                            wid.y = popStack();
                            wid.x = popStack();
                            pt.y = popStack();
                            pt.x = popStack();
                            stackSize = 0;
                            break;
                        }
                        case 12: {
                            float v1 = popStack();
                            float v2 = popStack();
                            pushStack((float) v2 / v1);
                            break;
                        }
                        case 33: {
                            pt.y = popStack();
                            pt.x = popStack();
                            gp.addLine(pt.x, pt.y, pt.x, pt.y);
                            stackSize = 0;
                            break;
                        }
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
                        case 17: {
                            if (transientIndex > 0) {
                                pushStack(transientValues[transientIndex - 1]);
                                --transientIndex;
                            }
                            break;
                        }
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
                case 22: {
                    pt.x += popStack();
                    gp.addLine(pt.x, pt.y, pt.x, pt.y);
                    stackSize = 0;
                    break;
                }
            }

            if (doEnd) {
                stackSize = 0;
                doEnd = false;
            }
        }
    }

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

    private PdfPath2 buildGlyph(byte[] cs, GlyphMetrics3 advance, AffineMatrix2 transform) {
        PdfPath2 glyph = new PdfPath2();
        GlyphMetrics3 pt = new GlyphMetrics3();
        stackSize = 0;
        runCharString(cs, glyph, pt, advance);
        glyph.transformWith(transform);
        return glyph;
    }

    private float popStack() {
        float f = 0;
        if (stackSize > 0)
            f = stack[--stackSize];
        return f;
    }

    private void pushStack(float value) {
        if (stackSize < stack.length) {
            stack[stackSize++] = value;
        }
    }

    private void pushTransient(float value) {
        if (transientIndex < transientValues.length) {
            transientValues[transientIndex++] = value;
        }
    }

    public void load(final byte[] data, final int offset, final int len) {
        glyphMetrics = new Dictionary<String, GlyphMetrics3>();
        byte[] b = null;
        if (isHexEncoded(data, offset)) {
            b = decodeHex(data, offset, offset + len);
            b = decrypt(b, 0, b.length, 55665, 4);
        } else {
            b = decrypt(data, offset, offset + len, 55665, 4);
        }
        glyphNames = readEncoding(data);
        int start = findSection(b, Strings.intern(""));
        SprruaClosure ds = new SprruaClosure(this, b, 0);
        if (start < 0) {
            lenIV = 4;
        } else {
            ds.seek(start + 6);
            lenIV = Integer.parseInt(String.valueOf(IntParser.parse(ds.nextToken())));
        }
        charStringKey = 4330;
        start = findSection(data, Strings.intern(""));
        if (start < 0) {
            fontMatrix = new AffineMatrix2(0.001f, 0.00f, 0.00f, 0.001f, 0f, 0f);
        } else {
            ds = new SprruaClosure(this, data, start + 11);
            float[] m = ds.readFloatArray(6);
            fontMatrix = new AffineMatrix2(m[0], m[1], m[2], m[3], m[4], m[5]);
        }
        if (getDescriptor() != null && getDescriptor().getFontBBox() != null) {
            fontMatrix.translate(0, -getDescriptor().getFontBBox().getBottom());
        }
        subrs = readSubrs(b);
        charStrings = new Dictionary<>(readCharStrings(b));
    }

    @Override
    public PdfContext getFontFile() {
        if (cachedFontFile == null) {
            cachedFontFile = FontEngineFactory.getInstance().getEngine().createProgram(ConfigHolder2.getConfig(),new MemorySource( fontData));
        }
        return cachedFontFile;
    }

    private byte[][] readArray(byte[] d, String key, String terminator) {
        int i = findSection(d, key);
        if (i < 0)
            return new byte[0][];
        String exc;
        SprruaClosure ds = new SprruaClosure(this, d, i);

        exc = ds.nextToken();

        String tok = ds.nextToken();
        if (tok.equals("StandardEncoding")) {
            byte[][] b = new byte[EncodingTables.standardCodes.length][];
            int dst;
            for (i = dst = 0; i < b.length; ++dst, ++i) {
                b[dst] = toBytes(EncodingTables.nameForCode(EncodingTables.standardCodes[dst]));
            }

            return b;
        } else {
            int nGlyphs = Integer.parseInt(String.valueOf(IntParser.parse(tok)));
            byte[][] b = new byte[Math.max(0, Math.min(nGlyphs, d.length))][];

            for (; ; ) {
                tok = ds.nextToken();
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

                    if (i >= 0 && i < b.length) {
                        b[i] = v;
                    }
                    continue;
                }
                if (tok.equals(terminator)) {
                    return b;
                }
            }

            return b;
        }
    }

    private Dictionary<String, CharStringEntry> readCharStrings(byte[] data) {
        Dictionary<String, CharStringEntry> map = new Dictionary<>();
        int i = findSection(data, Strings.intern(""));
        if (i < 0)
            return map;
        SprruaClosure ds = new SprruaClosure(this, data, i);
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
            ot1.translate(0.0f, ady);
            accg.transformWith(ot1);
        } catch (Exception e) {
            AffineMatrix2 ot = new AffineMatrix2();
            ot.translate(0.0f, ady);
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

    @Override
    public CharMapping getCharacter(char src) {
        int mappedCode = 0;
        int[] dummy = new int[]{mappedCode};

        IntParser.tryParse(VariantConverter.intToRadixString(src & 0xff, 8), dummy);
        mappedCode = dummy[0];

        if (getFontInfo() != null
                && (getFontInfo().getFontFileStream() != null || getFontInfo().fontFileRef != null)) {
            if (EncodingTables.glyphNameMap.containsKey(mappedCode)) {
                GlyphCodeTable list = GlyphCodeTable.getInstance();
                return new NamedGlyphId(list.nameOf(src));
            }
        }
        return new NamedGlyphId(glyphNames[(int) src & 255]);
    }
}
