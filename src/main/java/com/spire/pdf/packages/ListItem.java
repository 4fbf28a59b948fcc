/*
 * Describes one detected list item, either a bullet with a stored nesting level or a numbered item
 * with a sequence of level numbers. It also decides whether it follows or nests under an earlier
 * item. parseLevels turns marker text into the level sequence that the numeric constructor takes.
 * continuesFrom and isContinuation compare two items through private helpers that share an index
 * slot; each helper writes into that slot the position that matchesLevels then uses as its bound.
 * updateIndent must run before getIndentWidth, which throws while the width is unset.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Objects;

public class ListItem
{
    private ListType listType;

    private static final String EMPTY_TEXT = "";
    /**
     * -1 means no indent has been measured yet; updateIndent never stores -1 because it clamps to
     * 0.
     */
    private float indentWidth = -1;
    private LayoutElement marker;
    /**
     * Null for bullet items, so the numeric helpers below only make sense when both items are
     * numeric.
     */
    private ArrayList numericLevels;
    /**
     * -1 for numeric items, whose level comes from numericLevels instead.
     */
    private int bulletLevel;

    /**
     * Accepts the marker when it equals either of two strings from the decoding helpers, or when
     * it passes the two-character test below.
     */
    public static boolean isMarker(String marker)
    {
        FontDirectory transformer = new FontDirectory("");
        String blank = ResourceStrings.decodeString("");
        String escaped = EscapeCodes.decrypt("");
        // Two-character markers ending in a newline count unless the transformer's pattern matches them
        return (blank.equals(marker) || escaped.equals(marker) || (!transformer.isMatch(marker) && marker.length() == 2 && marker.charAt(1) == '\n'));
    }

    /**
     * Checks positions 0 to upperComparisonIndex-1 with Objects.equals; a bound of 0 or less
     * compares nothing and returns true.
     */
    private boolean matchesLevels(ListItem previousItem, int upperComparisonIndex)
    {
        boolean result = true;

        int index;

        // Compares the level numbers below the given index
        for (index = 0; index < upperComparisonIndex; ++index)
        {
            if (!Objects.equals(this.numericLevels.get(index), previousItem.numericLevels.get(index)))
            { return false; }
        }

        return result;
    }
    /**
     * Splits the marker with the FontDirectory pattern and parses each non-empty part as an int
     * into levelNumbers[0]. It returns true once any number is read, so parts "2", "", "3" give
     * [2, 3] and true.
     */
    public static boolean parseLevels(String marker, ArrayList[] levelNumbers)
    {
        boolean result = false;

        // The out slot always gets a fresh list, even when nothing parses.
        levelNumbers[0] = new ArrayList();

        FontDirectory transformer = new FontDirectory("");

        String[] parts = transformer.split(marker);
        try
        {
            int i, index;
            for (i = index = 0; i < parts.length; i = ++index)
            {
                if (!EMPTY_TEXT.equals(parts[index]))
                {
                    msArrayList.add(levelNumbers[0], Integer.parseInt(parts[index]));
                    result = true;
                }
            }
        }
        catch (MathOverflowException overflow)
        {
            result = false;
        }
        catch (NumberFormatException format)
        {
            // Parsing stops at the first part that is not a number; the levels read so far are kept
        }

        return result;
    }

    private boolean hasSameMarkerWidth(ListItem previousItem)
    {
        // Numeric items always get false here; two bullets match when their marker texts have
        // equal length.
        return listType == ListType.BULLET && marker.getText().length() == previousItem.marker.getText().length();
    }


    public LayoutElement getMarker()
    {
        return marker;
    }

    public float getIndentWidth()
    {
        if (indentWidth == -1)
        {
            throw new IllegalStateException(ResourceStrings.decodeString(""));
        }
        return indentWidth;
    }


    /**
     * The bullet constructor leaves numericLevels null.
     */
    public ListItem(LayoutElement listMarker, int bulletLevel)
    {
        listType = ListType.BULLET;
        this.marker = listMarker;
        this.bulletLevel = bulletLevel;
        this.numericLevels = null;
    }

    /**
     * True when this item is deeper than the previous one and its first extra level is 1. The out
     * index is set to the previous depth, so previous [2,1] and this [2,1,1] give index 2 and
     * value 1.
     */
    private boolean isFirstSubLevel(ListItem previousItem, int[] upperComparisonIndex)
    {
        boolean result = false;
        if (previousItem.numericLevels.size() < this.numericLevels.size())
        {
            upperComparisonIndex[0] = previousItem.numericLevels.size();
            result = ((int)this.numericLevels.get(upperComparisonIndex[0])) == 1;
        }

        return result;
    }

    public int getLevel()
    {
        int result;

        if (listType == ListType.BULLET)
        {
            result = bulletLevel;
        }
        else
        {
            // Depth minus one, so [3] is level 0 and [3,2] is level 1.
            result = numericLevels.size() - 1;
        }
        return result;
    }

    /**
     * Same type first. Bullets then need equal marker width. Numeric items try, in order, next
     * sibling, first sub-level and return to a parent level; whichever matches leaves the index
     * below which all earlier levels must agree. With previous [1,2] and this [1,3], the sibling
     * test sets index 1 (3-1==2) and matchesLevels checks that position 0 holds 1 in both.
     */
    public boolean continuesFrom(ListItem previousItem)
    {
        boolean result = false;

        result = listType == previousItem.listType;
        if (result)
        {
            result = hasSameMarkerWidth(previousItem);
            if (!result)
            {
                int index = -1;
                int[] upperComparisonIndex = { index };

                result = isNextSibling(previousItem, upperComparisonIndex);
                index = upperComparisonIndex[0];
                if (!result)
                {
                    result = isFirstSubLevel(previousItem, upperComparisonIndex);
                    index = upperComparisonIndex[0];
                }
                if (!result)
                {

                    result = isPreviousParentLevel(previousItem, upperComparisonIndex);
                    index = upperComparisonIndex[0];
                }
                if (result)
                {
                    result = matchesLevels(previousItem, index);
                }
            }
        }
        return result;
    }

    public ListType getType() {
        return listType;
    }

    /**
     * Keeps the given list reference and sets bulletLevel to -1.
     */
    public ListItem(LayoutElement listMarker, ArrayList numericLevels)
    {
        listType = ListType.NUMERIC;
        this.marker = listMarker;
        this.numericLevels = numericLevels;
        this.bulletLevel = -1;
    }

    /**
     * Same depth, and the last level is one more than the previous item's; [1,4] after [1,3] sets
     * index 1 and passes.
     */
    private boolean isNextSibling(ListItem previousItem, int[] upperComparisonIndex)
    {
        boolean result = false;

        if (this.numericLevels.size() == previousItem.numericLevels.size())
        {
            upperComparisonIndex[0] = this.numericLevels.size() - 1;

            result = ((int)this.numericLevels.get(upperComparisonIndex[0])) - 1 ==
                     ((int)previousItem.numericLevels.get(upperComparisonIndex[0]));
        }
        return result;
    }

    /**
     * Tests nesting rather than succession. A bullet must start further right than the previous
     * marker by more than its own margin: x 40 against 20 with margin 10 gives 20 > 10, true. A
     * numeric item must be a first sub-level whose leading levels equal the previous item's.
     */
    public  boolean isContinuation(ListItem previousItem)
    {

        boolean result = false;

        result = listType == previousItem.listType;
        if (result)
        {
            if (listType == ListType.BULLET)
            {
                result = this.getMarker().getBounds().getX() - previousItem.getMarker().getBounds().getX() > this.getMarker().getMargin();
            }
            else
            {
                int index = -1;
                int[] upperComparisonIndex = { index };

                result = isFirstSubLevel(previousItem, upperComparisonIndex) && matchesLevels(previousItem, upperComparisonIndex[0]);
                index = upperComparisonIndex[0] ;
            }
        }
        return result;
    }

    public ArrayList getLevels() {
        return numericLevels;
    }

    /**
     * Resets the index to -1, then, when this item is shallower, compares at its last position:
     * [2] after [1,3,1] gives index 0 and 2-1==1, true.
     */
    private boolean isPreviousParentLevel(ListItem previousItem, int[] upperComparisonIndex)
    {
        boolean result = false;

        upperComparisonIndex[0] = -1;

        if (previousItem.numericLevels.size() > this.numericLevels.size())
        {
            upperComparisonIndex[0] = this.numericLevels.size() - 1;

            result = ((int)this.numericLevels.get(upperComparisonIndex[0])) - 1 ==
                     ((int)previousItem.numericLevels.get(upperComparisonIndex[0]));
        }

        return result;
    }

    /**
     * Stores the gap between the marker's bottom and the group's y, e.g. 120 - 100 = 20;
     * overlapping boxes give 0 rather than a negative width.
     */
    public void updateIndent(ElementGroup group)
    {
        indentWidth = group.getBounds().getY() - this.getMarker().getBounds().getBottom();
        if (indentWidth < 0)
        {
            indentWidth = 0;
        }
    }
}
