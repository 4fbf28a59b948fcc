package com.aspose.email;

/// <summary>
/// Defines Appointment transparency status.
/// </summary>
public final class AppointmentTransparency extends com.aspose.email.system.Enum
{

	private AppointmentTransparency()
	{
		super();
	}

	/// <summary>
	/// Transparency is not defined.
	/// </summary>
	public final static int NotDefined = -1;	

	/// <summary>
	/// Transparent.
	/// </summary>
	public final static int Transparent = 0;	

	/// <summary>
	/// Opaque.
	/// </summary>
	public final static int Opaque = 2;


	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				AppointmentTransparency.class, Integer.class)
				{{
				addConstant(StringDecoder.decode(new byte[] {}), -1);
				addConstant(StringDecoder.decode(new byte[] {}), 0);
				addConstant(StringDecoder.decode(new byte[] {}), 2);
				}});

	}
}
