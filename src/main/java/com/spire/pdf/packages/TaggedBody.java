/*
 * Wraps a numbered tag and its content as an ASN.1 object. Both constructors pass the content
 * through createFilter, which converts it to the type bound to that tag, so the stored filter is
 * always in converted form. toASN1Primitive builds a PdfPrimitive from the tag and filter, and the
 * static method of turns arbitrary objects into instances.
 */
package com.spire.pdf.packages;

public class TaggedBody extends ASN1Object implements Convertible {
	private int filterCode;
	private PropertyHolder2 filter;
	public static final int FILTER_0 = 0;
	public static final int FILTER_1 = 1;
	public static final int FILTER_2 = 2;
	public static final int FILTER_3 = 3;
	public static final int FILTER_4 = 4;
	public static final int FILTER_5 = 5;
	public static final int FILTER_6 = 6;
	public static final int FILTER_7 = 7;
	public static final int FILTER_8 = 8;
	public static final int FILTER_9 = 9;
	public static final int FILTER_10 = 10;
	public static final int FILTER_11 = 11;
	public static final int FILTER_12 = 12;
	public static final int FILTER_13 = 13;
	public static final int FILTER_14 = 14;
	public static final int FILTER_15 = 15;
	public static final int FILTER_16 = 16;
	public static final int FILTER_17 = 17;
	public static final int FILTER_18 = 18;
	public static final int FILTER_19 = 19;
	public static final int FILTER_20 = 20;
	public static final int FILTER_21 = 21;
	public static final int FILTER_22 = 22;
	public static final int FILTER_23 = 23;
	public static final int FILTER_24 = 24;
	public static final int FILTER_25 = 25;
	public static final int FILTER_26 = 26;
	
	public TaggedBody(int filterCode, PropertyHolder2 filter) {
		this.filterCode = filterCode;
		this.filter = createFilter(filterCode, filter);
	}
	
	private TaggedBody(PdfValueBase el) {
		// A PdfValueBase supplies the tag through size() and the content through getResolved().
		this.filterCode = el.size();
		this.filter = createFilter(filterCode, el.getResolved());
	}
	
	@Override
	public AsnPrimitive toASN1Primitive() {
		// The content passed on is the converted filter, not the original argument.
		return new PdfPrimitive(true, filterCode, filter);
	}
	
	public int getFilterCode() {
		return filterCode;
	}
	
	public PropertyHolder2 getFilter() {
		return filter;
	}
	
	// Converts the content to the type that belongs to the tag
	private static PropertyHolder2 createFilter(int tag, PropertyHolder2 filter) {
		// Every tag from FILTER_0 to FILTER_26 has a case, so only numbers outside 0 to 26 reach
		// the exception. Tags 1, 3, 8 and 14 share MultiTagContent, and tags 0, 2, 7, 9 and 13
		// share PdfArray6. For example, tag 19 yields FontWrapper.wrap(filter).
		switch (tag) {
		case FILTER_0: case FILTER_2: case FILTER_7: case FILTER_9: case FILTER_13:
			return PdfArray6.of(filter); 

		case FILTER_8: case FILTER_1: case FILTER_3:
			return MultiTagContent.getInstance(filter);

		case FILTER_19:
			return FontWrapper.wrap(filter);

		case FILTER_4:
			return Tag4Content.getInstance(filter); 

		case FILTER_5:
			return Tag5Content.getInstance(filter);

		case FILTER_15:
			return Tag15Content.getInstance(filter);

		case FILTER_18:
			return PdfObjectList.fromObject(filter); 

		case FILTER_22:
			return PdfObjectArray.fromObject(filter); 

		case FILTER_25:
			return NestedArrayWrapper.getInstance(filter);  

		case FILTER_6:
			return ArrayWrapper.getInstance(filter);

		case FILTER_16:
			return TaggedContent.getInstance(filter);

		case FILTER_24:
			return Tag24Content.getInstance(filter);

		case FILTER_12:
			return Tag12Content.getInstance(filter);

		case FILTER_20:
			return Tag20Content.getInstance(filter);

		case FILTER_10:
			return Tag10Content.getInstance(filter);

		case FILTER_26:
			return Tag26Content.getInstance(filter); 

		case FILTER_23:
			return Tag23Content.getInstance(filter);

		case FILTER_21:
			return Tag21Content.getInstance(filter); 

		case FILTER_17:
			return IssuerAndSerial.getInstance(filter);

		case FILTER_11:
			return Tag11Content.getInstance(filter);

		case FILTER_14:
			return MultiTagContent.getInstance(filter);
		}
		throw new IllegalArgumentException(EncodedStrings.xorString("") + tag);
	}

	public static TaggedBody of(Object obj) {
		// null passes through as null, and an existing TaggedBody is returned as the same
		// instance.
		if (obj == null || obj instanceof TaggedBody) {
			return (TaggedBody) obj;
		}
		if (obj instanceof PdfValueBase) {
			return new TaggedBody((PdfValueBase) obj);	
		} else {
			// Any other type is rejected, with its class name appended to the message.
			throw new IllegalArgumentException(EncodedMessages.decode("") + obj.getClass().getName());
		}
	}
}
