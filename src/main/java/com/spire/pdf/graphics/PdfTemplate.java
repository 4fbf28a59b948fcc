package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.annotations.PdfAnnotation;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ByteBuffer2;
import com.spire.pdf.packages.ColumnLayout2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.FeatureFlag;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.Messages5;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Represents the template object. 
 * Template is a graphical object that can be reused  multiple times. 
 * A template can contain any graphics including text and images.
 */
public class PdfTemplate extends PdfShapeWidget implements IPdfWrapper
{
/**
 *  Modified if necessary area for graphics of the template.
 */
	private FloatSize actualSize;
	/**
	 *  PdfDictionary for template;
	 */
	private PdfStream templateDictionary;
	/**
	 *  Gets dictionary of the template;
	 */
	public PdfStream getTemplateDictionary()
	{
		return this.templateDictionary;
	}

	/**
	 *  The flag indicates if graphics of the template will be transformed to origin.
	 */
	private boolean writeTransformation = true;
	/**
	 *  The flag indicates permission to use graphics.
	 */
	private boolean readOnly;
	/**
	 *  Size of the template.
	 */
	private FloatSize size;
	/**
	 *  Border template position.
	 */
	private FloatPoint origin = new FloatPoint(0, 0);
	/**
	 *  PdfDictionary template resources of. 
	 */
	private PdfResources resources;
	/**
	 *  Annotation Template.
	 */
	private PdfAnnotation annotation;
	/**
	 * PdfGraphics for template.
	 */
	private PdfCanvas graphics;
	/**
	 * Rotation Angle.
	 */
	public PdfPageRotateAngle rotateAngle = PdfPageRotateAngle.Rotate_Angle_0;
	/**
	 * An absolute position of the origin of X.
	 */
	public float offsetX = 0F;
	/**
	 * An absolute position of the origin of Y.
	 */
	public float pivotY = 0F;
	/**
	 * An absolute position of the origin of furcrum X.
	 */
	public float pivotX = 0F;
	/**
	 * An absolute position of the origin of furcrum Y.
	 */
	public float offsetY = 0F;
	 /**
     *  Sets the rotation angle.
     *  
     *  @param value
     */
	public void setRotateAngle(PdfPageRotateAngle value)
	{
		this.rotateAngle = value;
	}
	
	/**
     *  Method of obtaining the rotation angle.
     *  
     *  @return {@link #rotateAngle}
     */
	public PdfPageRotateAngle getRotateAngle()
	{
		return this.rotateAngle;
	}
	
	/**
	 * Gets the template height.
	 * @return
	 */
	public float getHeight()
	{
		return getFloatSize().getHeight();
	}
	/**
	 * Gets the template width.
	 * @return
	 */
	public float getWidth()
	{
		return getFloatSize().getWidth();
	}

	/**
	 *  Gets the resources of the template, creating them when missing.
	 * @param template
	 * @return
	 */
	public static PdfResources getResources(PdfTemplate template)
	{
		return ((template.ensureResources()));
	}

	private PdfResources ensureResources()
	{
		if (resources == null)
		{
			resources = new PdfResources();
			templateDictionary.setPrimitive("Resources",resources);
		}
		return resources;
	}

	private FloatSize getFloatSize()
	{
		return size;
	}
	/**
     *  Initializes a new instance of PdfTemplate class.
     *  @param annotation  Annotation PDF
     * @throws Exception 
     */
    public PdfTemplate(PdfAnnotation annotation) throws Exception
    {
    	this(annotation.getSize().getWidth(),annotation.getSize().getHeight());
    	this.annotation = annotation;
    }
	private PdfTemplate(FloatSize size)
	{
		this(size.getWidth(), size.getHeight());
	}
	/**
	 *  Initializes a new instance of PdfTemplate class.
	 * @param size Size of the template
	 */
	public PdfTemplate(Dimension2D size)
	{
		this(FloatSize.fromDimension(size));
	}
	/**
	 *  Initializes a new instance of PdfTemplate class.
	 * @param width Width of the template
	 * @param height Height of the template
	 */
	public PdfTemplate(double width, double height)
    {
		this((float)width,(float)height);
    }
	/**
     *  Initializes a new instance of PdfTemplate class.
     *  
     *  @param width Width of the template
     *  @param height Height of the template
     */
	public PdfTemplate(float width, float height)
	{
		templateDictionary = new PdfStream();
		applySize(new FloatSize(width, height));
		initDictionary();
	}

