/*
 * Base for page layout handlers that collect elements into page groups on a context stack.
 * layoutPage adds a line break to the current page and then pushes a new ElementGroup2 that
 * carries the page size and margins. That group also becomes the brush that addPicture adds to.
 * visitNode hands containers to the subclass's visitElement. processRoot runs refinement passes
 * over a root group on its own.
 */
package com.spire.pdf.packages;

public abstract class PageLayoutBase extends LayoutHandler
{
    private static float baseScale = 1;
    private static float lineSpacingFactor = 1.5F;

    private boolean forceLayout = false;
    private static final float minPadding = 0.25F;
    /**
     * Distance within which a page's stored top and left margins count as matching a new content
     * rectangle.
     */
    private static final float defaultTolerance = 30;

    public abstract boolean visitElement(ElementContainer c, VisitedElements m);

    public PageLayoutBase(LayoutContext d)
    {
        super(null, d);
    }

    /**
     * Returns false only when the top layer stores margins and both its top and left margins lie
     * within defaultTolerance of r's minimum y and x. An empty stack or a top layer without
     * margins gives true.
     */
    private boolean needsPageUpdate(FloatSize s, FloatRect r)
    {
        boolean b = false;
        if(context.getStack().size() != 0)
        {
            if(context.getTopLayer().getAttributes().contains(AttributeKey.TOP_MARGIN))
            {
                b |= !TextElementComparer.isWithin(((Float)context.getTopLayer().getAttributes().getValue(AttributeKey.TOP_MARGIN)).floatValue(),
                    r.getMinY(), defaultTolerance);
                float top = ((Float)context.getTopLayer().getAttributes().getValue(AttributeKey.LEFT_MARGIN)).floatValue();
                b |= !TextElementComparer.isWithin(top, r.getMinX(), defaultTolerance);
                if(b)
                {
                    return true;
                }
            }
            else if(!context.getTopLayer().getAttributes().contains(AttributeKey.TOP_MARGIN))
            {
                return true;
            }
        }
        else
        {
            b = true;
        }
        return b;
    }

    public void addPicture(ParagraphElement pe)
    {
        FormatTable attributes = createElementAttributes(pe);
        PictureLayout l = new PictureLayout(pe, false, true, pe.getAlignment(), attributes);
        context.getBrush().add(l);
        context.setScaleX(pe.getBounds().getMaxY());
    }

    @Override
    public boolean visitNode(LayoutElement e)
    {
        ElementContainer g = VariantConverter.castTo(e, ElementContainer.class);
        // A null e raises IllegalArgumentException. Otherwise visitElement receives g and a new
        // VisitedElements set, and its result is returned.
        if(e == null)
        {
            throw new IllegalArgumentException(ByteUtils.xorTransform("") + toString());
        }
        boolean b = true;
        VisitedElements m = new VisitedElements();
        b &= visitElement(g, m);
        return b;
    }

    public void layoutPage(FloatSize s, FloatRect r)
    {
        boolean b = needsPageUpdate(s, r);
        context.setScaleX(0.0F);
        context.setScaleY(0.0F);
        // With b set to true, the condition below always holds. Each call therefore pushes a new
        // page group with margins, and pageSizeDiffers is not evaluated.
        b = true;
        // This must run before the push, since afterwards the top layer would be the new, empty
        // group.
        appendLineBreak();
        if((b) || (context.getStack().size() == 0) || (pageSizeDiffers(s)) || (this.forceLayout))
        {
            writePageAttributes(s, r, b);
        }
    }

    public static void processRoot(ElementGroup r, VisitedElements m)
    {
        // the change flag is never reset, so one change keeps the passes running
        boolean b = false;
        int i = 0;
        while(i < ElementRefiner.maxPasses())
        {
            b |= ElementRefiner.refineGroups(r, m);
            b |= SegmentSplitter.splitUnvisited(r, m);
            b |= ElementRefiner.mergeAdjacent(r, m);
            // If the first pass changes nothing, the loop exits before normalize. Otherwise all
            // maxPasses passes run, each followed by normalize.
            if(!b)
            {
                break;
            }
            i++;
            r.normalize();
        }
    }

    private void writePageAttributes(FloatSize s, FloatRect r, boolean writeMargins)
    {
        FormatTable attributes = new FormatTable();

        attributes.put(AttributeKey.WIDTH, s.getWidth());
        attributes.put(AttributeKey.HEIGHT, s.getHeight());
        float minimum = 0.0F;
        if(writeMargins)
        {
            attributes.put(AttributeKey.TOP_MARGIN, Math.max(r.getMinY(), minimum));
            attributes.put(AttributeKey.BOTTOM_MARGIN, Math.max(s.getHeight() - r.getMaxY(), minimum));
            attributes.put(AttributeKey.LEFT_MARGIN, Math.max(r.getMinX(), minimum));
            attributes.put(AttributeKey.RIGHT_MARGIN, Math.max(s.getWidth() - r.getMaxX(), minimum));
        }
        ElementGroup2 g = new ElementGroup2(attributes);
        // The group becomes both the top layer and the brush, so later additions such as
        // addPicture go into it.
        context.getStack().push(g);
        context.setBrush(g);
    }

    private boolean pageSizeDiffers(FloatSize s)
    {
        float w = ((Float)context.getTopLayer().getAttributes().getValue(AttributeKey.WIDTH)).floatValue();
        float h = ((Float)context.getTopLayer().getAttributes().getValue(AttributeKey.HEIGHT)).floatValue();
        if((TextElementComparer.isEqualFloat(w, s.getWidth())) &&
            (TextElementComparer.isEqualFloat(h, s.getHeight())))
        {
            return false;
        }
        return true;
    }

    public FormatTable createElementAttributes(LayoutElement e)
    {
        FormatTable attributes = new FormatTable();
        attributes.put(AttributeKey.Y, e.getBounds().getY());
        // For example, height 20 with margin 4 gives 26, and width 100 with minimum 120 and margin
        // 4 gives 124.
        attributes.put(AttributeKey.HEIGHT, e.getBounds().getHeight() + e.getMargin() * lineSpacingFactor
            );

        attributes.put(AttributeKey.X, e.getBounds().getX());
        attributes.put(AttributeKey.WIDTH, Math.max(e.getMinWidth(), e.getBounds().getWidth())
            + e.getMargin() * baseScale);
        return attributes;
    }

    public void setForceLayout(boolean b)
    {
        this.forceLayout = b;
    }

    private void appendLineBreak()
    {
        if(context.getStack().size() == 0)
        {
            return;
        }
        if(context.getTopLayer().size() == 0)
        {
            return;
        }
        NodeGroup2 l = VariantConverter.castTo(context.getTopItem(),
            NodeGroup2.class);
        if(l == null)
        {
            return;
        }
        if(l.size() == 0)
        {
            return;
        }
        if((l.get(l.size() - 1) instanceof PartResult))
        {
            PartResult p = (PartResult)l.get(l.size() - 1);
            // Runs of one character or less, or runs already ending in a carriage return, get no
            // extra break.
            if(p.getText().length() <= 1)
            {
                return;
            }
            if(p.getText().charAt(p.getText().length() - 1) == '\r')
            {
                return;
            }
            // The break is its own group holding a single carriage-return run, and it is added to
            // the top layer rather than to l.
            NodeGroup2 breakList = new NodeGroup2(new FormatTable());
            breakList.add(new PartResult("\r", FontDefaults.DEFAULT_FONT,
                new FormatTable(), 0));

            context.getTopLayer().add(breakList);
        }
    }
}
