/*
 * Wraps a PDF form XObject stream. The bounding rectangle, an optional matrix, resources and an
 * optional visibility group are kept in fields and written back into the stream's dictionary by
 * syncDictionary. One constructor builds a new empty stream from a rectangle, and the other reads
 * BBox and Matrix from an existing stream. Both register a stream change listener that re-runs
 * syncDictionary, and getElement runs it too. Matrices are kept in a form conjugated by a vertical
 * flip and converted back on write, and BBox y values are negated when written.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageLayerResources;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.layer.IPdfVisibilityGroup;
import com.spire.pdf.graphics.layer.PdfLayer;
import com.spire.pdf.interfacess.IPdfWrapper;

import java.awt.geom.Dimension2D;

public class PdfFormXObject implements IPdfWrapper
{
	private PdfObjectUtil crossTable;
    private PdfStream stream;
    private FloatRect rect;
    private AffineMatrix3 matrix;
    private PdfResources resources;
    private PdfCanvas canvas;
	private IPdfVisibilityGroup visibilityGroup;
    
	private void writeResources(PdfDictionary dictionary)
    {
        // With no resources object, the existing Resources entry is left as it is.
        if (null != resources)
        {
        	dictionary.setPrimitive("Resources", resources);
        }
    }
	
	private void readResources(PdfDictionary dictionary)
    {
        if (stream.hasKey("Resources"))
        {
            resources = new PdfResources(VariantConverter.castTo(stream.get("Resources"), PdfDictionary.class));
            
        }
    }
    
    /**
     * Any change event re-synchronises the dictionary; sender and arguments are ignored.
     */
    private void onChanged(Object sender, ChangeEventArgs args)
    {
    	syncDictionary();
    }
    
    /**
     * Static bridges let the anonymous listener and resource provider reach this instance's
     * private state.
     */
    public static PdfResources getResourcesOf(PdfFormXObject rtThis)
    {
    	return rtThis.resources;
    }
    
    public static void dispatchChanged(PdfFormXObject rtThis, Object sender, ChangeEventArgs args)
    {
    	rtThis.onChanged(sender, args);
    }
    
    private void readExtraEntries(PdfDictionary dictionary)
    {
    	
    }
    
	@Override
	public PdfObject2 getElement()
    {
        // Entries are rewritten before the stream is handed out, so it reflects the current field
        // values.
        syncDictionary();
        return stream;
    }
	
    private void readBBox(PdfDictionary dictionary) throws Exception
    {
        // BBox may be an indirect reference, so it is resolved through the cross table before
        // being read as an array.
        PdfArray bbox = VariantConverter.castTo(crossTable.resolveObject(dictionary.get("BBox")), PdfArray.class);
        rect = bbox.getBounds();
    }
    
    public FloatRect getRect()
    {
        return rect;
    }
    
    private void writeMatrix(PdfDictionary dictionary)
    {
        if (null != matrix)
        {
            // Builds F·M·F with F the vertical flip (1,0,0,-1,0,0). Because F is its own inverse,
            // this undoes the same conjugation done in readMatrix, and the stored value
            // round-trips to the original entries. The flips negate the second, third and sixth
            // entries, so a stored (1,0,0,1,5,10) is written as (1,0,0,1,5,-10).
            AffineMatrix3 realMatrix = new AffineMatrix3();
            realMatrix.append(new AffineMatrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
            realMatrix.append(matrix);
            realMatrix.append(new AffineMatrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
            // The six elements go out in getElements order as the PDF matrix array.
            PdfArray array = new PdfArray();
            array.add(new PdfNumber(realMatrix.getElements()[0]));
            array.add(new PdfNumber(realMatrix.getElements()[1]));
            array.add(new PdfNumber(realMatrix.getElements()[2]));
            array.add(new PdfNumber(realMatrix.getElements()[3]));
            array.add(new PdfNumber(realMatrix.getElements()[4]));
            array.add(new PdfNumber(realMatrix.getElements()[5]));
            stream.setPrimitive("Matrix", array);
        }
    }

    public PdfFormXObject(FloatRect rect, PdfObjectUtil crossTable) throws Exception
    {
        // A new form starts with an empty stream and empty resources. The matrix stays null, so
        // writeMatrix adds no Matrix entry.
        this.crossTable = crossTable;
        stream = new PdfStream();
        this.rect = rect;
        resources = new PdfResources();
        // Routes every change of the stream back to onChanged on this instance.
        stream.changeListeners.add(new ChangeListener() {
			@Override
			public void invoke(Object sender, ChangeEventArgs args) {
				dispatchChanged(PdfFormXObject.this, sender, args);      
			}
        });
    }
    
    private void writeOptionalContent(PdfDictionary dictionary)
    {
    	// Only PdfLayer and OptionalContentGroup values are written; any other IPdfVisibilityGroup
    	// is ignored. Each case stores an indirect reference to the group's own object.
    	if(null != visibilityGroup && visibilityGroup instanceof PdfLayer)
    	{
    		PdfLayer layer = VariantConverter.castTo(visibilityGroup, PdfLayer.class);
    		dictionary.setPrimitive("", new PdfReference2(VariantConverter.castTo(layer, IPdfWrapper.class).getElement()));
    	}
    	if(null != visibilityGroup && visibilityGroup instanceof OptionalContentGroup)
    	{
    		OptionalContentGroup group = VariantConverter.castTo(visibilityGroup, OptionalContentGroup.class);
    		dictionary.setPrimitive("", new PdfReference2(VariantConverter.castTo(group, IPdfWrapper.class).getElement()));
    	}
    }
    
    public void setVisibilityGroup(IPdfVisibilityGroup value)
    {
    	visibilityGroup = value;
    }
    
    public IPdfVisibilityGroup getVisibilityGroup()
    {
    	return visibilityGroup;
    }
	public void syncDictionary()
    {
        // Type and Subtype are added only when missing, so values already in a parsed stream are
        // kept. The other entries are overwritten from the fields on every call.
        if (!stream.hasKey("Type"))
        {
            stream.setPrimitive("Type", new PdfName2("XObject"));
        }
        if (!stream.hasKey("Subtype"))
        {
            stream.setPrimitive("Subtype", new PdfName2("Form"));
        }
        writeResources(stream);
        writeBBox(stream);
        writeMatrix(stream);
        writeOptionalContent(stream);
    }

	private void writeBBox(PdfDictionary dictionary)
    {
        // Converts the rect to [x1 y1 x2 y2] with y negated: x=10, y=20, width=100, height=50
        // gives [10 -70 110 -20].
        float x1 = rect.getX();
        float y1 = rect.getY() + rect.getHeight();
        float x2 = rect.getX() + rect.getWidth();
        float y2 = rect.getY();
        y1 = -y1;
        y2 = -y2;
        PdfArray array = new PdfArray();
        array.add(new PdfNumber(x1));
        array.add(new PdfNumber(y1));
        array.add(new PdfNumber(x2));
        array.add(new PdfNumber(y2));
        stream.setPrimitive("BBox", array);
    }
    
	public PdfCanvas getCanvas()
    {
        // The canvas is created once on first request, sized from rect and drawing into this
        // stream.
        if (null == canvas)
        {
            Dimension2D d = FloatSize.toDimension(rect.getSize());
            PdfCanvas layerCanvas = new PdfCanvas();
            canvas = new PdfCanvas(d, new PdfPageLayerResources() {

                @Override
				public PdfResources getResources() {
					// Resources are fetched through this callback on each request, so the canvas
					// sees whatever the resources field holds at that time.
					return getResourcesOf(PdfFormXObject.this);
				}}, stream);
        }
        return canvas;
    }
    
	public PdfFormXObject(PdfStream stream, PdfObjectUtil crossTable) throws Exception
    {
        this.crossTable = crossTable;
        // Resources and canvas are not set here; geometry comes from the stream by way of parse.
        this.stream = stream;
        parse();
        stream.changeListeners.add(new ChangeListener() {
			@Override
			public void invoke(Object sender, ChangeEventArgs args) {
				dispatchChanged(PdfFormXObject.this, sender, args);      
			}
        });
    }
	
	public void parse() throws Exception
    {
        // BBox is read unconditionally, while Matrix is read only when present.
        readBBox(stream);
        readMatrix(stream);
        readExtraEntries(stream);
    }
	
	private void readMatrix(PdfDictionary dictionary) throws Exception
    {
        if (dictionary.hasKey("Matrix"))
        {
            // Matrix may be indirect, so it is dereferenced; the first six entries are read as
            // numbers and then conjugated by the flip that writeMatrix reverses.
            PdfArray array = VariantConverter.castTo(PdfObjectUtil.dereference(dictionary.get("Matrix")), PdfArray.class);
            matrix = new AffineMatrix3(VariantConverter.castTo(array.get(0), PdfNumber.class).toFloat(), VariantConverter.castTo(array.get(1), PdfNumber.class).toFloat(), VariantConverter.castTo(array.get(2), PdfNumber.class).toFloat(), VariantConverter.castTo(array.get(3), PdfNumber.class).toFloat(), VariantConverter.castTo(array.get(4), PdfNumber.class).toFloat(), VariantConverter.castTo(array.get(5), PdfNumber.class).toFloat());
            AffineMatrix3 realMatrix = new AffineMatrix3();
            realMatrix.append(new AffineMatrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
            realMatrix.append(matrix);
            realMatrix.append(new AffineMatrix3(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F));
            matrix = realMatrix;
        }
    }
	
	
}