	private void applySize(FloatSize size)
	{
		PdfArray bbox = PdfArray.fromRectangle(new FloatRect(FloatPoint.zero(),size));
		templateDictionary.setPrimitive("BBox", bbox);
		this.size = size;
	}

	private void initDictionary()
	{
		setType();
		setFormSubtype();
	}

	private void setType()
	{
		PdfName2 name = templateDictionary.toName("XObject");
		templateDictionary.setPrimitive("Type", name);
	}

	private void setFormSubtype()
	{
		PdfName2 name = templateDictionary.toName("Form");
		templateDictionary.setPrimitive("Subtype", name);
	}

	/**
	 *  Initializes a new instance of PdfTemplate with defined size and flag of graphics transformation.
	 * @param size  Size of the template
	 * @param writeTransformation The flag indicates if graphics of the template will be transformed to origin (0,0) point of page
	 */
	public PdfTemplate(Dimension2D size, boolean writeTransformation)
    {
		this(FloatSize.fromDimension(size), writeTransformation);
    }
	private PdfTemplate(FloatSize size, boolean writeTransformation)
	{
		this(size.getWidth(), size.getHeight());
		this.writeTransformation = writeTransformation;
	}

	/**
	 *  Initializes a new instance of PdfTemplate class from dictionary of the template.
	 * @param template  dictionary of the template
	 */
	private PdfTemplate(PdfStream template)
    {
        if (template == null)
        {
        	throw new NullPointerException(Messages5.decodeMessage(""));
        }
        this.templateDictionary = template;
        PdfArray array = VariantConverter.castTo(PdfObjectUtil.dereference(templateDictionary.get("BBox")),PdfArray.class);
        FloatRect rect = array.getBounds();
        this.size = rect.getSize();
        this.readOnly = true;

    }
	/**
	 * Creates template from the dictionary with PDF-instructions.
	 * @param template PDF-instructions
	 * @return Template with initialized graphics from  source dictionary
	 */
	public static PdfTemplate createFromDictionary(PdfStream template)
	{
		return new PdfTemplate(template);
	}
	
	/**
	 *  Initializes a new instance of PdfTemplate with defined size, instructions and resources.
	 * @param size Size of the template
	 * @param data PDF-instructions
	 * @param resources PdfDictionary with template resource 
	 */
	public static PdfTemplate createWithResources(FloatSize size, ByteBuffer2 data, PdfDictionary resources)
	{
		return new PdfTemplate(size, data, resources);
	}
	
	/**
	 * Creates template with defined size and source data.
	 * @param size Size of the template
	 * @param data PDF-instructions
	 */
	private PdfTemplate(FloatSize size, ByteBuffer2 data, PdfDictionary resources)
	{
		if (FloatSize.areEqual(size,new FloatSize()))
			throw new IllegalArgumentException(ColumnLayout2.xorDecode(""));
		if (data == null)
		{
			throw new NullPointerException("stream");
		}
		templateDictionary = new PdfStream();
		applySize(size);
		initDictionary();
		data.writeTo(templateDictionary.getBuffer());
		if (resources != null)
		{
			templateDictionary.setPrimitive("Resources",
					                        new PdfDictionary(resources));
			this.resources = new PdfResources(resources);

		}
		readOnly = true;
	}

	/**
	 * Creates template with defined origin and size positions and source data and dictionary with resources.
	 * @param origin Point top-left border of the template
	 * @param size Size of the template
	 * @param stream PDF-instructions
	 * @param resources PdfDictionary with template resource
	 * @param annots Template Annotations
	 * @return Template object
	 */
	public static PdfTemplate create(FloatPoint origin,
			FloatSize size, ByteBuffer2 stream, PdfDictionary resources, PdfArray annots)
	{
		return new PdfTemplate(origin, size, stream, resources, annots);
	}
	
