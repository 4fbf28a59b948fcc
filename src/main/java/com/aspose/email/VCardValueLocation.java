package com.aspose.email;

/**
 * Where the value of a vCard property is: in the property itself, or at a URL or content id it names
 * (the VALUE parameter).
 */
public final class VCardValueLocation extends com.aspose.email.system.Enum
{

    private VCardValueLocation()
    {
        super();
    }

	/// <summary>
	/// The value is in the property.
	/// </summary>
    public final static int Inline = 0;

	/// <summary>
	/// The value is at the URL the property names.
	/// </summary>
    public final static int Url = 1;

	/// <summary>
	/// The value is the MIME part of the content id the property names.
	/// </summary>
    public final static int ContentId = 2;


    static
    {
        // The registered names (INLINE, URL, CID) differ from the field names, but their values
        // must match the fields. VCardPhoto and VCardSound test for 0 directly, so Inline must
        // stay 0.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
                VCardValueLocation.class, Integer.class)
            {{

                    addConstant("INLINE", 0);
                    addConstant("URL", 1);
                    addConstant("CID", 2);
                }});

    }
}
