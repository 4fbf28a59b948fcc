/*
 * Builds one line of laid-out text from styled text runs and paragraph elements, plus optional
 * prefix and suffix lists of runs merged in from other lines. Every add, addPrefix or addSuffix
 * recomputes a cached bounding rectangle that spans all three lists, and clears a lazily computed
 * style. splitIntoLines turns every run into a positioned fragment tagged by its source list and
 * sorts all fragments by position with one shared comparator. It then merges fragments that
 * continue one another into output parts and keeps paragraph elements as separate entries. getText
 * and accept also work across the main, prefix and suffix lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.exporting.xps.schema.MatrixTransform;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class CompositeTextLine extends TextFragmentList
{
    /**
     * A style flag is given to the line only when the share of its characters carrying that flag
     * is strictly greater than this value, so 0.7 itself is not enough.
     */
    public static float styleThreshold = 0.7F;

    /**
     * Each flag marks that its list holds merged content. The list is created on first use, and
     * every read of the list checks the flag first.
     */
    private boolean hasSuffixParts = false;
    private boolean hasPrefixParts;
    private TextFragmentList suffixParts;
    private TextFragmentList prefixParts;
    /**
     * LEVEL_UNSET means the value must be recomputed. Every successful add resets it, and getStyle
     * fills it in on demand.
     */
    private Alignment3 cachedStyle;
    /**
     * Union of the main elements' bounds with the prefix and suffix bounds, rebuilt by
     * updateBounds and shifted in place by setPosition.
     */
    private FloatRect bounds;

    @Override
    public void setPosition(FloatPoint value)
    {
        // The delta is measured from the main list's own corner. Example: corner (10,20) and new
        // position (15,18) give a delta of (5,-2).
        FloatPoint delta = new FloatPoint(value.getX() - super.getCorner().getX(), value.getY() - super.getCorner().getY());
        offsetBy(delta);
        if (hasPrefixParts)
        {
            prefixParts.offsetBy(delta);
        }
        if (hasSuffixParts)
        {
            suffixParts.offsetBy(delta);
        }
        // The cached union is shifted by the same delta here rather than rebuilt from the moved
        // elements.
        bounds.setX(bounds.getX() + delta.getX());
        bounds.setY(bounds.getY() + delta.getY());
    }

    @Override
    public FloatRect getBounds()
    {
        return bounds;
    }

    /**
     * Merges a run or a whole line into the suffix list. A CompositeTextLine is flattened, with
     * its main, prefix and suffix elements all landing in this suffix list. Any other type throws
     * IllegalStateException.
     */
    public void addSuffix(LayoutElement textPart)
    {
        hasSuffixParts = true;
        if (suffixParts == null)
            suffixParts = new TextFragmentList();

        if (textPart instanceof StyledText)
        {
            suffixParts.add(textPart);
        }
        else if (textPart instanceof CompositeTextLine)
        {
            CompositeTextLine cl = (CompositeTextLine) textPart;

            for (int i = 0; i < cl.size3(); i++) {
                suffixParts.add(cl.getElement(i));
            }

            if (cl.hasPrefixParts)
            {
                for (int i = 0; i < cl.prefixParts.size3(); i++) {
                    suffixParts.add(cl.prefixParts.getElement(i));
                }
            }

            if (cl.hasSuffixParts)
            {
                for (int i = 0; i < cl.suffixParts.size3(); i++) {
                    suffixParts.add(cl.suffixParts.getElement(i));
                }
            }
        }
        else
            throw new IllegalStateException(MatrixTransform.decode(""));

        updateBounds();
    }

    /**
     * Returns the sorted output parts: merged MessageTextsAlt fragments, with each
     * ParagraphElement kept as its own entry. A blank line gives an empty list.
     */
    public ArrayList splitIntoLines(boolean useEmbeddedTrueTypeFonts, ExportFormat mode, float blockLeftBoundary, float blockRightBoundary )
    {

        ArrayList parts = new ArrayList();
        if (isBlank())
        {
            return parts;
        }

        ArrayList textList2 = collectFragments(useEmbeddedTrueTypeFonts);
        // prevPart is the fragment waiting to be emitted. lastPart is the one before it. suffix1
        // collects text from fragments that continue one another until the chain breaks.
        MessageTextsAlt prevPart = null;
        MessageTextsAlt lastPart = null;
        float x = 0;
        // The line's element count is only the initial capacity.
        StringBuilder suffix1 = new StringBuilder(size3());
        int trailingSpaces = 0;
        String trailingText ;
        for (int i = 0; i < textList2.size(); i++)
        {
            MessageTextsAlt part;
            ParagraphElement e;
            // castTo gives null when the entry is not of the type. collectFragments puts only
            // MessageTextsAlt and ParagraphElement entries in this list.
            if ((part = VariantConverter.castTo(textList2.get(i), MessageTextsAlt.class)) != null)
            {
                if (i == 0)
                {
                    // layoutText returns text to insert and reports the new x position through
                    // this one-element array.
                    float[] xArray = { x };
                    trailingText = part.layoutText(blockLeftBoundary, blockRightBoundary, xArray);
                    x = xArray[0];
                    if (trailingText.length() > 0)
                    {
                        part.setText(trailingText + part.getSuffix());
                    }
                }
                if (prevPart != null)
                {
                    TextBuilder.appendTo(suffix1, prevPart.getSuffix());

                    float[] xArray = { x };
                    // Layout of the next fragment starts at the previous fragment's end x plus its
                    // width.
                    float x_at_line_start = prevPart.getEndX() + prevPart.getBounds().getWidth();
                    trailingText = part.layoutText(x_at_line_start, blockRightBoundary, xArray);
                    x = xArray[0];
                    trailingSpaces += trailingText.length();
                    if (trailingText.length() > 0)
                    {
                        TextBuilder.appendTo(suffix1, trailingText);
                    }
                    // When the chain breaks, the collected text becomes prevPart's text and
                    // prevPart is emitted. When the fragments do continue, nothing is emitted and
                    // the buffer carries on to the next fragment.
                    if (!part.continuesFrom(prevPart))
                    {
                        prevPart.setText(suffix1.toString());
                        prevPart.setTrailingSpaces(prevPart.getTrailingSpaces() + trailingSpaces);
                        suffix1.setLength(0);
                        trailingSpaces = 0;
                        // Only fragments built from the prefix or suffix lists take the following
                        // fragment's line height. Fragments from the main elements (FALLBACK) keep
                        // their own.
                        if (prevPart.getDefaults() != FontDefaults.FALLBACK)
                        {
                            prevPart.setLineHeight(part.getLineHeight());
                        }
                        msArrayList.add(parts, prevPart);
                    }
                }
            }
            else if ((e = VariantConverter.castTo(textList2.get(i), ParagraphElement.class)) != null)
            {
                // A paragraph element ends the current chain, so the waiting fragment is flushed
                // before the element itself is added.
                if (prevPart != null)
                {
                    TextBuilder.appendTo(suffix1, prevPart.getSuffix());
                    if (mode == ExportFormat.LEVEL_TWO)
                    {
                        // fill the horizontal gap before the paragraph element with spaces
                        StringBuilder spaces = new StringBuilder();
                        // The gap is measured in units of the font size and rounded, but only a
                        // fraction above 0.6 rounds up. Example: font size 10 and a gap of 25 give
                        // 2.5, which is 2 spaces. A gap of 27 gives 2.7, which is 3 spaces. A gap
                        // of 5 gives 0.5, which adds none.
                        float gap = e.getBounds().getMaxX() - prevPart.getBounds().getMaxX();
                        float gapWidth = prevPart.getFontSize();
                        double spaceCount = gap / gapWidth;
                        if (spaceCount > 0.6f)
                        {
                            int s = (int) Math.floor(spaceCount);
                            double ss = spaceCount - s;
                            if (ss > 0.6f)
                                s++;

                            for (int ii = 0; ii < s; ii++)
                                spaces.append(' ');
                        }
                        TextBuilder.appendTo(suffix1, spaces.toString());
                    }
                    prevPart.setText(suffix1.toString());
                    prevPart.setTrailingSpaces(prevPart.getTrailingSpaces() + trailingSpaces);
                    if (prevPart.getDefaults() != FontDefaults.FALLBACK)
                    {
                        prevPart.setLineHeight(part.getLineHeight());
                    }
                    msArrayList.add(parts, prevPart);
                }
                // Both links are cleared, so the next fragment starts a fresh chain.
                lastPart = null;
                prevPart = null;
                msArrayList.add(parts, e);
                suffix1.setLength(0);
                trailingSpaces = 0;
            }
            if (prevPart != null)
            {
                lastPart = prevPart;
            }
            // After a paragraph element, part is null here, so prevPart stays null.
            prevPart = part;
        }
        // Flushes the fragment still waiting at the end. Text collected in suffix1 is written into
        // it only when a fragment came before it.
        if (prevPart != null)
        {
            if (suffix1.length() != 0 && lastPart != null)
            {
                float[] xArray = { x };
                float x_at_line_start = prevPart.getEndX() + prevPart.getBounds().getWidth();
                trailingText = lastPart.layoutText(x_at_line_start, blockRightBoundary, xArray);
                x = xArray[0];
                // Only a trailing text of exactly one space counts toward the trailing space
                // total.
                if (" ".equals(trailingText))
                    trailingSpaces++;
                prevPart.setTrailingSpaces(prevPart.getTrailingSpaces() + trailingSpaces);
                prevPart.setText(suffix1.toString() + trailingText + prevPart.getSuffix());
            }
            msArrayList.add(parts, prevPart);
        }
        return parts;
    }

    @Override
    public String getText()
    {
        String tmp;
        // With no merged parts, the base text is returned as it is.
        if (!(hasPrefixParts | hasSuffixParts))
        {
            tmp = super.getText();
            return tmp;
        }

        ArrayList concat = new ArrayList();

        for (int i = 0; i < size3(); i++)
            msArrayList.add(concat, getElement(i));
        if (hasPrefixParts)
        {

            for (int i = 0; i < prefixParts.size3(); i++)
                msArrayList.add(concat, prefixParts.getElement(i));
        }
        if (hasSuffixParts)
        {

            for (int i = 0; i < suffixParts.size3(); i++)
                msArrayList.add(concat, suffixParts.getElement(i));
        }
        // Elements from all three lists are put in position order before their text is joined, and
        // a newline ends the result.
        Collections.sort(concat, positionComparator);


        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < concat.size(); i++)
        {
            TextBuilder.appendTo(sb, ((LayoutElement) concat.get(i)).getText());
        }
        TextBuilder.appendTo(sb, "\n");
        tmp = sb.toString();
        return tmp;
    }

    @Override
    public FloatPoint getCorner()
    {
        // With no main elements, the corner comes from the first prefix element, then from the
        // first suffix element. If neither list is in use, it throws IllegalStateException.
        if (size3() == 0)
        {
            if (hasPrefixParts)
                return prefixParts.getElement(0).getCorner();
            else if (hasSuffixParts)
                return suffixParts.getElement(0).getCorner();
            else if (size3() == 0)
                throw new IllegalStateException(SectionSpecA.decode(""));
        }
        FloatPoint tmp = super.getCorner();
        return tmp;
    }

    /**
     * Works like addSuffix but fills the prefix list: a CompositeTextLine is flattened, with its
     * main, prefix and suffix elements all going into the prefix list.
     */
    public void addPrefix(LayoutElement textPart)
    {
        hasPrefixParts = true;
        if (prefixParts == null)
            prefixParts = new TextFragmentList();

        if (textPart instanceof StyledText)
        {
            prefixParts.add(textPart);
        }
        else if (textPart instanceof CompositeTextLine)
        {
            CompositeTextLine cl = (CompositeTextLine) textPart;

            for (int i = 0; i < cl.size3(); i++)
            {
                prefixParts.add(cl.getElement(i));
            }

            if (cl.hasPrefixParts)
            {
                for (int i = 0; i < cl.prefixParts.size3(); i++)
                {
                    prefixParts.add(cl.prefixParts.getElement(i));
                }
            }

            if (cl.hasSuffixParts)
            {
                for (int i = 0; i < cl.suffixParts.size3(); i++)
                {
                    prefixParts.add(cl.suffixParts.getElement(i));
                }
            }
        }
        else
            throw new IllegalStateException(MatrixTransform.decode(""));

        updateBounds();
    }

    public boolean hasPrefix()
    {
        return hasPrefixParts;
    }

    @Override
    public FloatRect getLayoutBounds()
    {
        FloatRect tmp = super.getLayoutBounds();
        return tmp;
    }

    /**
     * Each element of the source list passes through the overriding add, so nested lines, lists
     * and blocks are flattened.
     */
    public CompositeTextLine(TextFragmentList sourceLine)
    {

        hasPrefixParts = false;
        cachedStyle = Alignment3.LEVEL_UNSET;
        for (int i = 0; i < sourceLine.size3(); i++)
        {
            LayoutElement element = sourceLine.getElement(i);
            add(element);
            updateBounds();
        }
        cachedStyle = Alignment3.LEVEL_UNSET;
    }

    public CompositeTextLine(StyledText element)
    {
        super(element);
        hasPrefixParts = false;
        cachedStyle = Alignment3.LEVEL_UNSET;
        updateBounds();
        cachedStyle = Alignment3.LEVEL_UNSET;
    }

    /**
     * Returns false and changes nothing for unsupported types. StyledText and ParagraphElement are
     * stored directly, and the other types are taken apart recursively.
     */
    @Override
    public boolean add(LayoutElement element)
    {
        boolean addSuccessful = false;
        if ((element instanceof StyledText) || (element instanceof ParagraphElement))
        {
            super.add(element);
            addSuccessful = true;
        }
        else
        {
            CompositeTextLine cl = null;
            // This test must come before the TextFragmentList one: CompositeTextLine extends
            // TextFragmentList, and that branch would drop the prefix and suffix lists, which here
            // go to addPrefix and addSuffix.
            if ((cl = VariantConverter.castTo(element, CompositeTextLine.class)) != null)
            {

                for (int i = 0; i < cl.size3(); i++)
                {
                    add(cl.getElement(i));
                }
                if (cl.hasPrefixParts)
                {
                    for (int i = 0; i < cl.prefixParts.size3(); i++)
                    {
                        addPrefix(cl.prefixParts.getElement(i));
                    }
                }
                if (cl.hasSuffixParts)
                {
                    for (int i = 0; i < cl.suffixParts.size3(); i++)
                    {
                        addSuffix(cl.suffixParts.getElement(i));
                    }
                }
                addSuccessful = true;
            }
            else
            {
                TextFragmentList puffer = null;
                if ((puffer = VariantConverter.castTo(element, TextFragmentList.class)) != null)
                {
                    // Plain lists and blocks contribute the cell behind each element pointer. Each
                    // cell is then added recursively.
                    for (Iterator it = puffer.iterator(); it.hasNext(); )
                    {
                        ElementPointer p = (ElementPointer) it.next();
                        add(p.getCell());
                    }
                    addSuccessful = true;
                }
                else
                {
                    ElementBlock pel = null;
                    if ((pel = VariantConverter.castTo(element, ElementBlock.class)) != null)
                    {
                        for (Iterator it = pel.iterator(); it.hasNext(); )
                        {
                            ElementPointer p = (ElementPointer) it.next();
                            add(p.getCell());
                        }
                        addSuccessful = true;
                    }
                }
            }
        }
        if (addSuccessful)
        {
            updateBounds();
            cachedStyle = Alignment3.LEVEL_UNSET;
        }
        return addSuccessful;
    }

    public CompositeTextLine(ArrayList elements)
    {
        super(elements);
        hasPrefixParts = false;
        cachedStyle = Alignment3.LEVEL_UNSET;
        updateBounds();
        cachedStyle = Alignment3.LEVEL_UNSET;
    }

    public CompositeTextLine(VisitedElements sourceLine)
    {
        hasPrefixParts = false;
        cachedStyle = Alignment3.LEVEL_UNSET;

        for (Iterator it = sourceLine.iterator(); it.hasNext(); )
        {
            ElementPointer pointer = (ElementPointer) it.next();
            add(pointer.getCell());
            // Each source pointer is cleared once its cell has been taken into this line.
            pointer.clear();
            updateBounds();
        }
        cachedStyle = Alignment3.LEVEL_UNSET;
    }

    /**
     * Only the prefix and suffix pointers are collected, in that order. The main elements are not
     * included.
     */
    public VisitedElements toVisited()
    {
        VisitedElements elems = new VisitedElements();
        Iterator it;
        if (hasPrefixParts)
        {
            for (it = prefixParts.iterator(); it.hasNext();)
            {
                ElementPointer p = (ElementPointer)it.next();
                elems.addElement(p);
            }

        }
        if (hasSuffixParts)
        {
            for (it = suffixParts.iterator(); it.hasNext();)
            {
                ElementPointer p = (ElementPointer)it.next();
                elems.addElement(p);
            }
        }
        return elems;
    }

    @Override
    public void accept(Page2 targetPage)
    {
        super.accept(targetPage);

        // The overall bounds are outlined in the default color, the prefix bounds in the light
        // color and the suffix bounds in the accent color.
        AnnotationColors.addColoredRect(targetPage, getBounds(), AnnotationColors.DEFAULT_COLOR);

        if (hasPrefixParts)
        {
            prefixParts.accept(targetPage);
            AnnotationColors.addColoredRect(targetPage, prefixParts.getBounds(), AnnotationColors.LIGHT_COLOR);
        }
        if (hasSuffixParts)
        {
            suffixParts.accept(targetPage);
            AnnotationColors.addColoredRect(targetPage, suffixParts.getBounds(), AnnotationColors.ACCENT_COLOR);
        }
    }

    @Override
    public Alignment3 getStyle()
    {
        if (cachedStyle == Alignment3.LEVEL_UNSET)
        {
            computeStyle();
        }
        return cachedStyle;
    }

    /**
     * Only the main elements are counted, and each flag is weighted by text length. Example: if 8
     * of 10 characters carry LEVEL_ONE_FLAG, its share is 0.8 > 0.7 and the flag is set, while a
     * share of 7 of 10 is not. When no flag passes, the style becomes LEVEL_NONE.
     */
    private void computeStyle()
    {
        int numChars = 0;
        float[] flags = new float[3];
        for (int i = 0; i < size3(); ++i)
        {
            if ((Alignment3.castTo(getElement(i).getStyle().getFlags() & Alignment3.LEVEL_ONE_FLAG.getFlags()) == Alignment3.LEVEL_ONE_FLAG))
            {
                flags[0] += getElement(i).getText().length();
            }
            if ((Alignment3.castTo(getElement(i).getStyle().getFlags() & Alignment3.LEVEL_TWO_FLAG.getFlags()) == Alignment3.LEVEL_TWO_FLAG))
            {
                flags[1] += getElement(i).getText().length();
            }
            if ((Alignment3.castTo(getElement(i).getStyle().getFlags() & Alignment3.LEVEL_THREE_FLAG.getFlags()) == Alignment3.LEVEL_THREE_FLAG))
            {
                flags[2] += getElement(i).getText().length();
            }
            numChars += getElement(i).getText().length();
        }

        for (int i = 0; i < 3; ++i)
        {
            flags[i] /= numChars;
        }

        boolean explicitDefault = false;
        for (int j = 0; j < 3; ++j)
        {
            if (flags[j] <= styleThreshold)
                continue;
            switch (j)
            {
                case 0:
                    // Flags are ORed onto cachedStyle, so two or more flags can be set together.
                    cachedStyle = Alignment3.castTo(cachedStyle.getFlags() | Alignment3.LEVEL_ONE_FLAG.getFlags());
                    explicitDefault = true;
                    break;
                case 1:
                    cachedStyle = Alignment3.castTo(cachedStyle.getFlags() | Alignment3.LEVEL_TWO_FLAG.getFlags());
                    explicitDefault = true;
                    break;
                case 2:
                    cachedStyle = Alignment3.castTo(cachedStyle.getFlags() | Alignment3.LEVEL_THREE_FLAG.getFlags());
                    explicitDefault = true;
                    break;
            }
        }
        if (!explicitDefault)
            cachedStyle = Alignment3.LEVEL_NONE;
    }

    public boolean hasSuffix()
    {
        return hasSuffixParts;
    }

    /** The parts joined before and after the line's own elements: the element pointers of its prefix, then of its suffix. */
    public ArrayList getAllParts()
    {
        ArrayList parts = new ArrayList();
        if (hasPrefixParts)
        {
            for (Iterator it = prefixParts.iterator(); it.hasNext(); )
            {
                msArrayList.add(parts, it.next());
            }
        }
        if (hasSuffixParts)
        {
            for (Iterator it = suffixParts.iterator(); it.hasNext(); )
            {
                msArrayList.add(parts, it.next());
            }
        }
        return parts;
    }

    /**
     * Runs are tagged by source: suffix runs as PRIMARY, prefix runs as SECONDARY and main runs as
     * FALLBACK. Paragraph elements are taken only from the main list and are not wrapped. The
     * result is sorted by position.
     */
    private ArrayList collectFragments(boolean useEmbeddedTrueTypeFonts)
    {
        ArrayList parts = new ArrayList();
        StyledText text;
        ElementPointer p;
        if (hasSuffixParts)
        {
            for (Iterator it = suffixParts.iterator(); it.hasNext(); )
            {
                p = (ElementPointer) it.next();
                if ((text = VariantConverter.castTo(p.getCell(), StyledText.class)) != null)
                {
                    MessageTextsAlt part = new MessageTextsAlt(text, useEmbeddedTrueTypeFonts, FontDefaults.PRIMARY);
                    msArrayList.add(parts, part);
                }
            }
        }
        if (hasPrefixParts)
        {
            for (Iterator it = prefixParts.iterator(); it.hasNext(); )
            {
                p = (ElementPointer) it.next();
                if ((text = VariantConverter.castTo(p.getCell(), StyledText.class)) != null)
                {
                    MessageTextsAlt part = new MessageTextsAlt(text, useEmbeddedTrueTypeFonts, FontDefaults.SECONDARY);
                    msArrayList.add(parts, part);
                }
            }
        }
        for (Iterator it = iterator(); it.hasNext(); )
        {
            p = (ElementPointer) it.next();
            if ((text = VariantConverter.castTo(p.getCell(), StyledText.class)) != null)
            {
                MessageTextsAlt part = new MessageTextsAlt(text, useEmbeddedTrueTypeFonts, FontDefaults.FALLBACK);
                msArrayList.add(parts, part);
            }
            else
            {
                ParagraphElement pe;
                if ((pe = VariantConverter.castTo(p.getCell(), ParagraphElement.class)) != null)
                {
                    msArrayList.add(parts, pe);
                }
            }
        }

        Collections.sort(parts, positionComparator);
        return parts;
    }

    /**
     * One comparator, built once, orders both the collected fragments and the elements joined in
     * getText.
     */
    private static Comparator positionComparator;
    static
    {
        positionComparator = MessageTextsAlt.createComparator();
    }

    private static final int LEVEL_ZERO = 0;
    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;
    private static final int LEVEL_THREE = 3;
    /**
     * Starts from the main elements' bounds. Suffix elements can extend the top edge and both
     * sides. Prefix elements can extend the bottom edge and both sides. Example: bounds x=10,
     * width 50 and a suffix element with minX 5 give x=5, width 55.
     */
    private void updateBounds()
    {
        super.reset();
        bounds = super.getBounds();

        if (hasSuffixParts)
        {
            for (int i = 0; i < suffixParts.size3(); i++)
            {
                if (bounds.getMinY() > suffixParts.getElement(i).getBounds().getMinY())
                {
                    bounds.setHeight(bounds.getHeight() + (bounds.getMinY() - suffixParts.getElement(i).getBounds().getMinY()));
                    bounds.setY(suffixParts.getElement(i).getBounds().getY());
                }
                if (bounds.getMinX() > suffixParts.getElement(i).getBounds().getMinX())
                {
                    bounds.setWidth(bounds.getWidth() + (bounds.getMinX() - suffixParts.getElement(i).getBounds().getMinX()));
                    bounds.setX(suffixParts.getElement(i).getBounds().getX());
                }
                if (bounds.getMaxX() < suffixParts.getElement(i).getBounds().getMaxX())
                {
                    bounds.setWidth(bounds.getWidth() + (suffixParts.getElement(i).getBounds().getMaxX() - bounds.getMaxX()));
                }
            }
        }

        if (hasPrefixParts)
        {
            for (int i = 0; i < prefixParts.size3(); i++)
            {
                if (bounds.getMaxY() < prefixParts.getElement(i).getBounds().getMaxY())
                {
                    bounds.setHeight(bounds.getHeight() + (prefixParts.getElement(i).getBounds().getMaxY() - bounds.getMaxY()));
                }
                if (bounds.getMinX() > prefixParts.getElement(i).getBounds().getMinX())
                {
                    bounds.setWidth(bounds.getWidth() + (bounds.getMinX() - prefixParts.getElement(i).getBounds().getMinX()));
                    bounds.setX(prefixParts.getElement(i).getBounds().getX());
                }
                if (bounds.getMaxX() < prefixParts.getElement(i).getBounds().getMaxX())
                {
                    bounds.setWidth(bounds.getWidth() + (prefixParts.getElement(i).getBounds().getMaxX() - bounds.getMaxX()));
                }
            }
        }
    }
}
