package com.spire.pdf.packages;

public class TrueTypeFontParser {
    private static final StringIndex tableTags = new StringIndex(new String[]{"", "head", "name"});

    // Reads the table directory and collects header values and the Windows (3/1/1033) name records.
    public static ArchiveHeader parseFont(StreamBase fontData, long fontSize) throws Exception {
        long fileSize = fontSize;
        ArchiveHeader fontInfo = new ArchiveHeader();
        fontInfo.seed = fileSize;
        fontInfo.formatCode = 131073L;
        fontInfo.size = 0L;
        if ((fileSize & 0xffffffffL) < 12) {
            return null;
        }
        FontFileParser fontFile = new FontFileParser();
        fontFile.read(fontData);
        if ((fileSize & 0xffffffffL) < 12 + (PdfOperator.toInt(fontFile.numTables) * 16)) {
            return null;
        }
        boolean bHead = false;
        boolean bName = false;
        boolean bCmap = false;
        PdfOperator[] nameBuffer1 = null;
        int nameBufferSize1 = 0;
        PdfOperator[] nameBuffer2 = null;
        int nameBufferSize2 = 0;
        PdfOperator[] nameBuffer3 = null;
        int nameBufferSize3 = 0;
        PdfOperator[] nameBuffer4 = null;
        int nameBufferSize4 = 0;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= PdfOperator.toInt(fontFile.numTables)) {
                break;
            }
            long offset = fontFile.tables[i2].offset;
            long tableSize = fontFile.tables[i2].length;
            if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) || (fileSize & 0xffffffffL) < (tableSize & 0xffffffffL)
                    || (fileSize & 0xffffffffL) < (offset & 0xffffffffL) + (tableSize & 0xffffffffL)) {
                return null;
            }
            String szTableTag = fontFile.tables[i2].tag;
            switch (tableTags.indexOf(szTableTag)) {
                case 0:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 96) {
                        bHead = true;
                        fontData.seek(offset & 0xffffffffL, 0);
                        Os2Table tableHead = new Os2Table(new BigEndianReader(fontData));
                        for (int j = 0; j < 10; j++) {
                            fontInfo.salt[j] = tableHead.panose[j];
                        }
                        fontInfo.mode = (byte) (tableHead.fsSelection & 1);
                        fontInfo.totalSize = tableHead.weightClass;
                        fontInfo.type = tableHead.widthClass;
                        for (int j2 = 0; j2 < 4; j2++) {
                            fontInfo.tags[j2] = new long[] {tableHead.unicodeRange1, tableHead.unicodeRange2, tableHead.unicodeRange3, tableHead.unicodeRange4}[j2];
                        }
                        for (int j3 = 0; j3 < 2; j3++) {
                            fontInfo.seeds[j3] = new long[] {tableHead.codePageRange1, tableHead.codePageRange2}[j3];
                        }
                        break;
                    } else {
                        return null;
                    }
                case 1:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 54) {
                        bName = true;
                        fontData.seek(offset & 0xffffffffL, 0);
                        HeadTable2 tableName = HeadTable2.read(new BigEndianReader(fontData));
                        fontInfo.checksum = tableName.checkSumAdjustment;
                        break;
                    } else {
                        return null;
                    }
                case 2:
                    if ((fileSize & 0xffffffffL) >= (offset & 0xffffffffL) + 6) {
                        bCmap = true;
                        NameTable tableCmap = new NameTable();
                        fontData.seek(offset & 0xffffffffL, 0);
                        tableCmap.read(fontData);
                        for (int j4 = 0; j4 < PdfOperator.toInt(tableCmap.count); j4++) {
                            if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) + 6 + ((j4 + 1) * 12)) {
                                return null;
                            }
                            if (PdfOperator.toInt(tableCmap.records[j4].platformId) == 3 && PdfOperator.toInt(tableCmap.records[j4].encodingId) == 1 && PdfOperator.toInt(tableCmap.records[j4].languageId) == 1033) {
                                if ((fileSize & 0xffffffffL) < (offset & 0xffffffffL) + PdfOperator.toInt(tableCmap.stringOffset) + PdfOperator.toInt(tableCmap.records[j4].offset) + PdfOperator.toInt(tableCmap.records[j4].length)) {
                                    return null;
                                }
                                int nameBufferSize = PdfOperator.toInt(tableCmap.records[j4].length);
                                fontData.seek((offset & 0xffffffffL) + PdfOperator.toInt(tableCmap.stringOffset) + PdfOperator.toInt(tableCmap.records[j4].offset), 0);
                                BigEndianReader reader = new BigEndianReader(fontData);
                                PdfOperator[] nameBuffer = new PdfOperator[nameBufferSize];
                                for (int k = 0; k < (nameBufferSize & 65535); k++) {
                                    if (fontData.getPosition() < fontData.getLength() - 2) {
                                        nameBuffer[k] = PdfOperator.fromInt(reader.readShort() & 65535);
                                    } else {
                                        fontData.setPosition(fontData.getLength() - 2);
                                        nameBuffer[k] = PdfOperator.fromInt(reader.readShort() & 65535);
                                    }
                                }
                                switch (PdfOperator.toInt(tableCmap.records[j4].nameId)) {
                                    case 1:
                                        nameBufferSize1 = nameBufferSize;
                                        nameBuffer1 = nameBuffer;
                                        break;
                                    case 2:
                                        nameBufferSize2 = nameBufferSize;
                                        nameBuffer2 = nameBuffer;
                                        break;
                                    case 4:
                                        nameBufferSize3 = nameBufferSize;
                                        nameBuffer3 = nameBuffer;
                                        break;
                                    case 5:
                                        nameBufferSize4 = nameBufferSize;
                                        nameBuffer4 = nameBuffer;
                                        break;
                                }
                            }
                        }
                        break;
                    } else {
                        return null;
                    }
            }
            if (bName) {
                if (bCmap) {
                    if (bHead) {
                        break;
                    }
                }
            }
            i = i2 + 1;
        }
        fontInfo.kind = 1;
        fontInfo.attributes = 20556;
        fontInfo.hashes[0] = 0;
        fontInfo.hashes[1] = 0;
        fontInfo.hashes[2] = 0;
        fontInfo.hashes[3] = 0;
        fontInfo.version = 0;
        fontInfo.nameLength = nameBufferSize1;
        fontInfo.nameBytes = toBytes(nameBuffer1, nameBufferSize1);
        fontInfo.extraLength = nameBufferSize2;
        fontInfo.extraBytes = toBytes(nameBuffer2, nameBufferSize2);
        fontInfo.listLength = nameBufferSize4;
        fontInfo.extraData = toBytes(nameBuffer4, nameBufferSize4);
        fontInfo.codeLength = nameBufferSize3;
        fontInfo.extraBlock = toBytes(nameBuffer3, nameBufferSize3);
        fontInfo.timestamp = 100 + (nameBufferSize1 & 65535) + (nameBufferSize2 & 65535) + (nameBufferSize4 & 65535) + (nameBufferSize3 & 65535) + (fontSize & 0xffffffffL);
        return fontInfo;
    }

    // Writes only the characters after a '+' prefix when one is present.
    public static byte[] joinBytes(PdfOperator[] _string, int length) throws Exception {
        String szTmp = "";
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= _string.length) {
                break;
            }
            szTmp = StringHelper.appendChar(szTmp, (char) PdfOperator.toInt(_string[i2]));
            i = i2 + 1;
        }
        int nPos = szTmp.indexOf("+");
        if (nPos > 0) {
            ByteBuffer2 memStream = new ByteBuffer2();
            try {
                PdfWriter2 writer2 = new PdfWriter2(memStream);
                long length2 = (length & 65535) / 2;
                for (int j = nPos + 1; j < szTmp.length(); j++) {
                    writer2.writeUInt16(PdfOperator.toInt(_string[j]));
                }
                return memStream.toByteArray();
            } finally {
                if (memStream != null) {
                    memStream.close();
                }
            }
        }
        return toBytes(_string, length);
    }

    public static byte[] toBytes(PdfOperator[] _string, int length) throws Exception {
        ByteBuffer2 memStream = new ByteBuffer2();
        try {
            PdfWriter2 writer2 = new PdfWriter2(memStream);
            long nBufferSize = (length & 65535) / 2;
            for (int i = 0; i < (nBufferSize & 0xffffffffL); i++) {
                writer2.writeUInt16(PdfOperator.toInt(_string[i]));
            }
            return memStream.toByteArray();
        } finally {
            if (memStream != null) {
                memStream.close();
            }
        }
    }
}
