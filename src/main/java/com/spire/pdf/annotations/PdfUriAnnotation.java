package com.spire.pdf.annotations;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.actions.PdfUriAction;
import com.spire.pdf.packages.ArrayTokens;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.SegmentSplitter;
import com.spire.pdf.packages.StringHelper;

import java.awt.geom.Rectangle2D;

/**
 * Represents URI.
 */
public class PdfUriAnnotation extends PdfActionLinkAnnotation
{
    // made by initialize, which the base constructor calls, so it has no initializer here
    private PdfUriAction uriAction;

    @Override
    public void setAction(PdfAction value)
    {
        super.setAction(value);
        uriAction.setNextAction(value);
    }



    /**
     * Initializes a new instance of the PdfUriAnnotation class with specified bounds and link
     */
    public PdfUriAnnotation(Rectangle2D location, String link) {
        this(FloatRect.fromRectangle2D(location), link);
    }

    /**
     * Initializes a new instance of the PdfUriAnnotation class with specified bounds and link
     */
    private PdfUriAnnotation(FloatRect location, String link) {
        super(FloatRect.toRectangle2D(location.Clone()));
        if (link == null) {
            throw new NullPointerException(ArrayTokens.getMessage(""));
        }
        if (link.length() == 0) {
            throw new IllegalArgumentException(SegmentSplitter.xorDecode(""));
        }
        setUri(link);
    }

    /**
     * Gets the action for the annotation.
     */
    @Override
    public PdfAction getAction() {
        return super.getAction();
    }

    /**
     * Initializes a new instance of the PdfUriAnnotation class with specified bounds
     */
    public PdfUriAnnotation(Rectangle2D bounds) {
        this(FloatRect.fromRectangle2D(bounds));
    }

    /**
     * Performs internal creation of the dictionary.
     */
    @Override
    public void initialize() {
        super.initialize();
        uriAction = new PdfUriAction();
        getDictionary().setItem("Subtype", new PdfName2("Link"));
        getDictionary().putWrapper("", uriAction);
    }

    /**
     * Initializes a new instance of the PdfUriAnnotation class with specified bounds
     */
    private PdfUriAnnotation(FloatRect bounds) {
        super(FloatRect.toRectangle2D(bounds.Clone()));
    }

    /**
     * Sets URI string.
     */
    public void setUri(String uri) {
        if (uri == null) {
            throw new NullPointerException(ArrayTokens.getMessage(""));
        }
        if (uri.length() == 0) {
            throw new IllegalArgumentException(SegmentSplitter.xorDecode(""));
        }
        if (!StringHelper.sameOrEqual(uriAction.getUri(), uri)) {
            uriAction.setUri(uri);
        }
    }

    /**
     * Represents URI.
     */
    public String getUri() {
        return uriAction.getUri();
    }

}
