package com.spire.pdf.packages;

/**
 * A stream-backed item that may hold child items.
 */
public class PdfFileStream extends ContentItemBase {
    private Uri owner;
    private DocumentPartCollection children = new DocumentPartCollection();

    /**
     * Initializes a new instance of the PdfFileStream class.
     */
    public PdfFileStream(StreamBase stream) {
        super(stream);
    }

    /**
     * Initializes a new instance of the PdfFileStream class.
     */
    public PdfFileStream(StreamBase stream, String name) {
        super(stream, name);
    }

    /**
     * Initializes a new instance of the PdfFileStream class.
     */
    public PdfFileStream(String data, String name) {
        super(data, name);
        if(data == null)
            throw new NullArgumentException();

    }

    /**
     * Initializes a new instance of the PdfFileStream class.
     * <p>
     * The name will not be set
     */
    public PdfFileStream(String data) {
        super(data);
        if(data == null)
            throw new NullArgumentException();
    }

    /**
     * Initializes a new instance of the PdfFileStream class.
     */
    public PdfFileStream(String data, ContentType2 contentType) {
        super(data, contentType);
        if(data == null)
            throw new NullArgumentException();
    }

    /**
     * Initializes a new instance of the PdfFileStream class.
     */
    public PdfFileStream(StreamBase stream, ContentType2 contentType) {
        super(stream, contentType);
    }
    /**
     * The child items, disposed together with this one.
     */
    public DocumentPartCollection getChildren() {
        return children;
    }

    /**
     * The owner location. This may be null.
     */
    public Uri getOwner() {
        return owner;
    }

    /**
     * Sets the owner location.
     */
    public void setOwner(Uri value) {
        owner = value;
    }

    /**
     * Disposes of the object.
     *
     * @param disposing When true the child items are disposed as well.
     */
    @Override
    public void dispose2(boolean disposing) {
        if (disposing) {
            for (PdfString3 child : children) {
                child.dispose();
            }
        }
        super.dispose2(disposing);
    }

    /**
     * Creates an instance from text encoded with the default code page.
     */
    public static PdfFileStream openFile(String path) {
        if (path == null) {
            throw new NullArgumentException();
        }
        byte[] buffer = CodePage2.getDefault().encode(path);
        PdfFileStream stream = new PdfFileStream(new ByteBuffer2(buffer));
        stream.setPosition(0);

        return stream;
    }

    /**
     * Creates an instance from text encoded with the given code page (the default one when null)
     * and the given media type.
     */
    public static PdfFileStream createFile(String path, CodePage2 pageCode, String name) {
        if (path == null)
            throw new NullArgumentException(MessageLookup.get(""));
        if (pageCode == null)
            pageCode = CodePage2.getDefault();
        byte[] buffer = pageCode.encode(path);
        ContentType2 contentType = new ContentType2();
        contentType.setMediaType(name);
        contentType.setCharset(pageCode.getWebName());
        PdfFileStream stream = new PdfFileStream(new ByteBuffer2(buffer), contentType);
        stream.setPosition(0);
        return stream;
    }

    /**
     * Creates an instance from text with the given content type, whose code page is used when set.
     */
    public static PdfFileStream openWithSettings(String path, ContentType2 contentType) {
        if (path == null) {
            throw new NullArgumentException(TextLookup.get(""));
        }
        CodePage2 pageCode = contentType.getFilename() != null ? CodePage2.forName(contentType.getFilename()) : CodePage2.getDefault();
        byte[] buffer = pageCode.encode(path);
        PdfFileStream stream = new PdfFileStream(new ByteBuffer2(buffer), contentType);
        stream.setPosition(0);
        return stream;
    }

}
