package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.pdf.general.find.PdfTextFindCollection;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.XObjectForm;
import com.spire.pdf.packages.Sized;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.AffineMatrix2;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfParseException;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.TextBuilder;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PdfDocumentSaver;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.ExtendedProperty;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.GlyphInfo;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.ResourceEntry2;
import com.spire.pdf.packages.ConfigManager;
import com.spire.pdf.packages.PdfColor;

import java.awt.Color;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public abstract class PdfPageBase implements IPdfWrapper
{
	
	private void transformMatrix(float M11, float M12, float M21, float M22, float offsetX, float offsetY)
    {
        if ((autoRefresh() != null))
        {
            if ((M11 != 0f) || (M12 != 0f))
            {
                AffineMatrix2 m = new AffineMatrix2(M11, M12, M21, M22, offsetX, -offsetY);
                autoRefresh().setTransform(multiplyMatrices(m, autoRefresh().getTransform()));
            }
            this.baseTransform = autoRefresh().getTransform();
        }
        else
        {
            AffineMatrix2 m = new AffineMatrix2(M11, M12, M21, M22, offsetX, -offsetY);
            this.baseTransform = multiplyMatrices(m, this.baseTransform);
        }
    }
    
    private int pageIndex;
    public PdfSection section;
    private float currentY;
    private float leading;
    private PdfDictionary pageDictionary;
    private AffineMatrix2 baseTransform;
    private boolean cacheEnabled;
    private boolean autoResize;
    private boolean extractEnabled;
    private List<FloatRect> regionBounds;
    private Hashtable glyphPositions;
    private PdfImageInfo[] imagesInfo;
/** 
 Obtains the real size related with the page.
 
*/
public Dimension2D getActualSize()
{
    return FloatSize.toDimension(getSizeBounds());
}

/** 
 Obtains the text runs of the page as a Java list.
 
*/
public java.util.List getRegionList()
{
    return List.toJava(this.getTextRuns());
}

private String extractTextInRegion(FloatRect rectangeleF) throws com.spire.ms.System.Exception
    {
        extractText(true);
        CultureInfo ci = ConfigManager.getCurrent().getCulture();
        ConfigManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
        glyphPositions = splitMultiCharEntries(glyphPositions);
        StringBuilder sb = new StringBuilder();
        List<List<String>> divRegion = collectTextInRegion(glyphPositions, rectangeleF);
        for(int i = 0; i < divRegion.size(); i++)
        {
            // one line break per 12 points of vertical distance
            if (i == 0)
            {
                float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(0), '|')[0]);
                int rnCounts = (int)((num-rectangeleF.getY())/12.0F);
                int n = 0;
                while (n < rnCounts)
                {
                    TextBuilder.append(sb, "\r\n");
                	n++;
                }
            }
            if(i != 0)
            {
                float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(0), '|')[0]);
                float preNum =  Float.parseFloat(StringHelper.split(divRegion.get_Item(i - 1).get_Item(0), '|')[0]);
                int rnCounts = (int)((num - preNum)/12.0F);
                int n = 0;
                while(n < rnCounts)
                {
                   TextBuilder.append(sb, "\r\n");
                	n++;
                }
            }
            for (int j = 0; j < divRegion.get_Item(i).size(); j++)
            {
                // leading spaces, one per 3.99 points of horizontal distance
                if(j == 0)
                {
                    float num = Float.parseFloat(StringHelper.split(divRegion.get_Item(i).get_Item(j), '|')[1]);
                    int splaceCount = (int)((num - rectangeleF.getX()) / 3.99F);
                    int n = 0;
                    while (n < splaceCount)
                    {
                        TextBuilder.append(sb, " ");
                    	n++;
                    }
                }
                GlyphInfo ginfo = (GlyphInfo) glyphPositions.get(divRegion.get_Item(i).get_Item(j));
                TextBuilder.append(sb, ginfo.text);
            }
           TextBuilder.append(sb, "\r\n");
        }
        String returnText = sb.toString();
        if(getDocument().isEvaluationMode())
        {
            returnText = PdfDocumentBase.getEvaluationMessage(false) + "\r\n" + returnText;
        }
        ConfigManager.getCurrent().setCulture(ci);
        return returnText;
    }

