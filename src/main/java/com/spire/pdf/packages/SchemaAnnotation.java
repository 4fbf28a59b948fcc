/*
 * Models an XML Schema annotation element. parseAnnotation reads one from a reader, recording its
 * source position, its id, its unhandled attributes and its AppInfo or XmlSourceElement children
 * in items. compile only stamps the context's compilation id, and validate does nothing. Extra
 * attributes can wait in pendingAttributes until getAnyAttributes turns them into the
 * anyAttributes array, and setAnyAttributes drops that pending list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlAnyAttributeAttribute;
import com.spire.ms.System.Xml.XmlAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/// Represents the &lt;annotation&gt; element.
///
public class SchemaAnnotation extends SchemaItem {
	/**
	 * Holds parsed children in document order; getItems returns this same collection rather than a
	 * copy.
	 */
	private XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
	private static final String ANNOTATION_NAME = "annotation";

	/// Gets or sets the annotation identifier.
	/// 
	/// <value>The annotation identifier.</value>
	/// 
	private String identifier;

	@XmlAttributeAttribute(attributeName = "id", dataType = "ID")
	public String getIdentifier() {
		return identifier;
	}

	@XmlAttributeAttribute(attributeName = "id", dataType = "ID")
	public void setIdentifier(String value) {
		this.identifier = value;
	}

	@Override
	public int compile(ParentNode schema, CompilationContext compilationContext) {
		// A repeat call in the same compilation pass does nothing; otherwise a clone of the id is
		// stored. Both paths return 0.
		if (Guid.sameValue(this.getCompilationId(), compilationContext.getCompilationId())) {
			return 0;
		}
		this.setCompilationId(compilationContext.getCompilationId().Clone());
		return 0;
	}

	private XmlAttribute[] anyAttributes;

	@XmlAnyAttributeAttribute
	public void setAnyAttributes(XmlAttribute[] value) {
		this.anyAttributes = value;
		// Clearing the pending list stops getAnyAttributes from overwriting this value with older
		// pending entries.
		this.pendingAttributes = null;
	}

	/// Gets the list of elements found in the annotation.
	/// 
	/// <value>Collection of <b>XmlSchemaObject</b>.</value>
	/// 
	@XmlElementMoreAttribute({
		@XmlElementAttribute(elementName = "appinfo", type = AppInfo.class),
				@XmlElementAttribute(elementName = "documentation", type = XmlSourceElement.class) })
	public XmlSchemaObjectCollection getItems() {
		return this.items;
	}

	@Override
	public int validate(ParentNode schema, CompilationContext compilationContext) {
		return 0;
	}

	/// Reads an annotation element.
	/// 
	/// <param name="reader">The reader.</param>
	/// <param name="parentSchema">The parent schema.</param>
	public static SchemaAnnotation parseAnnotation(DelegatingXmlReader reader, ParentNode parentSchema) {
		SchemaAnnotation annotation = new SchemaAnnotation();

		// The reader may still sit on an attribute, so it returns to the element before the
		// namespace and name are checked.
		reader.moveToElement();

		// If the element is not "annotation" in the XML Schema namespace, an error is reported,
		// the element is skipped and null is returned.
		if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())
				|| !ANNOTATION_NAME.equals(reader.getLocalName())) {
			error(parentSchema,

					StringHelper.concatAll(
							StringTable.lookup(""),
							reader.getPrefix()),

					null);

			reader.skipToEnd();
			return null;
		}

		annotation.setLineNumber(reader.getLineNumber());
		annotation.setLinePosition(reader.getLinePosition());
		annotation.setSourceUri(reader.getSourceUri());

		// Any unprefixed attribute becomes the id, so the last one wins. An attribute with an
		// empty namespace but a prefix, or one in the schema namespace, is an error. All others go
		// to addUnhandledAttribute.
		while (reader.moveToNextAttribute()) {
			if ("".equals(reader.getPrefix())) {
				annotation.setIdentifier(reader.getValue());
			} else if ((("".equals(reader.getNamespaceURI())) && ("".equals(reader.getPrefix())) == false)
					|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
				error(parentSchema,

						StringHelper.concatAll(
								reader.getPrefix(),
								LiteralTable.lookup("")),

						null);
			} else {
				DelegatingXmlReader currentreader = reader;
				Config.addUnhandledAttribute(currentreader, annotation);
			}
		}

		reader.moveToElement();

		// An empty element has no children, so the annotation is returned with only its
		// attributes.
		if (reader.isEmptyElement()) {
			return annotation;
		}

		// Child parsers set simpleItem through a one-element array. When it is set, the next pass
		// skips the atEmptyNamespace call once.
		boolean simpleItem = false;
		String qName = null;
		while (reader.atEnd() == false) {
			if (simpleItem) {
				simpleItem = false;
			} else {
				DelegatingXmlReader reader2 = reader;
				reader2.atEmptyNamespace();
			}

			if (reader.getNodeType() == 15) // XmlNodeType::EndElement
			{
				boolean canReturn = true;
				String elementName = ANNOTATION_NAME;
				if (qName != null) {
					elementName = qName;
					canReturn = false;
					qName = null;
				}

				// A mismatched end tag is reported, but the method still returns when canReturn is
				// true.
				if (!StringHelper.sameOrEqual(reader.getLocalName(), elementName)) {
					error(parentSchema,

							StringHelper.concatAll(
									StringTable.lookup(""),
									reader.getPrefix(),
									LiteralTable.lookup(""),
									elementName),

							null);
				}

				if (canReturn) {
					return annotation;
				}
			} else if (StringTable.lookup("").equals(reader.getLocalName())) {
				boolean[] simpleItemArg = new boolean[] { simpleItem };
				AppInfo item = AppInfo.parse(reader, parentSchema, simpleItemArg);
				simpleItem = simpleItemArg[0];

				// A child parser that returns null adds nothing, and the loop goes on.
				if (item == null) {
					continue;
				}
				annotation.items.add(item);
			} else if (LiteralTable.lookup("").equals(reader.getLocalName())) {
				boolean[] simpleItemArg = new boolean[] { simpleItem };
				XmlSourceElement item = XmlSourceElement.parse(reader, parentSchema, simpleItemArg);
				simpleItem = simpleItemArg[0];

				if (item == null) {
					continue;
				}
				annotation.items.add(item);
			} else {
				DelegatingXmlReader reader2 = reader;
				// Any other child element raises an error, and the loop keeps reading.
				reader2.raiseInvalidElementError();
			}
		}

		// Reached only if the reader runs out before the closing tag; the annotation parsed so far
		// is still returned.
		return annotation;
	}

	/// Gets any attributes specified outside of the schema namespace on the
	/// annotation element.
	/// 
	/// <value>Attribute[].</value>
	/// 
	@XmlAnyAttributeAttribute
	public XmlAttribute[] getAnyAttributes() {
		// The pending list is copied into the array once and then cleared, so later calls return
		// that same array.
		if (this.pendingAttributes != null) {
			this.anyAttributes = (XmlAttribute[]) ArrayUtil.copyArray(
					this.pendingAttributes.toArray(ArrayFactory.newArray(XmlAttribute.class)));
			this.pendingAttributes = null;
		}
		return this.anyAttributes;
	}
}
