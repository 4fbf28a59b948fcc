package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class IdentityInfo {
	/// <summary>
	/// Define the default instance.
	/// </summary>
	private static final IdentityInfo defaultInstance = new IdentityInfo(DefaultTimeZone.getLocalZone());

	/// <summary>
	/// Gets the default instance.
	/// </summary>
	/// <value>
	/// The default instance.
	/// </value>
	public static IdentityInfo getDefault() {
		return defaultInstance;
	}

	/// <summary>
	/// Gets the Time zone identifier.
	/// </summary>
	/// <value>
	/// The Time zone identifier.
	/// </value>
	private String uniqueId;

	public String getUniqueId() {
		return this.uniqueId;
	}

	/// <summary>
	/// Store the category info.
	/// </summary>
	private String category;

	/// <summary>
	/// Gets the label.
	/// </summary>
	/// <value>
	/// The label.
	/// </value>
	private String label;

	public final String getLabel() {
		return this.label;
	}

	/// <summary>
	/// The source
	/// </summary>
	private TimeZoneEntry source;

	/// <summary>
	/// Initializes a new instance of the IdentityInfo class.
	/// </summary>
	/// <param name="db">The database.</param>
	public IdentityInfo(TimeZoneEntry db) {
		ArgumentChecker.a(db, StringDecoder.a(new byte[]{}));
		this.source = db;
		this.uniqueId = ((KeyProperty) db.getEntry(HeaderField.keyUpperE)).getValue();
	}

	/// <summary>
	/// Initializes a new instance of the IdentityInfo class.
	/// </summary>
	/// <param name="name">The name.</param>
	IdentityInfo(DateTimeConverter name) {
		if (name != null) {
			this.uniqueId = name.getId();
			this.category = name.getZoneName();
			this.label = name.getDisplayName();
		} else {
			this.uniqueId = TimeZoneSource.getSystemZone().getID();
			this.category = StringHelper.a(new String[]{});
			this.label = StringHelper.a(new String[]{});
		}
	}

	/// <summary>
	/// Gets the count.
	/// </summary>
	/// <value>
	/// The count.
	/// </value>
	final int getCount() {
		if (this.source == null) {
			return 0;
		}

		NamedNode2 node = this.source.getComponents().findByName(ProtocolCommand.FIRST_KEY);
		if (node == null) {
			node = this.source.getComponents().findByName(ProtocolCommand.SECOND_KEY);
		}

		TypeProperty prop = (TypeProperty) node.getEntry(HeaderField.keyUpperH);
		if (prop != null) {
			return (int) prop.getOffset().getMillis();
		}

		return 0;
	}
}
