/*
 * Gathers the XML serialization attributes declared on one member, taken from a MemberAccessor,
 * into a single object. Single-valued kinds go into fields, and repeatable element, array-item and
 * any-element attributes go into collections. A ConfigValue attribute becomes a typed default
 * value through createValue, and UnsetValue.VALUE marks that no default was given. Setters can
 * override what the constructor found. getOrder derives a sort position from the collected
 * attributes, and writeTo appends everything to an ArgumentBuilder in a fixed sequence.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlAnyElementAttributes;
import com.spire.ms.System.Xml.XmlArrayAttribute;
import com.spire.ms.System.Xml.XmlArrayItemAttribute;
import com.spire.ms.System.Xml.XmlArrayItemAttributes;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlChoiceIdentifierAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute$1;
import com.spire.ms.System.Xml.XmlElementAttributes;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlNamespaceDeclarationsAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

public class MemberInfo {
    /**
     * Set by an XmlNamespaceDeclarationsAttribute or setNamespaceDeclared, and written by writeTo
     * as flag 2.
     */
    private boolean namespaceDeclarations;
    private XmlEnumAttribute xmlEnum;
    private XmlRootAttribute xmlRoot;
    private XmlAttributeAttribute xmlAttribute;
    private XmlTypeAttribute xmlType;
    private XmlChoiceIdentifierAttribute xmlChoiceIdentifier;
    private boolean xmlIgnore;
    private XmlTextAttribute xmlText;
    private XmlArrayItemAttributes xmlArrayItems;
    private XmlElementAttributes xmlElements;
    private XmlArrayAttribute xmlArray;
    private XmlAnyAttributeAttribute xmlAnyAttribute;
    /**
     * Starts as the UnsetValue.VALUE sentinel in both constructors; null is a separate state that
     * writeTo writes as an empty string, while the sentinel writes nothing.
     */
    private Object defaultValue;
    /**
     * Initialized here rather than in the constructors, so it is never null, whichever constructor
     * runs.
     */
    private XmlAnyElementAttributes xmlAnyElements = new XmlAnyElementAttributes();

    /**
     * Accepts null, which writeTo treats differently from the unset sentinel.
     */
    public void setValue(Object value) {
        defaultValue = value;
    }

    /**
     * Attributes are taken in the order the provider returns them. For single-valued kinds, a
     * later attribute of the same kind replaces an earlier one. Repeatable kinds accumulate, and
     * attributes of any other type are skipped.
     */
    public MemberInfo(MemberAccessor provider) {
        xmlArrayItems = new XmlArrayItemAttributes();
        defaultValue = UnsetValue.VALUE;
        xmlElements = new XmlElementAttributes();
        for (Object attribute : provider.getCustomAttributes(false)) {
            if (attribute instanceof XmlAnyAttributeAttribute) {
                xmlAnyAttribute = (XmlAnyAttributeAttribute) attribute;
            } else if (attribute instanceof XmlAnyElementAttribute) {
                xmlAnyElements.add((XmlAnyElementAttribute) attribute);
            } else if (attribute instanceof XmlArrayAttribute) {
                xmlArray = (XmlArrayAttribute) attribute;
            } else if (attribute instanceof XmlArrayItemAttribute) {
                xmlArrayItems.add((XmlArrayItemAttribute) attribute);
            } else if (attribute instanceof XmlAttributeAttribute) {
                xmlAttribute = (XmlAttributeAttribute) attribute;
            } else if (attribute instanceof XmlChoiceIdentifierAttribute) {
                xmlChoiceIdentifier = (XmlChoiceIdentifierAttribute) attribute;
            } else if (attribute instanceof ConfigValue) {
                // Replaces the UnsetValue sentinel; if several ConfigValue attributes are present,
                // the last one's value is kept.
                defaultValue = createValue((ConfigValue) attribute);
            } else if (attribute instanceof XmlElementAttribute) {
                xmlElements.add((XmlElementAttribute) attribute);
            } else if (attribute instanceof XmlElementMoreAttribute) {
                // The wrapper's nested XmlElementAttributes are added one by one, so getElements
                // returns a flat list no matter how they were declared.
                XmlElementMoreAttribute moreAttribute = (XmlElementMoreAttribute) attribute;
                for (XmlElementAttribute elementAttribute : moreAttribute.value())
                    xmlElements.add(elementAttribute);
            } else if (attribute instanceof XmlElementAttribute$1) {
                // This second wrapper form is unpacked into the same xmlElements collection.
                for (XmlElementAttribute elementAttribute : ((XmlElementAttribute$1) attribute).getAttributes())
                    xmlElements.add(elementAttribute);
            } else if (attribute instanceof XmlEnumAttribute) {
                xmlEnum = (XmlEnumAttribute) attribute;
            } else if (attribute instanceof XmlIgnoreAttribute) {
                xmlIgnore = true;
            } else if (attribute instanceof XmlNamespaceDeclarationsAttribute) {
                namespaceDeclarations = true;
            } else if (attribute instanceof XmlRootAttribute) {
                xmlRoot = (XmlRootAttribute) attribute;
            } else if (attribute instanceof XmlTextAttribute) {
                xmlText = (XmlTextAttribute) attribute;
            } else if (attribute instanceof XmlTypeAttribute) {
                xmlType = (XmlTypeAttribute) attribute;
            }
        }
    }

    public XmlElementAttributes getElements() {
        return xmlElements;
    }

    public XmlTextAttribute getTextAttribute() {
        return xmlText;
    }

    /**
     * The first source present wins: element attributes, then the array attribute, then
     * any-element attributes. For example, a member with only an XmlArrayAttribute returns that
     * attribute's order(), and a member with none of the three returns null.
     */
    public Integer getOrder() {
        Integer order = null;
        if (getElements().size() > 0)
            return getElements().getOrder();
        if (getArrayAttribute() != null)
            return getArrayAttribute().order();
        if (getAnyElements().size() > 0)
            order = getAnyElements().getOrder();
        return order;
    }

    public void setEnumAttribute(XmlEnumAttribute enumAttribute) {
        xmlEnum = enumAttribute;
    }
    
    public XmlRootAttribute getRootAttribute() {
        return xmlRoot;
    }

    public void setRootAttribute(XmlRootAttribute rootAttribute) {
        xmlRoot = rootAttribute;
    }

    public void setIgnored(boolean ignored) {
        xmlIgnore = ignored;
    }

    /**
     * When no type is given, or the type is Object, the first member that differs from its default
     * is returned, checked in a fixed sequence: enabled, code, separator, ratio, level, count,
     * limit, scale, label. For example, if enabled is false, code and separator are 0 and ratio is
     * 2.5, the result is a boxed Double 2.5. If no member is set, control falls through to the
     * typed checks below.
     */
    private Object createValue(ConfigValue configValue) {
        Class<?> enumType;
        if ((enumType = configValue.type()) == null || enumType == Object.class) {
            if (configValue.enabled())
                return configValue.enabled();
            if (configValue.code() != 0)
                return configValue.code();
            if (configValue.separator() != 0)
                return configValue.separator();
            if (configValue.ratio() != 0.0)
                return configValue.ratio();
            if (configValue.level() != 0)
                return configValue.level();
            if (configValue.count() != 0)
                return configValue.count();
            if (configValue.limit() != 0L)
                return configValue.limit();
            if (configValue.scale() != 0.0F)
                return configValue.scale();
            if (configValue.label() != null)
                return configValue.label();
        }
        // With an explicit type, only the member of the matching primitive type is read, even when
        // it holds its default, so a type of int with count 0 yields 0.
        if (enumType == boolean.class)
            return configValue.enabled();
        if (enumType == byte.class)
            return configValue.code();
        if (enumType == char.class)
            return configValue.separator();
        if (enumType == double.class)
            return configValue.ratio();
        if (enumType == short.class)
            return configValue.level();
        if (enumType == int.class)
            return configValue.count();
        if (enumType == long.class)
            return configValue.limit();
        if (enumType == float.class)
            return configValue.scale();
        if (enumType == String.class)
            return configValue.label();
        // FixedDecimal and DateTime have no member of their own, so both are parsed from the label
        // string.
        if (enumType == FixedDecimal.class)
            return FixedDecimal.parse(configValue.label());
        if (enumType == DateTime.class)
            return DateTime.parse(configValue.label());
        // Enum types are resolved from the int count member; any type not matched above throws
        // NotSupportedException2.
        if (EnumBase.class.isAssignableFrom(enumType))
            return EnumBase.forValue(enumType, configValue.count());
        throw new NotSupportedException2();
    }

    public void setArrayAttribute(XmlArrayAttribute arrayAttribute) {
        xmlArray = arrayAttribute;
    }


    public XmlChoiceIdentifierAttribute getChoiceIdentifier() {
        return xmlChoiceIdentifier;
    }


    public XmlAnyElementAttributes getAnyElements() {
        return xmlAnyElements;
    }

    public void setNamespaceDeclared(boolean namespaceDeclared) {
        namespaceDeclarations = namespaceDeclared;
    }

    public boolean isNamespaceDeclared() {
        return namespaceDeclarations;
    }

    public XmlAttributeAttribute getAttributeAttribute() {
        return xmlAttribute;
    }

    public void setTextAttribute(XmlTextAttribute textAttribute) {
        xmlText = textAttribute;
    }

    public XmlAnyAttributeAttribute getAnyAttribute() {
        return xmlAnyAttribute;
    }

    /**
     * Appends a header, then three numbered flags (ignored, namespace declarations, any-attribute
     * present), then the three collections, then the optional single attributes, and finally a
     * closing tag. The order of these appends fixes the layout of the output.
     */
    public void writeTo(ArgumentBuilder output) {
        output.append2(Messages6.getMessage(""));
        FlagWriter.writeFlag(output, 1, xmlIgnore);
        FlagWriter.writeFlag(output, 2, namespaceDeclarations);
        FlagWriter.writeFlag(output, 3, (xmlAnyAttribute != null));
        xmlAnyElements.writeTo(output);
        xmlArrayItems.writeTo(output);
        xmlElements.writeTo(output);
        if (xmlArray != null)
            ElementWriter.writeArray(xmlArray, output);
        if (xmlAttribute != null)
            ElementWriter.writeAttribute(xmlAttribute, output);
        // Three cases apply here: null writes an empty string, the UnsetValue sentinel writes
        // nothing, and any other value is formatted using the type info of its runtime type.
        if (defaultValue == null) {
            output.append2("");
        } else if (!(defaultValue instanceof UnsetValue)) {
            String str = ValueConverter2.formatObject(TypeRegistry2.getTypeInfo(VariantConverter
                    .getType(defaultValue)), defaultValue);
            output.append2(StringHelper.concatAll("", str));
        }
        if (xmlEnum != null)
            ElementWriter.writeEnum(xmlEnum, output);
        if (xmlRoot != null)
            ElementWriter.writeRoot(xmlRoot, output);
        if (xmlText != null)
            ElementWriter.writeText(xmlText, output);
        if (xmlType != null)
            ElementWriter.writeType(xmlType, output);
        if (xmlChoiceIdentifier != null)
            ElementWriter.writeChoice(xmlChoiceIdentifier, output);
        output.append2(PrimitiveIO.closeTag(""));
    }

    public XmlArrayAttribute getArrayAttribute() {
        return xmlArray;
    }

    /**
     * Sets the same defaults as the attribute-reading constructor but collects nothing, so flags
     * stay false and single attributes stay null until a setter is called.
     */
    public MemberInfo() {
        xmlArrayItems = new XmlArrayItemAttributes();
        defaultValue = UnsetValue.VALUE;
        xmlElements = new XmlElementAttributes();
    }

    public XmlArrayItemAttributes getArrayItems() {
        return xmlArrayItems;
    }

    public boolean isIgnored() {
        return xmlIgnore;
    }

    /**
     * Uses Integer.MIN_VALUE when getOrder is null, so an ascending sort places members with no
     * order before every member that has one.
     */
    public int getOrderValue() {
        return (getOrder() != null) ? getOrder().intValue() : Integer.MIN_VALUE;
    }

    public void setAttributeAttribute(XmlAttributeAttribute attributeAttribute) {
        xmlAttribute = attributeAttribute;
    }

    /**
     * Can return the UnsetValue.VALUE sentinel or null, and these two mean different things, as
     * writeTo shows.
     */
    public Object getValue() {
        return defaultValue;
    }

    public XmlEnumAttribute getEnumAttribute() {
        return xmlEnum;
    }

    public void setTypeAttribute(XmlTypeAttribute typeAttribute) {
        xmlType = typeAttribute;
    }

    public void setAnyAttribute(XmlAnyAttributeAttribute anyAttribute) {
        xmlAnyAttribute = anyAttribute;
    }

    public XmlTypeAttribute getTypeAttribute() {
        return xmlType;
    }
}
