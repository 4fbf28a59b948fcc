/*
 * Turns an OLE storage of directory entries into one object property, with the id given at
 * construction, on an attachment or message container. Each entry goes to the parser chosen by its
 * name, unless dispatch takes it first. A format selector then supplies the document's data,
 * format and name. A non-empty name is also stored as the attachment's long path name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

class DocumentPropertyWriter extends MapiPropertyLoader
{
	public DocumentPropertyWriter(long propertyId)
	{
		this.id = propertyId;
	}

	@Override
	public long getSize()
	{
		return this.id;
	}
	private final long id;

	@Override
	protected void handleEntry(MapiPropertyContainer attachment, DirectoryEntry current, OleDirectoryEntries storage, PropertyDictionary properties)
	{
		// An empty or missing storage leaves the container unchanged.
		if (storage == null || storage.size() <= 0)
		{
			return;
		}
		MapiObjectProperty documentData = new MapiObjectProperty(this.id);
		for (DirectoryEntry entry : storage)
		{
			MapiPropertyParser writer = documentData.lookupFormat(entry.getName());
			if (dispatch(writer, documentData.formatMultiValue(), entry, properties))
			{
				continue;
			}
			// Embedded attachment writers get the attachment itself rather than the property's
			// value container.
			if (ArrayHelper.isInstance(writer, EmbeddedAttachmentWriter.class) && ArrayHelper.isInstance(attachment, MapiAttachment.class))
			{
				writer.writeProperty(attachment, entry, properties);
			}
			else
			{
				writer.writeProperty(documentData.formatMultiValue(), entry, properties);
			}
		}
		OleFormatSource format = OleFormatSelector.getInstance().selectFormat(attachment, current, storage, properties);
		if (format != null)
		{
			AttachmentFormatHandler cast = ArrayHelper.safeCast(format, AttachmentFormatHandler.class);
			if (cast != null)
			{
				// Source properties are handed over before getContent so they are in place when
				// the content is built.
				cast.setSourceProperties(this.sourceProperties);
			}
			documentData.setData(format.getContent(current, storage, properties));
			documentData.setOleDocumentFormat(format.getFormat());
			documentData.formatString(format.getName());
		}
		// The property is set before the name check, so it is stored even when no format was
		// selected.
		attachment.setProperty(documentData);
		if (!StringHelper.isNullOrEmpty(documentData.getDocumentName()))
		{
			if (attachment.isStoreUnicodeOk())
			{
				// PR_ATTACH_LONG_PATHNAME, Unicode
				attachment.setDataProperty(923205663L, EncodingProvider.getUnicode().getBytes(documentData.getDocumentName()));
			}
			else
			{
				// PR_ATTACH_LONG_PATHNAME, ANSI
				attachment.setDataProperty(923205662L, attachment.getEncoding().getBytes(documentData.getDocumentName()));
			}
		}
	}
}
