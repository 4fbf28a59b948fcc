/*
 * Subtype of PdfException8; the no-argument form takes its message from TextEncoder.encode.
 */
package com.spire.pdf.packages;

public class PdfTextSetting extends PdfException8 {
    
    public PdfTextSetting(String message) {
        super(message);
    }
    
    public PdfTextSetting() {
        super(com.spire.pdf.packages.TextEncoder.encode(""));
    }
}
