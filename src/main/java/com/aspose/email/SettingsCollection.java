package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The items of an autodiscover response kept as one user setting (the alternate mailboxes).
 */
class SettingsCollection
{
	/**
	 * The list is final and handed out as is, so callers fill it through getItems.
	 */
	private final List<SettingsItem> items = new List<SettingsItem>();

	final List<SettingsItem> getItems()
	{
		return items;
	}
}
