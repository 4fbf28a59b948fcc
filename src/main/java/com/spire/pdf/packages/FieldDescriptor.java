package com.spire.pdf.packages;

/**
 * What a connection read of a response, from which a PdfFormField is made: the headers, the HTTP
 * version, the status code and description, the content stream, and the request it answers.
 */
public class FieldDescriptor {
    public PdfStreamHandler entries;
    public PdfParentRef parent;
    public int flags;
    public String altName;
    public StreamBase action;
    private final FieldRequest settings;

    /**
     * The request is fixed at construction; the public fields are filled in afterwards by whoever
     * reads the response.
     */
    public FieldDescriptor(FieldRequest settings) {
        this.settings = settings;
    }

    /** The request the response answers. */
    public FieldRequest getSettings() {
        return settings;
    }
}
