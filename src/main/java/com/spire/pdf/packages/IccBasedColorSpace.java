/*
 * Models a PDF ICCBased color space that is backed by a Flate-filtered stream. Setting the
 * components, range or alternate color space rebuilds the resource through updateResource. That
 * method reuses an entry found in the thread's document context, or else builds a fresh [/ICCBased
 * reference] array with createIccStream. The stream's contents are rewritten from the stored
 * profile bytes whenever the stream raises its save event, and also at once when setStreamData is
 * called.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.interfacess.IPdfWrapper;

public class IccBasedColorSpace extends PdfColorSpaces implements IPdfWrapper
{
	/**
	 * The stream that the array's reference points to; it holds the profile bytes and the
	 * Alternate and Range entries.
	 */
	private PdfStream dictionary;
	public double[] getRange() {
		return range;
	}

	private double[] range;
	private byte components;
	private PdfColorSpaces alternateColorSpace;
	private byte[] streamData;
	
	/**
	 * Initializes a new instance of the {@link IccBasedColorSpace} class.
	 */
	public IccBasedColorSpace()
	{
		this.dictionary = new PdfStream();
		this.dictionary.setModified(true);
		this.dictionary.setItem("Filter", new PdfName2("FlateDecode"));
		// Defaults to three components, which matches the DeviceRGB alternate written when none is
		// set.
		this.components = 3;
		// Rewrites the stream data whenever the stream signals a change.
        dictionary.beginSaveEvent.add(new EventHandler2()
		{
			@Override
			public void invoke(Object sender, SaveEventArgs ars)
			{
				try {
					IccBasedColorSpace.this.onDataChanged(sender, ars);
				} catch (Exception a) {
					a.printStackTrace();
				}
			}
		});
		// The resource is built last, so createIccStream sees the stream and the component count
		// already in place.
		this.updateResource();
	}

	// Builds the [/ICCBased stream] array that describes this color space.
	private PdfArray createIccStream()
	{
		PdfArray resource;
		if ((resource = new PdfArray()) != null)
		{
			PdfName2 iccType = new PdfName2("ICCBased");
			resource.add(iccType);
			PdfReference2 reference = new PdfReference2(this.dictionary);
			// components is a signed byte, so masking with 0xFF keeps values above 127 positive;
			// for example, byte -1 is written as 255.
			this.dictionary.setItem("", new PdfNumber(this.components & 0xFF));
			if (this.alternateColorSpace != null)
			{
				// A wrapped device color space is written as a name, and any other color space is
				// written as a reference to its object.
				if (this.alternateColorSpace instanceof ColorSpaceWrapper)
				{
					String str = VariantConverter.castTo(this.alternateColorSpace,ColorSpaceWrapper.class).getColorSpace().name();
					// Stays DeviceRGB when the wrapped name matches none of the checks below.
					String alt = "DeviceRGB";
					if ("RGB".equals(str))
					{
						alt = "DeviceRGB";
					}
					else if (StringCodec.xorChars("").equals(str))
					{
						alt = "DeviceGray";
					}
					else if ("".equals(str))
					{
						alt = "DeviceCMYK";
					}
					this.dictionary.setItem("Alternate", new PdfName2(alt));
				}
				else
				{
					this.dictionary.setItem("Alternate", new PdfReference2(this.alternateColorSpace));
				}
			}
			else
			{
				this.dictionary.setItem("Alternate", new PdfName2("DeviceRGB"));
			}
			// Range is written only when it is set; a null range adds no entry here.
			if (this.range != null)
			{
				this.dictionary.setItem("Range", new PdfArray(this.range));
			}
			resource.add(reference);
		}
		return resource;
	}

	public void refreshStreamData()
	{
		byte[] data = null;
		if (this.streamData == null)
		{
			// With no profile bytes stored, an empty array is written, leaving the stream with no
			// data.
			data = this.createEmptyData();
		}
		else
		{
			data = this.streamData;
		}
		this.dictionary.clearAll();
		this.dictionary.getBuffer().write(data, 0, data.length);
		data = null;
	}

	private void updateResource()
	{
		synchronized (this.lock)
		{
			// If the thread's document context returns an entry for this color space, its key is
			// reused instead of a new array being built.
			Orderable entry = PdfNewDocument.getThreadContext().search(this);
			PdfObject2 resource = null;
			if (entry == null)
			{
				resource = this.createIccStream();
			}
			else
			{
				resource = entry.getKey();
			}
			this.setKey(resource);
		}
	}

	public byte[] createEmptyData()
	{
		return new byte[] {};
	}

	public void setRange(double[] value)
	{
		this.range = value;
		// Each setter rebuilds the resource, so the stream entries follow the new value.
		this.updateResource();
	}

	public byte[] getStreamData()
	{
		return this.streamData;
	}
	
	public void setStreamData(byte[] value)
	{
		this.streamData = value;
		// Rewrites the buffer now instead of waiting for the next save event.
		this.refreshStreamData();
	}

	public byte getComponents()
	{
		return this.components;
	}

	private void onDataChanged(Object sender, SaveEventArgs e)
	{
		this.refreshStreamData();
	}

	public void setComponents(byte value)
	{
		this.components = value;
		this.updateResource();
	}

	public PdfColorSpaces getAlternateColorSpace()
	{
		return this.alternateColorSpace;
	}

	public void setAlternateColorSpace(PdfColorSpaces value)
	{
		this.alternateColorSpace = value;
		this.updateResource();
	}
}
