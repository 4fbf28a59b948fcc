/*
 * Keeps style properties in a dictionary keyed by PropertyKey, one entry per key, each tagged with
 * the cascade scope it came from. mergeProperties walks another set, filters user-agent entries,
 * flattens nested operator bodies, and passes each remaining property to cascadeProperty.
 * cascadeProperty resolves inherit values from the parent's computed style, then uses scope,
 * source and specificity to decide whether the new value replaces the stored one. Lookups by
 * pseudo-element fall back to the key without one, while addProperty skips the cascade and always
 * overwrites with DEFAULT scope.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class PropertySet implements IGenericEnumerable<PropertyItem>
{
    private Dictionary<PropertyKey, PropertyEntry> properties;

    public PropertySet() {
        this.properties = new Dictionary<PropertyKey, PropertyEntry>();
    }

    /**
     * Gives null both when the key is absent and when the stored property's owner differs from the
     * requested type.
     */
    public <T extends StyleProperty> T findProperty(final TokenType2 type, final PseudoElement selectorList) {
        final PropertyKey keyWithMode = PropertyKey.of(type, selectorList);
        return (T)(this.properties.containsKey(keyWithMode) ? ((this.properties.get_Item(keyWithMode).getProperty().getOwner() == type) ? this.properties.get_Item(keyWithMode).getProperty() : null) : null);
    }

    /**
     * Extra filtering applies only when using is USER_AGENT: it skips a "table" element whose
     * parent has a given prefix, tokens whose definition is not applicable, and properties that do
     * not match an element carrying user data.
     */
    public void mergeProperties(final PropertySet set, final CascadeScope using, final ParseContext parseContext) {
        for (final PropertyItem item : set) {
            final StyleProperty prop = (StyleProperty) item;
            if (using == CascadeScope.USER_AGENT) {
                if (StringHelper.equalsWithMode(parseContext.getElement().getPrefix(), "table", (short)5) && parseContext.getElement().getParentNode() != null && StringHelper.equalsWithMode(parseContext.getElement().getParentNode().getPrefix(), StringKeyB.decodeKey(""), (short)5)) {
                    continue;
                }
                if (!TokenDefinition.forTokenType(prop.getOwner()).isApplicable()) {
                    continue;
                }
                if (parseContext.getElement().getUserData() != null && !prop.matchesElement(parseContext.getElement())) {
                    continue;
                }
                if (prop.getOwner() == TokenType2.DECLARATION) {
                    final DeclarationProperty proc = (DeclarationProperty)prop;
                    // An important inherit declaration is rebuilt as a plain inherit value with
                    // the same source and token and cascaded at once, so it never reaches the
                    // nested-operator check below.
                    if (proc.isImportant() && proc.isInherit()) {
                        final DeclarationProperty declaration = new DeclarationProperty(new TokenValue(prop.getToken(), new Operand2(1.0f, DefaultValues2.INHERIT)));
                        declaration.setSource(prop.getSource());
                        declaration.setToken(prop.getToken());
                        this.cascadeProperty(declaration, parseContext, using);
                        continue;
                    }
                }
            }
            // Operator properties are not stored themselves; only the leaf properties in their
            // bodies are cascaded.
            final OperatorBase3 nested = VariantConverter.castTo(prop, OperatorBase3.class);
            if (nested != null) {
                this.mergeNestedProperties(nested, parseContext, using);
            }
            else {
                this.cascadeProperty(prop, parseContext, using);
            }
        }
    }

    public <T extends StyleProperty> T getProperty(final TokenType2 type) {
        return this.getPropertyForPseudo(type, null);
    }

    /**
     * An exact match on type and pseudo-element wins; otherwise, for example with type X and a
     * before pseudo-element not stored, the lookup retries with key (X, null). With a null
     * pseudo-element there is no second try.
     */
    public <T extends StyleProperty> T getPropertyForPseudo(final TokenType2 type, final PseudoElement selectorList) {
        final StyleProperty property2 = this.findProperty(type, selectorList);
        if (property2 != null) {
            return (T)property2;
        }
        if (selectorList != null) {
            return this.findProperty(type, null);
        }
        return null;
    }

    /**
     * Resolves the name to a token type and checks only the key without a pseudo-element.
     */
    public boolean hasPropertyByName(final String value) {
        return this.hasPropertyForPseudo(TokenDefinition.forName(value).getType(), null);
    }

    /**
     * Walks the body depth first, so properties nested at any depth reach cascadeProperty in
     * source order; a null body adds nothing.
     */
    private void mergeNestedProperties(final OperatorBase3 operatorBase3, final ParseContext parseContext, final CascadeScope using) {
        if (operatorBase3.getBody() != null) {
            for (final StyleProperty property : operatorBase3.getBody().getEntries()) {
                final OperatorBase3 nested = VariantConverter.castTo(property, OperatorBase3.class);
                if (nested != null) {
                    this.mergeNestedProperties(nested, parseContext, using);
                }
                else {
                    this.cascadeProperty(property, parseContext, using);
                }
            }
        }
    }

    @Override
    public IGenericEnumerator iterator() {
        return this.getEnumerator();
    }

    public boolean hasProperty(final TokenType2 type) {
        return this.hasPropertyForPseudo(type, null);
    }

    public PropertyItem getPropertyByType(final TokenType2 type) {
        return this.getProperty(type);
    }

    public PropertyItem getPropertyByPseudoType(final TokenType2 type, final PseudoType type2) {
        return this.getPropertyWithPseudoType(type, type2);
    }

    /**
     * Counts distinct keys, so properties that replaced earlier ones under the same key are
     * counted once.
     */
    public int getCount() {
        return this.properties.size();
    }

    /**
     * Uses DEFAULT scope, so the user-agent filters in mergeProperties are skipped.
     */
    public void addAllProperties(final PropertySet set, final ParseContext parseContext) {
        this.mergeProperties(set, CascadeScope.DEFAULT, parseContext);
    }

    /**
     * Checks the exact key only, with no fallback to the plain key the way getPropertyForPseudo
     * has.
     */
    public boolean hasPropertyForPseudo(final TokenType2 type, final PseudoElement selectorList) {
        final PropertyKey keyWithMode = PropertyKey.of(type, selectorList);
        return this.properties.containsKey(keyWithMode);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        TextBuilder.appendText(sb, Encoders.decodeValue(""));
        final Iterator<PropertyEntry> iterator = this.properties.getValues().iterator();
        while (iterator.hasNext()) {
            final PropertyEntry entry = iterator.next();
            TextBuilder.appendText(sb, entry.getProperty().toString());
            TextBuilder.appendText(sb, StringKeyB.decodeKey(""));
        }
        TextBuilder.appendText(sb, Encoders.decodeValue(""));
        return sb.toString();
    }

    /**
     * Returns the first entry, in dictionary order and of any type, whose key's pseudo-element
     * matches. When none matches and a selector was given, it retries once with null.
     */
    public <T extends StyleProperty> T findPropertyMatching(final PseudoElement selectorList) {
        final Iterator iterator = ((Iterable) this.properties).iterator();
        while (iterator.hasNext()) {
            final KeyValuePair entry = (KeyValuePair) iterator.next();
            if (PseudoElement.matches(((PropertyKey) entry.getKey()).getPseudoElement(), selectorList)) {
                return (T) ((PropertyEntry) entry.getValue()).getProperty();
            }
        }
        // fall back to the properties without a pseudo-element
        if (selectorList != null) {
            return this.findPropertyMatching(null);
        }
        return null;
    }

    public <T extends StyleProperty> T getPropertyWithPseudoType(final TokenType2 type, final PseudoType propertyType) {
        return this.getPropertyForPseudo(type, new PseudoElement(propertyType));
    }

    public PropertyItem getPropertyByName(final String value) {
        return this.getPropertyByType(TokenDefinition.forName(value).getType());
    }

    public PropertyItem getPropertyByNameAndPseudo(final String value, final PseudoType pseudoElement) {
        return this.getPropertyByPseudoType(TokenDefinition.forName(value).getType(), pseudoElement);
    }

    public IGenericEnumerator<PropertyItem> getEnumerator() {
        return new PropertyEnumerator(this.properties.getValues());
    }

    /**
     * The key comes from the property itself, so a new value replaces only a stored one with the
     * same key.
     */
    private void cascadeProperty(final StyleProperty property, final ParseContext parseContext, final CascadeScope obj) {
        final XmlElement element = parseContext.getElement();
        final PropertyKey value = PropertyKey.keyOf(property);
        StyleProperty resolved = property;
        // An inherit value is resolved only when the element's parent is an element node; when the
        // parent's style has a property of the same owner the value is duplicated from it,
        // otherwise the inherit value is stored as it is.
        if (property.isInherit() && element != null && element.getParentNode() != null && element.getParentNode().getNodeType() == ItemType2.ELEMENT) {
            // an inherited value is taken from the computed style of the parent element
            ComputedStyle parentStyle = null;
            try {
                parentStyle = parseContext.getResolver().compute(parseContext.getStylesheet(), VariantConverter.castTo(element.getParentNode(), XmlElement.class));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            final StyleProperty inherited = parentStyle.getProperties().getProperty(property.getOwner());
            if (inherited != null) {
                resolved = property.duplicate(inherited);
            }
        }
        // A new key is stored at once with the caller's scope, with no comparison.
        if (!this.properties.containsKey(value)) {
            this.properties.set_Item(value, new PropertyEntry(resolved, obj));
        }
        else {
            // With the same scope, AUTHOR replaces only when the new source is PRIMARY and the
            // stored one is Fragment; other equal scopes replace when the stored property's
            // compareSpecificity against the new one gives -1.
            final CascadeScope scope = this.properties.get_Item(value).getScope();
            if (scope == obj) {
                if (scope == CascadeScope.AUTHOR) {
                    if (SourceKind.PRIMARY == SelectorPriority.getSourceType(resolved.getSource()) && SourceKind.Fragment == SelectorPriority.getSourceType(this.properties.get_Item(value).getProperty().getSource())) {
                        this.properties.set_Item(value, new PropertyEntry(resolved, obj));
                        return;
                    }
                }
                else if (this.properties.get_Item(value).getProperty().compareSpecificity(resolved) == -1) {
                    this.properties.set_Item(value, new PropertyEntry(resolved, obj));
                    return;
                }
            }
            else if (obj == CascadeScope.USER) {
                this.properties.set_Item(value, new PropertyEntry(resolved, obj));
            }
            else if (obj == CascadeScope.AUTHOR && scope != CascadeScope.USER) {
                this.properties.set_Item(value, new PropertyEntry(resolved, obj));
            }
            else if (this.properties.get_Item(value).getProperty().compareSpecificity(resolved) == -1) {
                this.properties.set_Item(value, new PropertyEntry(resolved, obj));
            }
        }
    }

    /**
     * Copies the properties in dictionary order into a new list, so later changes to the list
     * leave this set unchanged.
     */
    public IGenericList toList() {
        final IGenericList<StyleProperty> list = new List<StyleProperty>(this.properties.size());
        for (final PropertyEntry entry : this.properties.getValues()) {
            list.add(entry.getProperty());
        }
        return list;
    }

    public void addProperties(final IGenericList<StyleProperty> list) {
        for (final StyleProperty property : list) {
            this.addProperty(property);
        }
    }

    /**
     * Skips the cascade: the last property added under a key wins, whatever the scope or
     * specificity of the stored one, and the entry is always marked DEFAULT.
     */
    public void addProperty(final StyleProperty property) {
        final PropertyKey value = PropertyKey.keyOf(property);
        if (!this.properties.containsKey(value)) {
            this.properties.addItem(value, new PropertyEntry(property, CascadeScope.DEFAULT));
        }
        else {
            this.properties.set_Item(value, new PropertyEntry(property, CascadeScope.DEFAULT));
        }
    }
}
