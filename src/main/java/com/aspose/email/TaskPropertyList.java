/*
 * Defines a converter template of thirteen entries, each pairing a decoded name with a long value
 * and an int code, and two of them also name an enum type (MapiTaskPriority and MapiTaskStatus).
 * The constructor creates fresh header and template collections. newConverter returns a new
 * instance rather than this one, so each converter starts with empty header values.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.specialized.StringDictionary;

class TaskPropertyList extends MhtBodyBuilder
{
	public TaskPropertyList() {
		this.headerValues = new StringDictionary();
		this.templateEntries = new List<>();
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 3604510L, 0));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33028L, 1));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33029L, 1));
		// This entry and the next carry the enum class their values belong to, while the other
		// entries give only a name, a number and a code.
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 2490371L, 3, ArrayHelper.typeOf(MapiTaskPriority.class)));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33025L, 3, ArrayHelper.typeOf(MapiTaskStatus.class)));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33026L, 2));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33041L, 5));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33040L, 5));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 33055L, 0));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 0L, 0));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 34105L, 0));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 34100L, 0));
		this.templateEntries.addItem(new TemplateEntry(MessageDecoder.decode(new byte[] {}), 34101L, 0));
	}

	@Override
	MapiMessageConverter newConverter()
	{
		return new TaskPropertyList();
	}
}
