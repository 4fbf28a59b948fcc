package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.PageLayerDefine;

public class PageRenderer2 implements RenderContext, TextSettings {
	private boolean inText;
	private float charSpacing2;
	private PdfTextFragment2 textRun;
	private boolean fillEnabled;
	private boolean closePathFlag;
	private AffineMatrix2 matrix;
	private boolean canRender;
	private ContentElements contentElements;
	private float lineWidth;
	private int renderMode;
	private AffineMatrix2 baseMatrix;
	private boolean dashFlag;
	private Stack<String> fontNameStack;
	private float textLeading;
	private int dashMode;
	public boolean increaseWidth;
	private char[] delimiters;
	public PageRenderCache page;
	private Stack<AffineMatrix2> matrixStack;
	private char[] charBuffer;
	private ObjectHolder pageFont;
	private PdfGraphics canvas;
	public PdfDictionary annotation;
	private Stack<Float> scaleStack;
	private boolean flipped;
	private AffineMatrix2 clipPath;
	private float rotation;
	private ResourceMap resources;
	private FloatPoint currentPoint;
	private boolean hasTextClip;
	private float horizontalScaling;
	private Float[] dashArray2;
	private List<PageLayerDefine> layers;
	private boolean isRenderingEnabled;

	private void collectTokens(String[] textElements, String tokenType) {
		GraphicsState5 state = this.getCanvas().saveState();
		if (!this.closePathFlag) {
			if (clipPath != null)
				matrix = clipPath;
		}
		if ("".equals(tokenType)) {
			this.flushPending();
		}
		boolean init = false;
		if (matrix != null) {
			try {
				this.concatenateMatrix(matrix.toArray()[0], matrix
						.toArray()[1], matrix.toArray()[2],
						matrix.toArray()[3], matrix.toArray()[4],
						matrix.toArray()[5]);
			} catch (com.spire.ms.System.Exception e) {
				if (e instanceof ArgumentException2)
					init = true;
			}
		}
		// Mirror the output when the flip scale and the rotation differ in sign.
		if ((this.getFlipScale() < 0 && this.getRotation() > 0)
				|| (this.getFlipScale() > 0 && this.getRotation() < 0))
			this.concatenateMatrix(-1, 0, 0, -1f, 0f, this.getFlipScale() * 2);
		else if (this.getFlipScale() < 0 && this.getRotation() < 0) {
			this.concatenateMatrix(1, 0, 0, -1f, 0f, this.getFlipScale() * 2);
		}
		String textData = StringHelper.joinWith("", textElements);
		if (!init) {
			PdfFontObject font = null;
			String fontVariant;
			fontVariant = this.getAnnotType().replace(TickMarks.xorDecode(""),
					Constants2.escapeValue(""));
			if (resources
					.containsResource(this.getAnnotType()
							+ (TickMarks.xorDecode("")))) {
				font = CastHelper.<PdfFontObject> castTo(
						(resources.getResource(this.getAnnotType()
								+ (Constants2.escapeValue("")))),
						PdfFontObject.class);
			} else if (resources
					.containsResource(fontVariant
							+ (TickMarks.xorDecode("")))) {
				font = CastHelper.<PdfFontObject> castTo(
						(resources.getResource(fontVariant
								+ (Constants2.escapeValue("")))),
						PdfFontObject.class);
			} else if ((resources
					.getResource(this.getAnnotType())) instanceof PdfFontObject) {
				font = CastHelper.<PdfFontObject> castTo(
						(resources.getResource(this.getAnnotType())),
						PdfFontObject.class);
			} else if ((resources.getResource(fontVariant)) instanceof PdfFontObject) {
				font = CastHelper.<PdfFontObject> castTo(
						(resources.getResource(fontVariant)),
						PdfFontObject.class);
			}
			if (font == null) {
				String fontName = "Helvetica";
				if (
				(resources.getResource(this.getAnnotType()))instanceof String)
					fontName = (resources.getResource(this
							.getAnnotType())).toString();
				PdfDictionary fontDic = new PdfDictionary();
				fontDic.setPrimitive("Type", new PdfName("Font"));
				fontDic.setPrimitive("Subtype", new PdfName("Type1"));
				fontDic.setPrimitive("BaseFont", new PdfName(fontName));
				font = new PdfFontObject(page.getPage(), fontDic);
			}
			font.setCharSpacing(0);
			if (font != null) {
				font.setUnicodeText(isRotated());
			}
			if (font.isUnicodeText()) {
				font.setTtfRendering(true);
			}
			font.textSink = new DeferredTokenWriter() {
				@Override
				public void emitToken(String tokenType, PdfFontObject structure,
						String decodedText, boolean add) {
					PageRenderer2.emitTextOn(PageRenderer2.this, tokenType, structure,
							decodedText, add);
				}
			};
			font.documentContext = new DocumentContext2() {
				@Override
				public ObjectHolder createGlyph(PdfObject contentStream,
						PdfDictionary glyphResources, AffineMatrix2 transform,
						ObjectHolder graphics, float[] dimensions) {
					return PageRenderer2.this.createType3Glyph(contentStream,
							glyphResources, transform, graphics, dimensions);
				}
			};
			SimpleFont simpleFont = null;
			AffineMatrix2 matrix = null;
			if (font.fontInstance instanceof SimpleFont) {
				simpleFont = CastHelper.<SimpleFont> castTo(font.fontInstance,
						SimpleFont.class);
				simpleFont.setFontSize(this.getGraphicState().getTextState().getFontSize());
				if (simpleFont != null && simpleFont.fontMatrix != null) {
					float[] arrray = simpleFont.fontMatrix.toArray();
					matrix = new AffineMatrix2(arrray[0],
							arrray[1], arrray[2], arrray[3],
							arrray[4], arrray[5]);
				}
			}
			String data = font.renderTextArray(this, tokenType, textData);
			emitText(tokenType, font, data, this.increaseWidth);
			if (this.matrix != null && simpleFont != null
					&& simpleFont.fontMatrix != null) {
				float[] arrray = this.matrix.toArray();
				this.clipPath = new AffineMatrix2(arrray[0],
						arrray[1], arrray[2], arrray[3],
						this.matrix.getTranslateX()
								+ (arrray[0]
										* simpleFont.fontMatrix
												.getTranslateX() * this
										.getFlipScale()), this.matrix
								.getTranslateY());
			}
			if (simpleFont != null) {
				simpleFont.fontMatrix = matrix;
			}
		}
		this.getCanvas().restoreState(state);
	}

