/*
 * Keeps layout elements in the lines of the inherited ElementGroup layout and treats them as one
 * flat sequence. getElement and size3 count across all lines in order, and most other members loop
 * over that sequence. add() snaps every StyledText onto one baseline: the first one sets the
 * baseline from its corner Y, and later ones are moved to it with their X kept. Width, tallest
 * measured text height and an averaged rotation are derived from the held elements.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class TextFragmentList extends ElementGroup
{

    /**
     * Holds NO_VALUE (-1) until the first StyledText is added. After that it is the Y that every
     * later StyledText is moved to.
     */
    private float baseline = NO_VALUE;
    private static float NO_VALUE = -1;

    @Override
    public float getWidth()
    {
        float result = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            ElementPointer tp = (ElementPointer) iterator.next();
            // Width is the plain sum of the element widths, with no gaps or overlaps taken into
            // account.
            result += tp.getCell().getWidth();
        }
        return result;
    }

    public TextFragmentList(LayoutElement element)
    {
        // A TextFragmentList argument is flattened by adding each of its elements. Anything else
        // is added as one element. Both paths go through add(), so baseline snapping applies.
        TextFragmentList tfl = VariantConverter.castTo(element, TextFragmentList.class);
        if (tfl != null)
        {
            for (int i = 0; i < tfl.size3(); i++)
            {
                add(tfl.getElement(i));
            }
        } else
        {
            add(element);
        }
    }

    @Override
    public FloatRect getLayoutBounds()
    {
        return super.getLayoutBounds();
    }

    public LayoutElement getElement(int index)
    {

        if (lineCount() == 1)
        {
            if (index >= 0 && index < layout.getLine(0).size())
            {
                return (LayoutElement) layout.getLine(0).get(index);
            } else
            {
                throw new IllegalStateException(ErrorMessageCatalog
                    .get(""));
            }
        } else if (lineCount() > 1)
        {
            for (int i = 0; i < layout.getLineCount(); i++)
            {
                if (index < 0)
                {
                    throw new IllegalStateException(ErrorMessages4
                        .get(""));
                } else if (index < layout.getLine(i).size())
                {
                    return (LayoutElement) layout.getLine(i).get(index);
                } else
                {
                    index -= layout.getLine(i).size();
                }
            }
            throw new IllegalStateException(ErrorMessageCatalog
                .get(""));
        } else
        {
            throw new IllegalStateException(ErrorMessages4
                .get(""));
        }
    }

    @Override
    public FloatPoint getCorner()
    {
        return getElement(0).getCorner();
    }

    @Override
    public int lineCount()
    {
        if (super.lineCount() <= 1)
        {
            return super.lineCount();
        } else
        {
            return super.lineCount();
        }
    }

    @Override
    public boolean add(LayoutElement element)
    {
        StyledText styledText = VariantConverter.castTo(element, StyledText.class);
        if (styledText != null)
        {
            applyBaseline(styledText);
        }
        return super.add(element);

    }

    public float getMaxExtent()
    {
        float result = 0;
        Iterator iterator = iterator();
        while (iterator.hasNext())
        {
            ElementPointer tp = (ElementPointer) iterator.next();
            StyledText text = VariantConverter.castTo(tp.getCell(), StyledText.class);
            if (text != null)
            {
                // A StyledText counts with the height its font measures for its text.
                result = Math.max(result, text.getFont().measureText(text.getText())
                    .getHeight());
            } else
            {
                CompositeTextLine ctl = VariantConverter.castTo(tp.getCell(),
                    CompositeTextLine.class);
                if (ctl != null)
                {
                    // For a composite line, both its iterated parts and getAllParts() are
                    // measured, and the result keeps the tallest height.
                    Iterator parts = ctl.iterator();
                    while (parts.hasNext())
                    {
                        result = maxExtentOf(result, (ElementPointer) parts.next());
                    }

                    Iterator allParts = ctl.getAllParts().iterator();
                    while (allParts.hasNext())
                    {
                        result = maxExtentOf(result, (ElementPointer) allParts.next());
                    }
                }
            }
        }
        return result;
    }

    public TextFragmentList()
    {
    }

    public TextFragmentList(ArrayList elements)
    {
        // The given elements become one layout line directly, without add(), so no baseline
        // snapping happens here.
        layout.addLine(elements);
    }

    // Puts the line's elements in order along the dimension, backwards if asked.
    public void arrange(Dimension2 dimension, boolean isReverse)
    {
        VisitedElements sorted = getSortedElements(dimension, isReverse);
        ArrayList elements = new ArrayList();
        for (int i = 0; i < sorted.size(); i++)
        {
            msArrayList.add(elements, sorted.get(i).getCell());
        }
        ArrayList line = layout.getLine(0);
        line.clear();
        line.addRange(elements);
    }

    /** The element at the index (getElement). */
    public LayoutElement getChild(int index)
    {
        return getElement(index);
    }

    /** How many elements the fragment holds (size3): 1 for a fragment of one element. */
    public int getKind()
    {
        return size3();
    }

    public int size3()
    {
        // One line is answered directly. Otherwise the line sizes are summed, and an empty layout
        // gives 0.
        if (layout.getLineCount() == 1)
        {
            return layout.getLine(0).size();
        } else
        {
            int size = 0;
            for (int i = 0; i < layout.getLineCount(); i++)
            {
                size += layout.getLine(i).size();
            }
            return size;
        }
    }

    private static float maxExtentOf(float result, ElementPointer textPointer)
    {
        StyledText text = VariantConverter.castTo(textPointer.getCell(), StyledText.class);
        if (text != null)
        {
            result = Math.max(result, text.getFont().measureText(text.getText()).getHeight());
        }
        return result;
    }

    @Override
    public void setPosition(FloatPoint value)
    {
        super.setPosition(value);
    }

    public void offsetBy(FloatPoint offset)
    {
        for (int i = 0; i < size3(); i++)
        {
            // Moves each element by the offset, measured from its current corner.
            getElement(i).setPosition(new FloatPoint(
                (float) (getElement(i).getCorner().getX() + offset.getX()),
                (float) (getElement(i).getCorner().getY() + offset.getY())));
        }
    }

    @Override
    public float getRotation()
    {
        // Averages the n element rotations together with the n-1 vertical edge distances between
        // neighbours, dividing by 2n-1. For two elements with rotations r0 and r1 and a distance
        // d, the result is (r1 + d + r0) / 3. An empty list gives 0.
        float result = 0;
        if (size3() > 0)
        {
            result = getElement(size3() - 1).getRotation();
        }
        for (int i = 0; i < size3() - 1; i++)
        {
            result = result
                + (float) TextElementComparer.getVerticalEdgeDistance(getElement(i), getElement(i + 1));
            result = result + getElement(i).getRotation();
        }
        if (size3() > 0)
        {
            return result / (2 * size3() - 1);
        } else
        {
            return 0;
        }
    }

    private void applyBaseline(StyledText element)
    {
        // The NO_VALUE sentinel means no StyledText has been seen yet, so this element's Y becomes
        // the baseline.
        if (baseline == NO_VALUE)
        {
            baseline = (float) element.getCorner().getY();
        } else if (element.getCorner().getY() != (baseline))
        {
            element.setPosition(new FloatPoint((float) element.getCorner().getX(), baseline));
        }
    }

    public ElementPointer getTextPointer(int index)
    {
        return new ElementPointer(0, index, layout);
    }
}
