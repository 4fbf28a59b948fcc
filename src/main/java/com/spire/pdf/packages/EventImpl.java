package com.spire.pdf.packages;

/**
 * A DOM event as it is dispatched (EventDispatch): its type, the node it was dispatched on, the
 * node whose listeners it is at, the phase, and whether a listener stopped it going further or
 * cancelled its default action.
 */
public class EventImpl implements Event {
    private final String type;
    private XmlNode2 target;
    private XmlNode2 currentTarget;
    /**
     * The phase is ANY until EventDispatch sets it for each node it visits.
     */
    private PhaseType phase = PhaseType.ANY;
    /**
     * Both flags only ever go from false to true; nothing in this class clears them.
     */
    private boolean propagationStopped;
    private boolean defaultPrevented;

    public EventImpl(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return type;
    }

    public XmlNode2 getTarget() {
        return target;
    }

    public void setTarget(XmlNode2 value) {
        target = value;
    }

    public XmlNode2 getCurrentTarget() {
        return currentTarget;
    }

    public void setCurrentTarget(XmlNode2 value) {
        currentTarget = value;
    }

    public PhaseType getPhase() {
        return phase;
    }

    public void setPhase(PhaseType value) {
        phase = value;
    }

    /** No listener of a further node gets the event (those of the current node still do). */
    public void stopPropagation() {
        propagationStopped = true;
    }

    public boolean isPropagationStopped() {
        return propagationStopped;
    }

    /**
     * Only records the cancellation, which EventDispatch.isStopped reports; propagation goes on
     * regardless.
     */
    public void preventDefault() {
        defaultPrevented = true;
    }

    public boolean isDefaultPrevented() {
        return defaultPrevented;
    }
}
