package com.spire.pdf;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.annotations.PdfAnnotationCollection;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfTrueTypeFont;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.BaseArgumentException;
import com.spire.pdf.packages.ContentElementList;
import com.spire.pdf.packages.CrossTable;
import com.spire.pdf.packages.FontData;
import com.spire.pdf.packages.FontMatch;
import com.spire.pdf.packages.FontMetrics2;
import com.spire.pdf.packages.Matrix;
import com.spire.pdf.packages.ObjectCast;
import com.spire.pdf.packages.PageAnnotationCollection;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary2;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfPage;
import com.spire.pdf.packages.PdfReference;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.Point2;
import com.spire.pdf.packages.Rectangle2;
import com.spire.pdf.packages.ResourceDictionary2;
import com.spire.pdf.packages.Size2;
import com.spire.pdf.packages.Sized;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.StringResolver;
import com.spire.pdf.packages.StyleFlags2;
import com.spire.pdf.packages.UnitKeyword;
import com.spire.pdf.packages.XObjectForm;
import java.awt.geom.Rectangle2D;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Represents a page of a PDF document.
 */
public abstract class PdfPageBase implements IPdfWrapper {

    private PdfDictionary2 pageDictionary;

    private PdfAnnotationCollection annotations2;
    public List<PdfObject2> annotationList2;

    private String currentText;

    private PdfPage canvas;

    public PdfSection section;

    private List<String> lineStrings;
    private float currentY;
    private boolean hasFlag;

    private PdfPageLayerCollection layers;

    private List pageItems;

