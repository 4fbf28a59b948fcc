package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Date;
import java.util.Iterator;

/**
 Specifies the explanatory information in a vCard.

*/
/// <p>Specifies the explanatory information in a vCard.</p>
public final class VCardExplanatoryInfo
{
	/** Categories associated with the object described by the vCard.*/
	/// <p>Categories associated with the object described by the vCard.</p>
	private StringCollection categories;

	/** A note associated with a vCard object.*/
	/// <p>A note associated with a vCard object.</p>
	private String note;

	/** The system that creates a vCard object sets the information.*/
	/// <p>The system that creates a vCard object sets the information.</p>
	private String prodId;

	/** Indicates the last date the vCard was updated.*/
	/// <p>Indicates the last date the vCard was updated.</p>
	private DateTime revision;

	/** Specifies the text that will be used to sort this vCard with other vCards.*/
	/// <p>Specifies the text that will be used to sort this vCard with other vCards.</p>
	private String sortString;

	/** URI with vCard sound file.*/
	/// <p>URI with vCard sound file.</p>
	private VCardSound sound;

	/** Value uniquely identifies the object described by the card.*/
	/// <p>Value uniquely identifies the object described by the card.</p>
	private String uid;

	/** URIs associated with a vCard object.*/
	/// <p>URIs associated with a vCard object.</p>
	private VCardUrlCollection urls;

	/** Version of the vCard format.*/
	/// <p>Version of the vCard format.</p>
	private String version;

	/** Creates a new instance of explanatory vCard data.*/
	/// <p>Creates a new instance of explanatory vCard data.</p>
	public VCardExplanatoryInfo()
	{
		this.categories = new StringCollection();
		this.revision = new DateTime();
		this.urls = new VCardUrlCollection();
	}

	/** Imports the explanatory information from a vCard property list.
	 @param properties The list of parsed properties of a vCard.
	 @exception ArgumentNullException properties is null*/
	/// <p>Imports the explanatory information from a vCard property list.</p>
	/// @param properties The list of parsed properties of a vCard.
	/// @throws ArgumentNullException properties is null
	VCardExplanatoryInfo(VCardPropertyList properties)
	{
		this();

		if (properties == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		// categories
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.categories.addRange(VCardProperty.splitCommaValues(properties.getByName(zbit.a(new byte[]{})).getDecodedValue()));
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// get the note
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.note = properties.getByName(zbit.a(new byte[]{})).getJoinedValues();
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// producer
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.prodId = properties.getByName(zbit.a(new byte[]{})).getDecodedValue();
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// revision time
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			DateTime[] parsedRevision = { revision };
			properties.getByName(zbit.a(new byte[]{})).tryParseDate(parsedRevision);
			parsedRevision[0].CloneTo(revision);
			properties.removeByName(zbit.a(new byte[]{}));
		}

		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.sortString = properties.getByName(zbit.a(new byte[]{})).getDecodedValue();
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// sound
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.sound = new VCardSound(properties.getByName(zbit.a(new byte[]{})));
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// UID of the vCard object
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.uid = properties.getByName(zbit.a(new byte[]{})).getDecodedValue();
			properties.removeByName(zbit.a(new byte[]{}));
		}

		// URLs of the vCard object
		VCardProperty[] urlProperties = properties.getAllByName(zbit.a(new byte[]{}));
		if (urlProperties != null)
		{
			for (int i = 0; i < urlProperties.length; i++)
			{
				urls.addItem(new VCardUrl(urlProperties[i]));
			}
			properties.removeAllByName(zbit.a(new byte[]{}));
		}

