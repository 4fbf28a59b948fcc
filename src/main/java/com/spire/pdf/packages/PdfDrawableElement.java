/*
 * Holds one drawable mark (text, image, template or a bullet-like kind) with its size. draw
 * renders the mark into a temporary PdfTemplate sized to bounds, then draws that template onto a
 * canvas at a given point. Each of the text, image and template setters also switches kind to
 * match, so the last one called decides what draw renders. drawOnPage forwards to draw with the
 * page's canvas.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfTemplate;

public class PdfDrawableElement extends GraphicsState6
{
    private PdfImage image;
    private PdfTemplate template;
    private String text;
    private FloatSize bounds;
    private PdfFontBase font2;
    private DrawableKind kind;

    /**
     * setFont is the inherited setter; draw renders with font2, which only setFont2 assigns.
     */
    public PdfDrawableElement(String text2, PdfFontBase font)
    {
        setFont(font);
        setText(text2);
        kind = DrawableKind.TEXT;
    }

    public PdfDrawableElement(PdfImage image)
    {
        setImage(image);
        kind = DrawableKind.IMAGE;
    }

    public PdfDrawableElement(PdfTemplate template)
    {
        setTemplate(template);
        kind = DrawableKind.TEMPLATE;
    }

    /**
     * Sets only the kind; content and bounds must be assigned separately.
     */
    public PdfDrawableElement(DrawableKind kind)
    {
        this.kind = kind;
    }

    public FloatSize getBounds()
    {
        return bounds;
    }

    public PdfImage getImage()
    {
        return image;
    }

    public DrawableKind getKind()
    {
        return kind;
    }

    /**
     * Only BRACKET and DISC produce text: BRACKET sets "]" and falls through to the break, DISC
     * gives "l", and every other kind, TEXT included, returns "".
     */
    public String getSuffix()
    {
        String s = "";

        switch (kind)
        {
            case BRACKET:
            {
                s = "]";
                /*
                 * FALL THROUGH
                 */
            }
            case TERMINATOR:
            {
                /*
                 * FALL THROUGH
                 */
            }
            case SEPARATOR:
            {
                /*
                 * FALL THROUGH
                 */
            }
            case PLAIN:
            {
                /*
                 * FALL THROUGH
                 */
            }
            break;
            case DISC:
            {
                // the filled disc of the Zapf Dingbats font (code 0x6C)
                s = "l";
                break;
            }
        }

        return s;
    }

    public String getText()
    {
        return text;
    }

    public PdfTemplate getTemplate()
    {
        return template;
    }

    public void draw(PdfCanvas graphics, FloatPoint point,
            PdfBrush brush, PdfPen pen) throws Exception
    {
        // bounds must be set first, because the overlay and the image area are both taken from it.
        PdfTemplate overlay = new PdfTemplate(FloatSize
                .toDimension(bounds));

        switch (kind)
        {
            case TEMPLATE:
            {
                // A second overlay replaces the one made above; the template is drawn at the
                // origin, stretched to bounds.
                overlay = new PdfTemplate(FloatSize
                        .toDimension(bounds));
                overlay.getGraphics().drawTemplate(template,
                        FloatPoint.toPoint2D(FloatPoint.zero()),
                        FloatSize.toDimension(bounds));
                break;
            }
            case IMAGE:
            {
                // The image is inset one unit on each side, so bounds of 20 by 10 place it at (1,
                // 1) with size 18 by 8.
                overlay.getGraphics().drawImage(image, 1, 1,
                        bounds.getWidth() - 2, bounds.getHeight() - 2);
                break;
            }
            default:
            {
                // This branch draws getSuffix, not the text field; a pen of width 2 moves the
                // string's origin to (2, 2).
                FloatPoint coord = FloatPoint.zero();

                if (null != pen)
                {
                    coord.setX(coord.getX() + pen.getWidth());
                    coord.setY(coord.getY() + pen.getWidth());
                }

                overlay.getGraphics().drawString(getSuffix(),
                        font2, pen, brush, FloatPoint.toPoint2D(coord));

                break;
            }
        }
        // The finished overlay is drawn on the target canvas at point.
        graphics.drawTemplate(overlay, FloatPoint.toPoint2D(point));
    }

    public void drawOnPage(PdfNewPage page, FloatPoint location,
            PdfBrush brush, PdfPen pen) throws Exception
    {
        draw(page.getCanvas(), location, brush, pen);
    }

    public PdfFontBase getFont2()
    {
        return font2;
    }

    public void setBounds(FloatSize value)
    {
        bounds = value;
    }

    public void setImage(PdfImage value)
    {
        if (null == value)
        {
            throw new NullPointerException("image");
        }
        this.image = value;
        kind = DrawableKind.IMAGE;
    }

    public void setText(String value)
    {
        if (null == value)
        {
            throw new NullPointerException("text");
        }

        this.text = value;
        kind = DrawableKind.TEXT;
    }

    public void setKind(DrawableKind value)
    {
        kind = value;
    }

    public void setTemplate(PdfTemplate value)
    {
        if (null == value)
        {
            throw new NullPointerException(ErrorMessages39
                    .get(""));
        }
        this.template = value;
        kind = DrawableKind.TEMPLATE;
    }

    public void setFont2(PdfFontBase fontObj)
    {
        font2 = fontObj;
    }
}
