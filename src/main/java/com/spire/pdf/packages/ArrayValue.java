/*
 * Writes and reads a group container as a header followed by its child records. Writing puts a
 * default header, then each child's own content, then seeks back to rewrite the header with the
 * body length. Reading checks the header against the same default, then reads children until the
 * length the header gives is used up, each child typed from its own header.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The OfficeArt group container (record type 0xF003, version 0xF): the shape and group containers
 * of a drawing, each held by a {@link ValueReader}.
 */
public class ArrayValue extends StreamContent {
    private RecordHeader header = new RecordHeader();
    private ArrayList elements = new ArrayList();

    /**
     * Builds the header values both directions rely on: writeContent makes the header from it and
     * readContent matches the stream against it.
     */
    public static AttributeMatcher createDefault() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short)15);
        matcher.setPrimaryShort((short)0);
        matcher.setIntValue(0xF003);
        return matcher;
    }

    public RecordHeader getHeader() {
        return header;
    }

    public void setHeader(RecordHeader value) {
        header = value;
    }

    /** The child containers, as ValueReader entries. */
    public ArrayList getElements() {
        return elements;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Any header set through setHeader is replaced here, so the written header always starts
        // from the default.
        this.setHeader(createDefault().build());
        long start = writer.getStream().getPosition();
        this.getHeader().write(writer);
        for (Object element : this.getElements()) {
            ((StreamContent)((ValueReader)element).getValue()).writeWith(writer);
        }
        long end = writer.getStream().getPosition();
        // Rewrite the header once the body length is known
        writer.getStream().seek(start);
        // The 8 header bytes are left out: start 100 and end 160 store 52.
        this.getHeader().setTimestamp(end - start - 8L);
        this.getHeader().write(writer);
        writer.getStream().seek(end);
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        if (!AttributeMatcher.readAndMatch(createDefault(), reader)) {
            throw new IllegalStateException(FormatStringCatalog.unscramble(""));
        }
        this.getHeader().read(reader);
        // Taken after the header is read, so the stored length covers the body only.
        long end = reader.getSource().getPosition() + this.getHeader().getTimestamp();
        while (reader.getSource().getPosition() < end) {
            RecordHeader child = new RecordHeader();
            child.read(reader);
            // Steps back over the child's header so that the child's own read sees it again; here
            // it only chooses the element type.
            reader.getSource().setPosition(reader.getSource().getPosition() - 8L);
            ValueReader element = new ValueReader();
            element.applyType(child.getIndex());
            ((StreamContent)element.getValue()).readWith(reader);
            msArrayList.add(this.getElements(), element);
        }
    }
}
