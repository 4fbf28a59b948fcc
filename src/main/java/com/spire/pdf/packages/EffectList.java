package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The effects of a text or shape (glow, outline and the other ImageRenderer transforms), applied
 * to its rendered node in order of their priority, the enabled ones only.
 */
public class EffectList {
    private final List<ImageRenderer> effects = new ArrayList<ImageRenderer>();

    public void add(ImageRenderer effect) {
        effects.add(effect);
    }

    public int getCount() {
        return effects.size();
    }

    /** The node with each enabled effect applied in turn, lowest priority number first. */
    public ContentNode apply(LayoutNode node, ResourceProvider3 options) {
        // The sort works on a copy, so the list keeps the order of adding. Collections.sort is
        // stable, so effects of equal priority run in the order they were added.
        List<ImageRenderer> ordered = new ArrayList<ImageRenderer>(effects);
        Collections.sort(ordered, new Comparator<ImageRenderer>() {
            @Override
            public int compare(ImageRenderer a, ImageRenderer b) {
                return Integer.compare(a.getPriority(), b.getPriority());
            }
        });
        // With no enabled effect, the node passed in comes back unchanged.
        LayoutNode result = node;
        for (ImageRenderer effect : ordered) {
            // A disabled effect stays in the list and still counts in getCount.
            if (effect.isEnabled()) {
                result = effect.transform(result);
            }
        }
        return result;
    }
}
