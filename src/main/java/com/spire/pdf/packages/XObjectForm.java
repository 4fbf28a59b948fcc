/*
 * Wraps one XObject dictionary and its resource name, reading Subtype once at construction. For
 * Form XObjects, both parse methods decode the stream's filters and run the bytes through
 * InlineImageParser to build a ContentRecorder; any other subtype gives null. getResources walks
 * the Resources entry, whether direct or indirect, and wraps each entry of its XObject dictionary
 * as a nested XObjectForm that reads its own subtype in turn.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PdfPageBase;

import java.util.Iterator;

public class XObjectForm {

    private String subtype;
    private PdfDictionary xobjectDictionary;
    private String name;
    private PdfPageBase page;

    public void setSubtype(String value) {
        this.subtype = value;
    }

    /**
     * The dictionary must not be null, because readSubtype calls hasKey on it right away.
     */
    public XObjectForm(PdfDictionary xobjectDictionary, String name) {
        this.xobjectDictionary = xobjectDictionary;
        this.name = name;
        this.readSubtype();
    }
    /**
     * Returns null when Subtype is absent or anything other than Form; a missing Subtype leaves
     * the field null, which the equals check rejects.
     */
    public ContentRecorder parseForm() {
        ContentRecorder content = null;
        if ("Form".equals(this.getSubtype())) {
            PdfStream stream = (PdfStream) VariantConverter.castTo(xobjectDictionary, PdfStream.class);
            // Filters are decoded before getBuffer so the parser receives the decoded content
            // bytes.
            stream.decodeFilters();
            ByteBuffer2 buffer = stream.getBuffer();
            InlineImageParser scanner = new InlineImageParser(buffer.getBytes());
            content = scanner.parse();
        }

        return content;
    }
    public PdfDictionary getXObjectDictionary() {
        return this.xobjectDictionary;
    }
    /**
     * Returns an empty dictionary when there is no dictionary or no Resources entry. A Resources
     * or XObject value that is a reference is resolved through getObject before use, and entries
     * other than XObject are ignored.
     */
    public ResourceDictionary2 getResources() {
        ResourceDictionary2 resources = new ResourceDictionary2();
        if (this.xobjectDictionary == null || !this.xobjectDictionary.hasKey("Resources")) {
            return resources;
        }
        PdfDictionary dictionary;

        if (this.xobjectDictionary.get("Resources") instanceof PdfReference2) {
            dictionary = VariantConverter.castTo(((PdfReference2) VariantConverter.castTo(this.xobjectDictionary.get("Resources"), PdfReference2.class)).getObject(), PdfDictionary.class);
        } else {
            dictionary = VariantConverter.castTo(this.xobjectDictionary.get("Resources"), PdfDictionary.class);
        }

        // Any exception while walking the entries, for example a key that is not a PdfName2, ends
        // the walk silently and returns the forms added so far.
        try {
            Iterator entries = ((Iterable) dictionary.getEntries()).iterator();

            PdfName2 pdfName;
            PdfDictionary xobjects;
            while (entries.hasNext()) {
                KeyValuePair element = (KeyValuePair) entries.next();
                pdfName = (PdfName2) element.getKey();
                if ("XObject".equals(pdfName.getName())) {
                    PdfObject2 object = (PdfObject2) element.getValue();
                    xobjects = object instanceof PdfReference2 ? (PdfDictionary) VariantConverter.castTo(((PdfReference2) VariantConverter.castTo(object, PdfReference2.class)).getObject(), PdfDictionary.class) : VariantConverter.castTo(object, PdfDictionary.class);
                    Iterator xobjectEntries = ((Iterable) xobjects.getEntries()).iterator();

                    while (xobjectEntries.hasNext()) {
                        KeyValuePair entry = (KeyValuePair) xobjectEntries.next();
                        object = (PdfObject2) entry.getValue();
                        // Each XObject entry may itself be indirect; the resolved object becomes
                        // the nested form's dictionary, keyed by the entry's name.
                        if (object instanceof PdfReference2) {
                            object = ((PdfReference2) VariantConverter.castTo(object, PdfReference2.class)).getObject();
                        }

                        resources.addResource(((PdfName2) entry.getKey()).getName(), new XObjectForm(VariantConverter.castTo(object, PdfDictionary.class), ((PdfName2) entry.getKey()).getName()));
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return resources;
    }

    /**
     * Parses the same way as parseForm and returns null for the same subtypes.
     */
    public ContentRecorder parseFormWithState(ResourceDictionary2 resources, Stack<GraphicsState5> graphicsStates) {
        ContentRecorder content = null;
        if ("Form".equals(this.getSubtype())) {
            PdfStream stream = (PdfStream) VariantConverter.castTo(xobjectDictionary, PdfStream.class);
            stream.decodeFilters();
            ByteBuffer2 buffer = stream.getBuffer();
            InlineImageParser tokenizer = new InlineImageParser(buffer.getBytes());
            content = tokenizer.parse();

        }

        return content;
    }

    public void setXObjectDictionary(PdfDictionary value) {
        this.xobjectDictionary = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getName() {
        return this.name;
    }
    public String getSubtype() {
        return this.subtype;
    }

    /**
     * Leaves subtype unchanged when the key is absent, so a form built without Subtype never
     * parses.
     */
    private void readSubtype() {
        if (this.xobjectDictionary.hasKey("Subtype")) {
            this.subtype = ((PdfName2) VariantConverter.castTo(this.xobjectDictionary.get("Subtype"), PdfName2.class)).getName();
        }
    }
}
