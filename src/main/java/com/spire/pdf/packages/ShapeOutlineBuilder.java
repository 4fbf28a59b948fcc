/*
 * Turns the kind, color, direction and length set through the setters into a layout node with one
 * or two TextLayoutElement children. buildSegments always pushes a main line element. Depending on
 * kind, it then adjusts that line's level, rotation and maximum scales, or for kinds 4, 8 and 9
 * pushes a second element colored with a lightened shade. transform pops the stack, so the extra
 * element is transformed and added before the main line. Call the setters before transform; kinds
 * 4, 8 and 9 need a color, because buildShade resolves it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class ShapeOutlineBuilder extends ImageRenderer {
    private int kind;
    private ColorStyle color;
    private double length;
    private Angle direction;

    public ShapeOutlineBuilder(ResourceProvider3 services) {
        this(services, Units.DEFAULT);
    }

    public ShapeOutlineBuilder(ResourceProvider3 services, Units units) {
        super(services, units);
    }

    public void setKind(int value) {
        this.kind = value;
    }

    public void setLength(double value) {
        this.length = value;
    }

    public void setDirection(Angle value) {
        this.direction = value;
    }

    public void setColor(ColorStyle value) {
        this.color = value;
    }

    public int getKind() {
        return kind;
    }

    public Angle getDirection() {
        return direction;
    }

    public double getLength() {
        return length;
    }

    public ColorStyle getColor() {
        return color;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public LayoutNode transform(LayoutNode source) {
        // Stack order is last-in first-out, so the element pushed last becomes the first child.
        Stack elements = buildSegments();

        LayoutNode result = new LayoutNode();
        while(elements.size() > 0) {
            TextLayoutElement element = (TextLayoutElement) elements.pop();
            result.addChild(element.transform(source));
        }

        return result;
    }

    private Stack buildSegments() {
        Stack elements = new Stack();
        TextLayoutElement line = new TextLayoutElement(services, units);
        line.setElements(getColor());
        line.setOffsetAngle(getDirection());
        line.setScale(getLength());
        elements.push(line);

        int kind = getKind();
        // Kinds that are not listed, and kinds 4, 8 and 9, leave the main line with only its
        // color, direction and length.
        switch (kind) {
            case 1:
                // Level 8 and 1.25 scales on both axes apply only to kind 1.
                line.setLevel(8);
                line.setMaxScaleX(ScaledFraction.fromFraction(1.25));
                line.setMaxScaleY(ScaledFraction.fromFraction(1.25D));
                break;
            case 2:
            // Kinds are grouped in pairs that share one setup: 2/13, 3/14, 6/17, 7/18 and 8/9.
            case 13:
                line.setLevel(7);
                line.setRotation(Angle.ofDegrees(40.89));
                line.setMaxScaleY(ScaledFraction.fromFraction(0.5D));
                break;
            case 3:
            case 14:
                line.setLevel(7);
                line.setRotation(Angle.ofDegrees(-40.89));
                line.setMaxScaleY(ScaledFraction.fromFraction(0.5D));
                break;
            case 4: {
                // Extra shaded element with twice the length
                TextLayoutElement element = new TextLayoutElement(services, units);
                elements.push(element);
                element.setElements(buildShade());
                element.setOffsetAngle(getDirection());
                // Example: a length of 3 gives this shaded element a scale of 6, while the main
                // line keeps 3.
                element.setScale(2 * getLength());
                break;
            }
            case 6:
            case 17:
                line.setLevel(7);
                line.setRotation(Angle.ofDegrees(40.89));
                // These are the same ±40.89 degree rotations as kinds 2 and 3, but with the Y
                // scale negated.
                line.setMaxScaleY(ScaledFraction.fromFraction(-0.5D));
                break;
            case 7:
            case 18:
                line.setLevel(7);
                line.setRotation(Angle.ofDegrees(-40.89));
                line.setMaxScaleY(ScaledFraction.fromFraction(-0.5D));
                break;
            case 8:
            case 9: {
                // Extra shaded element pointing the opposite way
                TextLayoutElement reversed = new TextLayoutElement(services, units);
                elements.push(reversed);
                reversed.setElements(buildShade());
                // Example: a direction of 30 degrees gives the shaded element 210 degrees; the
                // length is unchanged.
                reversed.setOffsetAngle(Angle.ofDegrees(getDirection().getDegrees() + 180D));
                reversed.setScale(getLength());
                break;
            }
            case 10:
                line.setLevel(7);
                line.setMaxScaleY(ScaledFraction.fromFraction(0.5D));
                break;
            case 12:
                line.setLevel(7);
                // Kind 12 mirrors the line fully on Y without rotating it, where kind 10 halves
                // it.
                line.setMaxScaleY(ScaledFraction.fromFraction(-1.0D));
                break;
            case 19:
                // Kind 19 sets level 0 and scales both axes to 0.75.
                line.setLevel(0);
                line.setMaxScaleX(ScaledFraction.fromFraction(0.75));
                line.setMaxScaleY(ScaledFraction.fromFraction(0.75D));
                break;
        }
        return elements;
    }

    private ColorStyle buildShade() {
        Color3 source = getColor().resolve(services.getMetadata(), null);
        // Integer math: 510 / 5 = 102 is added to each channel.
        int delta = 255 * 2 / 5;

        // Example: red 200 gives min(255, 302) = 255; red 100 gives 202, stored as 202/255 ≈ 0.79.
        int red = Math.min(255, source.getRed() + delta);
        int green = Math.min(255, source.getGreen() + delta);
        int blue = Math.min(255, source.getBlue() + delta);

        RgbPercentColor result = new RgbPercentColor();
        result.setBaseColor(new PercentValue((double) red / 255));
        result.setAccentColor(new PercentValue((double) green / 255));
        result.setHighlightColor(new PercentValue((double) blue / 255));
        // Copies the original color's modifiers so they also apply to the lighter shade.
        for(Object item : getColor().getItems()) {
            msArrayList.add(result.getItems(), (ColorModifier) item);
        }
        return result;
    }
}
