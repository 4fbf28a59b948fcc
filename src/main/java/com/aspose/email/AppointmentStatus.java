package com.aspose.email;

/// <summary>
/// Appointment status.
/// </summary>
public final class AppointmentStatus extends com.aspose.email.system.Enum
{

	private AppointmentStatus()
	{
		super();
	}

	/// <summary>
	/// Status is not defined.
	/// </summary>
	public final static int NotDefined = -1;	

	/// <summary>
	/// Appointment is canceled.
	/// </summary>
	public final static int Cancelled = 0;	

	/// <summary>
	/// Appointment is tentative.
	/// </summary>
	public final static int Tentative = 1;	

	/// <summary>
	/// Appointment is confirmed.
	/// </summary>
	public final static int Confirmed = 2;


	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				AppointmentStatus.class, Integer.class)
                {{
						
				addConstant(StringDecoder.decode(new byte[] {}), -1);
				addConstant(StringDecoder.decode(new byte[] {}), 0);
				addConstant(StringDecoder.decode(new byte[] {}), 1);
				addConstant(StringDecoder.decode(new byte[] {}), 2);
				}});

	}
}
