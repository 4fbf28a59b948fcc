package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents an exception that occurs when the argument of the method is wrong.
/// </summary>
public class AsposeArgumentException extends AsposeException
{
	/// <summary>
	/// Initializes a new instance of the <see cref="AsposeArgumentException"/> class.
	/// </summary>
	public AsposeArgumentException()
	{
	}

	/// <summary>
	/// Initilizes a new instance of the <see cref="AsposeArgumentException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public AsposeArgumentException(String message) 
	{
		super(message);
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="param">Replacement for the format field.</param>
	public AsposeArgumentException(String messageFormat, String param) 
	{
		super(StringHelper.format(messageFormat, param));
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="args">An array of replacements for the format fields.</param>
	public AsposeArgumentException(String messageFormat, Object... args) 
	{
		super(StringHelper.format(messageFormat, args));
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentException"/> class with an inner exception.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="ex">The inner exception.</param>
	public AsposeArgumentException(String message, Throwable ex) 
	{
		super(message, ex);
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentException"/> class with an inner exception.
	/// </summary>
	/// <param name="ex">The inner exception.</param>
	public AsposeArgumentException(Throwable ex) 
	{
		super((ex == null) ? null : ex.getMessage(), ex);
	}
}
