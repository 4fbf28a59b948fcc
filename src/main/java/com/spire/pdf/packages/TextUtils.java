package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText, orEmpty are stand-ins that return the empty string.

public class TextUtils
{
  public static final String EMPTY_STRING = "";
  private FlippableRect renderState;
  private boolean chartShape;
  private TextLayout drawingState;
  private TextBodyContent body;

  public ContentNode render(SeriesStatistics nodeRenderParams, FloatRect targetRect, DrawingContext drawingContext)
  {
    return renderShape(nodeRenderParams, targetRect, drawingContext, false);
  }

  public FlippableRect getRenderState() {
    if (this.renderState == null) {
      this.renderState = new FlippableRect();
    }
    return this.renderState;
  }

  public TextLayout getDrawingState() {
    if (this.drawingState == null)
      this.drawingState = new TextLayout();
    return this.drawingState;
  }

  public ContentNode renderShape(SeriesStatistics nodeRenderParams, FloatRect targetRect, DrawingContext drawingContext, boolean chartShape)
  {
    ShapeContext shapeContext = new ShapeContext(getBody(), drawingContext);
    TextBodyRenderer renderer = new TextBodyRenderer(shapeContext);
    renderer.render(getDrawingState(), targetRect, chartShape);

    return renderer.getResult();
  }
  
  // Decodes a string by XOR-ing its characters from the end with two alternating keys.
  public static String unscramble(String s)
  {
	  int c2 = 3 ^ 5;
	  c2 <<= 3;
	  c2 ^= 2;
	  
	    int i = 5;
	    i <<= 3;
	    i ^= (2 ^ 5);
	    
	  int j = s.length();
	  char[] chars = new char[j];
	  

	    int k = j - 1;
	    c2 = 3 ^ 5;
	    c2 <<= 4;
	    int m = 3;
	    m <<= 2;
	    m ^= 3;
	    c2 ^= m;
	    int n = k;
	    while (n >= 0) {
	      chars[n] = ((char)(s.charAt(n--) ^ c2));
	      if (n < 0) {
	        break;
	      }
	      chars[n] = ((char)(s.charAt(n--) ^ i));
	    }


	  return new String(chars);
	  
  }

  public void setRenderState(FlippableRect value) {
    this.renderState = value;
  }

  public boolean isChartShape() {
    return this.chartShape;
  }


  public void setChartShape(boolean shape) {
    this.chartShape = shape;
  }

  public void setDrawingState(TextLayout value) {
    this.drawingState = value;
  }

  /** The text body of the shape (its paragraphs, list style and body properties). */
  public TextBodyContent getBody() {
    return this.body;
  }

  public void setBody(TextBodyContent value) {
    this.body = value;
  }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String orEmpty(String s) {
        return "";
    }
}
