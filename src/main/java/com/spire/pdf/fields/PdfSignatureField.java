package com.spire.pdf.fields;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfSignatureHelper;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.security.PdfSignature;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents a PDF signature form field.
 */
public class PdfSignatureField extends PdfSignatureAppearanceField 
{
	/**
	 * Sets the signature of the PDF document.
	 * 
	 * @param value
	 *            The signature of the PDF document.
	 */
	public void setSignature(PdfSignature value) 
	{
		signature = value;
	}
	
	private PdfSignature signature;
	
	/**
	 * Gets the appearance of the signature field.
	 * 
	 * @return The appearance of the signature field.
	 */
	@Override
	public PdfAppearance getAppearance()
	{
		return getWidget().getAppearance();
	}
	
	/**
	 * Draws a signature image.
	 * 
	 * @param image
	 *            The image in the signature field.
	 * @param location
	 *            The location of the image in the signature field.
	 * 
	 * @param size
	 *            The size of the image to display in the signature field.
	 */
	private void drawImageAt(PdfImage image, FloatPoint location, FloatSize size)
	{
		getAppearance().getNormal().getGraphics().drawImage(image, FloatPoint.toPoint2D(location), FloatSize.toDimension2D(size));
	}
	
	/**
	 * Draws a signature image.
	 * 
	 * @param image
	 *            The image in the signature field.
	 * @param point
	 *            The location of the image in the signature field.
	 * @param size
	 *            The size of the image to display in the signature field.
	 */
	public void drawImage(PdfImage image,  Point2D point, Dimension2D size)
	{
		drawImageAt(image, FloatPoint.fromPoint2D(point), FloatSize.fromDimension(size));
	}
	
	/**
	 * Initializes fields of the PDF signature field.
	 */
	@Override
	public void initialize()
	{
		super.initialize();
		getDictionary().setItem("",new PdfName2(""));
	}
	
	public PdfSignatureField()
	{
		super();
	}
	
	/**
	 * Gets the signature to this PDF signature field.
	 * 
	 * @return The signature to this PDF signature field.
	 */
	public PdfSignature currentLocation() 
	{
		return signature;
	}
	/**
	 * Draws a signature image.
	 * 
	 * @param image
	 *            The image in the signature field.
	 * @param rectangle
	 *            The location and size of the image to display in the signature field.
	 */
	public void drawImage(PdfImage image, Rectangle2D rectangle)
	{
		drawImageInRect(image, FloatRect.fromRectangle2D(rectangle));
	}
	
	/**
	 * Draws an image.
	 * 
	 * @param image
	 *            The image in the signature field.
	 * @param x
	 *            The x-coordinate of the location of the image in the signature field.
	 * @param y
	 *            The y-coordinate of the location of the image in the signature field.
	 */
	public void drawImage(PdfImage image, float x, float y)
	{
		getAppearance().getNormal().getGraphics().drawImage(image, x, y);
	}
	
	/**
	 * Draws an image.
	 * 
	 * 
	 * @param image
	 *            The image in the signature field.
	 * @param rect
	 *            The location and size of the image to display in the signature field.
	 */
	private void drawImageInRect(PdfImage image, FloatRect rect)
	{
		getAppearance().getNormal().getGraphics().drawImage(image, FloatRect.toRectangle2D(rect));
	}
	public PdfSignatureField(PdfPageBase page, String name, PdfSignature signature)
	{
		super(page, name);
		this.signature = signature;
	}
	
	/**
	 * Refreshes the state of the field.
	 */
	@Override
	public void refreshAppearance()
	{
		super.refreshAppearance();
		if (signature != null) 
		{
			PdfSignatureHelper helper = null;
			if(getPage() instanceof PdfNewPage)
			{
				PdfReference2 buffer = new PdfReference2(signature.signatureHandler);
				getDictionary().setPrimitive("", buffer);
			}
			else if(getPage() instanceof PdfPageWidget)
			{
				try
				{
					if (signature.getCertificate() == null)
						helper = new PdfSignatureHelper(((PdfPageWidget)getPage()).getDocument(),signature);
					else
					{
						((PdfPageWidget)getPage()).getDocument().getCatalog().beginSaveEvent.add(new EventHandler2(){
							@Override
							public void invoke(Object sender, SaveEventArgs args)
							{
								try
								{
									forwardPermissions(PdfSignatureField.this, sender,args);
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
							}
						});		
						getDictionary().beginSaveEvent.add(new EventHandler2(){
							@Override
							public void invoke(Object sender, SaveEventArgs args)
							{
								forwardSecurityEvent(PdfSignatureField.this, sender, args);
							}
						});
						
						helper = new PdfSignatureHelper(
								((PdfPageWidget)getPage()).getDocument(),
								signature,
								signature.getCertificate()
								);

						
						((PdfPageWidget)getPage()).getDocument().getObjectUtil().collectReferences(helper.getElement());
						
						helper.getElement().setLevel(-1);
						
						{
							PdfDictionary widgetDictionary = getWidget().getDictionary();
							widgetDictionary.setItem("", new PdfReference2(helper));
							widgetDictionary.setItem("", new PdfNumber(0));
						}
						helper.setCertified(false);
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	public static void forwardPermissions(PdfSignatureField x0, Object x1, SaveEventArgs x2)
	{
		x0.updatePermissions(x1, x2);
	}
	
	private void updatePermissions(Object sender, SaveEventArgs args) 
	{
		if (signature.isCertificated()) 
		{
			PdfDictionary permDic;
			if((permDic = VariantConverter.castTo(PdfObjectUtil.dereference(((PdfPageWidget)getPage()).getDocument().getCatalog().get("Perms")), PdfDictionary.class)) == null)
			{
				permDic = new PdfDictionary();
				PdfReference2 buffer = new PdfReference2(signature.signatureHandler);
				permDic.setPrimitive("",buffer);
				((PdfPageWidget)getPage()).getDocument().getCatalog().setPrimitive("Perms", permDic);
			}
			else if (!permDic.hasKey(""))
			{
				PdfReference2 buffer = new PdfReference2(signature.signatureHandler);
				
				permDic.setItem("",buffer );
			}
		}
	}
	
	public static void forwardSecurityEvent(PdfSignatureField x0, Object x1, SaveEventArgs x2)
    {
        x0.updateSecurity(x1,x2);
    }
	private void updateSecurity(Object sender, SaveEventArgs args)
	{
		if (this != null && getPage() instanceof PdfNewPage) 
		{
			getDictionary().setPlainMode(((PdfNewPage)getPage()).getDocument().getSecurity().isEncryptionEnabled());
			
		}
		else if (this != null && getPage() instanceof PdfPageWidget)
		{
			getDictionary().setPlainMode(((PdfPageWidget)getPage()).getDocument().getSecurity().isEncryptionEnabled());
		}
	}
	
	/**
	 * Draws the signature field in the page.
	 */
	@Override
	public void draw() 
	{
		super.draw();
		if(getWidget().getNormalAppearance() != null)
		{
			try
			{
				Point2D point = FloatPoint.toPoint2D(FloatPoint.fromPoint2D(getLocation()));
				getPage().getCanvas().drawTemplate( getAppearance().getNormal(), point);
			}
			catch(Exception es)
			{
				es.printStackTrace();
			}
		}
		
	}
	
	public PdfSignatureField(PdfPageBase page, String name)
	{ 
		super(page, name);
	}
}