		// version
		if (properties.hasName(zbit.a(new byte[]{})))
		{
			this.version = properties.getByName(zbit.a(new byte[]{})).getDecodedValue();
			properties.removeByName(zbit.a(new byte[]{}));
		}
	}

	/** Gets or sets the categories associated with an object described in the vCard.
	 @return Returns a list of categories associated with an object.*/
	/// <p>Gets or sets the categories associated with an object described in the vCard.</p>
	/// @return Returns a list of categories associated with an object.
	public final StringCollection getCategories()
	{
		return categories;
	}
	/** Gets or sets the categories associated with an object described in the vCard.
	 @return Returns a list of categories associated with an object.*/
	/// <p>Gets or sets the categories associated with an object described in the vCard.</p>
	/// @return Returns a list of categories associated with an object.
	public final void setCategories(StringCollection value)
	{
		categories = value;
	}

	/** Gets or sets a note associated with a vCard object.
	 @return Returns a note associated with a vCard object.*/
	/// <p>Gets or sets a note associated with a vCard object.</p>
	/// @return Returns a note associated with a vCard object.
	public final String getNote()
	{
		return note;
	}
	/** Gets or sets a note associated with a vCard object.
	 @return Returns a note associated with a vCard object.*/
	/// <p>Gets or sets a note associated with a vCard object.</p>
	/// @return Returns a note associated with a vCard object.
	public final void setNote(String value)
	{
		note = value;
	}

	/** The system that creates a vCard object sets the information.
 This property need not be set by application clients.*/
	/// <p>The system that creates a vCard object sets the information.</p>
	/// <p>This property need not be set by application clients.</p>
	public final String getProdId()
	{
		return prodId;
	}

	/** Gets or sets the last date the vCard was updated.
	 @return Returns the last date the vCard was updated.*/
	/// <p>Gets or sets the last date the vCard was updated.</p>
	/// @return Returns the last date the vCard was updated.
	public final Date getRevision()
	{
		return DateTime.toJava(getRevisionDateTime());
	}
	DateTime getRevisionDateTime()
	{
		return revision;
	}
	/** Gets or sets the last date the vCard was updated.
	 @return Returns the last date the vCard was updated.*/
	/// <p>Gets or sets the last date the vCard was updated.</p>
	/// @return Returns the last date the vCard was updated.
	public final void setRevision(Date value)
	{
		setRevisionDateTime(DateTime.fromJava(value));
	}
	void setRevisionDateTime(DateTime value)
	{
		value.CloneTo(revision);
	}

	/** Gets or sets the text that will be used to sort this vCard with other vCards.
	 @return Returns the sort string.*/
	/// <p>Gets or sets the text that will be used to sort this vCard with other vCards.</p>
	/// @return Returns the sort string.
	public final String getSortString()
	{
		return sortString;
	}
	/** Gets or sets the text that will be used to sort this vCard with other vCards.
	 @return Returns the sort string.*/
	/// <p>Gets or sets the text that will be used to sort this vCard with other vCards.</p>
	/// @return Returns the sort string.
	public final void setSortString(String value)
	{
		sortString = value;
	}

	/** Gets or sets URI with vCard sound file.
	 @return Returns a link to a Sound vCard file.*/
	/// <p>Gets or sets URI with vCard sound file.</p>
	/// @return Returns a link to a Sound vCard file.
	public final VCardSound getSound()
	{
		return sound;
	}
	/** Gets or sets URI with vCard sound file.
	 @return Returns a link to a Sound vCard file.*/
	/// <p>Gets or sets URI with vCard sound file.</p>
	/// @return Returns a link to a Sound vCard file.
	public final void setSound(VCardSound value)
	{
		sound = value;
	}

	/** Gets or sets the value that uniquely identifies the object described by the card.
	 @return Returns an unique identifier of the object.*/
	/// <p>Gets or sets the value that uniquely identifies the object described by the card.</p>
	/// @return Returns an unique identifier of the object.
	public final String getUid()
	{
		return uid;
	}
	/** Gets or sets the value that uniquely identifies the object described by the card.
	 @return Returns an unique identifier of the object.*/
	/// <p>Gets or sets the value that uniquely identifies the object described by the card.</p>
	/// @return Returns an unique identifier of the object.
	public final void setUid(String value)
	{
		uid = value;
	}

	/** Gets or sets URIs associated with a vCard object.
	 @return Returns a list of URIs associated with a vCard object.*/
	/// <p>Gets or sets URIs associated with a vCard object.</p>
	/// @return Returns a list of URIs associated with a vCard object.
	public final VCardUrlCollection getUrls()
	{
		return urls;
	}
	/** Gets or sets URIs associated with a vCard object.
	 @return Returns a list of URIs associated with a vCard object.*/
	/// <p>Gets or sets URIs associated with a vCard object.</p>
	/// @return Returns a list of URIs associated with a vCard object.
	public final void setUrls(VCardUrlCollection value)
	{
		urls = value;
	}

	/** Gets the version of the vCard format which was used in the vCard.*/
	/// <p>Gets the version of the vCard format which was used in the vCard.</p>
	public final String getVersion()
	{
		return version;
	}

	/** Exports the explanatory information to vCard properties.
	 @param list The list to fill with the properties.
	 @exception ArgumentNullException properties is null*/
	/// <p>Exports the explanatory information to vCard properties.</p>
	/// @param list The list to fill with the properties.
	/// @throws ArgumentNullException properties is null
	final void toProperties(VCardPropertyList list)
	{
		if (list == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		// note
		if (!StringExtensions.isNullOrEmpty(note))
		{
			VCardProperty property = new VCardProperty();
			property.setName(zbit.a(new byte[]{}));
			property.setDecodedValue(note);
			list.putByName(zbit.a(new byte[]{}), property);
		}

		// always set this, because it changes on save!
		VCardProperty p = new VCardProperty();
		p.setName(zbit.a(new byte[]{}));
		p.setDecodedValue(DateTime.getUtcNow().toUniversalTime().toString(zbit.a(new byte[]{})));
		list.putByName(zbit.a(new byte[]{}), p);

		// UID
		if (!StringExtensions.isNullOrEmpty(uid))
		{
			VCardProperty property = new VCardProperty();
			property.setName(zbit.a(new byte[]{}));
			property.setDecodedValue(uid);
			list.putByName(zbit.a(new byte[]{}), property);
		}

		// version
		p = new VCardProperty();
		p.setName(zbit.a(new byte[]{}));
		p.setDecodedValue(zbit.a(new byte[]{}));
		list.putByName(zbit.a(new byte[]{}), p);

		// sound
		if (sound != null)
		{
			list.putByName(zbit.a(new byte[]{}), sound.toProperty());
		}

		// URLs
		if (urls != null)
		{
			Iterator iterator = urls.iterator();
			while (iterator.hasNext())
			{
				list.addItem(((VCardUrl) iterator.next()).toProperty());
			}
		}
	}
}
