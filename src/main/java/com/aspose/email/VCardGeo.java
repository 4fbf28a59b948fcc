package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.numerics.NumberParser;
import com.aspose.email.system.exceptions.ArgumentNullException;

/** Specifies the GEO vCard attribute containing global positioning info.*/
/**
 <p>Specifies the GEO vCard attribute containing global positioning info.</p>
*/
public final class VCardGeo
{
	/**
	 Latitude value.
	*/
	/// <p>Latitude value.</p>
	private float latitude;

	/**
	 Longitude value.
	*/
	/// <p>Longitude value.</p>
	private float longitude;

	/** Creates an empty instance of the GEO vCard attribute.*/
	/**
	 <p>Creates an empty instance of the GEO vCard attribute.</p>
	*/
	public VCardGeo()
	{
	}

	/**
	 Imports the GEO vCard property from a property instance.
	 @param GeoProperty Raw property as parsed from a vCard message.
	 @exception ArgumentNullException Property is null (Nothing in Visual Basic)
	*/
	/**
	 <p>Imports the GEO vCard property from a property instance.</p>
	 @param geoProperty Raw property as parsed from a vCard message.
	 @exception ArgumentNullException Property is null (Nothing in Visual Basic)
	*/
	VCardGeo(VCardProperty geoProperty)
	{

		if (geoProperty == null)
			throw new ArgumentNullException(zbit.a(new byte[]{}));

		String[] parts = VCardProperty.splitValues(geoProperty.getDecodedValue());

		if (parts.length > 0)
		{
			float[] parsedLatitude = { this.latitude };
			NumberParser.tryParse(parts[0], 167, CultureHelper.getInvariantCulture(), parsedLatitude);
			this.latitude = parsedLatitude[0];

			if (parts.length > 1)
			{
				float[] parsedLongitude = { this.longitude };
				NumberParser.tryParse(parts[1], 167, CultureHelper.getInvariantCulture(), parsedLongitude);
				this.longitude = parsedLongitude[0];
			}
		}
	}
	/** Gets or sets the latitude value. 
 @return A float value, specifying the latitude value.*/
	/// <p>Gets or sets the latitude value.</p>
	/// @return A float value, specifying the latitude value.
	public final float getLatitude()
	{
		return latitude;
	}
	/** Gets or sets the latitude value. 
 @return A float value, specifying the latitude value.*/
	/// <p>Gets or sets the latitude value.</p>
	/// @return A float value, specifying the latitude value.
	public final void setLatitude(float value)
	{
	
					latitude = value;
	}
	/** Gets or sets the longitude value. 
 @return A float value, specifying the longitude value.*/
	/// <p>Gets or sets the longitude value.</p>
	/// @return A float value, specifying the longitude value.
	public final float getLongitude()
	{
		return longitude;
	}
	/** Gets or sets the longitude value. 
 @return A float value, specifying the longitude value.*/
	/// <p>Gets or sets the longitude value.</p>
	/// @return A float value, specifying the longitude value.
	public final void setLongitude(float value)
	{
	
					longitude = value;
	}

	/**
	 Returns this vCard GEO property as a property instance.
	 @return The vCard GEO property.
	*/
	/**
	 <p>Returns this vCard GEO property as a property instance.</p>
	 @return The vCard GEO property.
	*/
	final VCardProperty toProperty()
	{
		String[] parts = new String[2];
		parts[0] = NumberParser.format(latitude, CultureHelper.getInvariantCulture());
		parts[1] = NumberParser.format(longitude, CultureHelper.getInvariantCulture());

		VCardProperty result = new VCardProperty();
		result.setName(zbit.a(new byte[]{}));
		result.setDecodedValue(VCardProperty.joinValues(parts));

		return result;
	}
}
