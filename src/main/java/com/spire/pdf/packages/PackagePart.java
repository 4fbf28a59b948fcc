package com.spire.pdf.packages;

/**
 * One part of an Open Packaging Conventions package (a DOCX or XPS file): its name in the
 * package, its content type, its content held in memory, and the relationships that start at it.
 *
 * The static decode members are hidden-string stand-ins: the code keeps some of its strings
 * encoded, and these return the empty string instead of decoding anything.
 */
public class PackagePart {
    private final String name;
    private String contentType;
    private ByteBuffer2 stream;
    private RelationshipCollection relationships;

    public PackagePart(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    /**
     * The part name as the package holds it.
     */
    public String getName() {
        return name;
    }

    /**
     * The part name as an absolute path in the package, the form that content type overrides use.
     */
    public String getPartName() {
        // For example, "word/document.xml" becomes "/word/document.xml". A name that already
        // starts with a slash is returned unchanged.
        return name.startsWith("/") ? name : "/" + name;
    }

    /**
     * The extension of the part name, without its dot; empty when it has none.
     */
    public String getExtension() {
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        // The check dot > slash ignores dots in folder names: "a.b/c" gives "" and "a/b.png" gives
        // "png". With no dot, -1 > slash fails and the result is "".
        return dot > slash ? name.substring(dot + 1) : "";
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        contentType = value;
    }

    /**
     * The part's content; an empty writable stream is made on first use.
     */
    public ByteBuffer2 getStream() {
        // The stream is made only once; later calls return the same stream until setStream or
        // setContent replaces it.
        if (stream == null) {
            stream = new ByteBuffer2();
        }
        return stream;
    }

    /**
     * This does the same as setContent.
     */
    public void setStream(ByteBuffer2 value) {
        stream = value;
    }

    /**
     * Replaces the content; null drops it once it has been written out.
     */
    public void setContent(ByteBuffer2 value) {
        stream = value;
    }

    /**
     * The relationships whose source is this part.
     */
    public RelationshipCollection getRelationships() {
        if (relationships == null) {
            // The collection is made once, with the absolute part name as its source.
            relationships = new RelationshipCollection(getPartName());
        }
        return relationships;
    }

    // Hidden-string stand-ins: each returns the empty string and decodes nothing.
    public static String decode(String value) {
        return "";
    }

    public static String describe(String value) {
        return "";
    }

    public static String getDelimiter(String value) {
        return "";
    }
}
