/*
 * Integer codes 0 to 5 for six value types. A static block registers them with EnumBase when the
 * class loads, pairing each code with a name from a decode call.
 */
package com.spire.pdf.packages;

public final class TypeConstants {

	public static final int TYPE_NULL = 0;

	public static final int TYPE_INT = 1;

	public static final int TYPE_UNSIGNED = 2;

	public static final int TYPE_FLAG = 4;

	public static final int TYPE_LONG = 5;

	public static final int TYPE_STRING = 3;

	static {
		// Entries run 0L to 5L in numeric order, so TYPE_STRING's 3 comes before TYPE_FLAG's 4
		// even though the fields are declared the other way round.
		EnumBase.register(new EnumRegistration(TypeConstants.class, Integer.class) {
			{
				addEntry(LayoutPosition.decodeString(""), 0L);
				addEntry(AttributeNameLookup.decodeName(""), 1L);
				addEntry(LayoutPosition.decodeString(""), 2L);
				addEntry(AttributeNameLookup.decodeName(""), 3L);
				addEntry(LayoutPosition.decodeString(""), 4L);
				addEntry(AttributeNameLookup.decodeName(""), 5L);
			}
		});
	}

}
