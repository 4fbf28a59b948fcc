/*
 * Builds a polygon annotation from three or more vertices and keeps its bounding rectangle in step
 * with them. The vertices are held as FloatPoint values in page coordinates, and every change to
 * them goes through validation and then a recomputation of the rectangle from a PdfPath. Author,
 * subject, modified date and border effect are kept in fields and written into the annotation
 * dictionary only when updateDictionary runs. That method also converts each vertex to PDF
 * coordinates through the page's section, so a page must be attached before the vertices are
 * written.
 */
package com.spire.pdf.annotations;

import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageWidget;
import com.spire.pdf.PdfSection;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.graphics.PdfPath;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.BaseReader;
import com.spire.pdf.packages.ContentDisposition;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Point2D;
import java.util.Date;

public class PdfPolygonAnnotation extends PdfAnnotation {
    //fields
    private String subject;
    private String author;
    private DateTime modifiedDate;
    private PdfBorderEffect borderEffect;
    private FloatPoint[] points;

    //properties
    /**
     * Sets the vertices.
     */
    public void setVertices(Point2D[] value){
        // Each Point2D is converted and then handed to applyPoints, which validates the array and
        // refreshes the rectangle. A null array throws NullPointerException on value.length before
        // any validation runs.
        FloatPoint[] points = new FloatPoint[value.length];
        for (int i = 0; i < value.length; ++i)
            points[i] = FloatPoint.fromPoint2D(value[i]);
        applyPoints(points);
    }

    /**
     * Gets or sets the name of the author.
     */
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String value) {
        this.author = value;
    }

    /**
     * Converts the stored vertices back to Point2D.Float, one entry per stored point and in the
     * same order.
     */
    private Point2D[] getVertices() {
        FloatPoint[] source = getPoints();
        Point2D[] bounds = new Point2D.Float[source.length];
        for (int i = 0; i < source.length; ++i)
            bounds[i] = FloatPoint.toPoint2D(source[i]);
        return bounds;
    }

    /**
     * Gets or sets the subject.
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets or sets the border effect.
     */
    public PdfBorderEffect getBorderEffect() {
        return borderEffect;
    }

    public void setBorderEffect(PdfBorderEffect value) {
        this.borderEffect = value;
    }

    /**
     * Gets the points of the polygon.
     */
    private FloatPoint[] getPoints()

    {
        return points;
    }
    /**
     * The check runs before the assignment, so a rejected array leaves the previous points and
     * rectangle in place.
     */
    private void applyPoints(FloatPoint[] value) {
        if (!isValidPoints(value))
            throw new IllegalArgumentException(BaseReader.decodeString(""));

        this.points = value;

        // Recomputing here keeps the annotation bounds matched to the new vertices; without it the
        // rectangle would still enclose the old polygon.
        updateRectangle();
    }

    /**
     * Gets and sets the modified time.
     */

    public Date getModifiedDate() {
        return DateTime.toJava(modifiedDate);
    }

    public void setModifiedDate(Date value) {
        this.modifiedDate = DateTime.fromJava(value);
    }

    //constructors
    public PdfPolygonAnnotation(PdfPageBase page, Point2D[] points) {
        this(page, FloatPoint.fromPoint2DArray(points));
    }

    /**
     * Validation runs before the page is attached, so invalid input throws before this instance
     * gets a page or points.
     */
    private PdfPolygonAnnotation(PdfPageBase page, FloatPoint[] points) {
        if (!isValidPoints(points))
            throw new IllegalArgumentException(ContentDisposition.decodeString(""));
        this.setPage(page);
        this.points = points;
        // Must follow the points assignment, because updateRectangle reads this.points to compute
        // the bounds.
        initializePolygon();
    }

    //methods
    /**
     * Initializes annotation.
     */
    private void initializePolygon() {
        getDictionary().setPrimitive("Subtype", new PdfName2("Polygon"));
        getDictionary().setPrimitive("", new PdfName2(BaseReader.decodeString("")));
        updateRectangle();

    }

    /**
     * Updates annotation's dictionary.
     */
    @Override
    public void updateDictionary() {
        // The base entries are written first, and the entries set below then add to or replace
        // them.
        super.updateDictionary();

        getDictionary().setPrimitive("", new PdfString(author));
        getDictionary().setPrimitive("Subj", new PdfString(subject));
        getDictionary().setPrimitive("", new PdfString(PdfString.toPdfDate(modifiedDate)));

        //Set border effect
        PdfDictionary dic = new PdfDictionary();
        dic.setPrimitive("", new PdfName2(""));
        // Maps the border effect to a number: None to 0, Small_Cloud to 1, Big_Cloud to 2.
        switch (borderEffect) {
            case None:
                dic.setPrimitive("", new PdfNumber(0));
                break;
            case Small_Cloud:
                dic.setPrimitive("", new PdfNumber(1));
                break;
            case Big_Cloud:
                dic.setPrimitive("", new PdfNumber(2));
        }
        getDictionary().setPrimitive("", dic);
        //Vertices
        if (getPage() != null) {
            PdfSection pageSection = getPage().getSection();
            // For a PdfPageWidget, the section's page size is set from the page first so that the
            // conversion below uses that page's size.
            if (getPage() instanceof PdfPageWidget)
                pageSection.getPageSettings().setSize(getPage().getSize());
            PdfArray vertices = new PdfArray();
            // Each vertex adds two numbers, x then y, to one flat array. For example, three
            // vertices give a six-number array.
            for (int i = 0; i < points.length; ++i)
            {
                FloatPoint point = FloatPoint.fromPoint2D(pageSection.toPdfCoordinates(getPage(), FloatPoint.toPoint2D(points[i])));
                vertices.add(new PdfNumber(point.getX()));
                vertices.add(new PdfNumber(point.getY()));
            }
            getDictionary().setPrimitive("Vertices", vertices);
        }
    }

    //Helper
    private void updateRectangle() {
        // The rectangle is the bounds of a polygon path through the vertices. For example,
        // (10,20), (50,20) and (30,60) span 10 to 50 in x and 20 to 60 in y.
        PdfPath path = new PdfPath();
        path.addPolygon(FloatPoint.toPoint2DArray(points));
        setRectangle(path.getPathBounds());
    }

    /**
     * A square given as (0,0), (1,0), (1,1), (0,0) is rejected because its last point repeats its
     * first; the edge back to the start is implied. A null array or one with fewer than three
     * points is also rejected.
     */
    private boolean isValidPoints(FloatPoint[] points) {
        return points != null
                && points.length >= 3
                && !FloatPoint.areEqual(points[0], points[points.length - 1]);   // a closing point cannot be specified
    }
}
