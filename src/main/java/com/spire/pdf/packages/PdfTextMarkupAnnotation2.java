/*
 * Wraps a PDF text markup annotation dictionary, reading and writing its markup type as the
 * Subtype name and its color as a three-number array. The getters re-read the dictionary on each
 * call, so the color and type fields hold only the last values set and are not consulted when
 * reading.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfStyledAnnotationWidget;
import com.spire.pdf.annotations.PdfTextMarkupAnnotationType;
import com.spire.pdf.graphics.PdfRGBColor;

import java.awt.geom.Rectangle2D;

public class PdfTextMarkupAnnotation2 extends PdfStyledAnnotationWidget
{
  private PdfObjectUtil crossTable;
  private PdfDictionary dictionary;
  private PdfRGBColor color;
  private PdfTextMarkupAnnotationType type;
  /**
   * The order must match the case indices in typeFromName.
   */
  private static final StringIndex SUBTYPE_NAMES = 
    new StringIndex(new String[] { "Highlight", "Squiggly", "StrikeOut", "Underline" });
  
  private PdfRGBColor readColor()
  {
    ColorSpaceType colorSpace = ColorSpaceType.RGB;
    PdfRGBColor mRgbColor = PdfRGBColor.getEmpty();
    PdfArray localPdfArray;
    // Without the entry, the components come from the empty color's RGB array; either way at least
    // three numeric entries are needed.
    if (getDictionary().hasKey(""))
    {
      localPdfArray = VariantConverter.castTo(getDictionary().get(""), PdfArray.class);
    }
    else
    {
      localPdfArray = mRgbColor.toPdfArray(colorSpace);
    }
    float r = VariantConverter.castTo(localPdfArray.get(0), PdfNumber.class).floatValue();
    float g = VariantConverter.castTo(localPdfArray.get(1), PdfNumber.class).floatValue();
    float b = VariantConverter.castTo(localPdfArray.get(2), PdfNumber.class).floatValue();
    mRgbColor = new PdfRGBColor(r, g, b);
    return mRgbColor;
  }
  
  public void setText(String text)
  {
    if (text == null) {
      throw new NullPointerException("text");
    }
    if (StringHelper.sameOrEqual(text, "")) {
      throw new IllegalArgumentException(MessageResources.decode(""));
    }
    // Writes only when the text differs from the current one, and only then marks the annotation
    // changed.
    if (!StringHelper.sameOrEqual(getText(), text))
    {
      new PdfString(text);
      getDictionary().setString("", text);
      setChanged(true);
    }
  }
  
  public PdfRGBColor getMarkupColor()
  {
    return readColor();
  }
  
  private PdfTextMarkupAnnotationType readType()
  {
    PdfName2 pdfName = VariantConverter.castTo(getDictionary().get("Subtype"), 
      PdfName2.class);
    String subtype = pdfName.getValue().toString();
    return typeFromName(subtype);
  }
  
  private PdfTextMarkupAnnotationType typeFromName(String aType)
  {
    PdfTextMarkupAnnotationType result = PdfTextMarkupAnnotationType.Highlight;
    // Any name outside the four listed falls to default and leaves Highlight.
    switch (SUBTYPE_NAMES.indexOf(aType))
    {
    case 0
    //Highlight
      : 
      result = PdfTextMarkupAnnotationType.Highlight;
      break;
    case 1
    //Squiggly
      : 
      result = PdfTextMarkupAnnotationType.Squiggly;
      break;
    case 2
    //StrikeOut
      : 
      result = PdfTextMarkupAnnotationType.Strike_Out;
      break;
    case 3
    //Underline
      : 
      result = PdfTextMarkupAnnotationType.Underline;
      break;
    default: 
      break;
    }
    return result;
  }
  
  public void setMarkupType(PdfTextMarkupAnnotationType value)
  {
    this.type = value;
    // The written name reads back as the same type only if it is one of the four in SUBTYPE_NAMES;
    // otherwise getMarkupType gives Highlight.
    getDictionary().setNameValue("Subtype", 
      this.type.getName());
  }
  
  public void setMarkupColor(PdfRGBColor value)
  {
    PdfArray pdfArray = new PdfArray();
    this.color = value;
    // Each component is masked to 0..255 and scaled to 0..1, so 255 becomes 1.0 and 128 about
    // 0.502.
    pdfArray.insert(0, new PdfNumber((this.color.getR() & 0xFF) / 255.0F));
    pdfArray.insert(1, new PdfNumber((this.color.getG() & 0xFF) / 255.0F));
    pdfArray.insert(2, new PdfNumber((this.color.getB() & 0xFF) / 255.0F));
    getDictionary().setItem("", pdfArray);
  }
  
  private PdfTextMarkupAnnotation2(PdfDictionary dictionary, PdfObjectUtil crossTable, FloatRect rect)
  {
    super(dictionary, crossTable);
    this.dictionary = dictionary;
    this.crossTable = crossTable;
  }
  
  public PdfTextMarkupAnnotationType getMarkupType()
  {
    return readType();
  }
  
  public PdfTextMarkupAnnotation2(PdfDictionary dictionary, PdfObjectUtil crossTable, Rectangle2D rectagle)
  {
    // Converts the rectangle to a FloatRect and delegates to the private constructor.
    this(dictionary, crossTable, FloatRect.fromRectangle2D(rectagle));
  }
}
