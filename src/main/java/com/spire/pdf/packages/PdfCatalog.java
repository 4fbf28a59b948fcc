/*
 * Wraps a PDF catalog dictionary and keeps typed fields alongside its entries. One constructor
 * wraps a loaded catalog, reading its Names tree and parsing its Metadata stream; the other starts
 * an empty catalog with Type set to Catalog. The pages, viewer-preferences and form setters write
 * a PdfReference2 entry only when the instance changes. The metadata, attachments and form-widget
 * setters store only the field. The Names and Dests entries can be created on demand.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfSectionCollection;
import com.spire.pdf.PdfViewerPreferences;
import com.spire.pdf.attachments.PdfAttachmentCollection;
import com.spire.pdf.fields.PdfForm;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfFormWidget;
import com.spire.pdf.xmp.XmpMetadata;

public class PdfCatalog extends PdfDictionary {

    private PdfDocumentWidget document;

    private PdfSectionCollection pages = null;

    private PdfViewerPreferences viewerPreferences = null;

    private PdfNameTree names = null;

    /**
     * Runs only while the field is null, so repeated calls add the Names reference once.
     */
    public void ensureNamesDictionary() {
        if (names == null) {
            names = new PdfNameTree();
            PdfReference2 reference = new PdfReference2(names);
            setPrimitive("Names", reference);
        }
    }

    private XmpMetadata metadata = null;

    private PdfForm acroForm = null;

    private PdfFormWidget formWidget = null;

    public void setMetadata(XmpMetadata value) {
        if (value == null)
            throw new NullPointerException("Metadata");

        metadata = value;
    }

    /**
     * Builds one output-intent dictionary and stores it as the only element of a new OutputIntents
     * array, which replaces any earlier one, so repeated calls do not add more entries.
     */
    public void addOutputIntents() {
        PdfDictionary outputIntent = new PdfDictionary();
        outputIntent.setPrimitive("", new PdfName2(""));
        outputIntent.setPrimitive("OutputConditionIdentifier", new PdfString(EffectRenderer2.descramble("")));
        outputIntent.setPrimitive("Info", new PdfString(""));
        outputIntent.setPrimitive("OutputCondition",
                new PdfString(StreamFactory.decodeString("")));
        outputIntent.setPrimitive("Type", new PdfName2("OutputIntent"));
        outputIntent.setPrimitive("RegistryName", new PdfString("http://www.color.org"));
        PdfArray outputArray = new PdfArray();
        outputArray.insert(0, outputIntent);
        setPrimitive("OutputIntents", outputArray);
    }

    public PdfForm getAcroForm() {
        return acroForm;
    }

    public PdfFormWidget getFormWidget() {
        return formWidget;
    }

    public PdfDocumentWidget getDocumentWidget() {
        return document;
    }

    public XmpMetadata getMetadata() {
        return metadata;
    }

    /**
     * Compares by identity, so passing the same instance again writes nothing, while a different
     * instance replaces the Pages entry with a reference to it.
     */
    public void setPages(PdfSectionCollection value) {
        if (pages != value) {
            pages = value;
            setPrimitive("Pages", new PdfReference2(value));
        }
    }


    /**
     * When an entry and a document widget both exist, the old entry is captured first. The key is
     * set to a reference to the new value and is then overwritten by a copy of the captured
     * dictionary, or by the captured reference if castTo gave no dictionary. Otherwise only the
     * new reference is written.
     */
    public void setViewerPreferences(PdfViewerPreferences value) {
        if (viewerPreferences != value) {
            viewerPreferences = value;
            if (get("ViewerPreferences") != null && getDocumentWidget() != null) {
                viewerPreferencesDict = VariantConverter.castTo(get("ViewerPreferences"), PdfDictionary.class);
                PdfReference2 reference = VariantConverter.castTo(get("ViewerPreferences"), PdfReference2.class);
                setPrimitive("ViewerPreferences", new PdfReference2(value));
                if (viewerPreferencesDict != null) {
                    setItem("ViewerPreferences", new PdfDictionary(viewerPreferencesDict));
                } else {
                    setItem("ViewerPreferences", reference);
                }
            } else {
                this.setPrimitive("ViewerPreferences", new PdfReference2(value));
            }
        }
    }


    public void setAcroForm(PdfForm value) {
        if (acroForm != value) {
            acroForm = value;
            setPrimitive("AcroForm", new PdfReference2(acroForm));
        }
    }


    // Parses the XMP metadata stream referenced by the catalog, if there is one.
    private void hasModifiedChild() {
        // Metadata may be stored by reference, so it is dereferenced before the cast; if no stream
        // results, metadata stays unset.
        PdfStream stream = VariantConverter.castTo(PdfObjectUtil.dereference(get("Metadata")),
                PdfStream.class);
        if (stream != null) {
            if (stream.hasModifiedChild()) {
                stream.decodeFilters();
            }
            ByteBuffer2 ms = new ByteBuffer2(stream.getBytes());
            XmlDocument doc = new XmlDocument();
            // Only a DecodeFormatException triggers the retry, which decodes the filters and
            // reloads the bytes. If the retry also fails, the method returns and leaves metadata
            // as it was.
            try {
                doc.load(ms);
            } catch (DecodeFormatException e) {
                try {
                    stream.decodeFilters();
                    ms = new ByteBuffer2(stream.getBytes());
                    doc.load(ms);
                } catch (Exception e1) {
                    return;
                }
            }

            // Reached only after a successful load; the parsed metadata keeps its source stream
            // and is flagged as loaded.
            metadata = new XmpMetadata(doc);
            metadata.setPdfStream(stream);
            metadata.loaded = true;
        }
    }

    /**
     * Returns null only for a loaded catalog that had no Names entry; in other cases a missing
     * tree is created on the first call.
     */
    public PdfNameTree getNames() {
        if (!namesMissing) {
            ensureNamesDictionary();
        }
        return names;
    }

    private boolean namesMissing;

    public PdfSectionCollection getPages() {
        return pages;
    }


    private PdfAttachmentCollection attachments = null;
    private PdfDictionary viewerPreferencesDict = new PdfDictionary();

    public void setAttachments(PdfAttachmentCollection value) {
        if (value == null) {
            throw new NullPointerException(EffectRenderer2.descramble(""));
        }
        attachments = value;
    }

    /**
     * Unlike getDests, this adds an empty direct Dests dictionary when the key is absent and marks
     * the catalog as modified, so the dictionary returned is the one stored.
     */
    public PdfDictionary getOrCreateDests() {
        PdfDictionary dests = null;
        if (this.hasKey("Dests")) {
            dests = VariantConverter.castTo(PdfObjectUtil.dereference(get("Dests")), PdfDictionary.class);
        } else {
            dests = new PdfDictionary();
            setPrimitive("Dests", dests);
            setModifiedCache(true);
        }
        return dests;
    }

    public PdfViewerPreferences getViewerPreferences() {
        return viewerPreferences;
    }

    public void setFormWidget(PdfFormWidget value) {
        if (value == null) {
            throw new NullPointerException(StreamFactory.decodeString(""));
        }
        formWidget = value;
    }

    public PdfAttachmentCollection getAttachments() {
        return attachments;
    }

    /**
     * Returns null when the Dests key is absent and does not create the entry.
     */
    public PdfDictionary getDests() {
        PdfDictionary dests = null;
        if (hasKey("Dests")) {
            dests = VariantConverter.castTo(PdfObjectUtil.dereference(get("Dests")), PdfDictionary.class);
        }
        return dests;
    }


    /**
     * Names is dereferenced before the cast, so it may be stored directly or by reference.
     * Metadata is parsed after the names tree is read, and accept(this) runs last.
     */
    public PdfCatalog(PdfDocumentWidget documentWidget, PdfDictionary catalog) {
        super(catalog);
        document = documentWidget;
        PdfDictionary names = VariantConverter.castTo(PdfObjectUtil.dereference(get("Names")), PdfDictionary.class);
        if ((names != null) != false) {
            this.names = new PdfNameTree(names);
        } else {
            namesMissing = true;
        }


        hasModifiedChild();


        accept(this);
    }

    /**
     * namesMissing stays false here, so the first getNames call creates the Names entry.
     */
    public PdfCatalog() {
        setPrimitive("Type", new PdfName2("Catalog"));
    }
}
