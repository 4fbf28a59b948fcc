/*
 * Fixed CodedEntry with a name from TextKeyDecoder, the value 64 and the byte 19.
 */
package com.spire.pdf.packages;

public class SprnRbClosure3 extends CodedEntry {
    public SprnRbClosure3() {
        super(TextKeyDecoder.decode(""), 64, (byte) 19);
    }
}
