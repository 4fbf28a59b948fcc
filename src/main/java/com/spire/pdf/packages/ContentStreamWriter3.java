/*
 * Collects the parts of an ASN.1 structure through setters and entry writers, then build assembles
 * them in a fixed order into a CertListInfo. Each write method turns its arguments into a sequence
 * of a number, a date and an optional third element and appends it to a shared buffer, which build
 * emits as one nested sequence when not empty. font, fontSet and resources must be set before
 * build; contents, buffered entries and the filter are optional. Numeric operators 0 to 10 are
 * encoded once in a static table and reused.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentStreamWriter3 {
    private TaggedSet filter;
    private DateValue contents;
    private Asn1Integer defaultNumber;
    private AlgorithmId2 font;
    private Algorithm fontSet;
    private DateValue resources;
    private ElementList buffer;
    /**
     * Precomputed sequences for numbers 0 to 10, shared by every instance.
     */
    private static final PdfArray7[] presets;

    static {
        presets = new PdfArray7[11];
        ContentStreamWriter3.presets[0] = createPresetOperator(0);
        ContentStreamWriter3.presets[1] = createPresetOperator(1);
        ContentStreamWriter3.presets[2] = createPresetOperator(2);
        ContentStreamWriter3.presets[3] = createPresetOperator(3);
        ContentStreamWriter3.presets[4] = createPresetOperator(4);
        ContentStreamWriter3.presets[5] = createPresetOperator(5);
        ContentStreamWriter3.presets[6] = createPresetOperator(6);
        ContentStreamWriter3.presets[7] = createPresetOperator(7);
        ContentStreamWriter3.presets[8] = createPresetOperator(8);
        ContentStreamWriter3.presets[9] = createPresetOperator(9);
        ContentStreamWriter3.presets[10] = createPresetOperator(10);
    }

    /**
     * The leading number is fixed at 1; only this constructor sets it.
     */
    public ContentStreamWriter3() {
        this.defaultNumber = new Asn1Integer(1L);
        this.contents = null;
        this.filter = null;
        this.buffer = new ElementList();
    }

    public void writeOperator(final Asn1Integer contentOutput, final DateValue attribute, final int n) {
        this.writeTextOperator(contentOutput, attribute, n, null);
    }

    public void setFontSet(final Algorithm fontSet) {
        this.fontSet = fontSet;
    }

    public void setContents(final DateValue contents) {
        this.contents = contents;
    }

    public void setContents(final UtcTime2 contents) {
        this.contents = new DateValue(contents);
    }

    /**
     * Appends [number, date] or [number, date, filter] to the buffer, leaving out a null filter.
     */
    public void appendOperator(final Asn1Integer contentOutput, final DateValue attribute, final TaggedSet contentFilter) {
        final ElementList list;
        (list = new ElementList()).add(contentOutput);
        list.add(attribute);
        if (contentFilter != null) {
            list.add(contentFilter);
        }
        final EncodedArray contentSequence = new EncodedArray(list);
        this.writeObject(contentSequence);
    }

    public CertListInfo build() {
        // All three must be set; a missing one throws IllegalStateException before anything is
        // assembled.
        if (this.font == null || this.fontSet == null || this.resources == null) {
            throw new IllegalStateException(ErrorMessages39.getMessage(""));
        }
        final ElementList list;
        // list and list2 are the same ElementList, so resources lands fourth, after number, font
        // and fontSet.
        final ElementList list2 = list = new ElementList();
        list.add(this.defaultNumber);
        list.add(this.font);
        list.add(this.fontSet);
        list2.add(this.resources);
        if (this.contents != null) {
            list.add(this.contents);
        }
        // The buffer is not cleared here, so a second build repeats the same entries.
        if (this.buffer.size() != 0) {
            list.add(new EncodedArray(this.buffer));
        }
        if (this.filter != null) {
            // The filter is wrapped with tag 0.
            list.add(new PdfPrimitive(0, this.filter));
        }
        return CertListInfo.getInstance(new EncodedArray(list));
    }

    public void writeObject(final PdfArray7 obj) {
        this.buffer.add(obj);
    }

    /**
     * Number 0 without a spec writes a plain two-element entry; 0 with a spec writes [number,
     * date, [spec operand]]; a positive number writes [number, date, [preset, spec operand?]]; a
     * negative number throws. For example n = 3 reuses presets[3], while n = 15 builds a new
     * preset on the fly.
     */
    public void writeTextOperator(final Asn1Integer contentOutput, final DateValue attribute, final int n, final CatalogSpec catalogSpec) {
        if (n == 0) {
            if (catalogSpec != null) {
                final ElementList list;
                (list = new ElementList()).add(encodeOperand(catalogSpec));
                this.writeStreamOperator(contentOutput, attribute, new EncodedArray(list));
                return;
            }
            this.appendOperator(contentOutput, attribute, null);
        } else {
            if (n < 0) {
                throw new IllegalArgumentException(EncodedStrings.get("") + n);
            }
            final ElementList list2;
            (list2 = new ElementList()).add((n < ContentStreamWriter3.presets.length) ? ContentStreamWriter3.presets[n] : createPresetOperator(n));
            if (catalogSpec != null) {
                list2.add(encodeOperand(catalogSpec));
            }
            this.writeStreamOperator(contentOutput, attribute, new EncodedArray(list2));
        }
    }

    public void setResources(final DateValue resources) {
        this.resources = resources;
    }

    public void setResources(final UtcTime2 resources) {
        this.resources = new DateValue(resources);
    }

    public void setFont(final AlgorithmId2 font) {
        this.font = font;
    }

    public void setFilter(final TaggedSet filter) {
        this.filter = filter;
    }

    public void writeOperatorBytes(final Asn1Integer contentOutput, final UtcTime2 utcTime2, final int n) {
        this.writeOperator(contentOutput, new DateValue(utcTime2), n);
    }

    /**
     * Encodes the spec as [OID_01, octet string of its encoding]; an encoding IOException becomes
     * an IllegalArgumentException.
     */
    private static PdfArray7 encodeOperand(final CatalogSpec catalogSpec) {
        final ElementList list;
        (list = new ElementList()).add(CacheEntry.OID_01);
        try {
            list.add(new OctetStringValue(catalogSpec.getEncoded()));
        }
        catch (IOException ex) {
            throw new IllegalArgumentException(ErrorMessages39.getMessage("") + ex);
        }
        return new EncodedArray(list);
    }

    /**
     * Encodes the number as [OID_06, octet string of its CachedNumberValue encoding], the shape
     * stored in presets.
     */
    private static PdfArray7 createPresetOperator(final int number) {
        final ElementList list;
        (list = new ElementList()).add(CacheEntry.OID_06);
        final CachedNumberValue of = CachedNumberValue.of(number);
        try {
            list.add(new OctetStringValue(of.getEncoded()));
        }
        catch (IOException ex) {
            throw new IllegalArgumentException(EncodedStrings.get("") + ex);
        }
        return new EncodedArray(list);
    }

    public void setFontFrom(final PdfHash pdfHash) {
        // Replaces fontSet with the Algorithm built from the hash's value.
        this.fontSet = Algorithm.getInstance(pdfHash.getValue());
    }

    public void setFilterName(final SignedAttributes signedAttributes) {
        this.setFilter(TaggedSet.getInstance(signedAttributes));
    }

    /**
     * Same shape as appendOperator but takes any sequence as the optional third element.
     */
    private void writeStreamOperator(final Asn1Integer contentOutput, final DateValue attribute, final PdfArray7 obj) {
        final ElementList list;
        (list = new ElementList()).add(contentOutput);
        list.add(attribute);
        if (obj != null) {
            list.add(obj);
        }
        final EncodedArray contentSequence = new EncodedArray(list);
        this.writeObject(contentSequence);
    }
}
