/*
 * A color modifier that rotates a color's hue by an amount taken from its angle and keeps the
 * input color's alpha.
 */
package com.spire.pdf.packages;

public class HueRotatedColorTransform extends ColorModifier
{
    private Angle hueAngle;

    @Override
    public Color3 transformColor(Color3 color)
    {
        HueRotation hueRotation = new HueRotation(color);
        // The rotation amount is the angle's cosine divided by 360, so a cosine of 1 gives 1/360.
        hueRotation.rotateHue(getHueAngle().cosine() / 360.0);

        return new Color3(color.getAlpha(), hueRotation.getResult());
    }

    public Angle getHueAngle()
    {
        return hueAngle;
    }

    public void setHueAngle(Angle value)
    {
        hueAngle = value;
    }

    @Override
    public ColorModifier copy()
    {
        HueRotatedColorTransform result = new HueRotatedColorTransform();
        // The copy shares the same Angle reference rather than a new one.
        result.setHueAngle(getHueAngle());
        return result;
    }
}
