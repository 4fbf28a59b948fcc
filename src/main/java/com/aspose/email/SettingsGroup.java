package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/**
 * A protocol element of an autodiscover response: its type and the settings it holds. Its settings
 * answer the user settings of the same name, led by Internal for the internal protocol (the first
 * type) and by External for the external one (the second).
 */
class SettingsGroup
{
	// the values of the protocol element's children (SettingsItem's parse makes a new item, so the group holds one)
	private final SettingsItem values = new SettingsItem();

	// the protocol types of the autodiscover schema: internal, external, web
	private static final String[] PROTOCOL_TYPES = { "EXCH", "EXPR", "WEB" };
	private static final String TYPE_ELEMENT = "Type";

	/**
	 * Reads the protocol element the reader stands at, up to its end.
	 */
	final void parse(XmlElementReader reader)
	{
		values.readValues(reader);
	}

	/**
	 * The protocol type: its index among the schema's types, or -1 for another type.
	 */
	final int getId()
	{
		// getValue gives null when the protocol element has no Type child.
		String type = values.getValue(TYPE_ELEMENT);
		for (int i = 0; i < PROTOCOL_TYPES.length; i++)
		{
			if (StringHelper.areEqual(PROTOCOL_TYPES[i], type))
				return i;
		}
		return -1;
	}

	/**
	 * Sets on the response the required user settings that this protocol answers.
	 */
	final void applyTo(List<Integer> requiredSettings, GetUserSettingsResponse response)
	{
		// Example: a child EwsUrl in an EXPR group is looked up as ExternalEwsUrl; a group of
		// another type adds no prefix.
		String prefix = getId() == 0 ? "Internal" : getId() == 1 ? "External" : "";
		for (KeyValuePair<String, String> setting : values.getSettings())
		{
			String name = StringHelper.concat(prefix, setting.getKey());
			// Children that name no UserSettingName are skipped rather than treated as errors.
			if (!com.aspose.email.system.Enum.isDefined(UserSettingName.class, name))
				continue;
			int id = (int) com.aspose.email.system.Enum.getValue(UserSettingName.class, name);
			// Only the settings the caller asked for are set on the response.
			if (requiredSettings.containsItem(id))
				response.getSettings().set_Item(id, setting.getValue());
		}
	}
}
