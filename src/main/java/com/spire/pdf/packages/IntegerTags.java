/*
 * Holds int constants in pairs that share a value, 1 through 4, and on class load registers two
 * names for each value with EnumBase as an Integer-typed enumeration.
 */
package com.spire.pdf.packages;

public final class IntegerTags extends EnumBase
{
	public static final int TAG_1A = 1;
    public static final int TAG_1B = 1;
    public static final int TAG_2A = 2;
    public static final int TAG_2B = 2;
    public static final int TAG_3A = 3;
    public static final int TAG_3B = 3;
    public static final int TAG_4A = 4;
    public static final int TAG_4B = 4;

	private IntegerTags()
	{
		
	}
	
	static
	{
		register(new EnumRegistration(IntegerTags.class, Integer.class)
		{
			{
				// Two entries per value, so TAG_1A and TAG_1B are equal and cannot be told apart
				// by value.
				addEntry(WmfRecordTypes.decodeXorString(""), 1L);
				addEntry("", 1L);
				addEntry(TagNames.decodeName(""), 2L);
				addEntry("", 2L);
				addEntry(WmfRecordTypes.decodeXorString(""), 3L);
				addEntry(TagNames.decodeName(""), 3L);
				addEntry(WmfRecordTypes.decodeXorString(""), 4L);
				addEntry(TagNames.decodeName(""), 4L);
			}
		});
	}
}
