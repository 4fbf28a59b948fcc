package com.spire.pdf;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.packages.Messages;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfPageTemplateElement {

    /**
     * Computes the bounds of a docked element that has a template type,
     * taking the section's templates into account.
     */

    private FloatRect computeDockBoundsWithTemplate(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        FloatRect bounds = getRawBounds();
        PdfSection section = page.getSection();
        FloatRect sectionBounds = FloatRect.fromRectangle2D(section.getBounds(document, page, false));
        // the page less the margins: a docked template lies within them, as its x and y do
        FloatSize sectionSize = FloatSize.fromDimension(section.getPageSettings().getImageableSize());
        float ex = getX();
        float ey = getY();
        float ew = getWidth();
        float eh = getHeight();

        switch (dock) {
            case Left:
                do {
                    if (0 == 0) {
                        ex = -sectionBounds.getX();
                        ey = 0;
                        ew = getWidth();
                        eh = sectionBounds.getHeight();
                        break;
                    }
                } while (true);
                break;
            case Top:
                ex = -sectionBounds.getX();
                ey = -sectionBounds.getY();
                ew = sectionSize.getWidth();
                eh = getHeight();
                break;
            case Right:
                float c = 0;
                boolean headVisible = false;
                boolean footVisible = false;
                if (section.getTemplate().hasAnyElement()) {
                    headVisible = section.getTemplate().isEvenPage(page);
                }
                if (document.getTemplate().hasAnyElement()) {
                    footVisible = document.getTemplate().isEvenPage(page);
                }
                c = section.getContentWidth(document, page, false, headVisible, footVisible);
                ex = sectionBounds.getWidth() + c - getWidth();
                ey = 0;
                ew = getWidth();
                eh = sectionBounds.getHeight();
                break;
            case Bottom:
                ex = -sectionBounds.getX();
                float c1 = 0;
                boolean headVisible1 = false;
                boolean footVisible1 = false;
                if (section.getTemplate().hasAnyElement()) {
                    headVisible1 = section.getTemplate().isEvenPage(page);
                }
                if (document.getTemplate().hasAnyElement()) {
                    footVisible1 = document.getTemplate().isEvenPage(page);
                }
                c1 = section.getContentHeight(document, page, false, headVisible1, footVisible1);
                ey = sectionBounds.getHeight() + c1 - getHeight();
                ew = sectionSize.getWidth();
                eh = getHeight();
                break;
            case Fill:
                ex = 0;
                ey = 0;
                ew = sectionBounds.getWidth();
                eh = sectionBounds.getHeight();
                break;
            default:
                break;
        }
        bounds = new FloatRect(ex, ey, ew, eh);
        return bounds;
    }

    /**
     * Updates the location of the element
     *
     * @param value the location of the element
     */
    public void setLocation(Point2D value) {
        applyLocation(FloatPoint.fromPoint2D(value));
    }

    /**
     * @see #setAlignment(PdfAlignmentStyle)
     */
    private PdfAlignmentStyle alignment = PdfAlignmentStyle.None;

    /**
     * Gets the alignment of element.
     *
     * @return Alignment value applied to element
     */
    public PdfAlignmentStyle getAlignment() {
        return alignment;
    }

    private void applySize(FloatSize value) {
        if (!FloatSize.areEqual(FloatSize.fromDimension(template.getSize()), value))
            if (this.getType() == TemplateType.None) {
                template.reset(FloatSize.toDimension(value));
            }
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with parameters
     * given.
     *
     * @param width  Width of the new element
     * @param height Height of the new element
     */
    public PdfPageTemplateElement(double width, double height) {
        this((float) width, (float) height);
    }

    /**
     * Updates the height of the template
     *
     * @param value Height of the template
     */
    public void setHeight(float value) {
        if (template.getHeight() != value) {
            if (this.getType() == TemplateType.None) {
                FloatSize size = FloatSize.fromDimension(template.getSize());
                size.setHeight(value);
                template.reset(FloatSize.toDimension(size));
            }
        }
    }

    private FloatRect computeAlignedBoundsWithTemplate(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        FloatRect bounds = getRawBounds();
        PdfSection section = page.getSection();
        FloatRect sectionBound = FloatRect.fromRectangle2D(section.getBounds(document, page, false));
        float ex = getX();
        float ey = getY();

        boolean templateVisible = false;
        boolean footerVisible = false;
        if (section.getTemplate().hasAnyElement()) {
            if (alignment == PdfAlignmentStyle.TopRight || alignment == PdfAlignmentStyle.MiddleRight
                    || alignment == PdfAlignmentStyle.BottomLeft || alignment == PdfAlignmentStyle.BottomCenter
                    || alignment == PdfAlignmentStyle.BottomRight) {
                templateVisible = section.getTemplate().isEvenPage(page);
            }
        }
        if (document.getTemplate().hasAnyElement()) {
            if (alignment == PdfAlignmentStyle.TopRight || alignment == PdfAlignmentStyle.MiddleRight
                    || alignment == PdfAlignmentStyle.BottomLeft || alignment == PdfAlignmentStyle.BottomCenter
                    || alignment == PdfAlignmentStyle.BottomRight) {
                footerVisible = document.getTemplate().isEvenPage(page);
            }
        }

        switch (alignment) {
            case TopLeft:
                if (getType() == TemplateType.Left) {
                    do {
                        if (0 == 0) {
                            ex = -sectionBound.getX();
                            ey = 0;
                            break;
                        }
                    } while (true);
                } else if (getType() == TemplateType.Top) {
                    ex = -sectionBound.getX();
                    ey = -sectionBound.getY();
                    break;
                }
                break;
            case TopCenter:
                ex = (sectionBound.getWidth() - getWidth()) / 2;
                ey = -sectionBound.getY();
                break;
            case TopRight:
                if (getType() == TemplateType.Right) {
                    ex = sectionBound.getWidth() + section.getContentWidth(document, page, false, templateVisible, footerVisible) - getWidth();
                    ey = 0;
                    break;
                } else if (getType() == TemplateType.Top) {
                    ex = sectionBound.getWidth() + section.getContentWidth(document, page, false, templateVisible, footerVisible) - getWidth();
                    ey = -sectionBound.getY();
                    break;
                }
                break;
            case MiddleLeft:
                ex = -sectionBound.getX();
                ey = (sectionBound.getHeight() - getHeight()) / 2;
                break;
            case MiddleCenter:
                ex = (sectionBound.getWidth() - getWidth()) / 2;
                ey = (sectionBound.getHeight() - getHeight()) / 2;
                break;
            case MiddleRight:
                ex = sectionBound.getWidth() + section.getContentWidth(document, page, false, templateVisible, footerVisible) - getWidth();
                ey = (sectionBound.getHeight() - getHeight()) / 2;
                break;
            case BottomLeft:
                if (getType() == TemplateType.Left) {
                    ex = -sectionBound.getX();
                    ey = sectionBound.getHeight() - getHeight();
                    break;
                } else if (getType() == TemplateType.Bottom) {
                    ex = -sectionBound.getX();
                    ey = sectionBound.getHeight() + section.getContentHeight(document, page, false, templateVisible, footerVisible) - getHeight();
                    break;
                }
                break;
            case BottomCenter:
                ex = (sectionBound.getWidth() - getWidth()) / 2;
                ey = sectionBound.getHeight() + section.getContentHeight(document, page, false, templateVisible, footerVisible) - getHeight();
                break;
            case BottomRight:
                if (getType() == TemplateType.Right) {
                    ex = sectionBound.getWidth() + section.getContentWidth(document, page, false, templateVisible, footerVisible) - getWidth();
                    ey = sectionBound.getHeight() - getHeight();
                    break;
                } else if (getType() == TemplateType.Bottom) {

                    ex = sectionBound.getWidth() + section.getContentWidth(document, page, false, templateVisible, footerVisible) - getWidth();
                    ey = sectionBound.getHeight() + section.getContentHeight(document, page, false, templateVisible, footerVisible) - getHeight();
                }
            default:
                break;
        }
        bounds.setX(ex);
        bounds.setY(ey);
        return bounds;
    }

    /**
     * Updates the x position of the element
     *
     * @param value x position of the element
     */
    public void setX(float value) {
        if (getType() == TemplateType.None) {
            location.setX(value);
        }
    }

    /**
     * Updates the bounds of the element
     *
     * @param value the bounds of the element
     */
    public void setBounds(Rectangle2D value) {
        applyBounds(FloatRect.fromRectangle2D(value));
    }

    /**
     * type of the element
     */
    private TemplateType templateType = TemplateType.None;

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param width  Width of the new element
     * @param height Height of the new element
     * @param page   Page where this section belongs to
     */
    public PdfPageTemplateElement(float width, float height, PdfNewPage page) {
        this(0, 0, width, height, page);
    }

    private void applyLocation(FloatPoint value) {
        if (this.getType() == TemplateType.None) {
            location = value;
        }
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param size Size of the new element
     */
    public PdfPageTemplateElement(Dimension2D size) {
        this(FloatSize.fromDimension(size));
    }

    public void setType(TemplateType value) {
        if (templateType != value) {
            applyType(value);
            templateType = value;
        }
    }

    /**
     * Indicates if the template is drawn on the background of the page.
     */

    public boolean getBackground() {
        return !foreground;
    }

    private PdfTemplate template;
    private boolean foreground;

    public PdfPageTemplateElement(float x, float y, float width, float height, PdfNewPage page) {
        setX(x);
        setY(y);
        this.template = new PdfTemplate(width, height);
        getGraphics().setColorSpace(page.getDocument().getColorSpace());
    }

    /**
     * Updates the size of the element
     *
     * @param value The size of the element
     */
    public void setSize(Dimension2D value) {
        applySize(FloatSize.fromDimension(value));
    }

    private FloatPoint getLocationValue() {
        return location;
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with
     * parameters given.
     *
     * @param bounds Bounds of the new element
     * @param page   Page where this section belongs to
     */
    public PdfPageTemplateElement(Rectangle2D bounds, PdfNewPage page) {
        this(FloatRect.fromRectangle2D(bounds), page);
    }

    private FloatRect computeBounds(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }

        FloatRect bounds = getRawBounds();
        if (this.getType() == TemplateType.None) {
            bounds = computeDockBounds(page, document);
        } else {
            bounds = computeDockBoundsWithTemplate(page, document);
        }
        return bounds;
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with
     * parameters given.
     *
     * @param bounds Bounds of the new element
     */
    public PdfPageTemplateElement(Rectangle2D bounds) {
        this(FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Updates the foreground of the section
     *
     */
    public void setForeground(boolean value) {
        if (foreground != value) {
            foreground = value;
        }
    }

    private void applyType(TemplateType type) {
        if (type != TemplateType.None) {
            PdfPageTemplateElement el;
            switch (type) {
                case Top:
                    el = this;
                    do {
                        if (0 == 0) {
                            el.setDock(PdfDockStyle.Top);
                            break;
                        }
                    } while (true);
                    break;
                case Bottom:
                    el = this;
                    el.setDock(PdfDockStyle.Bottom);
                    break;
                case Left:
                    el = this;
                    el.setDock(PdfDockStyle.Left);
                    break;
                case Right:
                    setDock(PdfDockStyle.Right);
                default:
                    el = this;
                    break;
            }
            el.resetAlignment();
        }
    }

    /**
     * Gets the height of this section.
     */

    public float getHeight() {
        return template.getHeight();
    }

    /**
     * Draws the content of the template to the handled page.
     *
     * @param layer   Layer where this template has been drawn
     * @param document Document where this layer has been drawn to
     */
    public void draw(PdfPageLayer layer, PdfNewDocument document) {
        if (layer == null) {
            throw new NullPointerException(Messages.localize(""));
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        PdfNewPage page = VariantConverter.castTo(layer.getPage(), PdfNewPage.class);
        FloatRect bounds = computeLayoutBounds(page, document);
        layer.getGraphics().drawTemplate(getTemplate(), FloatPoint.toPoint2D(bounds.getLocation()), FloatSize.toDimension(bounds.getSize()));
    }

    private FloatRect computeDockBounds(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        FloatRect bounds = getRawBounds();
        FloatRect sectionBounds = FloatRect.fromRectangle2D(page.getSection().getBounds(document, page, false));
        float ex = getX();
        float ey = getY();
        float ew = getWidth();
        float eh = getHeight();

        switch (dock) {
            case Left:
                do {
                    if (0 == 0) {
                        ex = 0;
                        ey = 0;
                        ew = getWidth();
                        eh = sectionBounds.getHeight();
                        break;
                    }
                } while (true);
                break;
            case Top:
                ex = 0;
                ey = 0;
                ew = sectionBounds.getWidth();
                eh = getHeight();
                break;
            case Right:
                ex = sectionBounds.getWidth() - getWidth();
                ey = 0;
                ew = getWidth();
                eh = sectionBounds.getHeight();
                break;
            case Bottom:
                ex = 0;
                ey = sectionBounds.getHeight() - getHeight();
                ew = sectionBounds.getWidth();
                eh = getHeight();
                break;
            case Fill:
                ex = 0;
                ey = 0;
                ew = sectionBounds.getWidth();
                eh = sectionBounds.getHeight();
                break;
        }
        bounds = new FloatRect(ex, ey, ew, eh);
        return bounds;
    }

    private void applyAlignment(PdfAlignmentStyle value) {
        if (this.getDock() == PdfDockStyle.None) {
            alignment = value;
            return;
        }
        boolean flag = false;

        switch (this.getDock()) {
            case Left:
                flag = (value == PdfAlignmentStyle.TopLeft || value == PdfAlignmentStyle.MiddleLeft
                        || value == PdfAlignmentStyle.BottomLeft || value == PdfAlignmentStyle.None);
                break;
            case Top:
                flag = (value == PdfAlignmentStyle.TopLeft || value == PdfAlignmentStyle.TopCenter
                        || value == PdfAlignmentStyle.TopRight || value == PdfAlignmentStyle.None);
                break;
            case Right:
                flag = (value == PdfAlignmentStyle.TopRight || value == PdfAlignmentStyle.MiddleRight
                        || value == PdfAlignmentStyle.BottomRight || value == PdfAlignmentStyle.None);
                break;
            case Bottom:
                flag = (value == PdfAlignmentStyle.BottomLeft || value == PdfAlignmentStyle.BottomCenter
                        || value == PdfAlignmentStyle.BottomRight || value == PdfAlignmentStyle.None);
                break;
            case Fill:
                flag = (value == PdfAlignmentStyle.MiddleCenter || value == PdfAlignmentStyle.None);
                break;
        }
        if (flag)
            alignment = value;
    }

    /**
     * dock of the element
     */

    private PdfDockStyle dock = PdfDockStyle.None;

    /**
     * Gets the docking mode of the element applied.
     *
     * @return Docking mode value
     */
    public PdfDockStyle getDock() {
        return dock;
    }

    /**
     * Gets the width of this section.
     */

    public float getWidth() {
        return template.getWidth();
    }

    private FloatRect computeLayoutBounds(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }

        FloatRect bounds = getRawBounds();
        if (alignment != PdfAlignmentStyle.None)
            bounds = computeAlignedBoundsByType(page, document);
        else if (dock != PdfDockStyle.None)
            bounds = computeBounds(page, document);
        return bounds;
    }


    /**
     * Updates the width of the template
     *
     * @param value Width of the template
     */
    public void setWidth(float value) {
        if (template.getWidth() != value) {
            if (this.getType() == TemplateType.None) {
                FloatSize size = FloatSize.fromDimension(template.getSize());
                size.setWidth(value);
                template.reset(FloatSize.toDimension(size));
            }
        }
    }

    private void resetAlignment() {
        setAlignment(PdfAlignmentStyle.None);
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param bounds Bounds of the new element
     * @param page   Page where this section belongs to
     */
    private PdfPageTemplateElement(FloatRect bounds, PdfNewPage page) {
        this(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), page);
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param bounds Bounds of the new element
     */
    private PdfPageTemplateElement(FloatRect bounds) {
        this(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param x      X position of the element
     * @param y      Y position of the element
     * @param width  Width of the element
     * @param height Height of the element
     */
    public PdfPageTemplateElement(double x, double y, double width, double height) {
        this((float) x, (float) y, (float) width, (float) height);
    }

    /**
     * Gets the graphics.
     *
     * @return Returns the graphics.
     */
    public PdfCanvas getGraphics() {
        return getTemplate().getGraphics();
    }

    /**
     * Gets the x position of this element.
     */

    public float getX() {
        return location.getX();
    }

    public PdfTemplate getTemplate() {
        if (template == null) {
            template = new PdfTemplate(this.getSize());
        }
        return this.template;
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * and location parameters given.
     *
     * @param location {@link Point2D} The location.
     * @param size     {@link Dimension2D} The size.
     */
    public PdfPageTemplateElement(Point2D location, Dimension2D size) {
        this(FloatPoint.fromPoint2D(location), FloatSize.fromDimension(size));
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param width  Width of the new element
     * @param height Height of the new element
     * @param page   Page where this section belongs to
     */
    public PdfPageTemplateElement(double width, double height, PdfNewPage page) {
        this((float) width, (float) height, page);
    }

    /**
     * Computes the bounds of an aligned element without a template type.
     */

    private FloatRect computeAlignedBounds(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        FloatRect bounds = getRawBounds();
        FloatRect sectionBounds = FloatRect.fromRectangle2D(page.getSection().getBounds(document, page, false));
        float ex = getX();
        float ey = getY();
        switch (alignment) {
            case TopLeft:
                do {
                    if (0 == 0) {
                        ex = 0;
                        ey = 0;
                        break;
                    }
                } while (true);
                break;
            case TopCenter:
                ex = (sectionBounds.getWidth() - getWidth()) / 2;
                ey = 0;
                break;
            case TopRight:
                ex = sectionBounds.getWidth() - getWidth();
                ey = 0;
                break;
            case MiddleLeft:
                ex = 0;
                ey = (sectionBounds.getHeight() - getHeight()) / 2;
                break;
            case MiddleCenter:
                ex = (sectionBounds.getWidth() - getWidth()) / 2;
                ey = (sectionBounds.getHeight() - getHeight()) / 2;
                break;
            case MiddleRight:
                ex = sectionBounds.getWidth() - getWidth();
                ey = (sectionBounds.getHeight() - getHeight()) / 2;
                break;
            case BottomLeft:
                ex = 0;
                ey = sectionBounds.getHeight() - getHeight();
                break;
            case BottomCenter:
                ex = (sectionBounds.getWidth() - getWidth()) / 2;
                ey = sectionBounds.getHeight() - getHeight();
                break;
            case BottomRight:
                ex = sectionBounds.getWidth() - getWidth();
                ey = sectionBounds.getHeight() - getHeight();
            default:
                break;
        }
        bounds.setX(ex);
        bounds.setY(ey);
        return bounds;
    }

    private void applyBounds(FloatRect value) {
        if (this.getType() == TemplateType.None) {
            applyLocation(value.getLocation());
            applySize(value.getSize());
        }
    }

    /**
     * Gets the y position of this element.
     */
    public float getY() {
        return location.getY();

    }

    /**
     * location of the element
     */
    private FloatPoint location = new FloatPoint();

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with
     * parameters given.
     *
     * @param x      X position of the new element
     * @param y      Y position of the new element
     * @param width  Width of the new element
     * @param height Height of the new element
     */
    public PdfPageTemplateElement(float x, float y, float width, float height) {
        this.setX(x);
        this.setY(y);
        this.template = new PdfTemplate(width, height);
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param size The size.
     */
    private PdfPageTemplateElement(FloatSize size) {
        this(size.getWidth(), size.getHeight());
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param width  Width of the new element
     * @param height Height of the new element
     */
    public PdfPageTemplateElement(float width, float height) {
        this(0, 0, width, height);
    }

    /**
     * Computes the bounds of an aligned element, depending on its template type.
     */

    private FloatRect computeAlignedBoundsByType(PdfNewPage page, PdfNewDocument document) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (document == null) {
            throw new NullPointerException("document");
        }
        FloatRect bounds = this.getRawBounds();
        if (getType() == TemplateType.None) {
            bounds = computeAlignedBounds(page, document);
        } else {
            bounds = computeAlignedBoundsWithTemplate(page, document);
        }
        return bounds;
    }

    /**
     * Gets the bounds of the element
     */

    public Rectangle2D getBounds() {
        return FloatRect.toRectangle2D(getRawBounds());
    }

    /**
     * Updates the background of the section
     *
     */
    public void setBackground(boolean value) {
        foreground = !value;
    }

    /**
     * Gets the size of this element.
     */

    private FloatSize getSizeValue() {
        return FloatSize.fromDimension(template.getSize());
    }

    public Dimension2D getSize() {
        return FloatSize.toDimension(getSizeValue());
    }


    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with
     * parameters given.
     *
     * @param x      X position of the new element
     * @param y      Y position of the new element
     * @param width  Width of the new element
     * @param height Height of the new element
     * @param page   Page where this section belongs to
     */
    public PdfPageTemplateElement(double x, double y, double width, double height, PdfNewPage page) {
        this((float) x, (float) y, (float) width, (float) height, page);
    }

    /**
     * Indicates if the template is drawn on the foreground of the page.
     */

    public boolean getForeground() {
        return foreground;
    }

    /**
     * Updates the alignment of the element
     *
     * @param value alignment of the element
     */
    public void setAlignment(PdfAlignmentStyle value) {
        if (alignment != value) {
            applyAlignment(value);
        }
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * and location parameters given.
     *
     * @param location The location.
     * @param size     The size.
     * @param page     Page where this section belongs to
     */
    private PdfPageTemplateElement(FloatPoint location, FloatSize size, PdfNewPage page) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight(), page);
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with size
     * parameters given.
     *
     * @param location The location.
     * @param size     The size.
     */
    private PdfPageTemplateElement(FloatPoint location, FloatSize size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    /**
     * Gets the location of the element
     */

    public Point2D getLocation() {
        return FloatPoint.toPoint2D(getLocationValue());
    }

    /**
     * Initializes a new instance of the {@link PdfPageTemplateElement} class with
     * parameters given.
     *
     * @param location {@link Point2D} The location.
     * @param size     {@link Dimension2D} The size.
     * @param page     Page where this section belongs to
     */

    public PdfPageTemplateElement(Point2D location, Dimension2D size, PdfNewPage page) {
        this(FloatPoint.fromPoint2D(location), FloatSize.fromDimension(size), page);
    }

    /**
     * Gets the type of element.
     *
     * @return Type of element
     */
    public TemplateType getType() {
        return templateType;
    }

    /**
     * Updates the y position of the element
     *
     * @param y Y position of the element
     */
    public void setY(float y) {
        if (this.getType() == TemplateType.None) {
            location.setY(y);
        }
    }

    /**
     * Gets the bounds of the element
     */
    private FloatRect getRawBounds() {
        return new FloatRect(getLocationValue(), getSizeValue());
    }

    /**
     * Updates the dock of the element
     *
     * @param value Dock of the element
     */
    public void setDock(PdfDockStyle value) {
        if (dock != value && this.getType() == TemplateType.None) {
            dock = value;
            this.resetAlignment();
        }
    }
}
