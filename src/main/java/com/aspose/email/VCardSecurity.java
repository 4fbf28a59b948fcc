package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 <p>Specifies the security information of a vCard object: the access classification (CLASS) and the
 public key or certificate (KEY) with its type.</p>
*/
public final class VCardSecurity
{
	private String accessClassification;

	private String publicKey;

	private String keyType;

	/** <p>Creates empty security information.</p>*/
	public VCardSecurity()
	{
	}

	/**
	 <p>Imports the security information from a vCard property list; the properties read are removed from it.</p>
	 @param properties The list of parsed properties of a vCard.
	 @exception ArgumentNullException properties is null
	*/
	VCardSecurity(VCardPropertyList properties)
	{
		if (properties == null)
			throw new ArgumentNullException("properties");

		if (properties.hasName("CLASS"))
		{
			this.accessClassification = properties.getByName("CLASS").getDecodedValue();
			properties.removeByName("CLASS");
		}

		if (properties.hasName("KEY"))
		{
			VCardProperty key = properties.getByName("KEY");
			// The key is taken from the joined values and its type from the property's categories.
			// Both stay null when KEY is absent.
			this.publicKey = key.getJoinedValues();
			this.keyType = key.getCategories();
			properties.removeByName("KEY");
		}
	}

	/** <p>Gets or sets the access classification (such as PUBLIC, PRIVATE or CONFIDENTIAL).</p>*/
	public final String getAccessClassification()
	{
		return accessClassification;
	}

	public final void setAccessClassification(String value)
	{
		accessClassification = value;
	}

	/** <p>Gets or sets the public key or certificate, as the property holds it.</p>*/
	public final String getPublicKey()
	{
		return publicKey;
	}

	public final void setPublicKey(String value)
	{
		publicKey = value;
	}

	/** <p>Gets or sets the type of the key (such as X509 or PGP).</p>*/
	public final String getKeyType()
	{
		return keyType;
	}

	public final void setKeyType(String value)
	{
		keyType = value;
	}

	/**
	 <p>Exports the security information to vCard properties.</p>
	 @param list The list to fill with the properties.
	*/
	final void addProperties(VCardPropertyList list)
	{
		if (list == null)
			throw new ArgumentNullException("list");

		// Empty and null are treated alike: neither writes CLASS.
		if (!StringExtensions.isNullOrEmpty(accessClassification))
		{
			VCardProperty property = new VCardProperty();
			property.setName("CLASS");
			property.setDecodedValue(accessClassification);
			list.putByName("CLASS", property);
		}

		// KEY is written only with a non-empty key; a key type without a key is dropped.
		if (!StringExtensions.isNullOrEmpty(publicKey))
		{
			VCardProperty property = new VCardProperty();
			property.setName("KEY");
			property.setDecodedValue(publicKey);
			// The type is added only when non-empty, so KEY may be written without one.
			if (!StringExtensions.isNullOrEmpty(keyType))
			{
				property.setCategories(keyType);
			}
			list.putByName("KEY", property);
		}
	}
}
