/*
 * Wraps a PdfTagBuilder that builds its content from a document and a writer. The builder is
 * exposed as the single labeled item, and there are no segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class XmlDocumentPart implements ItemSource2 {
	public PdfTagBuilder getContainer() {
		return container;
	}

	private PdfTagBuilder container = new PdfTagBuilder();

	public void writeXml(Document2 document, DocxWriter xmlDocumentWriter) throws Exception {
		container.buildFromDocument(document, xmlDocumentWriter);
	}

	@Override
	public NamedProperty[] getLabels() {
		// Fills a raw list and converts it into a NamedProperty array that holds exactly one
		// entry.
		ArrayList a = new ArrayList();
		Class c = NamedProperty.class;
		msArrayList.add(a,
				new NamedProperty(ErrorText8.getString(""), container));

		return (NamedProperty[]) (NamedProperty[]) msArrayList.toArray(a, c);
	}

	@Override
	public Attribute2[] getSegments() {
		return new Attribute2[0];
	}
}
