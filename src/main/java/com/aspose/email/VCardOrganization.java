package com.aspose.email;

import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 <p>Specifies the organizational information of a vCard object: the organization and its units (ORG),
 the job title (TITLE), the role (ROLE) and the logo (LOGO).</p>
*/
public final class VCardOrganization
{
	private String organizationName;

	private String[] units = new String[0];

	private String title;

	private String role;

	private VCardPhoto logo;

	/** <p>Creates empty organizational information.</p>*/
	public VCardOrganization()
	{
	}

	/**
	 <p>Imports the organizational information from a vCard property list; the properties read are removed from it.</p>
	 @param properties The list of parsed properties of a vCard.
	 @exception ArgumentNullException properties is null
	*/
	VCardOrganization(VCardPropertyList properties)
	{
		if (properties == null)
			throw new ArgumentNullException("properties");

		// ORG is read as one list of parts: the first is the organization name, the rest are
		// units, largest first. Parts {A, B, C} give name A and units {B, C}.
		if (properties.hasName("ORG"))
		{
			String[] parts = VCardProperty.splitValues(properties.getByName("ORG").getDecodedValue());
			// An empty split leaves the name null and the units empty, but ORG is still removed
			// below.
			if (parts.length > 0)
			{
				this.organizationName = parts[0];
				this.units = new String[parts.length - 1];
				System.arraycopy(parts, 1, this.units, 0, this.units.length);
			}
			properties.removeByName("ORG");
		}

		if (properties.hasName("TITLE"))
		{
			this.title = properties.getByName("TITLE").getDecodedValue();
			properties.removeByName("TITLE");
		}

		if (properties.hasName("ROLE"))
		{
			this.role = properties.getByName("ROLE").getDecodedValue();
			properties.removeByName("ROLE");
		}

		if (properties.hasName("LOGO"))
		{
			this.logo = new VCardPhoto(properties.getByName("LOGO"));
			properties.removeByName("LOGO");
		}
	}

	/** <p>Gets or sets the name of the organization.</p>*/
	public final String getOrganizationName()
	{
		return organizationName;
	}

	public final void setOrganizationName(String value)
	{
		organizationName = value;
	}

	/** <p>Gets or sets the units of the organization, from the largest down.</p>*/
	public final String[] getUnits()
	{
		// Returns the field itself, so changing an element changes this object.
		return units;
	}

	public final void setUnits(String[] value)
	{
		// Null becomes an empty array, so units is never null; addProperties reads units.length
		// without a check.
		units = value == null ? new String[0] : value;
	}

	/** <p>Gets or sets the job title.</p>*/
	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(String value)
	{
		title = value;
	}

	/** <p>Gets or sets the role or business category.</p>*/
	public final String getRole()
	{
		return role;
	}

	public final void setRole(String value)
	{
		role = value;
	}

	/** <p>Gets or sets the logo of the organization.</p>*/
	public final VCardPhoto getLogo()
	{
		return logo;
	}

	public final void setLogo(VCardPhoto value)
	{
		logo = value;
	}

	/**
	 <p>Exports the organizational information to vCard properties.</p>
	 @param list The list to fill with the properties.
	*/
	final void addProperties(VCardPropertyList list)
	{
		if (list == null)
			throw new ArgumentNullException("list");

		// ORG is written when there is a name or any unit. A missing name is written as an empty
		// first part, so units {B} alone give parts {"", B}.
		if (!StringExtensions.isNullOrEmpty(organizationName) || units.length > 0)
		{
			String[] parts = new String[units.length + 1];
			parts[0] = organizationName == null ? "" : organizationName;
			System.arraycopy(units, 0, parts, 1, units.length);
			VCardProperty property = new VCardProperty();
			property.setName("ORG");
			property.setDecodedValue(VCardProperty.joinValues(parts));
			list.putByName("ORG", property);
		}

		if (!StringExtensions.isNullOrEmpty(title))
		{
			VCardProperty property = new VCardProperty();
			property.setName("TITLE");
			property.setDecodedValue(title);
			list.putByName("TITLE", property);
		}

		if (!StringExtensions.isNullOrEmpty(role))
		{
			VCardProperty property = new VCardProperty();
			property.setName("ROLE");
			property.setDecodedValue(role);
			list.putByName("ROLE", property);
		}

		if (logo != null)
		{
			list.putByName("LOGO", logo.toProperty("LOGO"));
		}
	}
}
