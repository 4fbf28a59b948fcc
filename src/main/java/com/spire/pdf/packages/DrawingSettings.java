package com.spire.pdf.packages;

/**
 * The OfficeArt drawing container (OfficeArtDgContainer, record type 0xF002, version 0xF,
 * [MS-ODRAW] 2.2.13): the drawing's counts (profile, the FDG record), the group of its shapes
 * (elements, the top group container) and the background shape (dictionary). Other records of
 * the container (regroup items, deleted shapes) are passed over when read.
 */
public class DrawingSettings extends StreamContent {
    private RecordHeader header = new RecordHeader();
    public ProfileSettings profile;
    public ArrayValue elements;
    public DictionaryValue dictionary;

    public static AttributeMatcher createHeader() {
        AttributeMatcher matcher = new AttributeMatcher();
        // Version 15, instance 0 and record type 0xF002, as in the class comment.
        matcher.setSecondaryShort((short)15);
        matcher.setPrimaryShort((short)0);
        matcher.setIntValue(0xF002);
        return matcher;
    }

    public RecordHeader getHeader() {
        return header;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // The first header write only reserves its 8 bytes; its length is filled in below.
        header = createHeader().build();
        long start = writer.getStream().getPosition();
        header.write(writer);
        if (profile != null) {
            profile.writeWith(writer);
        }
        if (elements != null) {
            elements.writeWith(writer);
        }
        if (dictionary != null) {
            dictionary.writeWith(writer);
        }
        long end = writer.getStream().getPosition();
        // Rewrite the header once the body length is known
        writer.getStream().seek(start);
        // The length excludes the 8-byte header: a header at 100 and an end at 180 give 72.
        header.setTimestamp(end - start - 8L);
        header.write(writer);
        // Return to the end so the next record follows this container.
        writer.getStream().seek(end);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (!AttributeMatcher.readAndMatch(createHeader(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        header.read(reader);
        // The end of the body, from the position after the header plus the body length.
        long end = reader.getSource().getPosition() + header.getTimestamp();
        while (reader.getSource().getPosition() < end) {
            RecordHeader child = new RecordHeader();
            child.read(reader);
            // The child header is only peeked: stepping back 8 bytes lets each child's readWith
            // read its own header.
            reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
            // A repeated child kind replaces the one read before it.
            switch (child.getIndex()) {
                case 0xF008:
                    profile = new ProfileSettings();
                    profile.readWith(reader);
                    break;
                case 0xF003:
                    elements = new ArrayValue();
                    elements.readWith(reader);
                    break;
                case 0xF004:
                    dictionary = new DictionaryValue();
                    dictionary.readWith(reader);
                    break;
                default:
                    // An unknown child is skipped whole: its 8 header bytes plus its body.
                    reader.getSource().setPosition(reader.getSource().getPosition() + 8L + child.getTimestamp());
                    break;
            }
        }
        // Forcing the position to the end keeps what follows aligned, even if a child read short
        // or past the container.
        reader.getSource().setPosition(end);
    }
}
