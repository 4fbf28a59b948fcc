package com.aspose.email;

/**
 * Supported file formats for saving an appointment.
 */
public final class AppointmentSaveFormat extends com.aspose.email.system.Enum
{

    private AppointmentSaveFormat()
    {
        super();
    }

	/// <summary>
	/// ICS file iCalendar format.
	/// </summary>
    public final static int Ics = 0;	

	/// <summary>
	/// MSG file format.
	/// </summary>
    public final static int Msg = 1;


    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
                AppointmentSaveFormat.class, Integer.class)
            {{

                    addConstant(StringDecoder.decode(new byte[] {}), 0);
                    addConstant(StringDecoder.decode(new byte[] {}), 1);
                }});

    }
}
