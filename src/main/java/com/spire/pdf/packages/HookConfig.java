package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;

// A code hook of a serializer configuration: the direction it applies to, the filter choosing the
// types and elements it applies to, and the code it inserts before, after, or in place of the
// generated code (SerializerConfig reads them as mode 0, 1 and 2).
public class HookConfig
{
    /**
     * The hook's kind, read from the type attribute of the hook element.
     */
    @XmlAttributeAttribute(attributeName = "type")
    public int kind;
    @XmlElementAttribute(elementName = "select")
    public Filter filter;
    /**
     * Takes the text of the insertBefore element; insertAfter goes to methodName and replace to
     * className.
     */
    @XmlElementAttribute(elementName = "insertBefore")
    public String namespace;
    @XmlElementAttribute(elementName = "insertAfter")
    public String methodName;
    @XmlElementAttribute(elementName = "replace")
    public String className;

    // Which types and elements a hook applies to; an empty part matches all.
    public static class Filter
    {
        @XmlElementAttribute(elementName = "typeName")
        public String typeFullName;
        @XmlElementAttribute(elementName = "typeMember")
        public String name;
        /**
         * Each typeAttribute element adds one name.
         */
        @XmlElementAttribute(elementName = "typeAttribute")
        public String[] attributeNames;
    }
}
