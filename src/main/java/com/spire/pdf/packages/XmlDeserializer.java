/*
 * Turns XML into an object of the configured class. Both deserialize overloads read their whole
 * input into memory and hand it to read. read parses it into a namespace-aware DOM, refusing any
 * DOCTYPE, and then calls readElement on the root element. readElement builds the instance by
 * reflection and fills its fields through convert for attribute and text values, and through
 * readChild for child elements. readChild recurses back into readElement. Errors from the parser
 * and from reflection come out as InvalidOperationException2, while runtime errors pass through
 * unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlTextAttribute;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads an object of a type from XML by the type's annotations: public fields marked
 * XmlAttributeAttribute take the attribute of that name (in its namespace, if the annotation
 * names one), fields marked XmlElementAttribute take the child element of that name (all of them
 * for an array field), fields marked XmlElementMoreAttribute take the children whose names the
 * annotation lists, as the types it gives, and fields marked XmlTextAttribute take the text.
 * Elements are matched by local name. A read child that has a public field m_parent gets the
 * object that holds it. External entities are not resolved.
 */
public class XmlDeserializer {
    /**
     * The class whose instance is built from the root element; the constructor refuses null.
     */
    private final RuntimeType2 type;
    private final boolean unicode;

    public XmlDeserializer(RuntimeType2 type) {
        // Reading behaves the same whatever the flag is; isUnicode only reports the value given
        // here.
        this(type, true);
    }

    public XmlDeserializer(RuntimeType2 type, boolean unicode) {
        if (type == null) {
            throw new NullArgumentException("type");
        }
        this.type = type;
        this.unicode = unicode;
    }

    public boolean isUnicode() {
        return unicode;
    }

    /** Reads the object from the XML bytes of the stream, from its position to its end. */
    public Object deserialize(StreamBase stream) {
        if (stream == null) {
            throw new NullArgumentException("stream");
        }
        // The whole stream is buffered first; copying stops at the first read that returns zero or
        // less. The parser then gets raw bytes and works out the encoding from the document
        // itself.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = stream.readBytes(buffer, 0, buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        return read(new InputSource(new ByteArrayInputStream(out.toByteArray())));
    }

    /** Reads the object from the XML text of the reader, from its position to its end. */
    public Object deserialize(ReadableSource reader) {
        if (reader == null) {
            throw new NullArgumentException("reader");
        }
        // The text is handed over as characters, so the parser does not decode it again from any
        // encoding the declaration names.
        return read(new InputSource(new StringReader(reader.readToEnd())));
    }

