package com.spire.pdf.packages;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * The ICC profile stream of a document's output intent (its DestOutputProfile): the sRGB profile,
 * three components, with DeviceRGB as the alternate (ISO 32000-1, 8.6.5.5 and 14.11.5).
 */
public class IccProfile implements IPdfWrapper
{
	private final PdfStream stream = new PdfStream();

	public IccProfile()
	{
		// N must match the three components of the sRGB profile; Alternate names the space a
		// reader uses when it cannot use the profile.
		stream.setPrimitive("N", new PdfNumber(3));
		stream.setPrimitive("Alternate", new PdfName2("DeviceRGB"));
		// The JDK's built-in sRGB profile bytes, written unchanged into the stream.
		byte[] data = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
		stream.getBuffer().write(data, 0, data.length);
	}

	@Override
	public PdfObject2 getElement()
	{
		return stream;
	}
}
