package com.spire.pdf.packages;

/**
 * The recipient id of a CMS password recipient: password recipients name no one, so any
 * password recipient matches it.
 */
public class PartResources extends KindBase {
    public PartResources() {
        super(KIND_3);
    }

    @Override
    public boolean matches(Object obj) {
        // Any password recipient matches, since password recipients carry no identity to compare.
        return obj instanceof PdfEncryptionHandler;
    }

    @Override
    public Object clone() {
        // There is no state to copy, so a new instance is a full clone.
        return new PartResources();
    }

    @Override
    public boolean equals(Object obj) {
        // All instances are equal; hashCode returns the kind constant so that it agrees with this.
        return obj instanceof PartResources;
    }

    @Override
    public int hashCode() {
        return KIND_3;
    }
}
