package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString, prefixFor are stand-ins that return the empty string.

import com.spire.pdf.exporting.xps.schema.Brush;

import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayInputStream;

public class ColorSpaces
{
    private static final String CMYK_PROFILE_FILE = "rswop.icm";
    private static final String SRGB_PROFILE_FILE = "sRGB_v4_ICC_preference_displayclass.icc";

    private static StreamBase loadResource(String name)
    {
	    return ResourceLoader.loadResource(Brush.decode(""), name);
    }

    public static StreamBinding createCmykProfile()
    {
        StreamBase profile = loadResource(CMYK_PROFILE_FILE);
        return new StreamBinding(profile);
    }

    // The CMYK profile (SWOP) the colour conversions use by default; read anew for each use.
    public static StreamBinding getCmykSpace()
    {
        return createCmykProfile();
    }

    // The RGB profile (the JDK's sRGB) the colour conversions use by default.
    public static StreamBinding getRgbSpace()
    {
        return createSystemProfile();
    }

    // The input profile of an image whose own is unreadable: its pixels are CMYK.
    public static StreamBinding getDefaultInput()
    {
        return createCmykProfile();
    }

    // The output profile when the one given is unreadable: pixels are turned into RGB.
    public static StreamBinding getDefaultOutput()
    {
        return createSystemProfile();
    }

    // The JDK's standard RGB colour space.
    public static java.awt.color.ColorSpace srgb()
    {
        return java.awt.color.ColorSpace.getInstance(java.awt.color.ColorSpace.CS_sRGB);
    }

    public static StreamBinding createSystemProfile()
    {
        ICC_Profile profile = ICC_Profile.getInstance(ICC_ColorSpace.CS_sRGB);
        byte[] profileBytes = profile.getData();
        StreamBase stream = StreamBase.fromInputStream(new ByteArrayInputStream(profileBytes));
        return new StreamBinding(stream);
    }

	public static String xorDecode(String obfuscated)
	{
		int baseKey = 5 << 3 ^ 5;
		int length = obfuscated.length();
		char[] decoded = new char[length];
		int secondKey = 5 << 3 ^ 3;
		int firstKey = 5 << 4 ^ 3 << 1;
		// characters are decoded from the end, alternating between the two keys
		for (int i = length - 1; i >= 0; )
		{
			decoded[i] = (char) (obfuscated.charAt(i) ^ firstKey);
			i--;
			if (i < 0) break;
			decoded[i] = (char) (obfuscated.charAt(i) ^ secondKey);
			i--;
		}
		return new String(decoded);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String prefixFor(String s) {
        return "";
    }
}