/** 
 Obtain an offset from the bottom margin value
 
*/
public float getBottomOffset(boolean includeMargins, boolean even)
{
    float mV = includeMargins ? getDocument().getPageSettings().getMargins().getBottom() : 0.0F;
    PdfPageTemplateElement te = getDocument().getTemplate().getBottom(this, even);
    mV += te != null ? te.getHeight() : 0.0F;
    return mV;
} 

/** 
 Whether the page is transparent
 
*/
public boolean isTransparent()
{
    return this.cacheEnabled;
} 

private FloatPoint getAnnotationLocation(PdfDictionary dic)
{
     PdfArray rect = VariantConverter.castTo(PdfDocumentSaver.dereference(dic.get("Rect")), PdfArray.class);
     if (rect == null)
     {
         throw new PdfParseException(MathOverflowException.decodeText(""));
     }
     if (rect.size() < 4)
     {
         throw new PdfParseException(KeyData2.decodeText(""));
     }
     PdfNumber n1 = VariantConverter.castTo(rect.get(0),PdfNumber.class);
     PdfNumber n2 = VariantConverter.castTo(rect.get(1),PdfNumber.class);
     PdfNumber n3 = VariantConverter.castTo(rect.get(2), PdfNumber.class);
     PdfNumber n4 = VariantConverter.castTo(rect.get(3), PdfNumber.class);
     float x = Math.min(n1.floatValue(), n3.floatValue());
     float y = Math.min(n2.floatValue(), n4.floatValue());
     return new FloatPoint(x, y);
}

/** 
 Obtains the drawing region of the background.
 
*/
public Rectangle2D getBackgroundRegion()
{
    return FloatRect.toRectangle2D(getBoundingRect());
}

/** 
 Set the background color of the page.
 
*/
public void setBackgroundColor(Color value)
{
    applyBackgroundColor(PdfColor.fromColor(value));
}

/** 
 Defines the height of the cropped region.
 
*/
public float getCropHeight()
{
    return leading;
} 

public PdfTextFindCollection findText2(String searchPatternText, XObjectForm parentObj, ContentRecorder records)
{
    CultureInfo ci = ConfigManager.getCurrent().getCulture();
    ConfigManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
    PdfTextFindCollection findResults = findTextWithRecords(searchPatternText, parentObj, records);
    ConfigManager.getCurrent().setCulture(ci);
    return findResults;
}

/** 
 Hides/Shows the page.
 
*/
public void setHidden(boolean value)
{
    this.extractEnabled = value;
    getDefaultLayer().refresh(this);
}

/** 
 Obtains the background color.
 
*/
public Color getBackgroundColor()
{
    return PdfColor.toColor(getTextColor());
}

/** 
 Obtains the document that the page belongs to.
 
*/
public PdfDocumentBase getDocument()
{
    if (section == null)
    {
        return null;
    }
    return section.getParent().getDocument();
}
/** 
 Obtains the dictionary wrapped by the page.
 
*/
@Override
@ExtendedProperty
@Deprecated
public PdfObject2 getResources2()
{
    return pageDictionary;
}

