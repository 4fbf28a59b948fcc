package com.spire.pdf.annotations;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SaveEventArgs;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The base of the annotations (ISO 32000-1, 12.5): an annotation dictionary of type Annot with its
 * rectangle, contents, colour, border and flags, on a page. Bounds are kept in page coordinates (origin
 * at the top left) and written as the Rect entry in PDF coordinates.
 *
 * The writing of the entries is one chain under the names the subclasses override it by:
 * save, updateDictionary, populateDictionary, applyMarkup; each calls the next, the last writes the
 * entries this class owns.
 */
public abstract class PdfAnnotation implements IPdfWrapper {
    private PdfDictionary dictionary = new PdfDictionary();
    private PdfPageBase page;
    private String text = "";
    private PdfRGBColor color = new PdfRGBColor();
    private PdfAnnotationBorder border;
    private PdfAnnotationFlags flags = PdfAnnotationFlags.Default;
    private Rectangle2D bounds = new Rectangle2D.Float();

    protected PdfAnnotation() {
        // This runs before a subclass's own field initializers and constructor body, so an
        // override of initialize must not rely on subclass fields.
        initialize();
        // the entries are written (the save chain) right before the dictionary is
        dictionary.beginSaveEvent.add(new EventHandler2() {
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                save();
            }
        });
    }

    protected PdfAnnotation(Rectangle2D bounds) {
        this();
        setBounds(bounds);
    }

    protected PdfAnnotation(FloatRect bounds) {
        this(FloatRect.toRectangle2D(bounds));
    }

    /** Fills a new annotation's dictionary; subclasses add their entries after calling this. */
    public void initialize() {
        dictionary.setProperty("Type", new PdfName2("Annot"));
    }

    public void save() {
        updateDictionary();
    }

    public void updateDictionary() {
        populateDictionary();
    }

    public void populateDictionary() {
        applyMarkup();
    }

    /** Writes the entries of this class: Rect, Contents, C, Border, F and P. */
    public void applyMarkup() {
        dictionary.setItem("Rect", toPdfRectangle());
        // setText has already written Contents, even when empty; this rewrites it only for
        // non-empty text.
        if (text != null && text.length() > 0) {
            dictionary.setItem("Contents", new PdfString(text));
        }
        // An empty colour writes no C entry, so the viewer's default applies.
        if (color != null && !color.isEmpty()) {
            PdfArray components = new PdfArray();
            // The mask keeps the low eight bits as 0 to 255; for example 255 gives 1.0, 128 about
            // 0.502 and -1 gives 1.0.
            components.add(new PdfNumber((color.getR() & 0xff) / 255f));
            components.add(new PdfNumber((color.getG() & 0xff) / 255f));
            components.add(new PdfNumber((color.getB() & 0xff) / 255f));
            dictionary.setItem("C", components);
        }
        // getBorder creates a border on first call, so merely reading it makes Border get written.
        if (border != null) {
            dictionary.setItem("Border", border.getElement());
        }
        // Only a single flag fits the enum, so F holds one bit or is left out.
        if (flags != PdfAnnotationFlags.Default) {
            dictionary.setItem("F", new PdfNumber(flags.getValue()));
        }
        // P is written only once setPage or the collection has given the annotation a page.
        if (page != null) {
            dictionary.setItem("P", new PdfReference2(page));
        }
    }

    /** The bounds as [llx lly urx ury], the y axis turned over by the page's height when it has a page. */
    private PdfArray toPdfRectangle() {
        float x = (float) bounds.getX();
        float y = (float) bounds.getY();
        float width = (float) bounds.getWidth();
        float height = (float) bounds.getHeight();
        float bottom = y;
        float top = y + height;
        // Example: page height 792 and bounds x 10, y 20, width 100, height 50 give [10 722 110
        // 772]; without a page they give [10 20 110 70].
        if (page != null && page.getSize() != null) {
            float pageHeight = (float) page.getSize().getHeight();
            bottom = pageHeight - (y + height);
            top = pageHeight - y;
        }
        PdfArray array = new PdfArray();
        array.add(new PdfNumber(x));
        array.add(new PdfNumber(bottom));
        array.add(new PdfNumber(x + width));
        array.add(new PdfNumber(top));
        return array;
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    /**
     * The save handler stays on the dictionary made in the constructor; a dictionary set here does
     * not run save by itself.
     */
    public void setDictionary(PdfDictionary value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        dictionary = value;
    }

    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public void setPage(PdfPageBase value) {
        page = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        text = value;
        // Contents is written at once, not only at save.
        dictionary.setItem("Contents", new PdfString(value));
    }

    /** Sets the text shown for the annotation (its Contents). */
    public void setContents(String value) {
        setText(value);
    }

    public PdfRGBColor getColor() {
        return color;
    }

    public void setColor(PdfRGBColor value) {
        // Null becomes an empty colour, which leaves C unwritten.
        color = value == null ? new PdfRGBColor() : value;
    }

    public PdfAnnotationBorder getBorder() {
        if (border == null) {
            border = new PdfAnnotationBorder();
        }
        return border;
    }

    public void setBorder(PdfAnnotationBorder value) {
        border = value;
    }

    public PdfAnnotationFlags getAnnotationFlags() {
        return flags;
    }

    public void setAnnotationFlags(PdfAnnotationFlags value) {
        flags = value == null ? PdfAnnotationFlags.Default : value;
    }

    public PdfAnnotationFlags getFlags() {
        return getAnnotationFlags();
    }

    public void setFlags(PdfAnnotationFlags value) {
        setAnnotationFlags(value);
    }

    public Rectangle2D getBounds() {
        // A copy, so changing the returned rectangle leaves the annotation unchanged.
        return new Rectangle2D.Float((float) bounds.getX(), (float) bounds.getY(),
                (float) bounds.getWidth(), (float) bounds.getHeight());
    }

    public void setBounds(Rectangle2D value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        // Stored as a float copy; later changes to the caller's rectangle do not reach the
        // annotation, and double precision is lost.
        bounds = new Rectangle2D.Float((float) value.getX(), (float) value.getY(),
                (float) value.getWidth(), (float) value.getHeight());
    }

    public Rectangle2D getRectangle() {
        return getBounds();
    }

    public void setRectangle(Rectangle2D value) {
        setBounds(value);
    }

    public Point2D getLocation() {
        return new Point2D.Float((float) bounds.getX(), (float) bounds.getY());
    }

    public void setLocation(Point2D value) {
        // Keeps the current size; a null point throws a NullPointerException.
        bounds = new Rectangle2D.Float((float) value.getX(), (float) value.getY(),
                (float) bounds.getWidth(), (float) bounds.getHeight());
    }

    public Dimension2D getSize() {
        return new com.spire.pdf.packages.FloatDimension((float) bounds.getWidth(), (float) bounds.getHeight());
    }

    public void setSize(Dimension2D value) {
        bounds = new Rectangle2D.Float((float) bounds.getX(), (float) bounds.getY(),
                (float) value.getWidth(), (float) value.getHeight());
    }
}
