package com.spire.pdf.packages;

/**
 * A response content stream that can read the rest of its content at once, so that the
 * connection under it is free again (PdfFormField.commit).
 */
public interface Committer {
    void apply();
}
