package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 <p>Specifies a URL of a vCard object and its type(s) (such as WORK or HOME).</p>
*/
public final class VCardUrl
{
	private String url;

	private String types;

	/** <p>Creates an empty URL vCard property.</p>*/
	public VCardUrl()
	{
	}

	/**
	 <p>Imports a URL from its property.</p>
	 @param urlProperty The URL property to import.
	 @exception ArgumentNullException Property is null
	*/
	VCardUrl(VCardProperty urlProperty)
	{
		if (urlProperty == null)
			throw new ArgumentNullException("urlProperty");

		this.url = urlProperty.getDecodedValue();
		// urlType is not derived from the types here; it stays 0.
		this.types = urlProperty.getCategories();
	}

	/** <p>Gets or sets the URL.</p>*/
	public final String getUrl()
	{
		return url;
	}

	public final void setUrl(String value)
	{
		url = value;
	}

	/** <p>Gets or sets the types of the URL, as the property names them, separated by commas.</p>*/
	public final String getTypes()
	{
		return types;
	}

	public final void setTypes(String value)
	{
		types = value;
	}

	/**
	 * Kept apart from types: setTypes does not change it.
	 */
	private int urlType;

	/** <p>Gets or sets the kind of the URL: 0 unspecified, 1 work, 2 home; setting it sets the types to WORK or HOME.</p>*/
	public final int getUrlType()
	{
		return urlType;
	}

	public final void setUrlType(int value)
	{
		urlType = value;
		// Only 1 and 2 rewrite types. 0 or any other value leaves the existing types as they are.
		if (value == 1)
			types = "WORK";
		else if (value == 2)
			types = "HOME";
	}

	/**
	 <p>Creates a vCard property from this instance.</p>
	 @return Returns a URL vCard property with the data object.
	*/
	final VCardProperty toProperty()
	{
		VCardProperty result = new VCardProperty();
		result.setName("URL");
		// A null URL is written as an empty value.
		result.setDecodedValue(this.url == null ? "" : this.url);
		if (this.types != null && this.types.length() > 0)
		{
			result.setCategories(this.types);
		}
		return result;
	}
}
