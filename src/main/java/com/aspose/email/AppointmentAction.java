package com.aspose.email;

/**
 * The action an iCalendar object carries for its appointment.
 */
public final class AppointmentAction extends com.aspose.email.system.Enum
{

    /**
     * Only the constants are used; no instances are made.
     */
    private AppointmentAction()
    {
        super();
    }

	/// <summary>
	/// Creates the appointment.
	/// </summary>
    public final static int Create = 0;

	/// <summary>
	/// Updates the appointment.
	/// </summary>
    public final static int Update = 1;

	/// <summary>
	/// Cancels the appointment.
	/// </summary>
    public final static int Cancel = 2;


    static
    {
        // Names match the field names, and each number must equal its field.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
                AppointmentAction.class, Integer.class)
            {{

                    addConstant("Create", 0);
                    addConstant("Update", 1);
                    addConstant("Cancel", 2);
                }});

    }
}
