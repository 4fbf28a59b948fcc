/*
 * Renders the shadow figures computed for a source node into a new LayoutNode tree, using a colour
 * resolved from its ColorStyle. The element also holds layout settings (level, base, offset and
 * rotation angles, maximum scales, scale and spacing) with constructor defaults. isEnabled always
 * returns true, and the enabled field is read only through isEnabled2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class TextLayoutElement extends ImageRenderer
{
    // Properties

    public int getLevel()
    {
        return level;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    private Angle rotation;

    public Angle getRotation()
    {
        return rotation;
    }

    private double spacing;

    public double getSpacing()
    {
        return spacing;
    }

    /**
     * Defaults are level 7, zero base and rotation angles, both maximum scales at 100000, and
     * enabled true. Spacing and scale start at 0, and elements starts null.
     */
    public TextLayoutElement(ResourceProvider3 serviceLocator, Units sourceUnits)
    {
        super(serviceLocator, sourceUnits);
        level = 7;
        baseAngle = new Angle(0.0);
        rotation = new Angle(0.0);
        maxScaleY = new ScaledFraction(100000.0);
        maxScaleX = new ScaledFraction(100000.0);
        enabled = true;
    }

    private double scale;

    public void setScale(double value)
    {
        scale = value;
    }

    public void setSpacing(double value)
    {
        spacing = value;
    }

    /**
     * Builds the figures of the source; depending on the body kind they are either rendered one by one
     * or stroked with the spacing and passed through an image fitter as a group.
     */
    @Override
    public LayoutNode transform(LayoutNode src)
    {
        // The figures come from ShadowPathEffect with an OuterShadowContext for this element.
        // getElements() must be set before transform, or resolve throws NullPointerException.
        ArrayList shadowFigures = new ShadowPathEffect(new OuterShadowContext(this, services.getMetadata())).computeShadowFigures(src);
        Color3 base = getElements().resolve(services.getMetadata(), null);
        LayoutNode totalPath = new LayoutNode();

        // With a page count of 0, each figure is rendered by itself with the spacing and base
        // colour, and the results are collected under totalPath.
        if (services.getBody().getPageCount() == 0)
        {
            Iterator figures = shadowFigures.iterator();
            while (figures.hasNext())
            {
                BorderLine figure = (BorderLine) figures.next();
                totalPath.addChild(Renderer4.render(figure, getSpacing(), base, Units.DEFAULT, false));
            }
            return totalPath;
        }

        // Otherwise each figure gets a pen in the base colour, a quarter of the spacing wide, with
        // mode 2. The figures are grouped so ImageFitter processes them together.
        LayoutNode group = new LayoutNode();
        Iterator figures = shadowFigures.iterator();
        while (figures.hasNext())
        {
            BorderLine figure = (BorderLine) figures.next();
            figure.setPen(new ObjectDrawContext(base, (float) getSpacing() / 4));
            figure.getPen().setMode(2);
            group.addChild(figure);
        }

        ImageFitter imageFitter = new ImageFitter(services);
        // The (int) cast truncates the zoom. For example, a spacing of 10.7 gives a zoom of 10 and
        // a pen width of 2.675.
        imageFitter.setZoom(MathExtensions.toDouble((int) getSpacing()));
        LayoutNode vector = imageFitter.transform(group);

        totalPath.addChild(vector);
        return totalPath;
    }

    /** True if the element is enabled; false otherwise. Default is true. */
    private boolean enabled;

    /**
     * Unlike isEnabled, this returns the value set through setEnabled.
     */
    public boolean isEnabled2()
    {
        return enabled;
    }

    public void setEnabled(boolean result)
    {
        enabled = result;
    }

    public void setRotation(Angle value)
    {
        rotation = value;
    }

    private Angle offsetAngle = new Angle(0.0);


    public Angle getOffsetAngle()
    {
        return offsetAngle;
    }

    public void setOffsetAngle(Angle value)
    {
        offsetAngle = value;
    }

    private Angle baseAngle;

    public Angle getBaseAngle()
    {
        return baseAngle;
    }

    private ScaledFraction maxScaleX;

    public void setMaxScaleX(ScaledFraction value)
    {
        maxScaleX = value;
    }

    private ScaledFraction maxScaleY;

    public ScaledFraction getMaxScaleY()
    {
        return maxScaleY;
    }

    public ScaledFraction getMaxScaleX()
    {
        return maxScaleX;
    }

    public void setBaseAngle(Angle value)
    {
        baseAngle = value;
    }

    public void setMaxScaleY(ScaledFraction value)
    {
        maxScaleY = value;
    }


    private ColorStyle elements;

    public ColorStyle getElements()
    {
        return elements;
    }

    public void setElements(ColorStyle value)
    {
        elements = value;
    }


    public TextLayoutElement(ResourceProvider3 serviceLocator)
    {
        this(serviceLocator, Units.DEFAULT);
    }

    @Override
    public int getPriority()
    {
        return 6;
    }

    private int level;

    public void setLevel(int value)
    {
        level = value;
    }

    public double getScale3()
    {
        return scale;
    }

}
