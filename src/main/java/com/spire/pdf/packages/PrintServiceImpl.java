/*
 * Implements a print service whose capabilities come from static tables. supportedCategories lists
 * thirteen attribute categories. defaultAttributes holds the values answered for them, and
 * serviceAttributes is the printer-level status. getSupportedAttributeValues scans
 * defaultAttributes for instances of the requested category. getDefaultAttributeValue instead
 * picks an entry by the category's position in supportedCategories, so both methods depend on how
 * the two arrays are ordered. location, makeModel and info are plain string properties that
 * default to null.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.print.DocFlavor;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.ColorSupported;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.CopiesSupported;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Fidelity;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.QueuedJobCount;
import javax.print.attribute.standard.RequestingUserName;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public class PrintServiceImpl extends PrintServiceBase
{
	/**
	 * Order is significant: getDefaultAttributeValue uses a category's index in this array as an
	 * index into defaultAttributes.
	 */
	public static final Class<?>[] supportedCategories = new Class[]
	{
			JobName.class,
			RequestingUserName.class,
			Copies.class,
			Destination.class,
			OrientationRequested.class,
			PageRanges.class,
			Media.class,
			MediaPrintableArea.class,
			Fidelity.class,
			SheetCollate.class,
			Chromaticity.class,
			PrinterResolution.class,
			Sides.class
	};
	/**
	 * Mutable static name returned by getName. serviceAttributes copies its value into a
	 * PrinterName when the class initialises, so a later reassignment changes getName but not
	 * getAttributes.
	 */
	public static String printerName = "TestPrinter";
	/**
	 * Some categories have several entries here: two media names, two printable areas and two
	 * resolutions. Each MediaPrintableArea starts at (1, 1), and its width and height are the
	 * paper size in inches minus 2, giving a one-inch margin. For example, ISO A4 at about 8.27 by
	 * 11.69 in gives a 6.27 by 9.69 in area. The third PrinterResolution argument, 100, is the
	 * dots-per-inch unit, so the entries are 200 and 600 dpi. PageRanges(1, Integer.MAX_VALUE)
	 * covers every page from 1 on.
	 */
	public static final Attribute[] defaultAttributes = new Attribute[]
			{
					new JobName("Java Printing", Locale.getDefault()),
					new RequestingUserName(TextUtils.orEmpty(""), Locale.getDefault()),
					new Copies(1),
					new Destination(new File(PdfTextLayout.transformChars("")).toURI()),
					OrientationRequested.PORTRAIT,
					new PageRanges(1, Integer.MAX_VALUE),
					MediaSizeName.ISO_A4,
					MediaSizeName.ISO_A5,
					new MediaPrintableArea(1,
							                       1,
							                       MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getX(
									                       MediaPrintableArea.INCH) -
							                       2,
							                       MediaSize.getMediaSizeForName(MediaSizeName.ISO_A4).getY(
									                       MediaPrintableArea.INCH) -
							                       2,
							                       MediaPrintableArea.INCH),
					new MediaPrintableArea(1,
							                       1,
							                       MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getX(
									                       MediaPrintableArea.INCH) -
							                       2,
							                       MediaSize.getMediaSizeForName(MediaSizeName.ISO_A5).getY(
									                       MediaPrintableArea.INCH) -
							                       2,
							                       MediaPrintableArea.INCH),
					Fidelity.FIDELITY_FALSE,
					SheetCollate.COLLATED,
					Chromaticity.COLOR,
					Sides.ONE_SIDED,
					new PrinterResolution(200, 200, 100),
					new PrinterResolution(600, 600, 100)
			};
	/**
	 * Printer-level status: an empty queue, accepting jobs, and colour supported.
	 */
	public static final PrintServiceAttribute[] serviceAttributes = new PrintServiceAttribute[]
			{
					new QueuedJobCount(0),
					new PrinterName(printerName, Locale.getDefault()),
					PrinterIsAcceptingJobs.ACCEPTING_JOBS,
					ColorSupported.SUPPORTED
			};
	/**
	 * Descriptive properties with plain setters and getters; none of the attribute methods below
	 * reads them.
	 */
	public String location      = null;
	public String makeModel     = null;
	public String info = null;

	public void setMakeModel(String makeModel)
	{
		this.makeModel = makeModel;
	}

	@Override
	public String getName()
	{
		return printerName;
	}

	public PrintServiceImpl()
	{
		super();
	}

	public String getInfo()
	{
		return info;
	}

	/**
	 * Matches the category by identity (==), so a subclass of a listed category gets null. flavor
	 * and attributes are not read. Single-valued categories return the first matching entry of
	 * defaultAttributes. Multi-valued ones gather every match into an array; for example, Media
	 * yields {ISO_A4, ISO_A5}.
	 */
	@Override
	public Object getSupportedAttributeValues(Class
			                                          <? extends Attribute
			                                          > category,
	                                          DocFlavor flavor,
	                                          AttributeSet attributes)
	{
		if (category == JobName.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof JobName)
				{
					return attr;
				}
			}
		} else if (category == RequestingUserName.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof RequestingUserName)
				{
					return attr;
				}
			}
		} else if (category == Copies.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Copies)
				{
					// Copies is reported as a CopiesSupported holding only the default count. With
					// Copies(1), the supported range is just 1 to 1.
					return new CopiesSupported(((Copies)attr).getValue());
				}
			}
		} else if (category == Destination.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Destination)
				{
					return attr;
				}
			}
		} else if (category == OrientationRequested.class)
		{
			java.util.List<OrientationRequested> list                =
					new ArrayList<OrientationRequested>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof OrientationRequested)
				{
					list.add((OrientationRequested)attr);
				}
			}
			// javax.print reports categories with several supported values as an array of that
			// category type, so the list is copied into one.
			OrientationRequested[] result = new OrientationRequested[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == PageRanges.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof PageRanges)
				{
					return attr;
				}
			}
		} else if (category == Media.class)
		{
			java.util.List<Media> list = new ArrayList<Media>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Media)
				{
					list.add((Media)attr);
				}
			}
			Media[] result = new Media[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == MediaPrintableArea.class)
		{
			java.util.List<MediaPrintableArea> list  =
					new ArrayList<MediaPrintableArea>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof MediaPrintableArea)
				{
					list.add((MediaPrintableArea)attr);
				}
			}
			MediaPrintableArea[] result = new MediaPrintableArea[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == Fidelity.class)
		{
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Fidelity)
				{
					return attr;
				}
			}
		} else if (category == SheetCollate.class)
		{
			java.util.List<SheetCollate> list = new ArrayList<SheetCollate>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof SheetCollate)
				{
					list.add((SheetCollate)attr);
				}
			}
			SheetCollate[] result = new SheetCollate[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == Chromaticity.class)
		{
			java.util.List<Chromaticity> list =
					new ArrayList<Chromaticity>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Chromaticity)
				{
					list.add((Chromaticity)attr);
				}
			}
			Chromaticity[] result                = new Chromaticity[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == PrinterResolution.class)
		{
			java.util.List<PrinterResolution> list            =
					new ArrayList<PrinterResolution>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof PrinterResolution)
				{
					list.add((PrinterResolution)attr);
				}
			}
			PrinterResolution[] result = new PrinterResolution[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		} else if (category == Sides.class)
		{
			java.util.List<Sides> list = new ArrayList<Sides>();
			for (Attribute attr : defaultAttributes)
			{
				if (attr instanceof Sides)
				{
					list.add((Sides)attr);
				}
			}
			Sides[] result = new Sides[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				result[i] = list.get(i);
			}
			return result;
		}
		// Reached by unlisted categories, and by listed single-valued ones when defaultAttributes
		// holds no matching entry.
		return null;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	/**
	 * Walks supportedCategories with a parallel index and returns defaultAttributes at the first
	 * position where ObjectUtils.matchesClass accepts the pair. For example, JobName at position 0
	 * yields the "Java Printing" JobName, and Copies at position 2 yields Copies(1). Returns null
	 * when nothing matches.
	 */
	@Override
	public Object getDefaultAttributeValue(Class<? extends Attribute> category)
	{
		int index = 0;
		for (Class cls : getSupportedAttributeCategories())
		{
			if (ObjectUtils.matchesClass(cls, category))
			{
				return defaultAttributes[index];
			}
			++index;
		}
		return null;
	}

	public String getLocation()
	{
		return location;
	}

	@Override
	public PrintServiceAttributeSet getAttributes()
	{
		// Builds a fresh HashPrintServiceAttributeSet on each call, so changes a caller makes to
		// it do not reach the serviceAttributes array.
		return new HashPrintServiceAttributeSet(serviceAttributes);
	}

 public void setLocation(String location)
	{
		this.location = location;
	}

	public String getMakeModel()
	{
		return makeModel;
	}

	/**
	 * Returns the shared static array itself, so writing into it would also change what
	 * getDefaultAttributeValue indexes.
	 */
	@Override
	public Class<?>[] getSupportedAttributeCategories()
	{
		return supportedCategories;
	}
}
