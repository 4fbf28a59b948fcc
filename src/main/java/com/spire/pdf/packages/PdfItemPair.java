/*
 * Holds up to two ArrayDecoder items and converts them to and from a tagged sequence. When
 * encoding, each item that is present is wrapped in a PdfPrimitive numbered 0 for the first and 1
 * for the second. Parsing fills the items from a sequence of zero, one or two elements.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class PdfItemPair extends ASN1Object {
	public static PdfItemPair fromObject(Object obj) {
		if (obj instanceof PdfItemPair)
			return (PdfItemPair) obj;
		else if (obj != null)
			return new PdfItemPair(PdfArray7.cast(obj));
		else
			return null;

	}

	private ArrayDecoder firstItem;
	private ArrayDecoder secondItem;

	public PdfItemPair(ArrayDecoder firstItem, ArrayDecoder secondItem) {
		this.firstItem = firstItem;
		this.secondItem = secondItem;
	}

	public ArrayDecoder getFirstItem() {
		return firstItem;
	}

	private PdfItemPair(PdfArray7 seq) {
		switch (seq.size()) {
		case 0:
			// empty
			return;
		// With one element, that element's size picks the slot: 0 fills firstItem, 1 fills
		// secondItem, and any other size throws.
		case 1: {
			PdfValueBase t = (PdfValueBase) seq.get(0);
			switch (t.size()) {
			case 0: {
				firstItem = ArrayDecoder.fromParsed(t, false);
				break;
			}

			case 1: {
				secondItem = ArrayDecoder.fromParsed(t, false);
				break;
			}
			default:

				throw new IllegalArgumentException(ImageBrush.decode("") + t.size());

			}
			break;
		}
		// With two elements, they are taken in order as first and then second; more than two
		// elements throws.
		case 2: {
			firstItem = ArrayDecoder.fromParsed((PdfValueBase) seq.get(0), false);
			secondItem = ArrayDecoder.fromParsed((PdfValueBase) seq.get(1), false);
			break;
		}
		default:
			throw new IllegalArgumentException(PrimaryFontNames.decode(""));

		}

	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		ElementList elements = new ElementList();

		if (firstItem != null) {
			elements.add(new PdfPrimitive(false, 0, firstItem));
		}

		if (secondItem != null) {
			elements.add(new PdfPrimitive(false, 1, secondItem));
		}

		return new EncodedArray(elements);
	}

	public ArrayDecoder getSecondItem() {
		return secondItem;
	}

	/**
	 * Converts obj with PdfArray7.fromContent using the explicit flag, then wraps the result as
	 * fromObject does.
	 */
	public static PdfItemPair fromPdfObject(PdfValueBase obj, boolean explicit) {
		return fromObject(PdfArray7.fromContent(obj, explicit));
	}

}
