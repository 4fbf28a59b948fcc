/*
 * A link target (page, mode, location, zoom) that is serialized as a PdfArray rebuilt from this
 * state. Setters call rebuild only when a value changes, and getElement rebuilds before every
 * return, so the array always follows the current fields. The page-number constructor records a
 * number and leaves page null, so the array begins with a PdfNull entry. The page constructor
 * derives a starting location from the page and section rotation.
 */
package com.spire.pdf.general;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FloatDimension;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.HexCodec2;
import com.spire.pdf.packages.Internal;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNull;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Point2D;

public class PdfDestination implements IPdfWrapper
{
	public Point2D getLocation() 
	{
		return FloatPoint.toPoint2D(getRawLocation());
	}

	public void setLocation(Point2D value) 
	{
		setRawLocation(FloatPoint.fromPoint2D(value));
	}

	/**
	 * The page constructor may set the location from the rotation first; the given location then
	 * replaces it.
	 */
	private PdfDestination(PdfPageBase page, FloatPoint location)
	{
		this(page);
		this.location = location;
	}
	
	private boolean valid;
	/**
	 * Stays -1 when the destination is built from a page.
	 */
	private int pageNumber;
	/**
	 * The same array object is cleared and refilled on each rebuild, so references to it see the
	 * new entries.
	 */
	private PdfArray contents;
	private FloatPoint location = FloatPoint.getZero();
	private PdfDestinationMode mode = PdfDestinationMode.Location;
	private PdfPageBase page;
    private float zoom = 0;
    
    public boolean isValid()
    {
    	return valid;
    }
    
	public PdfDestination(int pageNumber, Point2D location, float zoom)
	{
		this(pageNumber, FloatPoint.fromPoint2D(location), zoom);
	}
	
	
	// Rebuilds the destination array: page reference, mode name and its parameters.
	private void rebuild()
	{
		// Clearing first keeps repeated rebuilds from appending duplicate entries.
		contents.clear();
		if (page == null)
		{
			contents.add(new PdfNull());
		}
		else
		{
			contents.add(new PdfReference2(page));
		}

		switch (mode)
		{
			case Location:
				// For a PdfNewPage and for any other non-null page, the point is converted to
				// section PDF coordinates; with no page the raw location is copied.
				FloatPoint point = FloatPoint.getZero();
		
			    PdfNewPage section = VariantConverter.castTo(page, PdfNewPage.class);		
			    	
		        if(section != null)
		        {
		        	point = toSectionLocation(section, location);
		        }
		        else
		        {
		        	
		        	PdfPageWidget pageWidget = VariantConverter.castTo(page, PdfPageWidget.class);
			        if (page != null)
				    {
			        	 point = toSectionLocation(page, location);
					}
			        else
			        {
			          point.setX(location.getX());
			          point.setY(location.getY());
			        }
		        }
		        contents.add(new PdfName2(""));
				contents.add(new PdfNumber(point.getX()));
				contents.add(new PdfNumber(point.getY()));
				contents.add(new PdfNumber(zoom));
				break;
			case Fit_To_Page:
				contents.add(new PdfName2(""));
				break;
			// Other modes write only the page entry.
			default:
				break;
		}		
	}

	private void setRawLocation(FloatPoint value)
	{
		// Compares first, so an unchanged location does not rebuild.
		if(FloatPoint.areNotEqual(location, value))
		{
			location = value;
			rebuild();
		}
	}
	
	private void clearState()
	{
		
	}

	public void setValidation(boolean valid)
	{
		this.valid = valid;
	}
	
	public PdfPageBase getPage()
	{
		return page;
	}

	public PdfDestinationMode getMode()
	{
		return mode;
	}
	
	public void setMode(PdfDestinationMode value) 
	{
		if(mode != value)
	    {
	      mode = value;
	      rebuild();
	    }
	}	

	private PdfDestination(int pageNumber, FloatPoint location, float zoom)
	{
		this.contents = new PdfArray();
		this.valid = true;
		this.pageNumber = -1;
		// Negative numbers throw; 0 is accepted.
		if(pageNumber < 0)
		{
			throw new IllegalArgumentException(HexCodec2.decodeString(""));
		}
		this.pageNumber = pageNumber;
		this.location = location;
		this.zoom = zoom;
		
	}
	
	public PdfDestination(PdfPageBase page, Point2D location) 
	{
		this(page, FloatPoint.fromPoint2D(location));
	}
	
	
	private FloatPoint toSectionLocation(PdfPageBase page, FloatPoint point)
	{
		// Asks the page's section to map the point into PDF coordinates for that page.
		return FloatPoint.fromPoint2D(page.getSection().toPdfCoordinates(page, FloatPoint.toPoint2D(point)));
	}
	
	public void setPage(PdfPageBase value) 
	{
		// Null throws here, although the page constructor accepts null and leaves page unset.
		if(value == null)
	    {
	      throw new NullPointerException("Page");
	    }

	    if(page != value)
	    {
	      page = value;
	      rebuild();
	    }	
	}	

	public void setZoom(float value) 
	{
		if(zoom != value)
	    {
	      zoom = value;
	      rebuild();
	    }	
	}	

	public float getZoom()
	{
		return zoom;
	}
	
	
	private FloatPoint getRawLocation()
	{
		return location;
	}
	
	public PdfDestination(PdfPageBase page) 
	{
		this.contents = new PdfArray();
		this.valid = true;
		this.pageNumber = -1;
		// A null page leaves the location at zero and the page unset.
		if(page == null)
		{
			return;
		}
		PdfPageRotateAngle rotation = PdfPageRotateAngle.Rotate_Angle_0;
	    // Rotations of 0 and 90 degrees count as 0; any other page rotation is kept.
	    if((page.getRotation() == PdfPageRotateAngle.Rotate_Angle_0)
	        || (page.getRotation() == PdfPageRotateAngle.Rotate_Angle_90))
	    {
	      rotation = PdfPageRotateAngle.Rotate_Angle_0;
	    }
	    else
	    {
	      rotation = page.getRotation();
	    }
	    if(page instanceof PdfPageBase)
	    {
	      PdfNewPage pdfPage = VariantConverter.castTo(page, PdfNewPage.class);
	      if( pdfPage != null)
	      {
	        PdfPageRotateAngle sectionRot = pdfPage.getSection().getPageSettings().getRotate();
	        // A section rotation other than 0 or 90 replaces the page value when the two differ.
	        if((sectionRot != PdfPageRotateAngle.Rotate_Angle_0)
	           && (sectionRot != PdfPageRotateAngle.Rotate_Angle_90)
	           && (sectionRot != rotation))
	        {
	          rotation = sectionRot;
	        }
	      }
	    }

	    if((rotation != PdfPageRotateAngle.Rotate_Angle_0)
	         && (rotation != PdfPageRotateAngle.Rotate_Angle_90))
	    {
	      // For the remaining rotations the location becomes the page's far corner; for example, a
	      // 595 x 842 page gives (595, 842).
	      location = new FloatPoint(FloatDimension.fromDimension(page.getSize()).width, FloatDimension.fromDimension(page.getSize()).height);
	    }
	    this.page = page;	
	}

	public int getPageNumber() 
	{
		return this.pageNumber;
	}

	@Internal
	@Deprecated
	@Override
	public PdfObject2 getElement() 
	{
		// Rebuilds on each call so that the returned array matches the current state.
		rebuild();
		return contents;
	}
	
}
