/*
 * Declares four writes into a PdfContext, taking a CharMapping, a count, or an index, some with
 * WriterAttributes.
 */
package com.spire.pdf.packages;

public interface AttributeWriter {
	void writeWithAttributes(PdfContext context, CharMapping mapping, WriterAttributes attributes);

	void writeBasic(PdfContext context, CharMapping mapping);

	void writeCount(PdfContext context, int count);

	void writeIndexed(PdfContext context, int index, WriterAttributes attributes);
}
