package com.aspose.email;

/// <summary>
/// A header field that keeps its value as plain text: the fields that no own type reads,
/// and the base of the named ones that the TypeFactory makes.
/// </summary>
class GenericHeaderField extends HeaderField {
	private String value;

	/// <summary>
	/// Initializes a new instance of the GenericHeaderField class with no value.
	/// </summary>
	/// <param name="name">The name.</param>
	public GenericHeaderField(String name) {
		// The value stays null until setValue is called.
		super(name);
	}

	/// <summary>
	/// Initializes a new instance of the GenericHeaderField class.
	/// </summary>
	/// <param name="name">The name.</param>
	/// <param name="parameters">The parameters.</param>
	/// <param name="value">The value.</param>
	public GenericHeaderField(String name, ParameterCollection parameters, String value) {
		super(name, parameters);
		// Goes through setValue, so a subclass that overrides it also handles the value given at
		// construction.
		this.setValue(value);
	}

	@Override
	protected void setValue(String value) {
		// Kept exactly as given, with no parsing.
		this.value = value;
	}

	@Override
	protected String getValue() {
		return this.value;
	}
}