    /**
     * Returns a collection of the fonts used on the page.
     */
    public PdfFontBase[] getFonts() {
        List fontCollection = new List();
        loadFonts();
        if (annotationList2 != null) {
            for (Object annotationObject : (Iterable) annotationList2) {
                PdfDictionary2 aa = ObjectCast.castTo(((PdfReference) annotationObject)
                        .getReferencedObject(), PdfDictionary2.class);
                float fontEmSize = 12.0f;
                PdfName2 baseFontNameWithSubset = ObjectCast.castTo(getPageSettings2().resolveObject(aa.get("BaseFont")), PdfName2.class);
                PdfFontBase font = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), fontEmSize);

                String baseFontName = resolveFontName(baseFontNameWithSubset);
                if (!StringHelper.isEmptyOrNull(baseFontName))
                    fontEmSize = getFontSize(baseFontName);
                if (aa.hasKey("Subtype")) {
                    PdfName2 subType = ObjectCast.castTo(
                            getPageSettings2().resolveObject(aa.get("Subtype")), PdfName2.class);
                    if ("Type1".equals(subType.getValue())) {
                        try {
                            PdfFontFamily fontFamly = parseFontFamily(baseFontNameWithSubset.getValue());
                            EnumSet<PdfFontStyle> fontStyle = parseFontStyles(baseFontNameWithSubset.getValue());
                            font = new PdfFont(fontFamly, fontEmSize, fontStyle);
                        } catch (IllegalArgumentException e) {
                            FontMetrics2 fontMetrics = createFontMetrics(aa, fontEmSize, baseFontNameWithSubset);
                            String name = baseFontNameWithSubset.getValue()
                                    .substring(baseFontNameWithSubset.getValue().indexOf('+') + 1);
                            EnumSet<PdfFontStyle> style = EnumSet.of(PdfFontStyle.Regular);
                            if (name.contains(StringDecoder.decode(""))) {
                                name = StringHelper.truncate(name, name.indexOf(StringResolver.resolve("")));
                            } else if (name.contains(StringDecoder.decode(""))) {
                                style = EnumSet.of(PdfFontStyle.Bold);
                            } else if (name.contains(StringResolver.resolve(""))) {
                                style = EnumSet.of(PdfFontStyle.Italic);
                            }
                            if (name.contains(StringDecoder.decode("")))
                                style = PdfFontStyle.fromFlags(PdfFontStyle.Italic.getValue() | PdfFontStyle.Bold.getValue());
                            if (name.contains(""))
                                name = StringHelper.truncate(name, name.indexOf(""));
                            if (name.contains("-"))
                                name = StringHelper.truncate(name, name.indexOf("-"));

                            font = new PdfFont((PdfFont) PdfNewDocument.getDefaultFont(), fontEmSize, style);
                            FontData fontData1 = font.getFontData().getFontData();
                            font.setFontData(fontMetrics);
                            font.getFontData().postScriptName = name;
                            font.getFontData().setFontData(fontData1);
                        }
                    } else if ("TrueType".equals(subType.getValue())) {
                        FontMetrics2 fontMetrics = createFontMetrics(aa, fontEmSize, baseFontNameWithSubset);
                        String name = baseFontNameWithSubset.getValue()
                                .substring(baseFontNameWithSubset.getValue().indexOf('+') + 1);
                        int fontStyle = 0;
                        if (name.contains(StringResolver.resolve(""))) {
                            name = StringHelper.truncate(name, name.indexOf(StringDecoder.decode("")));
                        } else if (name.contains(StringResolver.resolve(""))) {
                            fontStyle = 1;
                        } else if (name.contains(StringDecoder.decode(""))) {
                            fontStyle = 2;
                        }
                        if (name.contains(StringResolver.resolve("")))
                            fontStyle = 3;
                        if (name.contains(""))
                            name = StringHelper.truncate(name, name.indexOf(""));
                        if (name.contains("-"))
                            name = StringHelper.truncate(name, name.indexOf("-"));

                        // Map the stripped name to a known family name.
                        for (UnitKeyword keyword : UnitKeyword.values()) {

                            if (name.contains(keyword.getFamilyName().replace(" ", ""))) {
                                name = keyword.getFamilyName();
                                break;
                            }
                        }
                        boolean isEmbed = false;
                        if (aa.hasKey("ToUnicode"))
                            isEmbed = true;

                        font = PdfTrueTypeFont.fromFont(new FontMatch(name, fontEmSize, StyleFlags2.toName(fontStyle)), isEmbed);
                        FontData fontData1 = font.getFontData().getFontData();
                        font.setFontData(fontMetrics);
                        font.getFontData().postScriptName = name;
                        font.getFontData().setFontData(fontData1);
                    } else if ("Type0".equals(subType.getValue()) && aa.hasKey("ToUnicode")) {
                        PdfArray descendantFonts = new PdfArray();
                        if (aa.get("DescendantFonts") instanceof PdfArray)
                            descendantFonts = ObjectCast.castTo(aa.get("DescendantFonts"), PdfArray.class);
                        if (aa.get("DescendantFonts") instanceof PdfReference)
                            descendantFonts = ObjectCast.castTo(ObjectCast.castTo(aa.get("DescendantFonts"), PdfReference
                                    .class).getReferencedObject(), PdfArray.class);
                        PdfDictionary2 descendantFontDict = ObjectCast.castTo(
                                ObjectCast.castTo(descendantFonts.get(0), PdfReference.class).getReferencedObject(),
                                PdfDictionary2.class);
                        PdfReference fontDescriptorRef = ObjectCast.castTo(
                                descendantFontDict.get("FontDescriptor"), PdfReference.class);
                        PdfDictionary2 fontResource = ObjectCast.castTo(
                                fontDescriptorRef.getReferencedObject(),
                                PdfDictionary2.class);
                        PdfName2 baseFontNameWithSubset1 = ObjectCast.castTo(fontResource.get("FontName"), PdfName2.class);
                        FontMetrics2 fontMetrics = createFontMetrics(descendantFontDict, fontEmSize,
                                baseFontNameWithSubset1);
                        String name = baseFontNameWithSubset1.getValue()
                                .substring(baseFontNameWithSubset1.getValue().indexOf('+') + 1);
                        int fontStyle = 0;
                        if (name.contains(StringDecoder.decode("")))
                            name = StringHelper.truncate(name, name.indexOf(StringResolver.resolve("")));
                        else if (name.contains(StringDecoder.decode("")))
                            fontStyle = 1;
                        else if (name.contains(StringResolver.resolve("")))
                            fontStyle = 2;
                        if (name.contains(StringDecoder.decode("")))
                            fontStyle = 3;
                        if (name.contains(""))
                            name = StringHelper.truncate(name, name.indexOf(""));
                        if (name.contains("-"))
                            name = StringHelper.truncate(name, name.indexOf("-"));

                        for (UnitKeyword keyword : UnitKeyword.values()) {
                            if (name.contains(keyword.getFamilyName().replace(" ", ""))) {
                                name = keyword.getFamilyName();
                                break;
                            }
                        }
                        boolean isEmbedded = true;
                        font = PdfTrueTypeFont.fromFont(new FontMatch(name, Math.abs(fontEmSize), StyleFlags2.toName(fontStyle)), isEmbedded);
                        FontData fontData1 = font.getFontData().getFontData();
                        font.setFontData(fontMetrics);
                        font.getFontData().postScriptName = name;
                        font.getFontData().setFontData(fontData1);
                    }
                }
                font.setBaseFontName(baseFontNameWithSubset.getValue());
                fontCollection.add(font);
            }
            return (PdfFontBase[]) fontCollection.toArray(new PdfFontBase[0]);
        }
        return (PdfFontBase[]) fontCollection.toArray(new PdfFontBase[0]);
    }

    /**
     * Copies the annotations of the source page onto this page.
     * @param ldDoc The destination document.
     * @param page The source page.
     */
    public void copyAnnotations(PdfDocumentBase ldDoc, PdfPageBase page) {
        PdfArray oldAnnots = null;
        if ((oldAnnots = page.getAnnotationArray()) != null) {
            PdfArray newAnnots = new PdfArray();
            PdfReference reference = new PdfReference(this);
            getPageDictionary().setPrimitive("Annots", newAnnots);
            Iterator iterator = oldAnnots.iterator();
            while (iterator.hasNext()) {
                PdfObject2 element = (PdfObject2) iterator.next();
                PdfDictionary2 temp = new PdfDictionary2(ObjectCast.castTo(CrossTable.dereference(element), PdfDictionary2.class));
                temp.setItem("", reference);
                newAnnots.add(new PdfReference(temp));
            }
        }
    }

    /**
     * Gets the images on the page.
     */
    public Sized[] getImages() {
        return getImagesInternal(true);
    }

    private void setTransformFromStrings(String[] data) {
        try {

            float a = Float.parseFloat(data[0]);
            float b = Float.parseFloat(data[1]);
            float c = Float.parseFloat(data[2]);
            float d = Float.parseFloat(data[3]);
            float e = Float.parseFloat(data[4]);
            float f = Float.parseFloat(data[5]);

            applyTextMatrix(new Matrix(a, b, c, d, e, f));
        } catch (BaseArgumentException ex) {
        }
    }

    /**
     * Gets <see cref="T:Spire.Pdf.PdfCanvas"/> object of the page.
     */
    public PdfPage getCanvas2() {
        if (canvas == null) {
            canvas = new PdfPage(this);
            canvas.parsePage(this, false);
        }
        return canvas;
    }

    private Rectangle2 getBoundsWithMargins(boolean includeMargins) {
        if (section != null) {
            return Rectangle2.fromRectangle2D(section.getSectionBounds(this, true));
        } else {
            PdfDocumentBase ownerDoc = getDocument();
            Point2 origin = Point2.zero();
            Size2 paperSize = new Size2();

            if (ownerDoc != null) {
                paperSize = includeMargins ? Size2.fromDimension(ownerDoc.getPageSettings().getDrawableSize())
                        : Size2.fromDimension(ownerDoc.getPageSettings().getSize());
                float xOffset = includeMargins ? ownerDoc.getPageSettings().getMargins().getLeft()
                        : 0;
                float yOffset = includeMargins ? ownerDoc.getPageSettings().getMargins().getTop() :
                        0;
                origin = new Point2(xOffset, yOffset);
            }
            return new Rectangle2(origin, paperSize);
        }
    }

    /**
     * Gets an <see cref="T:Spire.Pdf.Annotations.PdfAnnotationCollection"/>
     * associated with the page.
     */
    public PdfAnnotationCollection getAnnotationsWidget() {
        if (annotations2 == null) {
            if (this instanceof PdfNewPage) {
                annotations2 = new PdfAnnotationCollection(ObjectCast.castTo(this, PdfNewPage.class));
                getPageDictionary().setPrimitive("Annots", annotations2.getArray());
            } else {
                annotations2 = new PageAnnotationCollection(this);
            }
        }
        return annotations2;
    }

    /**
     * Returns the dictionary of the element.
     */
    public PdfDictionary2 getDictionary() {
        return pageDictionary;
    }

    private void wrapContentStreams() {
        final int qByte = 'q';
        final int QByte = 'Q';
        final int newLineByte = '\n';
        if (layers.getCount() == 1) {

            // The page dictionary contains a single content stream.
            PdfPageLayer layer = layers.getLayer(0);
            PdfStream streamDict = null;

            if (layer != null && ObjectCast.castTo(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                streamDict = ObjectCast.castTo(ObjectCast.castTo(layer, IPdfWrapper.class)
                        .getElement(), PdfStream.class);
            }
            if ((streamDict != null) && (streamDict.getBytes()[streamDict.getBytes().length - 2] == QByte
                    || streamDict.getBytes()[streamDict.getBytes().length - 1] == QByte))//'Q'
            {
                byte[] content = streamDict.getBytes();
                byte[] wrappedContent = new byte[content.length + 4];
                wrappedContent[0] = qByte;//'q'
                wrappedContent[1] = newLineByte;
                System.arraycopy(content, 0, wrappedContent, 2, content.length);
                wrappedContent[wrappedContent.length - 2] = newLineByte;
                wrappedContent[wrappedContent.length - 1] = QByte;
                streamDict.setBytes(wrappedContent);
            }
        } else {
            // Open a 'q' in the first stream layer and close it with 'Q' in the last one.
            boolean newOperator = false;
            int numValidLayers = 0;
            for (int i = 0; i < layers.getCount(); i++) {
                PdfPageLayer layer = layers.getLayer(i);
                if (layer != null && ObjectCast.castTo(layer, IPdfWrapper.class).getElement() instanceof PdfStream) {
                    PdfStream stream = ObjectCast.castTo(ObjectCast.castTo(layer, IPdfWrapper.class)
                            .getElement(), PdfStream.class);
                    if (stream != null) {
                        numValidLayers++;
                        if (numValidLayers == 1) {
                            int nStart = 0;
                            if (stream.getBytes()[0] == newLineByte)
                                nStart = 1;
                            if (stream.getBytes()[nStart] == 'B' && stream.getBytes()[nStart + 1] == 'T')
                                newOperator = false;
                            else {
                                if (nStart == 0 && stream.getBytes()[nStart] != qByte
                                        || nStart > 0 && stream.getBytes()[nStart + 1] != qByte) {
                                    //'q'
                                    newOperator = true;
                                    byte[] content = stream.getBytes();
                                    byte[] wrappedContent = new byte[content.length + 2];
                                    wrappedContent[0] = newLineByte;
                                    wrappedContent[1] = qByte;//'q'
                                    System.arraycopy(content, 0, wrappedContent, 2, content.length);
                                    stream.setBytes(wrappedContent);
                                }
                            }
                        } else {
                            if (newOperator && numValidLayers == layers.getCount()) {
                                //Add a 'Q' operator to the last layer.
                                newOperator = false;
                                byte[] content = stream.getBytes();
                                byte[] wrappedContent = new byte[content.length + 2];
                                System.arraycopy(content, 0, wrappedContent, 0, content.length);
                                wrappedContent[wrappedContent.length - 2] = newLineByte;
                                wrappedContent[wrappedContent.length - 1] = QByte;//Q
                                stream.setBytes(wrappedContent);
                            }
                        }
                    }
                }
            }
        }

    }

    private void drawXObject(String[] currentOperands, ResourceDictionary2 resource,
                             XObjectForm parentObj) {
        String name = currentOperands[0];
        String resourceName = removeSubsetPrefix(name);
        XObjectForm xobjectForm = null;
        if (parentObj != null) {
            ResourceDictionary2 parentResource = parentObj.getResources();
            if (parentResource != null && parentResource.hasKey(resourceName)) {
                xobjectForm = ObjectCast.castTo(parentResource.getItem(resourceName), XObjectForm.class);
            }
        }
        if (xobjectForm != null) {
            //do nothing.
        } else if (resource.hasKey(resourceName))
        {
            xobjectForm = ObjectCast.castTo(resource.getItem(resourceName), XObjectForm.class);
        } else if (resource.hasKey(resourceName + StringResolver.resolve(""))) {
            xobjectForm = ObjectCast.castTo(resource.getItem(resourceName + StringDecoder.decode("")), XObjectForm.class);
        }

        if (xobjectForm != null) {

            ContentElementList recorder = xobjectForm.parseForm();
            if (recorder != null) {
                findText2(currentText, xobjectForm, recorder);


            }
        }
    }

    /**
     * Gets the bounds of the page.
     */
    public Rectangle2D getBounds() {
        return Rectangle2.toRectangle2D(getEffectiveBox());
    }

    /**
     * Sets the section that has this element on the PDF document.
     */
    public void setSection(PdfSection value) {
        section = value;
    }

    private Rectangle2 getCropBox() {
        Rectangle2 newCropBox = Rectangle2.EMPTY.Clone();
        if (getPageDictionary().hasKey("CropBox")) {
            PdfArray cropBox = ObjectCast.castTo(getPageDictionary().findInherited(
                    getPageSettings2(), "CropBox", "Parent"), PdfArray.class);
            float h_dif = ObjectCast.castTo(cropBox.get(2), PdfNumber.class).getValue();
            float v_dif = ObjectCast.castTo(cropBox.get(3), PdfNumber.class).getValue() != 0 ? ObjectCast.castTo(cropBox.get(3), PdfNumber.class).getValue() : ObjectCast.castTo(cropBox.get(1), PdfNumber.class).getValue();

            float x = ObjectCast.castTo(cropBox.get(0), PdfNumber.class).getValue();
            float y = ObjectCast.castTo(cropBox.get(1), PdfNumber.class).getValue();
            newCropBox = new Rectangle2(new Point2(x, y), new Size2(h_dif, v_dif));
        }
        return newCropBox;

    }

    public boolean isFlagged() {
        return hasFlag;
    }

}
