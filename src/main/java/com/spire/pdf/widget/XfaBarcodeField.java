/*
 * Holds a barcode field's value, loading it once from the form by field name and caching it.
 * Writes are cut to the configured length when that length is positive and then stored back
 * through the form.
 */
package com.spire.pdf.widget;

public class XfaBarcodeField extends XfaField {
    private String barcodeValue;
    private int length;
    private char endChar;
    private char startChar;

    public char getEndChar() {
        return this.endChar;
    }

    public char getStartChar() {
        return this.startChar;
    }

    public int getLength() {
        return this.length;
    }

    public void setEndChar(char value) {
        this.endChar = value;
    }

    public void setStartChar(char value) {
        this.startChar = value;
    }

    public void setLength(int value) {
        this.length = value;
    }

    public String getValue() {
        // The first read fetches the dataset value through the form and caches it; later reads
        // return the cache even if the form changes.
        if (!this.loaded) {
            this.barcodeValue = this.getForm().get(this.getName());
            this.loaded = true;
        }

        return this.barcodeValue;
    }

    public void setValue(String value) throws Exception {
        this.barcodeValue = value;
        // A length of zero or less means no limit; with length 5, "ABCDEFG" is stored as "ABCDE".
        // A null value throws NullPointerException here.
        if (this.barcodeValue.length() > this.length && this.length > 0) {
            this.barcodeValue = this.barcodeValue.substring(0, 0 + this.length);
        }

        this.getForm().set(this.getName(), this.barcodeValue.toString());
    }

    public XfaBarcodeField(XFAForm xfaForm, String name, String fieldType) {
        super(xfaForm, name, fieldType);
    }
}
