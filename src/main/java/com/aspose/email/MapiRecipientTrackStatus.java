/*
 * Defines integer constants for a recipient's track status, from 0 (None) to 3 (Declined),
 * registered with the library Enum so names map to values. MapiRecipient stores each one a step
 * higher, so Tentative (1) is persisted as 2.
 */
package com.aspose.email;

/** 
 <p>Specifies the track status of a recipient.</p>
*/
public final class MapiRecipientTrackStatus extends com.aspose.email.system.Enum
{
	/** 
	 No track status.
	*/
	public static final int None = 0;
	/** 
	 Tentative.
	*/
	public static final int Tentative = 1;
	/** 
	 Accepted.
	*/
	public static final int Accepted = 2;
	/** 
	 Declined.
	*/
	public static final int Declined = 3;


	static 
	{
		// Four constants are registered, with values matching the public fields.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiRecipientTrackStatus.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}

	/**
	 * The private constructor means the class is used only for its constants.
	 */
	private MapiRecipientTrackStatus()
	{
	}
}
