/*
 * Layout handler that recognises numbered and bulleted lists inside a numbered container. It reads
 * the text groups of the first row into ListItems and splits them into runs of items that continue
 * one another. It then lays out the cells of the second row, pairing each cell with the items
 * whose markers the comparer finds mostly above it. Control enters through visitNode, which falls
 * back to the base handler when no numbering applies. Pending bullets are flushed into the context
 * brush before unmatched content is handled.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ListNumberingProcessor extends LayoutHandler {
    /**
     * Number given to the marker-style items that findLevel creates.
     */
    private int nextNumber = 0;
    private TextLayoutHandler numberingContext;
    /**
     * Upper bound for each parsed level number; findLevel rejects an item with any level above
     * 32767.
     */
    private static final int MAX_LEVEL = Short.MAX_VALUE;
    /**
     * Pending bullet elements; flushBullets moves them into the context brush and empties the
     * list.
     */
    private ArrayList bullets = new ArrayList();

    public ListNumberingProcessor(LayoutHandler next, LayoutContext context) {
        super(next, context);
        numberingContext = new TextLayoutHandler(context);
    }

    /**
     * Treats the first child of the container's first child list as the row of list markers and
     * the second child as the content row. The result comes only from processSecondRow, so it
     * stays false when collectRows finds no items or when the second child is not an ElementGroup.
     */
    private boolean applyNumbering(ElementContainer list) {
        boolean changed = false;
        ElementSegment line;
        if ((line = VariantConverter.castTo(list.getChildList(0).getChild(0), ElementSegment.class)) != null) {
            ElementContainer bulletGroup = new ElementContainer(true);
            ArrayList listBlocks = null;
            // One-element array used as an out parameter; collectRows stores the list of runs in
            // slot 0.
            ArrayList[] arrayListHolder = {listBlocks};
            boolean booleanHolder = collectRows(line, arrayListHolder, bulletGroup);
            listBlocks = arrayListHolder[0];
            if (booleanHolder) {
                ElementGroup row;
                if ((row = VariantConverter.castTo(list.getChildList(0).getChild(1), ElementGroup.class)) != null) {
                    changed = processSecondRow(row, listBlocks);
                }

                // Groups rejected as list items are collected here and handed to the base handler
                // as one container; the call is skipped when none were rejected.
                if (bulletGroup.count() != 0) {
                    super.visitNode(bulletGroup);
                }
            }
        }

        return changed;
    }

    /**
     * Returns true for an empty list. The elements are unboxed as int, so each one must be an
     * Integer.
     */
    private boolean isWithinMaxLevel(ArrayList numberLevels) {
        boolean withinMax = true;
        for (Object level : numberLevels) {
            if ((int) level > MAX_LEVEL) {
                withinMax = false;
                break;
            }
        }
        return withinMax;
    }

    /**
     * Normalizes the container first, then handles each cell in turn. A matched container gets an
     * empty placeholder row for its markers and is visited through this class's visitNode, so
     * nested lists get the same treatment. Each cell overwrites changed, so the result is that of
     * the last cell.
     */
    private boolean processContent(ElementContainer content, ArrayList listBlocks) {
        boolean changed = false;
        ContainerUtil.normalize(content);
        Iterator iterator = content.iterator();

        while (iterator.hasNext()) {
            ElementPointer item = (ElementPointer) iterator.next();
            // Matching is done before the cell is moved to its grandparent on the next line.
            ArrayList listBlock = this.matchAllBullets(item.getCell(), listBlocks);
            item.getCell().setParent(item.getCell().getParent().getParent());
            if (listBlock != null) {
                ArrayList temp;
                if (item.getCell() instanceof ElementSegment) {
                    temp = new ArrayList();
                    // Wraps the matched items as a single run, so processRow receives the same
                    // list-of-runs shape as listBlocks.
                    msArrayList.add(temp, listBlock);
                    changed = this.processRow((ElementSegment) item.getCell(), temp);
                } else if (item.getCell() instanceof ElementContainer) {
                    temp = new ArrayList();
                    msArrayList.add(temp, listBlock);
                    ElementSegment row = new ElementSegment();
                    row.setParent(item.getCell().getParent());
                    this.processRow(row, temp);
                    changed = this.visitNode(item.getCell());
                    // Measured against the cell's new parent set above. For example, a bottom at
                    // 300 under a parent whose top is at 120 advances the context by 180.
                    context.advance(item.getCell().getBounds().getBottom()
                            - item.getCell().getParent().getBounds().getTop());
                }
            } else {
                this.flushBullets();
                // Overrides the reparent above: the cell is laid out under content's grandparent,
                // then restored to content as its parent after the visit.
                item.getCell().setParent(content.getParent().getParent());
                layoutNode(item.getCell(), context);
                changed = this.visitNode(item.getCell());
                item.getCell().setParent(content);
            }
        }
        return changed;
    }

    /**
     * Builds a ListItem from the text of the first child of group curLineIdx. Text that
     * ListItem.isMarker accepts gives an item numbered with nextNumber and leaves levels[0] null.
     * Other text goes to ListItem.parseLevels, which reports level numbers in levels[0]. Any level
     * above MAX_LEVEL makes the result null, and collectRows then sends the group to the
     * leftovers.
     */
    private ListItem findLevel(ElementSegment firstRow, int curLineIdx, ArrayList[] levels) {
        ListItem curItem = null;
        levels[0] = null;
        ArrayList[] arrayListHolder;
        if (ListItem.isMarker(firstRow.getGroup(curLineIdx).getChild(0).getText())) {
            curItem = new ListItem(firstRow.getGroup(curLineIdx).getChild(0), this.nextNumber);
            arrayListHolder = levels;
        } else {
            if (ListItem.parseLevels(firstRow.getGroup(curLineIdx).getChild(0).getText(), levels)) {
                curItem = new ListItem(firstRow.getGroup(curLineIdx).getChild(0), levels[0]);
            }

            arrayListHolder = levels;
        }
        // In both branches arrayListHolder is the levels array itself, so this checks whatever
        // parseLevels stored.
        if (arrayListHolder[0] != null && !this.isWithinMaxLevel(levels[0])) {
            curItem = null;
        }

        return curItem;
    }

    /**
     * Returns the items of one run whose marker TextElementComparer.isMostlyAbove places over
     * content, or null rather than an empty list when none match. An empty run or a non-ListItem
     * element throws IllegalStateException. Runs built by collectRows always hold at least one
     * item.
     */
    private static ArrayList matchBlocks(ArrayList curList, LayoutElement content) {
        ArrayList blocks = null;
        if (curList.size() == 0) {
            throw new IllegalStateException(FormatTokens.format(""));
        } else {
            for (int i = 0; i < curList.size(); ++i) {
                ListItem item;
                if ((item = VariantConverter.castTo(curList.get(i), ListItem.class)) == null) {
                    throw new IllegalStateException(ErrorMessages9.decode(""));
                }

                if (TextElementComparer.isMostlyAbove(item.getMarker(), content)) {
                    if (blocks == null) {
                        blocks = new ArrayList();
                    }

                    msArrayList.add(blocks, item);
                }
            }
            return blocks;
        }
    }

    /**
     * A segment row is split by SegmentSplitter, and each piece is matched against the runs. A
     * matched piece is moved to the row's parent and passed to processRow. An unmatched piece
     * flushes pending bullets and goes to the base handler under the row's grandparent. A
     * container row goes to processContent, and any other group leaves the result false. The last
     * piece decides the result.
     */
    private boolean processSecondRow(ElementGroup secondRow, ArrayList listBlocks) {
        boolean changed = false;
        ElementSegment line;
        if ((line = VariantConverter.castTo(secondRow, ElementSegment.class)) != null) {
            ElementGroup segments = new ElementGroup(SegmentSplitter.split(line));
            Iterator iterator = segments.iterator();

            while (iterator.hasNext()) {
                ElementPointer item = (ElementPointer) iterator.next();
                ArrayList listBlock;
                if ((listBlock = this.matchAllBullets(item.getCell(), listBlocks)) != null) {
                    ArrayList temp = new ArrayList();
                    msArrayList.add(temp, listBlock);
                    item.getCell().setParent(line.getParent());
                    changed = this.processRow((ElementSegment) item.getCell(), temp);
                } else {
                    this.flushBullets();
                    item.getCell().setParent(secondRow.getParent().getParent());
                    changed = super.visitNode(item.getCell());
                }
            }
        } else {
            ElementContainer container;
            if ((container = VariantConverter.castTo(secondRow, ElementContainer.class)) != null) {
                changed = this.processContent(container, listBlocks);
            }
        }
        return changed;
    }

    /**
     * Adds the bullets to the brush in list order, then clears the list so a later flush does not
     * add them again.
     */
    private void flushBullets() {
        Iterator iterator = this.bullets.iterator();

        while(iterator.hasNext()) {
            LayoutElement2 bullet = (LayoutElement2)iterator.next();
            this.context.getBrush().add(bullet);
        }

        if (this.bullets.size() != 0) {
            this.bullets.clear();
        }

    }

    private boolean processRow(ElementSegment content, ArrayList listBlocks) {
        return true;
    }

    /**
     * Numbering is tried only for a numbered ElementContainer whose first child list has kind 2.
     * When no numbering applies, the base handler handles the node unchanged.
     */
    @Override
    public boolean visitNode(LayoutElement node) {
        boolean changed = false;
        ElementContainer container;
        if ((container = VariantConverter.castTo(node, ElementContainer.class)) != null) {
            if (container.isNumbered() &&
                    container.getChildList(0).getKind() == 2) {
                changed = this.applyNumbering(container);
            }
        }

        if (!changed) {
            return super.visitNode(node);
        }
        // container is non-null here, because changed can only become true through applyNumbering.
        // The container is then laid out here instead of by the base handler.
        this.flushBullets();
        this.layoutNode(container, this.context);

        return changed;
    }

    /**
     * Uses a new TextLayoutHandler over the same context as the next handler in the chain.
     */
    public ListNumberingProcessor(LayoutContext context) {
        this(new TextLayoutHandler(context), context);
    }

    /**
     * Scans the row's groups from the start and stops at the first group whose kind is not 1. An
     * item joins the current run when continuesFrom accepts the run's last item; otherwise the run
     * is closed into listBlocks[0] and a new run starts. For example, items A, B (continuing A)
     * and C (not continuing B) give the runs [A, B] and [C]. Returns whether at least one run was
     * produced.
     */
    private boolean collectRows(ElementSegment firstRow, ArrayList[] listBlocks, ElementContainer leftovers) {
        listBlocks[0] = new ArrayList();
        ArrayList curList = new ArrayList();

        // The pre-increment runs before each test, so j goes from 0 up to groupCount() - 1.
        for (int j = -1; ++j < firstRow.groupCount(); ) {
            if (firstRow.getGroup(j).getKind() != 1) {
                break;
            }

            ArrayList levels = null;
            ArrayList[] arrayListHolder = {levels};
            ListItem markedText = this.findLevel(firstRow, j, arrayListHolder);
            levels = arrayListHolder[0];
            if (markedText == null) {
                leftovers.add(firstRow.getGroup(j).getChild(0));
            } else {
                if (curList.size() != 0) {
                    if (markedText.continuesFrom((ListItem) curList.get(curList.size() - 1))) {
                        msArrayList.add(curList, markedText);
                        continue;
                    }

                    msArrayList.add(listBlocks[0], curList);
                    curList = new ArrayList();
                    msArrayList.add(curList, markedText);
                    continue;
                }

                msArrayList.add(curList, markedText);
            }
        }

        // Closes the last open run; only non-empty runs are ever added.
        if (curList.size() != 0) {
            msArrayList.add(listBlocks[0], curList);
        }

        return listBlocks[0].size() != 0;
    }

    /**
     * Joins the matches of every run into one flat list in run order. Returns null when no run
     * matches, which makes the callers take the unmatched path.
     */
    private ArrayList matchAllBullets(LayoutElement content, ArrayList bullets) {
        ArrayList blocks = null;

        for (int i = 0; i < bullets.size(); ++i) {
            ArrayList matchBullet;
            if ((matchBullet = matchBlocks((ArrayList) bullets.get(i), content)) != null) {
                if (blocks == null) {
                    blocks = new ArrayList();
                }

                blocks.addRange(matchBullet);
            }
        }

        return blocks;
    }
}
