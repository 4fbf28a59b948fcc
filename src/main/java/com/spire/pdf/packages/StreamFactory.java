package com.spire.pdf.packages;

public interface StreamFactory extends ItemCollection2 {
    ContentStream3 createStream(ParseContext context, boolean firstStream);

    /** The content of a package part, at its start, for a reader to read it from. */
    static ByteBuffer2 createStream(PackagePart part) {
        ByteBuffer2 stream = part.getStream();
        stream.seek(0L, 0);
        return stream;
    }

    /** A stream of the document's markup, at its start, for a reader to read it from. */
    static ByteBuffer2 openStream(XmlDocument document) {
        ByteBuffer2 stream = new ByteBuffer2();
        document.save(stream);
        stream.seek(0L, 0);
        return stream;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String message(String s) {
        return "";
    }
}
