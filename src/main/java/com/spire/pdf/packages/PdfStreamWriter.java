package com.spire.pdf.packages;

/**
 * Interface describes behaviour of a stream writer.
 */
public interface PdfStreamWriter extends Disposable {
    /**
     * Writing the text.
     */
    void writeText(String operator, String text);

    /**
     * Writing the bytes.
     */
    void writeBytes(String operator, byte[] bytes);

    /**
     * Writing the object.
     */
    void writeObject(String operator, Object operand);

    void finish();

	void flush();
}
