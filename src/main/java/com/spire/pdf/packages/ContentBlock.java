/*
 * Holds byte content set through setContent, which may throw CryptoException, and reports
 * validity.
 */
package com.spire.pdf.packages;

public interface ContentBlock extends CipherEngine2{
    void setContent(byte[] bytes) throws CryptoException;
    byte[] getContent();
    boolean isValid();
}
