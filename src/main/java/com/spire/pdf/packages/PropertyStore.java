/*
 * Keeps two tables of named values: values, keyed by a plain string, and pairValues, keyed by a
 * QualifiedName built from a namespace and a local name. The adders throw ArgumentException2 on a
 * null, empty or already present name, while lookups and removals use the key as given. Pair
 * values are normalized before they are stored, so numbers end up as doubles and unknown objects
 * as strings. Building the store creates valueChanged, whose constructor installs its dispatcher
 * in handler through setHandler.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;
import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.PdfTextLayout;

public class PropertyStore
{
    public Hashtable values;
    public Hashtable pairValues;
    public final Event<PropertyEventHandler> valueChanged;
    private PropertyEventHandler handler;
    
    public PropertyStore() {
        super();
        this.valueChanged = new ValueChangedEvent(this);
        this.values = new Hashtable();
        this.pairValues = new Hashtable();
    }
    
    /**
     * Called by ValueChangedEvent's constructor to install its dispatcher. Returns the handler it
     * has just set.
     */
    public static PropertyEventHandler setHandler(final PropertyStore propertyStore, final PropertyEventHandler handler) {
        return propertyStore.handler = handler;
    }
    
    @MemberAttribute(kind = 6, enabled = true)
    public void set(final String str, final Object o) {
        if (str == null) {
            throw new ArgumentException2(DocumentContent.getText(""));
        }
        if ("".equals(str)) {
            throw new ArgumentException2(PdfTextLayout.transformChars(""));
        }
        // An existing name is never overwritten. To replace a value, remove it first, then set it
        // again.
        if (this.values.contains(str)) {
            throw new ArgumentException2(DocumentContent.getText(""));
        }
        this.values.set_Item(str, o);
    }
    
    public Object get(final String str) {
        return this.values.get_Item(str);
    }
    
    public Object remove(final String key) {
        // The value is read before removal, so the caller gets back what was stored under the key.
        final Object value = this.get(key);
        this.values.removeItem(key);
        return value;
    }
    
    /**
     * Empties both tables but keeps valueChanged and its handlers.
     */
    public void clear() {
        this.values.clear();
        this.pairValues.clear();
    }
    
    public void addPair(final String namespaceURI, final String localName, Object normalizeValue) {
        if (localName == null) {
            throw new ArgumentException2(DocumentContent.getText(""));
        }
        if ("".equals(localName)) {
            throw new ArgumentException2(PdfTextLayout.transformChars(""));
        }
        // The namespace may be empty; only the local name has to be non-empty.
        if (namespaceURI == null) {
            throw new ArgumentException2(DocumentContent.getText(""));
        }
        final QualifiedName key = new QualifiedName(namespaceURI, localName);
        if (this.pairValues.contains(key)) {
            throw new ArgumentException2(PdfTextLayout.transformChars(""));
        }
        // Normalizing runs after validation, so a rejected pair is never converted. A null value
        // fails inside normalizeValue at o.toString().
        normalizeValue = this.normalizeValue(normalizeValue);
        this.pairValues.set_Item(key, normalizeValue);
    }
    
    public Object getPair(final String s, final String s2) {
        // Only the namespace is checked; a null local name goes to QualifiedName unchanged.
        if (s == null) {
            throw new ArgumentException2(PdfTextLayout.transformChars(""));
        }
        return this.pairValues.get_Item(new QualifiedName(s, s2));
    }
    
    public Object removePair(final String s, final String s2) {
        final QualifiedName key = new QualifiedName(s, s2);
        // The lookup goes through getPair, so a null namespace throws before anything is removed.
        final Object pair = this.getPair(s, s2);
        this.pairValues.removeItem(key);
        return pair;
    }
    
    // Keeps strings, booleans, doubles and XPath values; other numbers become doubles, the rest strings.
    private Object normalizeValue(final Object o) {
        if (o instanceof String) {
            return o;
        }
        if (o instanceof Boolean) {
            return o;
        }
        if (o instanceof Double) {
            return o;
        }
        if (o instanceof XPathNavigator) {
            return o;
        }
        if (o instanceof XPathNodeIterator) {
            return o;
        }
        // For example, the Short 7 is stored as the Double 7.0.
        if (o instanceof Short) {
            final short shortValue = (short)o;
            return (double)shortValue;
        }
        if (o instanceof Integer) {
            final int intValue = (int)o;
            return (double)(intValue & 0xFFFF);
        }
        if (o instanceof Integer) {
            final int intValue2 = (int)o;
            return (double)intValue2;
        }
        // A long beyond 2^53 in magnitude may lose precision when it becomes a double.
        if (o instanceof Long) {
            final long longValue = (long)o;
            return (double)longValue;
        }
        if (o instanceof Long) {
            final long longValue = (long)o;
            return (double)longValue;
        }
        if (o instanceof Float) {
            final float floatValue = (float)o;
            return (double)floatValue;
        }
        if (o instanceof FixedDecimal) {
            final FixedDecimal fixedDecimal = (FixedDecimal)o;
            return FixedDecimal.toDoubleValue(fixedDecimal);
        }
        return o.toString();
    }
}
