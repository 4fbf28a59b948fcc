package com.spire.pdf.packages;

/**
 * The base of a computed style: the properties declared for the element, the parent style, the
 * pseudo element the style is for (null for the element itself) and the counters. A property not
 * declared resolves to the default its caller passes.
 */
public abstract class ModelBase {
    private final PropertySet properties;
    private final ModelBase parent;
    private final PseudoElement element;
    private final CounterManager counterManager;

    protected ModelBase(PropertySet properties, ModelBase parent, PseudoElement element, CounterManager counterManager) {
        this.properties = properties;
        this.parent = parent;
        this.element = element;
        this.counterManager = counterManager;
    }

    public PropertySet getProperties() {
        return this.properties;
    }

    public ModelBase getParent() {
        return this.parent;
    }

    public PseudoElement getElement() {
        return this.element;
    }

    public CounterManager getCounterManager() {
        return this.counterManager;
    }

    /** The property of the given kind declared for this style, or null. */
    public PropertyItem find(TokenType2 type) {
        // Searches only this style's own declarations; the parent is not consulted.
        return this.properties.getPropertyByType(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends PropertyItem> T lookup(TokenType2 type) {
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException where the result is
        // used.
        return (T) this.find(type);
    }

    /** The declared property of the given kind, or the default when there is none. */
    public <T extends PropertyItem> T resolve(TokenType2 type, T defaultValue) {
        T found = this.lookup(type);
        return found != null ? found : defaultValue;
    }

    public <T extends PropertyItem> T lookupOrDefault(TokenType2 type, T defaultValue) {
        return this.resolve(type, defaultValue);
    }

    /** The declared property of the default's own kind, or the default. */
    public <T extends PropertyItem> T resolve(T defaultValue) {
        // The default's key names the kind to look up, so one argument gives both the kind and the
        // fallback.
        return this.resolve(defaultValue.getKey(), defaultValue);
    }
}
