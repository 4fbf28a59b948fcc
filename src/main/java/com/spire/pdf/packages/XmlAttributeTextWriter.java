/*
 * Renders the settings of XML serialization attribute objects as text in a TextBuilder, with one
 * static method per attribute type. Each method appends a header string, then passes each setting
 * to AttributeTextAppender with a numeric position, and ends the record with '|'. Form settings
 * are compared against the name of enum value 0. Type settings go through
 * VariantConverter.describeType, and a null type is passed on as null. Several calls can append to
 * one builder, with '|' separating the records.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyElementAttribute;
import com.spire.ms.System.Xml.XmlArrayAttribute;
import com.spire.ms.System.Xml.XmlArrayItemAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlChoiceIdentifierAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlEnumAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * XML注解文本生成器
 * 功能描述：
 * XmlAttributeTextWriter类处理对应XML注解，如XmlAnyElementAttribute、XmlArrayAttribute等，
 * 通过拼写各种XML元素的属性和属性集，来生成对应的XML注解的文本内容。
 */
public class XmlAttributeTextWriter {
    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlAttribute(XmlAttributeAttribute attributeAttribute, TextBuilder value) {
        // The numbers are positions within this record; changing a number or the order of the
        // calls changes the text produced.
        value.append(ByteSource.unscramble(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.attributeName());
        // The form name is passed together with the name of enum value 0, which serves as the
        // default to compare against.
        AttributeTextAppender.appendIfNotDefault(value, 3,
            EnumBase.getName(XmlFormType.class, attributeAttribute.form()),
            EnumBase.getName(XmlFormType.class, 0L));
        AttributeTextAppender.appendValue(value, 4, attributeAttribute.dataType());
        // A null type is passed on as null rather than described.
        AttributeTextAppender.appendTypeName(value, 5, attributeAttribute.type() == null ? null : VariantConverter.describeType(attributeAttribute.type()));
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlRoot(XmlRootAttribute attributeAttribute, TextBuilder value) {
        // This header comes from MessageCatalog4.getString, while writeXmlAttribute and others
        // take theirs from ByteSource.unscramble.
        value.append(MessageCatalog4.getString(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.elementName());
        AttributeTextAppender.appendValue(value, 3, attributeAttribute.dataType());
        // The nullable flag goes through appendFlag, with no default to compare against.
        AttributeTextAppender.appendFlag(value, 4, attributeAttribute.isNullable());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlType(XmlTypeAttribute attributeAttribute, TextBuilder value) {
        value.append(ByteSource.unscramble(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.typeName());
        // Position 3 is not used in this record, so includeInSchema takes position 4.
        AttributeTextAppender.appendFlag(value, 4, attributeAttribute.includeInSchema());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlChoiceIdentifier(XmlChoiceIdentifierAttribute attributeAttribute, TextBuilder value) {
        value.append(MessageCatalog4.getString(""));
        // The record holds only the member name, at position 1.
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.memberName());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlElement(XmlElementAttribute attributeAttribute, TextBuilder value) {
        // Uses the same positions 1 to 5 as writeXmlAttribute and adds nullable at position 6.
        value.append(ByteSource.unscramble(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.elementName());
        AttributeTextAppender.appendIfNotDefault(value, 3,
            EnumBase.getName(XmlFormType.class, attributeAttribute.form()),
            EnumBase.getName(XmlFormType.class, 0L));
        AttributeTextAppender.appendValue(value, 4, attributeAttribute.dataType());
        AttributeTextAppender.appendTypeName(value, 5, attributeAttribute.type() == null ? null : VariantConverter.describeType(attributeAttribute.type()));
        AttributeTextAppender.appendFlag(value, 6, attributeAttribute.isNullable());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlAnyElement(XmlAnyElementAttribute attributeAttribute, TextBuilder value) {
        value.append(MessageCatalog4.getString(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        // Only the namespace and the name are written, at positions 1 and 2.
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.name());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlArrayItem(XmlArrayItemAttribute attributeAttribute, TextBuilder value) {
        value.append(ByteSource.unscramble(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.elementName());
        AttributeTextAppender.appendIfNotDefault(value, 3,
            EnumBase.getName(XmlFormType.class, attributeAttribute.form()),
            EnumBase.getName(XmlFormType.class, 0L));
        // Here nullable is compared against true and the nesting level against 0, and the type
        // moves to position 7 because of these two extra settings.
        AttributeTextAppender.appendFlagIfNotDefault(value, 4, attributeAttribute.isNullable(), true);
        AttributeTextAppender.appendValue(value, 5, attributeAttribute.dataType());
        AttributeTextAppender.appendNumberIfNotDefault(value, 6, attributeAttribute.nestingLevel(), 0);
        AttributeTextAppender.appendTypeName(value, 7, attributeAttribute.type() == null ? null : VariantConverter.describeType(attributeAttribute.type()));
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlEnum(XmlEnumAttribute attributeAttribute, TextBuilder value) {
        value.append(MessageCatalog4.getString(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.name());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlArray(XmlArrayAttribute attributeAttribute, TextBuilder value) {
        value.append(ByteSource.unscramble(""));
        AttributeTextAppender.appendValue(value, 1, attributeAttribute.namespace());
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.elementName());
        // Form is handled as in the other records, followed by the nullable flag at position 4.
        AttributeTextAppender.appendIfNotDefault(value, 3, EnumBase.getName(XmlFormType.class, attributeAttribute.form()), EnumBase.getName(XmlFormType.class, 0L));
        AttributeTextAppender.appendFlag(value, 4, attributeAttribute.isNullable());
        value.appendChar('|');
    }

    /**
     * 将XML元素的属性值写入到文本构建器中
     * 此方法主要负责处理XML元素的不同属性（命名空间、元素名称、数据类型等）
     */
    public static void writeXmlText(XmlTextAttribute attributeAttribute, TextBuilder value) {
        value.append(MessageCatalog4.getString(""));
        // The type comes first in this record, at position 1, ahead of the data type.
        AttributeTextAppender.appendTypeName(value, 1, attributeAttribute.type() == null ? null : VariantConverter.describeType(attributeAttribute.type()));
        AttributeTextAppender.appendValue(value, 2, attributeAttribute.dataType());
        value.appendChar('|');
    }
}