	/**
	 * Creates template with defined origin and size positions and source data and dictionary with resources.
	 * @param origin Point top-left border of the template
	 * @param size Size of the template
	 * @param stream PDF-instructions
	 * @param resources PdfDictionary with template resource
	 * @param annots Template Annotations
	 */
	private PdfTemplate(FloatPoint origin,
			FloatSize size, ByteBuffer2 stream, PdfDictionary resources, PdfArray annots)
	{
		if (FloatSize.areEqual(size,new FloatSize()))
			throw new IllegalArgumentException(ColumnLayout2.xorDecode(""));
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		templateDictionary = new PdfStream();
		this.origin = origin;
		setBounds(origin, size);
		initDictionary();
		stream.writeTo(templateDictionary.getBuffer());
		if (resources != null)
		{
			templateDictionary.setPrimitive("Resources",
					                        new PdfDictionary(resources));
			this.resources = new PdfResources(resources);

		}
		if(annots != null)
		{
			templateDictionary.setPrimitive("Annots",annots);
		}
		readOnly = true;
	}

	private void setBounds(FloatPoint origin, FloatSize size)
	{
		PdfArray bbox = new PdfArray(new float[] { origin.getX(),
				origin.getY(),
				size.getWidth() + origin.getX(),
				size.getHeight() + origin.getY() });
		templateDictionary.setPrimitive("BBox", bbox);
		this.size = size;
	}

	/**
	*  Initializes a new instance of PdfTemplate class.
	* @param cropBox Template area with corner coordinates and area size
	*/
	public PdfTemplate(Rectangle2D cropBox)
	{
		this(FloatRect.fromRectangle2D(cropBox));
	}
	
	private PdfTemplate(FloatRect cropBox)
	{
		templateDictionary = new PdfStream();
		setBounds(cropBox.getLocation(), cropBox.getSize());
		initDictionary();
	}

	/**
	 * Resets the template contents and sets a new size.
	 * @param size New size for the template
	 */
	public void reset(Dimension2D size)
	{
		resetWithSize(FloatSize.fromDimension(size));
	}

	private void resetWithSize(FloatSize size)
	{
		applySize(size);
		reset();
	}

	/**
	 * Resets the template contents.
	 */
	public void reset()
	{
		if (resources != null)
		{
			resources = null;
			templateDictionary.remove("Resources");
		}

		if (this.graphics != null)
			graphics.setSize(FloatSize.toDimension(getFloatSize()));

	}

	/**
	 * Gets the template size.
	 */
	public Dimension2D getSize()
	{
		return FloatSize.toDimension(getFloatSize());
	}
	
	@Override
	@FeatureFlag
	@Deprecated
	public PdfObject2 getElement() {
		return this.templateDictionary;
	}
	
	public Point2D getOriginPoint()
	{
		return FloatPoint.toPoint2D(getOrigin());
	}

	private FloatPoint getOrigin()
	{
		return this.origin;
	}


	/**
	 * Gets the flag indicates  readonly of the template.
	 * @return The flag indicates  readonly of the template
	 */
	public boolean getReadOnly()
	{
		return this.readOnly;
	}

	/**
	 * Gets PDF-graphics of the template.
	 * @return PDF-graphics of the template
	 */
	public PdfCanvas getGraphics() {
		if(this.readOnly)
			{
				this.graphics= null;
				return this.graphics;
			}
			if (this.graphics == null)
			{
				PdfCanvas graphic = new PdfCanvas();
				
				PdfPageLayerResources resourceProvider = new PdfPageLayerResources()
		    	{
					@Override
					public PdfResources getResources()
					{
						return PdfTemplate.getResources(PdfTemplate.this);
					}
			    };
				this.graphics = new PdfCanvas(FloatSize.toDimension(getFloatSize()),  resourceProvider, templateDictionary);

				this.graphics.setAnnotation(annotation);
				if (writeTransformation)
					this.graphics.initializeCoordinates();
			}
	        return this.graphics;

		}

	public Dimension2D getActualSize()
	{
		return FloatSize.toDimension(actualSize);
	}

	private void setActualSize(FloatSize m_ActualSize)
	{
		this.actualSize = m_ActualSize;
	}
	
	public void setSize(Dimension2D m_ActualSize)
	{
		setActualSize(FloatSize.fromDimension(m_ActualSize));
	}

	@Override
	public FloatRect getRectangle()
	{
		return new FloatRect(FloatPoint.zero(), getFloatSize());
	}

	@Override
	public void drawContent(PdfCanvas graphics)
	{
		if (graphics == null)
		{
			throw new NullPointerException(Messages5.decodeMessage(""));
		}
		graphics.drawTemplate(this, FloatPoint.toPoint2D(FloatPoint.zero()));
	}

	
}
