/*
 * Parses a CFF font from a big-endian reader, keeps its header, indexes and dictionaries in public
 * fields, and can write or subset it. read takes the header and the name, top-dict, string and
 * global-subr indexes in stream order. It then seeks to offsets from the top dict for the
 * charstrings and private data, and returns a CidFont or Type1Font2 depending on the top dict's
 * flag marker. Output goes through the subclass's writeCharStrings.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class CffFont {
    public CffIndex charStrings;
    public CffIndex nameIndex;
    public CffTopDict topDict;
    public CffIndex stringIndex;
    public CffIndex globalSubrIndex;
    public CffPrivateDict privateDict;
    public CffHeader header;

    /**
     * Only writeCharStrings runs here, so the bytes produced are whatever the subclass emits
     * through the big-endian writer.
     */
    public void writeTo(StreamBase outputStream) {
        BigEndianWriter writer = new BigEndianWriter(outputStream);
        writeCharStrings(writer);
    }
    /**
     * Builds a new one-entry name index from the cleaned name, replacing the previous one; for
     * example "Times Roman" becomes "Times_Roman" because the space (32) is outside the allowed
     * range.
     */
    public void setFontName(String fontName) {
        byte[] name = toCffName(fontName);
        ArrayList names = new ArrayList();
        msArrayList.add(names, name);
        nameIndex = new CffIndex(names);
    }
    // Replaces characters not allowed in a name with '_' and stops after 128 bytes.
    private static byte[] toCffName(String fontName) {
        ByteList sb = new ByteList();
        int i = 0;
        Iterator<Integer> childByName = new CodePointIterable(fontName).iterator();
        while (childByName.hasNext()) {
            int cp = childByName.next();
            if (isValidNameChar(cp)) {
                sb.add((byte) cp);}
             else {
                sb.add((byte) '_');
            }
            // The counter is tested after the byte is added, so the code point at i=127 is still
            // written before the loop exits.
            if (i++ >= 127) {
                break;
            }
        }
        return sb.toArray();
    }
    public abstract boolean isCidFont();
    public byte[] toBytes() {
        ByteBuffer2 bytes = new ByteBuffer2();
        try {
            writeTo(bytes);
            return bytes.toByteArray();}

        finally  {
            if (bytes != null) {
                bytes.close();
            }
        }
    }
    private static boolean isValidNameChar(int cp) {
        if (cp < 33 || cp > 126) {
            return false;}

        else if (cp == '[' || cp == ']' || cp == '(' || cp == ')' || cp == '{' || cp == '}' || cp == '<' || cp == '>' || cp == '/' || cp == '%') {
            return false;}
        return true;
    }
    /**
     * Order matters: the first four indexes are read back to back before any seek, and charStrings
     * must exist before the private dict because its count is passed to CffPrivateDict.read.
     */
    public static CffFont read(BigEndianReader r) {
        CffReader reader = new CffReader(r);
        CffHeader header = CffHeader.read(reader);
        CffIndex nameIndex = reader.buildIndex();
        if (nameIndex.count() != 1) {
            throw new IllegalStateException(StateMessages.describe(""));
        }
        CffIndex topIndex = reader.buildIndex();
        if (topIndex.count() != 1) {
            throw new IllegalStateException(StateMessages2.describe(""));
        }
        CffTopDict topDict = CffDictParser.parse(topIndex.get(0));
        CffIndex stringIndex = reader.buildIndex();
        CffIndex globalSubrIndex = reader.buildIndex();
        // getFillColor is used as the absolute offset of the charstrings index, so zero aborts
        // parsing.
        if (topDict.getFillColor() == 0) {
            throw new IllegalStateException(StateMessages.describe(""));
        }
        reader.seek(topDict.getFillColor());
        CffIndex charStrings = reader.buildIndex();
        reader.seek(topDict.getLineJoinLimit());
        CffTopDict priv = CffDictParser.parse(reader.readBytes(topDict.getLineJoin()));
        CffPrivateDict privateDict = null;
        // When getTextMode is zero no seek happens and privateDict stays null, so getPrivateDict
        // can return null.
        if (topDict.getTextMode() != 0) {
            reader.seek(topDict.getTextMode());
            privateDict = CffPrivateDict.read(reader, charStrings.count());
        }
        if (topDict.hasFlagMarker()) {
            return new CidFont(reader, header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, privateDict);
        }
        return new Type1Font2(reader, header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, privateDict, priv);
    }
    public CffFont(CffHeader header, CffIndex nameIndex, CffTopDict topDict, CffIndex stringIndex, CffIndex globalSubrIndex, CffIndex charStrings, CffPrivateDict privateDict) {
        this.header = header;
        this.nameIndex = nameIndex;
        this.topDict = topDict;
        this.stringIndex = stringIndex;
        this.globalSubrIndex = globalSubrIndex;
        this.charStrings = charStrings;
        this.privateDict = privateDict;
    }
    public CffPrivateDict getPrivateDict() {
        return privateDict;
    }
    public abstract void writeCharStrings(BigEndianWriter destination);
    public void writeTopDict(CffWriterTarget writer) {
        ArrayList dicts = new ArrayList();
        msArrayList.add(dicts, topDict.toBytes());
        (new CffIndex(dicts)).write(writer);
    }
    private static byte[] endCharBytes = new byte[] {14};
    /**
     * Keeps one entry per original glyph so glyph indices stay unchanged; with 4 glyphs and only 0
     * and 2 used, the index becomes [g0, endCharBytes, g2, endCharBytes], sharing one array.
     */
    public void subsetCharStrings(UsedCharSet usedGlyphs) {
        ArrayList newCharstrings = new ArrayList();
        for (int i = 0; i < charStrings.count(); i++) {
            msArrayList.add(newCharstrings, usedGlyphs.contains(i) ? charStrings.get(i) : endCharBytes);
        }
        charStrings = new CffIndex(newCharstrings);
    }
}
