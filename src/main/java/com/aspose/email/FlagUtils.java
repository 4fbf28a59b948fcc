package com.aspose.email;

/**
 * Helpers for message flags and address entry IDs.
 */
final class FlagUtils
{
	private FlagUtils()
	{
	}

	/**
	 * Sets or clears a flag in a set of flags.
	 *
	 * @param set True to set the flag, false to clear it.
	 * @param flag The flag bits.
	 * @param flags The set of flags.
	 * @return The new set of flags.
	 */
	static long setFlag(boolean set, long flag, long flags)
	{
		// Only the bits of flag change. For example, setting 0x4 on 0x1 gives 0x5, and clearing
		// 0x4 from 0x5 gives 0x1.
		return set ? (flags | flag) : (flags & ~flag);
	}

	/**
	 * Builds the one-off entry ID of an address.
	 *
	 * @param address The address.
	 * @return The one-off entry ID.
	 */
	static byte[] toEntryId(MapiElectronicAddress address)
	{
		// The one-off entry ID is built from the display name and the address alone.
		return new MapiDistributionListMember(address.getDisplayName(), address.getEmailAddress()).buildOneOffEntryId();
	}
}