    private Object read(InputSource source) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness getLocalName would return null, and prefixed elements
            // would only match by their full tag name.
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            // A document that contains a DOCTYPE fails to parse, and that failure reaches the
            // caller as the wrapped error below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(source);
            return readElement(document.getDocumentElement(), type.getJavaClass());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidOperationException2("There is an error in the XML document: " + e.getMessage());
        }
    }

    /**
     * The class needs a no-argument constructor that reflection can call. Only public fields are
     * read, inherited ones included. Each field uses the first of these annotations it carries:
     * attribute, element, element choice, text. A field with none of them keeps its default value.
     */
    private static Object readElement(Element element, Class<?> cls) throws ReflectiveOperationException {
        Object result = cls.getDeclaredConstructor().newInstance();
        for (Field field : cls.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(XmlIgnoreAttribute.class)) {
                continue;
            }
            XmlAttributeAttribute attribute = field.getAnnotation(XmlAttributeAttribute.class);
            XmlElementAttribute child = field.getAnnotation(XmlElementAttribute.class);
            XmlElementMoreAttribute choice = field.getAnnotation(XmlElementMoreAttribute.class);
            if (attribute != null) {
                // An empty name in the annotation falls back to the field's own name.
                String name = attribute.attributeName().length() > 0 ? attribute.attributeName() : field.getName();
                String value = attribute.namespace().length() > 0
                        ? element.getAttributeNS(attribute.namespace(), name) : element.getAttribute(name);
                // The DOM returns an empty string for an attribute that is missing, so a missing
                // attribute and an empty one both leave the field untouched.
                if (value != null && value.length() > 0) {
                    field.set(result, convert(value, field.getType()));
                }
            } else if (child != null) {
                String name = child.elementName().length() > 0 ? child.elementName() : field.getName();
                // Only direct children are searched, matched by local name whatever their
                // namespace.
                List<Element> found = children(element, name);
                // The array takes every match, in document order: three matching children give an
                // array of length 3. With no match, the field keeps its default instead of getting
                // an empty array.
                if (field.getType().isArray()) {
                    Class<?> itemType = field.getType().getComponentType();
                    Object array = Array.newInstance(itemType, found.size());
                    for (int i = 0; i < found.size(); i++) {
                        Array.set(array, i, readChild(found.get(i), itemType, result));
                    }
                    if (found.size() > 0) {
                        field.set(result, array);
                    }
                } else if (!found.isEmpty()) {
                    // A field that is not an array takes the first match; any later matches are
                    // ignored.
                    field.set(result, readChild(found.get(0), field.getType(), result));
                }
            } else if (choice != null) {
                List<Object> items = new ArrayList<Object>();
                // Each direct child element is tried against the options in order, and the first
                // option whose name equals its local name decides its type. Children that match no
                // option are skipped.
                for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (!(node instanceof Element)) {
                        continue;
                    }
                    Element e = (Element) node;
                    for (XmlElementAttribute option : choice.value()) {
                        if (option.elementName().equals(localName(e))) {
                            items.add(readChild(e, option.type(), result));
                            break;
                        }
                    }
                }
                if (field.getType().isArray()) {
                    if (!items.isEmpty()) {
                        // Each read item must fit the array's component type; otherwise Array.set
                        // throws, and that runtime error reaches the caller.
                        Object array = Array.newInstance(field.getType().getComponentType(), items.size());
                        for (int i = 0; i < items.size(); i++) {
                            Array.set(array, i, items.get(i));
                        }
                        field.set(result, array);
                    }
                } else if (!items.isEmpty()) {
                    field.set(result, items.get(0));
                }
            } else if (field.isAnnotationPresent(XmlTextAttribute.class)) {
                // The text covers all descendants, not only the element's own text nodes. Empty
                // text on a numeric field throws a NumberFormatException.
                field.set(result, convert(element.getTextContent(), field.getType()));
            }
        }
        return result;
    }

    /**
     * A String target takes the element's text instead of being built from its fields.
     */
    private static Object readChild(Element element, Class<?> cls, Object parent) throws ReflectiveOperationException {
        if (cls == String.class) {
            return element.getTextContent();
        }
        // The parent is set only after the child's whole subtree has been read.
        Object child = readElement(element, cls);
        try {
            // A public m_parent field, inherited ones included, receives the holder; a static
            // field of that name is left alone.
            Field parentField = cls.getField("m_parent");
            if (!Modifier.isStatic(parentField.getModifiers())) {
                parentField.set(child, parent);
            }
        } catch (NoSuchFieldException e) {
            // the child does not keep its parent
        }
        return child;
    }

    private static List<Element> children(Element element, String name) {
        List<Element> result = new ArrayList<Element>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(localName((Element) node))) {
                result.add((Element) node);
            }
        }
        return result;
    }

    private static String localName(Element element) {
        // The tag name is the fallback for nodes that carry no namespace information.
        return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    }

    private static Object convert(String value, Class<?> target) {
        // Strings and Object get the value untrimmed; every other type is parsed from the trimmed
        // text, so " 42 " on an int field gives 42.
        String s = value.trim();
        if (target == String.class || target == Object.class) {
            return value;
        }
        if (target == double.class || target == Double.class) {
            return Double.parseDouble(s);
        }
        if (target == float.class || target == Float.class) {
            return Float.parseFloat(s);
        }
        if (target == int.class || target == Integer.class) {
            return Integer.parseInt(s);
        }
        if (target == long.class || target == Long.class) {
            return Long.parseLong(s);
        }
        if (target == boolean.class || target == Boolean.class) {
            // Only "true" and "1" give true; any other text, including "True" or "yes", gives
            // false without an error.
            return "true".equals(s) || "1".equals(s);
        }
        if (target.isEnum()) {
            // Enum constants match by exact, case-sensitive name. A value that matches no constant
            // falls through to the error below.
            for (Object constant : target.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(s)) {
                    return constant;
                }
            }
        }
        // Targets not handled above, such as short, byte or char, always end here.
        throw new InvalidOperationException2("Cannot read '" + value + "' as " + target.getName() + ".");
    }
}