	@Override
	public ResourceMap getResources() {
		return resources;
	}

	public void setCharSpacing(float value) {
	    charSpacing2 = value;
	}

	private float[] scaleDashArray(float scaling)
	{
	    float[] result = new float[this.dashArray2.length];
	    if (scaling > 0.0f)
	    {
	        for (int i = 0; i < this.dashArray2.length; i++)
	        {
	            result[i] = this.dashArray2[i] * scaling;
	        }
	    }
	    else
	    {
	        for (int i = 0; i < this.dashArray2.length; i++)
	        {
	            result[i] = this.dashArray2[i];
	        }
	    }
	    return result;
	}

	public void processPage() {
	    // Render page contents.
	    processContentElements(this.getDocumentFontCache());
	}

	private void applyRecord(ContentRecorder record)
	{
	    String name = record.getName();
	    String[] operands = record.getOperands();
	    PdfStream stream = record.getParent();
	    // Strip delimiter characters from the operator name.
	    {
	        char[] delimiterChars = delimiters;
	        for (int i = 0 ; i < delimiterChars.length ; i++)
	        {
	            char delimiter = delimiterChars[i];
	            if (name.contains(Character.toString(delimiter)))
	            {
	                name = name.replace(Character.toString(delimiter), "");
	            }
	        }
	    }
	    switch (operatorTable.lookupOperator(StringHelper.trimWhitespace(name)))
	    {
	        case 0:
	            if (!inText)
	            {
	                if (canRender)
	                {
	                    outputText(operands);
	                }
	            }
	            else
	            {
	                inText = false;
	            }
	            break;
	
	        case 1:
	            resetTextState();
	            break;
	
	        case 2:
	            popFontState();
	            break;
	
	        case 3:
	
	            applyMatrixOperands(operands);
	            this.closePathFlag = true;
	            break;
	
	        case 4:
	
	            if (fontNameStack.size() == 0)
	            {
	                this.resetTextState();
	            }
	
	            if (!this.isTransparent())
	            {
	                this.moveTextCursor(operands);
	            }
	
	            break;
	
	        case 5:
	
	            this.setMatrix(new AffineMatrix2());
	            this.baseMatrix = new AffineMatrix2();
	            closePathFlag = false;
	            clipPath = null;
	            break;
	
	        case 6:
	
	            this.textRun = null;
	            this.matrix = new AffineMatrix2();
	            this.baseMatrix = new AffineMatrix2();
	            closePathFlag = false;
	            clipPath = null;
	            break;
	
	        case 7:
	
	            this.flushPending();
	            closePathFlag = true;
	            break;
	
	        case 8:
	        case 9:
	        case 10:
	
	            if (this.isRenderingEnabled || this.dashFlag)
	            {
	                if (canRender)
	                {
	                    if (!"".equals(StringHelper.trimWhitespace(name)))
	                    {
	                        ;
	                    }
	                    else
	                    {
	                        closePathFlag = true;
	                    }
	                    collectTokens(operands, name);
	                    fillEnabled = true;
	                    closePathFlag = false;
	                }
	            }
	            break;
	
	        case 11:
	            applyFontOperands(operands);
	            break;
	
	        case 12:
	            try
	            {
	                if (operands.length == 2 && operands[0].length() > 0 &&
	                    operands[0].charAt(0) == '/')
	                {
	                    applyFontOperands(operands);
	                }
	                else if (operands.length == 2)
	                {
	                    moveToNextLine(operands, true);
	                    closePathFlag = true;
	                }
	                else if (operands.length == 6)
	                {
	                    applyMatrixOperands(operands);
	                    closePathFlag = true;
	                }
	                else if (operands.length == 1 && operands[0].length() > 0 &&
	                                   operands[0].charAt(0) == '(' && operands[0].charAt(operands[0].length() - 1) ==
	                                   ')' && canRender &&
	                                   (this.isRenderingEnabled || this.dashFlag))
	                {
	                    collectTokens(operands, name);
	                }
	            }
	            catch (com.spire.ms.System.Exception ex)
	            {
	            }
	            break;
	
	        case 13:
	            this.moveToNextLine(operands, true);
	            this.closePathFlag = true;
	            break;
	
	        case 14:
	            this.moveToNextLine(operands, false);
	            this.closePathFlag = true;
	            break;
	
	        case 15:
	            this.charSpacing2 = Float.parseFloat(operands[0]);
	            this.closePathFlag = true;
	            break;
	
	        case 16:
	            this.setLineSpacingFromOperator(operands);
	            this.closePathFlag = true;
	            break;
	
	        case 17:
	            this.applyWordSpacing(operands);
	            this.closePathFlag = true;
	            break;
	
	        case 18:
	            applyTextStateOperands(operands);
	            closePathFlag = true;
	            break;
	
	        case 19:
	
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = false;
	                    break;
	
	                case 1:
	                    this.inText = false;
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = true;
	                    break;
	
	                case 2:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	
	                case 3:
	                    this.inText = false;
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = false;
	                    break;
	
	                case 4:
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = false;
	                    this.inText = false;
	                    break;
	
	                case 5:
	                    this.isRenderingEnabled = false;
	                    this.dashFlag = true;
	                    this.inText = false;
	                    break;
	
	                case 6:
	                    this.inText = false;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	
	                case 7:
	                    this.inText = true;
	                    this.isRenderingEnabled = true;
	                    this.dashFlag = true;
	                    break;
	            }
	            break;
	
	        case 20:
	            this.getGraphicState().setStrokeColorSpace(this.parseColorSpace(operands));
	            break;
	
	        case 21:
	            this.getGraphicState().setFillColorSpace(this.parseColorSpace(operands));
	            break;
	
	        case 22:
	            this.getGraphicState().setStrokeColorSpace(new ColorSpaces2(ColorModel3.GRAY));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 23:
	            this.getGraphicState().setFillColorSpace(new ColorSpaces2(ColorModel3.GRAY));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 24:
	        case 25:
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 26:
	        case 27:
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 28:
	            this.getGraphicState().setStrokeColorSpace(new ColorSpaces2(ColorModel3.RGB));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 29:
	            this.getGraphicState().setFillColorSpace(new ColorSpaces2(ColorModel3.RGB));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 30:
	            this.getGraphicState().setStrokeColorSpace(ColorSpaces2.byName("DeviceCMYK"));
	            this.applyColorSpace(operands, TickMarks.xorDecode(""), this.getGraphicState().getStrokeColorSpace());
	            break;
	
	        case 31:
	            this.getGraphicState().setFillColorSpace(ColorSpaces2.byName("DeviceCMYK"));
	            this.applyColorSpace(operands, Constants2.escapeValue(""), this.getGraphicState().getFillColorSpace());
	            break;
	
	        case 32:
	
	            GraphicsState5 imageState = this.getCanvas().saveState();
	            if (!hasTextClip)
	            {
	                this.getCanvas().rotateCanvas(0f, -1f);
	            }
	            else
	            {
	                this.getCanvas().rotateCanvas(-1f, 0f);
	            }
	
	            if (!this.inText)
	            {
	                if (!this.flipped)
	                {
	                    try
	                    {
	                        ResourceEntry2.drawScaledImage(this, this.getCanvas(), stream);
	                    }
	                    catch (Exception ex)
	                    {
	                        ex.printStackTrace();
	                    }
	                }
	                else
	                {
	                    try
	                    {
	                        this.pageFont = ResourceEntry2.renderImageMask(this, this.getCanvas(), stream, this.pageFont);
	                    }
	                    catch (Exception ex)
	                    {
	                        ex.printStackTrace();
	                    }
	
	                    if (this.pageFont != null)
	                    {
	                        this.pageFont.setOwner(contentElements);
	                    }
	                }
	            }
	            else
	            {
	                this.inText = false;
	            }
	
	            this.getCanvas().restoreState(imageState);
	            break;
	
	        case 33:
	            appendRectangle(operands);
	            if (getRenderOptions() == RenderMode.CLIPPING)
	            {
	                this.setClipBox(operands);
	            }
	            break;
	
	        case 34:
	            appendLine(operands);
	            break;
	
	        case 35:
	            applyExtGState(operands);
	            break;
	
	        case 36:
	            disposePath();
	            if (canRender)
	            {
	                paintWithMode(1);
	            }
	            break;
	
	        case 37:
	            disposePath();
	            paintWithMode(0);
	            break;
	
	        case 38:
	            if (canRender)
	            {
	                paintWithMode(1);
	            }
	            break;
	
	        case 39:
	            if (canRender)
	            {
	                paintWithMode(0);
	            }
	            break;
	
	        case 40:
	            setGraphicsState(new PdfPath2());
	            break;
	
	        case 41:
	            break;
	
	        case 42:
	            if (operands != null && operands.length > 0)
	            {
	                this.horizontalScaling = Float.parseFloat(operands[0]);
	            }
	            break;
	
	        case 43:
	            getPath().setFillMode(1);
	            if (getPath().getPointCount() > 0)
	            {
	                this.getCanvas().drawPath(getPath(), 1);
	            }
	            break;
	
	        case 44:
	            getPath().setFillMode(0);
	            this.getCanvas().drawPath(getPath(), 1);
	            break;
	
	        case 45:
	            if (canRender)
	            {
	                drawWithMode(1);
	            }
	            break;
	
	        case 46:
	            disposePath();
	            if (canRender)
	            {
	                drawWithMode(1);
	            }
	            break;
	
	        case 47:
	            if (canRender)
	            {
	                this.setClipMode(0);
	            }
	            this.setOrigin(IntPoint.toFloatPoint(new IntPoint()));
	            break;
	
	        case 48:
	        case 49:
	            if (canRender)
	            {
	                this.setClipMode(1);
	            }
	            this.setOrigin(IntPoint.toFloatPoint(new IntPoint()));
	            break;
	
	        case 50:
	            appendCurveStart(operands);
	            break;
	
	        case 51:
	            applyRotationOperands(operands);
	            break;
	
	        case 52:
	            disposePath();
	            break;
	
	        case 53:
	            appendPoint(operands);
	            break;
	
	        case 54:
	
	            appendCurve(operands);
	            break;
	
	        case 55:
	            applyPoint(operands);
	            break;
	
	        case 56:
	            if (canRender)
	            {
	                paintShading(operands);
	            }
	            break;
	
	        case 57:
	        case 58:
	
	            PageLayerDefine layer = createLayer(operands);
	            layers.add(layer);
	            canRender = layer.getDisplayed();
	            break;
	
	        case 59:
	
	            if (layers.size() > 0)
	            {
	                layers.removeAt(layers.size() - 1);
	            }
	
	            if (layers.size() == 0)
	            {
	                canRender = true;
	            }
	            else
	            {
	                canRender = layers.get_Item(layers.size() - 1).getDisplayed();
	            }
	            break;
	
	        case 60:
	            if (matrix != null)
	            {
	                float value = Float.parseFloat(operands[0]);
	                if (value == 0)
	                {
	                    value = -lineWidth;
	                    lineWidth = 0;
	                }
	                else
	                {
	                    lineWidth = value;
	                }
	                matrix.setTranslation(0, value);
	                this.setMatrix(matrix);
	                closePathFlag = true;
	            }
	            break;
	
	        case 61:
	
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.dashMode = 0;
	                    break;
	
	                case 1:
	                    this.dashMode = 2;
	                    break;
	
	                case 2:
	                    this.dashMode = 1;
	                    break;
	            }
	            break;
	
	        case 62:
	
	            switch (Integer.parseInt(operands[0]))
	            {
	                case 0:
	                    this.renderMode = 0;
	                    break;
	
	                case 1:
	                    this.renderMode = 2;
	                    break;
	
	                case 2:
	                    this.renderMode = 1;
	                    break;
	            }
	            break;
	
	        case 63:
	            this.textLeading = Float.parseFloat(operands[0]);
	            break;
	
	        case 64:
	            break;
	
	        case 65:
	            break;
	    }
	}
}
