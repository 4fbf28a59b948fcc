package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The parameter dictionary of an embedded file stream (/Params): the file's size, its creation
 * and modification dates and the MD5 checksum of its bytes.
 */
public class EmbeddedFileParams implements IPdfWrapper {
    private final PdfDictionary dictionary = new PdfDictionary();
    private DateTime creationDate;
    private DateTime modificationDate;
    private int size;

    public EmbeddedFileParams() {
        // Both dates default to the moment of construction, and each setter keeps its field and
        // its dictionary entry in step.
        setCreationDate(DateTime.getNow());
        setModificationDate(DateTime.getNow());
    }

    public DateTime getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(DateTime value) {
        creationDate = value;
        // The dictionary holds the PDF date string, and setting again replaces the entry.
        dictionary.setPrimitive("CreationDate", new PdfString(PdfString.toPdfDate(value)));
    }

    public DateTime getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(DateTime value) {
        modificationDate = value;
        dictionary.setPrimitive("ModDate", new PdfString(PdfString.toPdfDate(value)));
    }

    public int getSize() {
        return size;
    }

    /** Sets the size and the checksum from the file's bytes. */
    public void setData(byte[] data) {
        // data must not be null. Size and checksum come from the same bytes so they always agree,
        // and a second call replaces both.
        size = data.length;
        dictionary.setInt("Size", size);
        dictionary.setPrimitive("CheckSum", new PdfString(MD5.create().computeHash(data)));
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }
}
