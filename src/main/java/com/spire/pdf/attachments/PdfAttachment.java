package com.spire.pdf.attachments;

import com.spire.pdf.general.PdfEmbeddedFileSpecification;
import com.spire.pdf.packages.ByteSource;

import java.io.InputStream;

/**
 * A wrapper for an attached file to a PDF document.
 */
public class PdfAttachment extends PdfEmbeddedFileSpecification {

    /**
     * Initialize a new instance for PdfAttachment class.
     */
    public PdfAttachment(String fileName, byte[] data) {
        super(fileName, data);
    }

    /**
     * Initialize a new instance for PdfAttachment class.
     */
    public PdfAttachment(String fileName, InputStream stream) throws Exception {
        super(fileName, stream);
    }

    /**
     * Initialize a new instance of the PdfAttachment class
     * with the file name.
     */
    public PdfAttachment(String fileName) {
        super(fileName);
    }

    /**
     * Initialize a new instance of the PdfAttachment class
     * with file content.
     */
    public PdfAttachment(String fileName, ByteSource content) throws Exception {
        super(fileName, content);
    }
}
