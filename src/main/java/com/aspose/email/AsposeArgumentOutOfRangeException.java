package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Represents an exception that occurs when the value of the argument is out of the range.
/// </summary>
public class AsposeArgumentOutOfRangeException extends AsposeException
{
	private String paramName;

    /// <summary>
    /// Initializes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class.
    /// </summary>
    public AsposeArgumentOutOfRangeException()
    {
    }

	/// <summary>
	/// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class.
	/// </summary>
	/// <param name="message">The exception message.</param>
	public AsposeArgumentOutOfRangeException(String message) 
	{
		super(message);
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="args">An array of replacements for the format fields.</param>
	public AsposeArgumentOutOfRangeException(String messageFormat, Object... args) 
	{
		super(StringHelper.format(messageFormat, args));
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class.
	/// </summary>
	/// <param name="messageFormat">The string format of the message.</param>
	/// <param name="maxValue">Replacement for the format field.</param>
	public AsposeArgumentOutOfRangeException(String messageFormat, int maxValue) 
	{
		super(StringHelper.format(messageFormat, maxValue));
	}

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class with an inner exception.
	/// </summary>
	/// <param name="message">The exception message.</param>
	/// <param name="ex">The inner exception.</param>
    public AsposeArgumentOutOfRangeException(String message, com.aspose.email.system.exceptions.Exception ex)
    {
        super(message, ex);
    }

    /// <summary> 
    /// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class.
    /// </summary>
    /// <param name="messageFormat">The string format of the message.</param>
    /// <param name="paramName">A string representing param name.</param>
    public AsposeArgumentOutOfRangeException(String messageFormat, String paramName) 
    {
        super(StringHelper.format(messageFormat, paramName));
    }

	/// <summary> 
	/// Initilizes a new instance of the <see cref="AsposeArgumentOutOfRangeException"/> class with an inner exception.
	/// </summary>
	/// <param name="ex">The inner exception.</param>
    public AsposeArgumentOutOfRangeException(com.aspose.email.system.exceptions.Exception ex)
    {
        super((ex == null) ? null : ex.getMessage(), ex);
    }

	@Override
	public String getMessage()
	{
		String message = super.getMessage();
		if (!StringHelper.isNullOrEmpty(paramName))
		{
			return StringHelper.concat();
		}
		return message;
	}

    /// <summary>
    /// Gets the name of the parameter that caused the exception.
    /// </summary>
    public String getParamName()
    {
        return paramName;
    }
}
