/*
 * Registers names for this class's two byte constants with the shared EnumBase registry when the
 * class is first initialized.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;

/**
 * Registers the names of the byte color type constants.
 */
public final class ColorTypeRegistry extends EnumBase
{
    public static final byte COMPLEX_COLOR = 0;
    public static final byte RGB_COLOR = 1;

    static
    {
        EnumBase.register(new EnumRegistration(ColorTypeRegistry.class, Byte.class)
        {
            {
                // The numbers passed here must equal the constant values above: 0 for
                // COMPLEX_COLOR and 1 for RGB_COLOR.
                add(PdfComplexColor.decode(""), 0L);
                add(ColorRegistryNames.decode(""), 1L);
            }
        });
    }


    private ColorTypeRegistry()
    {
    }

}
