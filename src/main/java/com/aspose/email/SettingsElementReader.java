/*
 * Base for readers of a settings response: readSettingsBlock walks the list element and keeps the
 * last recognised settings element for getSettings, while subclasses supply element name,
 * namespace, kind, content and request.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.collections.generic.List;

abstract class SettingsElementReader
{
	private ResponseInfo2 settings;

	final ResponseInfo2 getSettings()
	{
		return settings;
	}

	boolean tryReadSettings(XmlElementReader reader)
	{
		if (Constants.SETTINGS_ELEMENT.equals(reader.getLocalName()))
		{
			settings = ResponseInfo2.read(reader);
			return true;
		}

		return false;
	}

	final void readSettingsBlock(XmlElementReader reader)
	{
		reader.expectStartElementOfType(0, Constants.OUTER_ELEMENT);
		reader.expectStartElementOfType(0, Constants.LIST_ELEMENT);

		do
		{
			// Advancing before each check moves past the list start tag; start elements
			// tryReadSettings rejects are skipped whole.
			reader.advance();

			if (reader.isStartNode())
			{
				if (!tryReadSettings(reader))
				{
					reader.skipCurrentElement();
				}
			}
		}
		while (!reader.isEndElementOfType(0, Constants.LIST_ELEMENT));

		reader.expectEndElementOfType(0, Constants.OUTER_ELEMENT);
	}

	abstract String getElementName();

	abstract void writeContent(XmlWriter writer);

	abstract int getKind();

	abstract String getNamespace();

	abstract GetUserSettingsResponse requestSettings(String from, List<Integer> settings);
}
