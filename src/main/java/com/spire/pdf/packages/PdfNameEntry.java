/*
 * Wraps an integer code-page number. Equality and hash use only that number. getName resolves the
 * number through CodePage2 on first call and caches the entry.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class PdfNameEntry
{
    public int value;
    private CodePage2 cachedEntry;

    public PdfNameEntry(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    public CodePage2 lookup()
    {
        // Uncached: each call asks CodePage2 again.
        return CodePage2.forCodePage(value);
    }

    @Override
    public boolean equals(Object obj) {

        PdfNameEntry o = obj instanceof PdfNameEntry ? (PdfNameEntry) obj : null;
        // Non-PdfNameEntry objects and null give false.
        return o != null && o.value == value;
    }

    public String getName() {
        // After the first call the cached entry is reused, even if the public value field changes
        // later.
        if (cachedEntry == null) {
            cachedEntry = lookup();
        }
        return cachedEntry.getWebName();
    }

    @Override
    public int hashCode() {
        // Returning the number keeps the hash consistent with equals.
        return value;
    }

    public String getDisplayName() {
        return getName();
    }
}
