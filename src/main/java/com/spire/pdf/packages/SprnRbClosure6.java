/*
 * Fixed CodedEntry with a name from NameDecoder and the value 32768.
 */
package com.spire.pdf.packages;

public class SprnRbClosure6 extends CodedEntry {
    public SprnRbClosure6() {
        super(NameDecoder.decode(""), 32768);
    }
}
