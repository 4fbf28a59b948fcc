package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Dispatches a DOM event on a node: to the capturing listeners of its ancestors from the root
 * down, to the node's own listeners of the given phase, then to the bubbling listeners of its
 * ancestors from the parent up, until a listener stops its propagation.
 */
public class EventDispatch {
    private final XmlNode2 target;
    private final EventImpl event;
    private final PhaseType targetPhase;

    public EventDispatch(XmlNode2 target, EventImpl event, PhaseType targetPhase) {
        this.target = target;
        this.event = event;
        this.targetPhase = targetPhase;
    }

    public void dispatch() {
        event.setTarget(target);
        // Ancestors are collected parent first, so index 0 is the parent and the last entry is the
        // root.
        List<XmlNode2> ancestors = new ArrayList<XmlNode2>();
        for (XmlNode2 node = target.getParentNode(); node != null; node = node.getParentNode()) {
            ancestors.add(node);
        }
        // Capture runs from the root down, and a stop by any listener ends the loop before the
        // next node.
        for (int i = ancestors.size() - 1; i >= 0 && !event.isPropagationStopped(); i--) {
            notify(ancestors.get(i), PhaseType.CAPTURING);
        }
        if (!event.isPropagationStopped()) {
            // The target is notified in the phase given to the constructor, which need not be
            // CAPTURING or BUBBLING.
            notify(target, targetPhase);
        }
        // Bubbling then climbs from the parent up to the root.
        for (int i = 0; i < ancestors.size() && !event.isPropagationStopped(); i++) {
            notify(ancestors.get(i), PhaseType.BUBBLING);
        }
        // Only the current target is cleared after dispatch; the target stays set.
        event.setCurrentTarget(null);
    }

    /** Whether a listener cancelled the event (its default action is not to happen). */
    public boolean isStopped() {
        return event.isDefaultPrevented();
    }

    private void notify(XmlNode2 node, PhaseType phase) {
        event.setCurrentTarget(node);
        event.setPhase(phase);
        // Every listener of a node runs even when one of them stops propagation, because the stop
        // is only checked between nodes.
        for (Iterator it = node.getEventListeners(event, phase).iterator(); it.hasNext();) {
            ((DomEventListener) it.next()).handleEvent(event);
        }
    }
}
