/*
 * Keeps the fonts a document uses in two tables: FontIndex holds font header entries and
 * _fontCollection holds font data records. loadFont and addFont look a font up by name, add it if
 * it is missing, and return its index in FontIndex. _lastFontName and _lastFontIndex cache the
 * latest lookup so that repeated requests for the same font skip the search. writeFontTables reads
 * both tables back from a file's footer at offsets taken from its cross-reference table.
 * writeFontCollection records the spans of both tables, with the collection bound to the body
 * stream.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage, getText are stand-ins that return the empty string.

import com.spire.ms.System.Collections.msArrayList;

public class DocumentContent
{
    public FontEntryList FontIndex = new FontEntryList();

    private FontCollection _fontCollection;
    private String _lastFontName;
    private int _lastFontIndex;

    public void writeFontTables(PdfDocumentFile footer) throws Exception {
        // Moves the footer reader's source to the stored index offset so that the index entries
        // are read from that point.
        footer.getFooterReader().getSource().seek(footer.getCrossRefTable().fontIndexOffset, 0);

        this.FontIndex.readWith(footer.getFooterReader());

        // The collection is read only when its recorded length is nonzero; otherwise it keeps the
        // entries it already has, which is none for a new instance.
        if (footer.getCrossRefTable().fontCollectionLength != 0) {
            footer.getFooterReader().getSource().seek(footer.getCrossRefTable().fontCollectionOffset, 0);

            this._fontCollection.readFrom(footer.getFooterReader());
        }
    }

    /**
     * Returns the index of the named font, creating a regular header that covers the given
     * characters when the name is not yet indexed.
     */
    public int addFont(String postScript,String chars)
    {
        if (isCurrentFont(postScript))
        {
            return _lastFontIndex;
        }

        int fontId = FontIndex.findFontIndex(postScript);

        if (fontId == -1)
        {
            EotFontHeader header = EotFontHeader.createRegular();
            header.addUnicodeRanges(chars);
            header.setFamilyName(postScript);

            // The new header is appended to the index's entry list, and the value returned by the
            // add call is used as the font's index.
            return msArrayList.add(FontIndex.getEntries(), header);
        }
        _lastFontName = postScript;
        _lastFontIndex = fontId;
        return fontId;
    }

    /**
     * XORs each character with one of two fixed keys, alternating from the last character
     * backwards: the last character uses octet, the one before it uses mask, and so on. The output
     * has the same length as the input, and applying the method twice gives back the original
     * text.
     */
    public static String xorString(String str)
    {
        int spare = 5 << 4 ^ (3 << 2 ^ 1);
        int l = str.length();
        char[] buf = new char[l];
        int mask = 4 << 3 ^ (3 ^ 5);
        int i = l - 1;
        int octet = 4 << 4 ^ (2 << 2 ^ 1);
        // walks backwards from the last char, alternating octet and mask
        while (i >= 0)
        {
            buf[i] = (char) (str.charAt(i) ^ octet);
            i--;
            if (i < 0)
            {
                break;
            }
            buf[i] = (char) (str.charAt(i) ^ mask);
            i--;
        }

        return new String(buf);
    }
    public FontCollection getFontCollection()
    {
        return _fontCollection;
    }

    /**
     * Like addFont, but keyed by the font file's name; it parses the font program to build the
     * header.
     */
    public int loadFont(FontProgram font) throws Exception
    {
        if (isCurrentFont(font.getFile().getName()))
        {
            return _lastFontIndex;
        }

        int entryIndex = FontIndex.findFontIndex(font.getFile().getName());

        if (entryIndex == -1)
        {
            // ms collects the serialized header followed by the raw font bytes for an embedded
            // record.
            StreamBase ms = new ByteBuffer2();
            final StreamBase dataStream = font.getFile().getStream().openStream();

            try {
                final ArchiveHeader header = TrueTypeFontParser.parseFont(dataStream, dataStream.length());

                // When the font cannot be parsed, the method falls back to indexing a fixed family
                // name with no characters; the finally block still closes the stream.
                if (header == null) {
                    return addFont("Times New Roman", "");
                }

                //add to index
                entryIndex = FontIndex.addEntry(header);

                //add font
                StreamRecord fontEntry = new StreamRecord();

                // The size is masked to unsigned 32 bits before the comparison, so a header total
                // of -1 reads as 4294967295 and counts as padded.
                fontEntry.setCompressed(header.mode == 1);
                fontEntry.setPadded((header.totalSize & 0xFFFFFFFFL) > 500);
                fontEntry.setPosition(4294967295L);
                // The record's type code links it back to the index entry just added.
                fontEntry.setTypeCode((short) entryIndex);

                // Only embeddable files get a data record in the collection; other fonts are
                // indexed but their bytes are not stored.
                if (font.getFile() != null && font.getFile().isEmbeddable()) {
                    PdfWriter2 writer = new PdfWriter2(ms);

                    header.writeTo(writer);

                    // Rewinds the source, which the parser has already read, so that the whole
                    // font program is copied after the header.
                    dataStream.seek(0L, 0);
                    StringUtils2.copyStream(dataStream, ms);

                    // Rewinds the buffer so that whoever reads the linked object starts at the
                    // header.
                    ms.seek(0L, 0);
                    fontEntry.linkedObject = ms;

                    msArrayList.add(_fontCollection.getEntries(), fontEntry);
                }

            }
            finally {
                // Runs on every path out of the try block, including the fallback return and any
                // exception.
                if(dataStream != null)
                {
                    dataStream.close();
                }
            }
        }

        // The cache is updated both for fonts that were found and for fonts that were just loaded.
        _lastFontName = font.getFile().getName();
        _lastFontIndex = entryIndex;
        return entryIndex;
    }

    public DocumentContent()
    {
        _fontCollection = new FontCollection();
        _lastFontName = "";
        // -1 matches the not-found value returned by findFontIndex.
        _lastFontIndex = -1;
    }

    public boolean isCurrentFont(String postScript)
    {
        return StringHelper.sameOrEqual(_lastFontName, postScript);
    }

    /**
     * The index span is recorded before the collection's span, and the collection gets its target
     * stream before its own span is recorded.
     */
    public void writeFontCollection(PdfDocumentFile footer) throws Exception {
        footer.recordObjectSpan(FontIndex);
        _fontCollection.setStream(footer.getBodyStream());
        footer.recordObjectSpan(_fontCollection);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }
}