public void loadImages(Sized[] images, List[] imageRegions) throws com.spire.ms.System.Exception
    {
        CultureInfo ci = ConfigManager.getCurrent().getCulture();
        ConfigManager.getCurrent().setCulture(CultureInfo.getCachedInvariant());
        int imgIndex = 0; //used as index of the final image result.
        int imgAllIndex = 0; //used as index of images var.
        List<PdfImageInfo> imageList = new List<PdfImageInfo>();
        PdfImageInfo piInfo = null;
        if (images != null)
        {
            if(regionBounds == null)
            {
            	int n = 0;
                while (n < images.length)
                {
                    piInfo = new PdfImageInfo();
                    if (imageRegions[0].size() == images.length)
                    {
                        piInfo.setBounds(FloatRect.toRectangle2D((FloatRect)imageRegions[0].get_Item(n)));
                    }
                    piInfo.setImageData(images[n]);
                    piInfo.setIndex(imgIndex);
                    String keyId = (String)images[n].getKey();
                    if(!StringHelper.isNullOrEmpty(keyId) && getCanvas2().getXObjects().containsKey(keyId))
                    {

                        ResourceEntry2 re = VariantConverter.castTo(getCanvas2().getXObjects().get(keyId),ResourceEntry2.class);
                        piInfo.setReference(re.getReference());
                        EncodedStream ps = VariantConverter.castTo(re.getDictionary(),EncodedStream.class);
                        piInfo.setImageStream(ps);
                    }
                    n++;
                    imgIndex++;
                    imgAllIndex++;
                    imageList.add(piInfo);
                }
            }
            else
            {
                for (FloatRect rect : regionBounds)
                {
                    piInfo = new PdfImageInfo();
                    if (!imagesInfo[imgIndex].hasImage())//no image
                    {
                        piInfo.setBounds(FloatRect.toRectangle2D(rect));
                        piInfo.setImageData(null);
                        piInfo.setIndex(imgIndex++);
                        imageList.add(piInfo);
                    }
                    else if (imagesInfo[imgIndex].hasImage())
                    {
                        Sized image = images[imgAllIndex];
                        piInfo.setBounds(FloatRect.toRectangle2D(rect));
                        piInfo.setImageData(image);
                        piInfo.setIndex(imgIndex++);
                        imgAllIndex++;
                        imageList.add(piInfo);
                    }
                }
            }
        }
        this.imagesInfo = new PdfImageInfo[imageList.size()];
        int m = 0;
        while(m < imagesInfo.length)
        {
            this.imagesInfo[m] = imageList.get(m);
        	m++;
        }
        ConfigManager.getCurrent().setCulture(ci);
    }	

/** 
 Hides/Shows the layers.
 
*/
public void setLayersVisible(boolean value)
{
    this.autoResize = value;
    getDefaultLayer().refresh(this);
}

private AffineMatrix2 multiplyMatrices(AffineMatrix2 matrix1, AffineMatrix2 matrix2)
    {
        float M11 = (matrix1.getElements()[1] != 0.0F) ? -matrix1.getElements()[1] : matrix1.getElements()[1];
        float M12 = (matrix1.getElements()[2] != 0.0F) ? -matrix1.getElements()[2] : matrix1.getElements()[2];
        float M21 = matrix2.getElements()[1];
        float M22 = matrix2.getElements()[2];
        return new AffineMatrix2(matrix1.getElements()[0] * matrix2.getElements()[0] + M11 * M22, matrix1.getElements()[0] * M21 + M11 * matrix2.getElements()[3], M12 * matrix2.getElements()[0] + matrix1.getElements()[3] * M22, M12 * M21 + matrix1.getElements()[3] * matrix2.getElements()[3], matrix1.getOffsetX() * matrix2.getElements()[0] + matrix1.getOffsetY() * M22 + matrix2.getOffsetX(), matrix1.getOffsetX() * M21 + matrix1.getOffsetY() * matrix2.getElements()[3] + matrix2.getOffsetY());
    }
private PdfObject2 findDefaultResources(PdfResources resources)
{
    PdfObject2 defaultResources = null;
    Iterator iterator = ((Iterable) resources.getItems()).iterator();
    while (iterator.hasNext())
    {
        KeyValuePair<PdfName, PdfObject2> obj = (KeyValuePair<PdfName, PdfObject2>)iterator.next();
        if (MathOverflowException.decodeText("").equals(obj.getKey().toString()))
        {
            defaultResources = PdfDocumentSaver.dereference(obj.getValue());
        }
    }
    return defaultResources;
} 

/** 
 Sets the rotation of the page.
 
*/
public void setRotation(PdfPageRotateAngle rotateAngle)
{
    PdfPageRotateAngle rotateAngle_old = getRotation();
    float rotateAngleConverted = rotateAngle.getValue() * 90;
    PdfNumber rotateNumber = new PdfNumber(rotateAngleConverted);
    if (getPageDictionary() != null && rotateAngle != rotateAngle_old)
    {
        getPageDictionary().setProperty("Rotate", rotateNumber);
        getPageDictionary().setModifiedCache(true);
    }
} 


/** 
 Obtains the index of the page.
 
*/
public int getPageIndex()
{
    return pageIndex;
}

}
