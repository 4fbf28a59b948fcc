/*
 * Analyzes a page's elements into a grouped ElementContainer and lays it out through a strategy
 * that writes into a ContentStack. The constructor copies settings from a RenderState into the
 * static LayoutDefaults and into a LayoutContext, then picks FixedPageLayout or FlowPageLayout by
 * blend mode. processPage analyzes one page, sizes the strategy with the page size and the content
 * bounds, and visits the container; getResult hands back the shared stack. analyze takes a FIXED
 * path (scale, flag images, rebuild, normalize, group, simplify) or, for other modes, a path that
 * builds without tables, flattens nested containers and splits rows around paragraph elements.
 * adjustLabels separately merges chained text fragments and drops those left empty.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PageTableExtractor {

    private RenderState options;
    private PageLayoutBase strategy;
    /**
     * Holds the ContentStack that every processPage call writes into.
     */
    private LayoutContext writer;

    /**
     * Passes an empty table list, so the table flattening and replacement steps in buildDocument
     * have nothing to act on.
     */
    private static ElementContainer buildWithoutTables(ElementList2 text, ElementList2 images) {
        return buildDocument(text, images, new ElementList2());
    }

    /**
     * Collects rows that contain a ParagraphElement as a list where each ParagraphElement stands
     * alone and the other elements between them are regrouped into new rows.
     */
    private static void splitRows(ElementContainer root) {
        ElementList2 elementList = new ElementList2();
        Iterator it = root.iterator();

        while (it.hasNext()) {
            ElementPointer pointer = (ElementPointer)it.next();
            ElementSegment 行 = VariantConverter.castTo(pointer.getCell(), ElementSegment.class);
            if (行 != null) {
                boolean flag = false;
                // One ParagraphElement among the row's children is enough to split it, so the scan
                // stops at the first.
                Iterator children = ((ElementSegment)pointer.getCell()).iterator();

                while (children.hasNext()) {
                    ElementPointer child = (ElementPointer)children.next();
                    if (child.getCell() instanceof ParagraphElement) {
                        flag = true;
                        break;
                    }
                }

                // rows holding a picture are split so that each picture stands on its own
                if (flag) {
                    ElementSegment row = new ElementSegment();

                    // Walks every fragment in order. Example: elements A, P, B with P a
                    // ParagraphElement give a row holding A, then P on its own, then a row holding
                    // B.
                    for(int i = 0; i < 行.count(); ++i) {
                        TextFragmentList fragmentRow = 行.getFragment(i);

                        for(int j = 0; j < fragmentRow.size3(); ++j) {
                            LayoutElement layoutElement = fragmentRow.getElement(j);
                            if (layoutElement instanceof ParagraphElement) {
                                if (row.size() != 0) {
                                    elementList.add(row);
                                    row = new ElementSegment();
                                }

                                elementList.add(layoutElement);
                            } else {
                                row.add(layoutElement);
                            }
                        }
                    }

                    if (row.size() != 0) {
                        elementList.add(row);
                    }

                    // The original row is emptied after its elements have been moved into the new
                    // list.
                    行.clearLines();
                }
            }
        }

        root.clear();
        root.addAll(elementList);
    }

    public PageTableExtractor(RenderState options) {
        this.options = options;
        // LayoutDefaults fields are static, so these settings are shared with every other
        // instance.
        LayoutDefaults.apply(this.options.getLineWidth());
        LayoutDefaults.strokeEnabled = this.options.isStrokeEnabled();
        // Any mode other than FIXED forces flattening on the options.
        if (this.options.getBlendMode() != ExportFormat.FIXED) {
            this.options.setFlattened(true);
        }

        ContentStack contentBuffer = new ContentStack();
        this.writer = new LayoutContext(contentBuffer);
        this.writer.dirty = this.options.isStroking();
        this.writer.locked = this.options.isOverprint();
        this.writer.context = this.options.getBlendMode();
        // Must run after the writer is built, because both strategies are created around it.
        this.initStrategy();
    }

    /**
     * Only FIXED and FLOW have a strategy; any other blend mode throws.
     */
    private void initStrategy() {
        switch (this.options.getBlendMode()) {
            case FIXED:
                this.strategy = new FixedPageLayout(this.writer);
                break;
            case FLOW:
                this.strategy = new FlowPageLayout(this.writer);
                break;
            default:
                throw new IllegalStateException(Messages.unscramble(""));
        }

        this.strategy.setForceLayout(this.options.isClipping());
    }

    /**
     * For each table, finds the container elements lying within the table's bounds and dissolves
     * every ElementGroup among them: its children are collected and the group's pointer is
     * cleared. The container then takes the collected elements through replaceAll.
     */
    private static void flattenTables(ElementList2 container, ElementList2 tables) {
        ElementList2 elementList = new ElementList2();
        Iterator it = tables.iterator();

        while (it.hasNext()) {
            ElementPointer pointer = (ElementPointer)it.next();
            Iterator found = container.findWithin(pointer.getCell().getBounds()).iterator();

            while (found.hasNext()) {
                ElementPointer pointer2 = (ElementPointer)found.next();
                ElementGroup group;
                if ((group = VariantConverter.castTo(pointer2.getCell(), ElementGroup.class)) != null) {
                    Iterator it3 = group.iterator();
                    while (it3.hasNext()) {
                        ElementPointer pointer3 = (ElementPointer)it3.next();
                        elementList.add(pointer3.getCell());
                    }

                    pointer2.clear();
                }
            }
        }

        container.replaceAll(elementList);
    }

    public static ElementContainer analyzePage(Page2 curFixedPage, ExportFormat mode) {
        return analyze(curFixedPage, mode, false);
    }

    /**
     * Content accumulates here across processPage calls.
     */
    public ContentStack getResult() {
        return this.writer.getStack();
    }

    /**
     * Each text fragment heading a getNext chain absorbs the text of every fragment after it, with
     * the horizontal gap added to the appended width. Example: f at minX 10 with width 20 and the
     * next fragment at minX 35 with width 8 appends width 8 + 5 = 13; overlaps give a gap of 0.
     */
    public void adjustLabels(Page2 curFixedPage) {
        for(int i = 0; i < curFixedPage.childCount(); ++i) {
            PdfTextFragment f = VariantConverter.castTo(curFixedPage.getChild(i), PdfTextFragment.class);
            if (f != null) {
                float lineWidth = 0.0F;
                lineWidth += f.getWidth();

                // merge the chained fragments into the first one
                PdfTextFragment next = f;
                // next is reassigned to f and f's link jumps past the absorbed fragment, so the
                // loop runs until f's chain ends.
                while (next.getNext() != null) {
                    PdfTextFragment fragment = f.getNext();
                    if (f.getPaddingText() != "") {
                        f.append(f.getPaddingText(), f.getFont().getAverageWidth() * f.getPaddingText().length());
                    }

                    float splitValue;
                    if ((splitValue = fragment.getBounds().getMinX() - f.getBounds().getMinX() - f.getBounds().getWidth()) < 0.0F) {
                        splitValue = 0.0F;
                    }

                    f.append(fragment.getText(), fragment.getBounds().getWidth() + splitValue);
                    f.setPaddingText(fragment.getPaddingText());
                    next = f;
                    f.setNext(fragment.getNext());
                    lineWidth += fragment.getWidth();
                    // Emptied fragments are unlinked and left with empty text so the second pass
                    // removes them.
                    fragment.setText("");
                    fragment.setNext(null);
                    fragment.setPaddingText("");
                    fragment.setFont(null);
                }

                // Positive spacing is reduced by the total width over 1000 per character. Example:
                // total width 2000 over 4 characters lowers it by 0.5.
                if (f.getCharSpacing() > 0.0F) {
                    f.setCharSpacing(f.getCharSpacing() - lineWidth / 1000.0F / f.getText().length());
                }
            }
        }

        // Runs backward so removing a child does not shift the indices still to be visited.
        for(int i = curFixedPage.childCount() - 1; i >= 0; --i) {
            PdfTextFragment pdfTextFragment = VariantConverter.castTo(curFixedPage.getChild(i), PdfTextFragment.class);
            if (pdfTextFragment != null && pdfTextFragment.getText().equals("")) {
                curFixedPage.removeChildAt(i);
            }
        }
    }

    public static ElementContainer analyze(Page2 curFixedPage, ExportFormat mode, boolean isNagetivePosition) {
        ElementList2 elementList = new ElementList2(curFixedPage);
        // Merging is allowed for every mode except FLOW.
        elementList.setAllowMerge(mode != ExportFormat.FLOW);
        SpaceNormalizer.applyDefaultFormat(elementList);
        ElementVisitor elementVisitor = ElementList2.fromPage(curFixedPage);
        // Roots with more than 500 entries are passed to TreeLogger.
        if (elementVisitor.getRoot().size() > 500) {
            TreeLogger.log(elementVisitor.getRoot());
        }

        ElementContainer elementContainer;
        // In the FIXED path the visitor's root is attached to the grouped container after grouping
        // and simplification, and the annotations are added in both paths.
        if (mode == ExportFormat.FIXED) {
            SpaceNormalizer.scaleToWidth(elementList);
            flagIsolatedImages(elementVisitor.getRoot(), elementList);
            SpaceNormalizer.rebuildLayout(elementList);
            SpaceNormalizer.normalizeSpace(elementList);
            elementContainer = new ElementGrouper().groupElements(elementList);
            ElementSimplifier.simplifyTree(elementContainer);
            elementContainer.setRoot(elementVisitor.getRoot());
            elementContainer.add(elementVisitor.getAnnotations());
        } else {
            SpaceNormalizer.scaleToWidth(elementList);
            elementContainer = buildWithoutTables(elementList, elementVisitor.getRoot());
            elementContainer = flattenNested(elementContainer);
            elementContainer.add(elementVisitor.getAnnotations());
        }

        return elementContainer;
    }

    public void processPage(Page2 curFixedPage) {
        ElementContainer elementContainer;
        // A clone of the analyzed content's bounds is passed to the strategy along with the page
        // size before the container is visited.
        FloatRect rectangle = (elementContainer = this.analyzeForOptions(curFixedPage)).getBounds().Clone();
        this.strategy.layoutPage(curFixedPage.getSize(), rectangle);
        // A false result from visitNode aborts the page with an IllegalStateException.
        if (!this.strategy.visitNode(elementContainer)) {
            throw new IllegalStateException(MessageCatalog4.decode(""));
        }
    }

    private ElementContainer analyzeForOptions(Page2 curFixedPage) {
        return analyze(curFixedPage, this.options.getBlendMode(), this.options.isFillEnabled());
    }

    /**
     * Marks a ParagraphElement with non-empty bounds visible whenever findOverlapping, called with
     * 0.75, returns any text element.
     */
    private static void flagIsolatedImages(ElementList2 images, ElementList2 text) {
        Iterator it = images.iterator();

        while (it.hasNext()) {
            ParagraphElement picture;
            if ((picture = VariantConverter.castTo(((ElementPointer)it.next()).getCell(), ParagraphElement.class)) != null && !picture.getBounds().isEmpty()) {
                VisitedElements image = text.findOverlapping(picture.getBounds(), 0.75F);
                if (!image.isEmpty()) {
                    picture.setVisible(true);
                }
            }
        }

    }

    /**
     * Order: flag images against text, merge images into text, normalize spacing, dissolve groups
     * inside tables, merge the tables, then group the result.
     */
    private static ElementContainer buildDocument(ElementList2 text, ElementList2 images, ElementList2 tables) {
        flagIsolatedImages(images, text);
        text.replaceAll(images);
        SpaceNormalizer.normalizeSpace(text);
        flattenTables(text, tables);
        text.replaceAll(tables);
        return (new ElementGrouper()).groupElements(text);
    }

    /**
     * Recursively expands nested ElementContainers depth-first into one flat container, calling
     * splitRows at each level before returning it.
     */
    private static ElementContainer flattenNested(ElementContainer root) {
        ElementContainer flattened = new ElementContainer(false);
        Iterator it = root.iterator();

        while (it.hasNext()) {
            ElementPointer pointer;
            if ((pointer = (ElementPointer)it.next()).getCell() instanceof ElementContainer) {
                flattened.addAll(flattenNested((ElementContainer)pointer.getCell()));
            } else {
                flattened.add(pointer.getCell());
            }
        }

        splitRows(flattened);
        return flattened;
    }
}
