package com.aspose.email;

/// <summary>
/// Makes the header field object for a header name.
/// </summary>
abstract class HeaderFieldFactory {
	/// <summary>
	/// Creates the header field.
	/// </summary>
	/// <param name="name">The field name.</param>
	/// <param name="parameters">The field parameters.</param>
	/// <param name="body">The field value as text.</param>
	/// <returns>The header field.</returns>
	public abstract HeaderField create(String name, ParameterCollection parameters, String body);
}
