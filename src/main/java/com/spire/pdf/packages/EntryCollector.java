/*
 * Turns the two decoded lists of a PdfItemPair into element sources. getEntries reads the first
 * item and wraps each entry as a CertificateHolder, and getWrappedEntries reads the second item
 * and wraps each entry as a CertificateStore2. Entries whose resources are not a PdfArray7 are
 * skipped. A null list gives an empty source rather than null.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class EntryCollector {
	
	private PdfItemPair source;

	public PdfItemPair getSource() {
		return source;
	}
	
	public ElementSource getWrappedEntries()  {
		ArrayDecoder extensions = null;
		if ((extensions = source.getSecondItem()) != null) {
			List list = new ArrayList(extensions.size());
			for(Enumeration enu = extensions.enumerateElements(); enu.hasMoreElements();) {
				// Each element must be a PropertyHolder2, since any other type makes this cast
				// throw ClassCastException.
				PropertyHolder2 info = (PropertyHolder2)enu.nextElement();
				AsnPrimitive obj = info.getResources();
				if (obj instanceof PdfArray7 == false) {
					continue;
				}

				list.add(new CertificateStore2(TripleSequence.getInstance(obj)));
			}

			return new ListElementSource(list);
		} else {
			return new ListElementSource(new ArrayList());
		}
	}

	public EntryCollector(PdfItemPair source) {
		this.source = source;
	}
	
	public ElementSource getEntries()  {
		ArrayDecoder extensions = null;
		if ((extensions = source.getFirstItem()) != null) {
			List list = new ArrayList(extensions.size());
			for(Enumeration enu = extensions.enumerateElements(); enu.hasMoreElements();) {
				PropertyHolder2 info = (PropertyHolder2)enu.nextElement();
				AsnPrimitive obj = info.getResources();
				if (obj instanceof PdfArray7 == false) {
					continue;
				}

				list.add(new CertificateHolder(TriadValue.from(obj)));
			}

			return new ListElementSource(list);
		} else {
			return new ListElementSource(new ArrayList());
		}
	}
}
