package com.aspose.email;

import com.aspose.email.system.DateTime;

class DateHeaderField extends TimedValue {
	/// <summary>
	/// Gets or sets a value indicating whether this DateHeaderField is signed.
	/// </summary>
	/// <value>
	/// True if signed, false if not.
	/// </value>
	private boolean signed;

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean value) {
		signed = value;
	}

	/// <summary>
	/// Gets the keeper of date header.
	/// </summary>
	/// <value>
	/// The owner.
	/// </value>
	private IdentityInfo owner;

	public final IdentityInfo getOwner() {
		return this.owner;
	}

	public final void setOwner(IdentityInfo value) {
		this.owner = value;
	}

	/// <summary>
	/// The unsiged value
	/// </summary>
	private static final String unsignedValue = StringDecoder.a(new byte[]{});

	/// <summary>
	/// The siged value
	/// </summary>
	private static final String signedValue = StringDecoder.a(new byte[]{});

	/// <summary>
	/// Initializes a new instance of the DateHeaderField class.
	/// </summary>
	/// <param name="creation">The creation.</param>
	/// <param name="owner">The owner.</param>
	/// <param name="signed">True to signed.</param>
	public DateHeaderField(DateTime creation, IdentityInfo owner, boolean signed) {
		super(creation.Clone(), (signed ? signedValue : unsignedValue));
		this.signed = signed;
		this.owner = owner;
	}

	/// <summary>
	/// Initializes a new instance of the DateHeaderField class.
	/// </summary>
	/// <param name="creation">The creation.</param>
	/// <param name="owner">The owner.</param>
	public DateHeaderField(DateTime creation, IdentityInfo owner) {
		this(creation.Clone(), owner, OwnerChecker.a(owner));
	}
}
