/*
 * Holds the PST node slot numbers as int constants and, in a static block run once when the class
 * loads, registers the same names and values with Enum under the Integer type.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The node types of a PST file whose next free index the header keeps (one slot each).
 */
final class StreamSlot extends Enum
{
	/**
	 * Kept private so no instance is made; callers use only the constants.
	 */
	private StreamSlot()
	{
	}

	public static final int Hid = 0;
	public static final int Internal = 1;
	public static final int NormalFolder = 2;
	public static final int SearchFolder = 3;
	public static final int NormalMessage = 4;
	public static final int Attachment = 5;
	public static final int SearchUpdateQueue = 6;
	public static final int SearchCriteriaObject = 7;
	public static final int AssociatedMessage = 8;
	/**
	 * No constant takes 9, so the numbers jump from AssociatedMessage at 8 to ContentsTableIndex
	 * at 10; Ltp later jumps from 19 to 31.
	 */
	public static final int ContentsTableIndex = 10;
	public static final int ReceiveFolderTable = 11;
	public static final int OutgoingQueueTable = 12;
	public static final int HierarchyTable = 13;
	public static final int ContentsTable = 14;
	public static final int AssociatedContentsTable = 15;
	public static final int SearchContentsTable = 16;
	public static final int AttachmentTable = 17;
	public static final int RecipientTable = 18;
	public static final int SearchTableIndex = 19;
	public static final int Ltp = 31;

	static
	{
		// The registered pairs repeat the fields by hand as long values, so adding, renaming or
		// renumbering a slot must change both lists alike.
		Enum.register(new Enum.SimpleEnum(StreamSlot.class, Integer.class)
		{
			{
				addConstant("Hid", 0L);
				addConstant("Internal", 1L);
				addConstant("NormalFolder", 2L);
				addConstant("SearchFolder", 3L);
				addConstant("NormalMessage", 4L);
				addConstant("Attachment", 5L);
				addConstant("SearchUpdateQueue", 6L);
				addConstant("SearchCriteriaObject", 7L);
				addConstant("AssociatedMessage", 8L);
				addConstant("ContentsTableIndex", 10L);
				addConstant("ReceiveFolderTable", 11L);
				addConstant("OutgoingQueueTable", 12L);
				addConstant("HierarchyTable", 13L);
				addConstant("ContentsTable", 14L);
				addConstant("AssociatedContentsTable", 15L);
				addConstant("SearchContentsTable", 16L);
				addConstant("AttachmentTable", 17L);
				addConstant("RecipientTable", 18L);
				addConstant("SearchTableIndex", 19L);
				addConstant("Ltp", 31L);
			}
		});
	}
}
