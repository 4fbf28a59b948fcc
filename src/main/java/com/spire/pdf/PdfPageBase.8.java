package com.spire.pdf;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Generic.Stack;
import com.spire.pdf.graphics.PdfBitmap;
import com.spire.pdf.graphics.PdfBlendMode;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.graphics.PdfSolidBrush;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.FileValidator;
import com.spire.pdf.packages.PdfGraphics;
import com.spire.pdf.packages.AbstractImage;
import com.spire.pdf.packages.PdfFontObject;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.PdfString2;
import com.spire.pdf.packages.PdfName;
import com.spire.pdf.packages.PdfFont3;
import com.spire.pdf.packages.Matrix;
import com.spire.pdf.packages.MathOverflowException;
import com.spire.pdf.packages.FontRenderContext2;
import com.spire.pdf.packages.XrefEntry2;
import com.spire.pdf.packages.RasterImage;
import com.spire.pdf.packages.StringOps;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.EncodedStream;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.KeyData2;
import com.spire.pdf.packages.GraphicsState5;
import com.spire.pdf.packages.StreamSource;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.TextCursor;
import com.spire.pdf.packages.ExternalImage;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.ColorValue;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public abstract class PdfPageBase implements IPdfWrapper {

	private Stack<PdfFontObject> graphicsStateStack;

	private float backgroundOpacity;

	private Dictionary<PdfName, PdfObject2> imageResources;

	public boolean hasSection() {
		if (section != null)
			return true;
		return false;
	}

	private PdfFontObject currentFont;

	private Stack<Matrix> savedTransforms;

	private ColorValue backgroundColor;

	private ContentRecorder defaultRecords;

	private Stack<GraphicsState5> graphicsStack;

	private Stack<Matrix> matrixStack;

	private boolean forceBlank;

	private List<Float> lineWidths;

	private Matrix currentMatrix;

	private float charSpacing;

	private Matrix baseTransform;

	public PdfSection section;

	private AbstractImage backgroundImage;

	private FloatRect boundingRect;

	private void saveGraphicsState() {
		if (getCurrentGraphics() != null) {
			GraphicsState5 gstate;
			gstate = getCurrentGraphics().snapshotState();
			graphicsStack.push(gstate);
		}
		if (graphicsStateStack == null)
			graphicsStateStack = new Stack<PdfFontObject>();
		graphicsStateStack.push(currentFont);
		if (savedTransforms == null)
			savedTransforms = new Stack<Matrix>();
		savedTransforms.push(currentMatrix);
		if (baseTransform == null) {
			if (defaultRecords.getState() == 2)
				forceBlank = true;
			// The base transform moves the origin to the page height
			float pageOriginY = (float) getCanvas().getSize().getHeight();
			baseTransform = new Matrix(1, 0, 0, 1, 0, pageOriginY);
		}
		matrixStack.push(baseTransform);
		lineWidths.addItem(charSpacing);
	}

	private float measureTextWidth(PdfFont3 font, String text) {
		float length = 0;
		RasterImage bitmap = new RasterImage(1, 1);
		PdfGraphics pdfGraphics;
		try {
			pdfGraphics = PdfGraphics.forBitmap(bitmap);
			try {
				pdfGraphics.setQuality(3);
				FontRenderContext2 rc = new FontRenderContext2(
						FontRenderContext2.getDefaultContext());
				rc.setAntialias(0);
				rc.setFractional(0);
				rc.setHints(28676);

				if (text.contains(" ")) {
					// Words and spaces are measured separately
					String[] chars = StringOps.splitByChar(text, (char) 32);
					String nospacestring = StringOps.joinWith("", chars);
					float wordwidth = pdfGraphics.measureString(nospacestring, font, new FloatPoint(0, 0), rc).getWidth();
					rc.setHints(2048);
					float spacewidth = pdfGraphics.measureString(" ", font, new FloatPoint(0, 0), rc).getWidth()
							* (chars.length - 1);
					length += wordwidth + spacewidth;
				} else
					length += pdfGraphics.measureString(text, font, new FloatPoint(0, 0), rc).getWidth();
			} finally {
				pdfGraphics.dispose();
			}
		} finally {
			bitmap.dispose();
		}
		return length;
	}

	public Rectangle2D getActualBounds(boolean includeMargins) {
		return FloatRect.toRectangle2D(computeBounds(includeMargins));
	}

	public Rectangle2D getBounds2() {
		return FloatRect.toRectangle2D(getCropBox());
	}

	public PdfCanvas getCanvas() {
		return getDefaultLayer().getGraphics();
	}

	private AbstractImage createBitmap(StreamSource data, int imageWidth, int imageHeight) {
		if (imageWidth <= 0)
			imageWidth = 1;
		if (imageHeight <= 0)
			imageHeight = 1;

		RasterImage bitmap = new RasterImage(imageWidth, imageHeight, 925707);
		bitmap.setResolution(96, 96);
		return bitmap;
	}

	public void paintBackground() {
		boolean hasBackgroundImage = (backgroundImage != null);
		if (hasBackgroundImage) {
			PdfBitmap image = PdfBitmap.fromImage(backgroundImage);
			getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
			if (FloatRect.areEqual(boundingRect, FloatRect.EMPTY)) {
				FloatSize size = FloatSize.fromDimension(getCanvas().getClientSize());
				getCanvas().drawImage(image, FloatRect.toRectangle2D(new FloatRect(FloatPoint.zero(), size)));
			} else
				getCanvas().drawImage(image, FloatRect.toRectangle2D(boundingRect));
		} else {
			Rectangle2D rect;
			boolean hasCustomColor = (backgroundColor != ColorValue.NONE && backgroundColor != null);
			if (hasCustomColor) {
				PdfBrush brush = new PdfSolidBrush(PdfRGBColor.fromColorValue(backgroundColor));
				getCanvas().setTransparency(backgroundOpacity, backgroundOpacity, PdfBlendMode.Normal);
				if (FloatRect.areEqual(boundingRect, FloatRect.EMPTY)) {
					rect = new Rectangle2D.Float();
					rect.setFrame(new Point2D.Float(), getSize());
					getCanvas().drawRectangle(brush, rect);
				} else
					getCanvas().drawRectangle(brush, FloatRect.toRectangle2D(boundingRect));
			}
		}
	}

	private String trimText(String text) {
		if (text == null || "".equals(text))
			return text;
		else {
			if (!hasSignificantText(text))
				return text;
			else {
				int start = -1;
				for (int index = 0, max = text.length(); index < max; index++) {
					char charValue = text.charAt(index);
					if (isRtlChar(charValue)) {
						start = index;
						break;
					}
				}
				int end = start;
				for (int index = text.length() - 1; index > start; index--) {
					char charValue = text.charAt(index);
					if (isRtlChar(charValue)) {
						end = index + 1;
						break;
					}
				}
				String arabicStart = "";
				if (start > 0)
					arabicStart = text.substring(0, start);
				String arabicContent = text.substring(start, start + (end - start));
				arabicContent = FileValidator.reverseText(arabicContent);
				String arabicEnd = "";
				if (end < text.length())
					arabicEnd = text.substring(end);
				return new StringBuilder().insert(0, arabicStart).append(arabicContent).append(arabicEnd).toString();
			}
		}
	}

	public void drawSample() {
		String heading = KeyData2.normalize("");
		String caption = MathOverflowException.decodeText("");
		PdfGraphicsState state = getCanvas().save();
		PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 15);
		PdfSolidBrush brush = new PdfSolidBrush(new PdfRGBColor(ColorValue.toRgb(ColorValue.getDefaultColor())));
		PdfSolidBrush headBrush = new PdfSolidBrush(new PdfRGBColor(ColorValue.toRgb(ColorValue.getHeadingColor())));
		PdfSolidBrush capBrush = new PdfSolidBrush(new PdfRGBColor(ColorValue.toRgb(ColorValue.getCaptionColor())));
		PdfStringFormat stringFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
		getCanvas().drawString(KeyData2.normalize(""), font, headBrush, 30, 10, stringFormat);
		font = new PdfFont(PdfFontFamily.Helvetica, 10);
		stringFormat = new PdfStringFormat(PdfTextAlignment.Left, PdfVerticalAlignment.Middle);
		getCanvas().drawString(heading, font, brush, 30, 40, stringFormat);
		getCanvas().drawString(caption, font, capBrush, 30, 70, stringFormat);
		getCanvas().restore(state);
	}

	private FloatPoint adjustLocation(FloatPoint location, PdfCanvas canvas, PdfTemplate template) {
		float y = (float) canvas.getSize().getHeight() - location.getY() - template.getHeight();
		location.setY(y);
		return location;
	}

	public void replaceImage(int imageIndex, PdfImage image) {
		if (image instanceof ExternalImage)
			throw new UnsupportedOperationException(MathOverflowException.decodeText(""));
		if (imageIndex < 0)
			throw new IllegalArgumentException(KeyData2.normalize(""));
		if (image == null)
			throw new NullPointerException("image");
		String imgName = "";
		if (image instanceof PdfBitmap) {
			PdfBitmap b = VariantConverter.castTo(image, PdfBitmap.class);
			imgName = b.getImageName();
		}
		getImagesInfo();
		image.save();
		PdfReference2 imRef = new PdfReference2(image);
		PdfResources pleft = getResources();
		if (pleft.hasKey("XObject")) {
			boolean findImage = false;
			PdfObject2 resource = pleft.get("XObject");
			if (resource instanceof PdfReference2)
				resource = VariantConverter.castTo(resource, PdfReference2.class).getObject();
			if (resource instanceof PdfDictionary) {
				PdfDictionary XObject = VariantConverter.castTo(resource, PdfDictionary.class);
				KeyValuePair k;
				Dictionary<PdfName, PdfObject2> xObjEntries = XObject.getEntries();
				// Collect the image XObjects of the page
				for (KeyValuePair kv : xObjEntries) {
					if (!(VariantConverter.castTo(kv.getValue(), PdfReference2.class).getObject() instanceof EncodedStream))
						continue;
					EncodedStream img = VariantConverter
							.castTo((VariantConverter.castTo(kv.getValue(), PdfReference2.class)).getObject(),
									EncodedStream.class);
					PdfDictionary dict = VariantConverter.castTo(img, PdfDictionary.class);
					Dictionary<PdfName, PdfObject2> entries = dict.getEntries();
					copyTemplateResources(entries);
					if (entries == null)
						continue;
					boolean flag = dict.get("Subtype") instanceof PdfName
							&& "Image".equals((VariantConverter.castTo(dict.get("Subtype"), PdfName.class))
									.getName());
					if (flag) {
						if (!((Dictionary) imageResources).containsKey(kv.getKey()))
							((Dictionary) imageResources).addItem(kv.getKey(), kv.getValue());
					}
				}
				if (imageResources.size() > 0)
					xObjEntries = imageResources;
				int idx = 0;
				// First look for the image by its name
				for (KeyValuePair item : xObjEntries) {
					k = item;
					if (StringOps.sameOrEqual(((PdfName) item.getKey()).getName(), imgName)) {
						EncodedStream encodedStream = null;
						long oldOffset = (VariantConverter.castTo(item.getValue(), PdfReference2.class)).getEntry().offset;
						if ((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject() instanceof EncodedStream) {
							EncodedStream stream = VariantConverter
									.castTo((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject(),
											EncodedStream.class);
							encodedStream = stream;
							if (stream.hasKey("ImageMask"))
								return;
							else if (getDocument().getFileStructure().getIncrementalUpdate()) {
								stream.markModified();
								stream.clearAll();
							} else
								stream.clearAll();
						}
						((Dictionary) XObject.getEntries()).removeItemByKey(k.getKey());
						findImage = true;
						XrefEntry2 oEntry = new XrefEntry2(oldOffset, 0);
						PdfReference2 reference = new PdfReference2(oEntry, getPageSettings2());
						(VariantConverter.castTo(reference.getObject(), EncodedStream.class))
								.setBuffer(image.getImageData().getBuffer());
						PdfDictionary imageDictionary = new PdfDictionary();
						if (encodedStream != null) {
							if (encodedStream.hasKey("SMask")) {
								imageDictionary.getEntries().addItem(new PdfName("SMask"),
										encodedStream.get("SMask"));
							}
						}
						PdfDictionary dim = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
						dim.clear();
						for (KeyValuePair mapObjects : VariantConverter
								.castTo(image.getImageData(), PdfDictionary.class).getEntries()) {
							VariantConverter.castTo(reference.getObject(), PdfDictionary.class).getEntries()
									.addItem((PdfName) mapObjects.getKey(), (PdfObject2) mapObjects.getValue());
						}
						if (imageDictionary.hasKey("SMask")) {
							VariantConverter.castTo(reference.getObject(), PdfDictionary.class).getEntries()
									.addItem(new PdfName("SMask"), imageDictionary.get("SMask"));
						}
						(VariantConverter.castTo(reference.getObject(), EncodedStream.class))
								.setModified(image.getImageData().hasModifiedChild());
						((Dictionary) XObject.getEntries()).addItem(k.getKey(), (Object) reference);
						XObject.markModified();
						break;
					}
				}
				// Otherwise replace the image at the given index
				if (!findImage) {
					for (KeyValuePair item : xObjEntries) {
						k = item;
						if (idx == imageIndex) {
							long oldOffset = (VariantConverter.castTo(item.getValue(), PdfReference2.class)).getEntry().offset;
							if ((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject() instanceof EncodedStream) {
								EncodedStream img = VariantConverter
										.castTo((VariantConverter.castTo(k.getValue(), PdfReference2.class)).getObject(),
												EncodedStream.class);
								if (getDocument().getFileStructure().getIncrementalUpdate()) {
									img.markModified();
									img.clearAll();
								} else
									img.clearAll();
							}
							((Dictionary) XObject.getEntries()).removeItemByKey(k.getKey());
							long offset = oldOffset;
							XrefEntry2 oEntry = new XrefEntry2(offset, 0);
							PdfReference2 reference = new PdfReference2(oEntry, getPageSettings2());
							(VariantConverter.castTo(reference.getObject(), EncodedStream.class))
									.setBuffer(image.getImageData().getBuffer());
							PdfDictionary dim = VariantConverter.castTo(reference.getObject(), PdfDictionary.class);
							dim.clear();
							for (KeyValuePair mapObject : VariantConverter.castTo(image.getImageData(),
									PdfDictionary.class).getEntries()) {
								((Dictionary) VariantConverter
										.castTo(reference.getObject(), PdfDictionary.class).getEntries())
										.addItem(mapObject.getKey(), mapObject.getValue());
							}
							(VariantConverter.castTo(reference.getObject(), EncodedStream.class))
									.setModified(image.getImageData().hasModifiedChild());
							((Dictionary) XObject.getEntries()).addItem(k.getKey(), (Object) reference);
							XObject.markModified();
							return;
						}
						idx++;
					}
				}
			}
		}
	}

	private float getFontSize(String fontname) {
		float sfont;
		ByteArrayStream mstream = new ByteArrayStream();
		try {
			PdfPageLayerCollection layers = getPageLayers();
			layers.writeContents(mstream);
			byte[] buffer = mstream.toByteArray();
			String text = PdfString2.bytesToString(buffer);
			TextCursor cursor = new TextCursor(text);
			if (text.contains(fontname)) {
				sfont = 12;
				int index = text.indexOf(fontname);
				cursor.seek(index);
				String remain = cursor.getRemaining();
				String[] strs = StringOps.splitByChar(remain, (char) 32);
				if (strs.length == 3)
					sfont = Float.parseFloat(strs[1]);
			} else
				sfont = 12;
		} finally {
			mstream.close();
		}
		return sfont;
	}

}
