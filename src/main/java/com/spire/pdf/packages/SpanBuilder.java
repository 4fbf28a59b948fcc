/*
 * Converts the items of an ElementProvider into a flat list of span objects. Each LineBreakItem
 * appends an empty TextSpan2. Each NamedItem is split by RunSplitter into parts, starting from the
 * last span already in the list. For each part, needsNewSpan checks that span's stroke kind
 * against the part's location to decide whether a new span is appended. The spans field is
 * replaced by each buildSpans call, so an instance runs one build at a time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class SpanBuilder
{
    private ArrayList spans;
    
    private void addSpan() {
        msArrayList.add(this.spans, new TextSpan2());
    }

    /**
     * The result has the input's length, and each character is XORed at its own index, so
     * positions never shift; an empty input gives an empty string.
     */
    public static String decodeString(String s) {
        int unusedKey = (2 ^ 5) << 4 ^ 1;
        int length = s.length();
        char[] chars = new char[length];
        int secondaryKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int index;
        int next = index = length - 1;
        int primaryKey = (3 ^ 5) << 3 ^ 3;
        // walks backwards, alternating between the two keys
        for (; next >= 0; next = index) {
            int position = index;
            char current = s.charAt(position);
            index--;
            chars[position] = (char) (current ^ primaryKey);
            if (index < 0) {
                break;
            }
            int otherPosition = index;
            index--;
            chars[otherPosition] = (char) (s.charAt(otherPosition) ^ secondaryKey);
        }
        return new String(chars);
    }

    /**
     * Item types other than NamedItem and LineBreakItem are ignored.
     */
    public ArrayList buildSpans(final ElementProvider provider) {
        this.spans = new ArrayList();
        for (final Object item : provider.getItems()) {
            if (item instanceof NamedItem) {
                this.processRun((NamedItem) item);
            }
            else if (item instanceof LineBreakItem) {
                this.addSpan();
            }
        }
        return this.spans;
    }
    
    /**
     * Returns true when there is no span yet or its stroke is ALL. With LEADING_ONLY, any part not
     * located LEADING needs a new span; with TRAILING_ONLY, any part not located TRAILING does.
     * Otherwise the part fits the current span.
     */
    private boolean needsNewSpan(final Dimensions runPart, final ShapeInfo currentSpan) {
        if (currentSpan == null) {
            return true;
        }
        if (currentSpan.getStroke() == SpanType.ALL) {
            return true;
        }
        if (currentSpan.getStroke() == SpanType.LEADING_ONLY && runPart.getLocation() != PartType.LEADING) {
            return true;
        }
        if (currentSpan.getStroke() == SpanType.TRAILING_ONLY && runPart.getLocation() != PartType.TRAILING) {
            return true;
        }
        return false;
    }
    
    /**
     * runPart is not read; the new TextSpan2 is appended to the list and returned.
     */
    private ShapeInfo createSpan(final Dimensions runPart) {
        final ShapeInfo span = new TextSpan2();
        msArrayList.add(this.spans, span);
        return span;
    }
    
    /**
     * LEADING parts get a TextElement3, while CENTER and TRAILING parts get a PageSizeSetting; any
     * other location throws IllegalArgumentException.
     */
    private LineBox createRunElement(final Dimensions runPart) {
        LineBox span = null;
        switch (runPart.getLocation()) {
            case LEADING: {
                span = new TextElement3();
                break;
            }
            case CENTER: {
                span = new PageSizeSetting();
                break;
            }
            case TRAILING: {
                span = new PageSizeSetting();
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
        msArrayList.add(this.spans, span);
        return span;
    }
    
    /**
     * Begins from the last span in the list, so consecutive runs share a span until a line break
     * or a mismatched part starts a new one.
     */
    private void processRun(final NamedItem run) {
        ShapeInfo currentSpan = null;
        if (this.spans.size() > 0) {
            currentSpan = (ShapeInfo) this.spans.get(this.spans.size() - 1);
        }
        final Iterator parts = RunSplitter.splitRuns(run).iterator();
        while (parts.hasNext()) {
            final Dimensions runPart = (Dimensions) parts.next();
            if (this.needsNewSpan(runPart, currentSpan)) {
                // A SpanStart part opens a plain TextSpan2; other parts get a location-specific
                // element that receives the part.
                if (runPart instanceof SpanStart) {
                    currentSpan = this.createSpan(runPart);
                }
                else {
                    currentSpan = this.createRunElement(runPart);
                    ((LineBox) currentSpan).addRun(runPart);
                }
            }
        }
    }
}
