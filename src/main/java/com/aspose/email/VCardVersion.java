package com.aspose.email;

/**
 * The versions of the vCard format a contact can be saved in.
 */
public final class VCardVersion extends com.aspose.email.system.Enum
{

    private VCardVersion()
    {
        super();
    }

	/// <summary>
	/// vCard version 2.1.
	/// </summary>
    public final static int V21 = 0;

	/// <summary>
	/// vCard version 3.0.
	/// </summary>
    public final static int V30 = 1;


    static
    {
        // Values must match V21 and V30. VCardSaveOptions uses V21, which is 0, as its default.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
                VCardVersion.class, Integer.class)
            {{

                    addConstant("V21", 0);
                    addConstant("V30", 1);
                }});

    }
}
