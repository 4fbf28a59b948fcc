/*
 * Reads an XML Schema maxInclusive element into a facet, reporting problems through error and
 * carrying on where it can. An element with another name or namespace is skipped and null is
 * returned. For a matching element the position is recorded and then each attribute is handled:
 * fixed and value set those properties, unknown names in no namespace or the schema namespace are
 * reported, and any other attribute is kept as unhandled. Child content may start with one
 * annotation and ends at the closing maxInclusive tag.
 */
package com.spire.pdf.packages;

public class MaxInclusiveFacet extends Facet {

	private static final String MAX_INCLUSIVE_ATTR = "maxInclusive";

	@Override
	public int getFacetKind() {
		return 64;
	}

	public static MaxInclusiveFacet parseMaxInclusive( DelegatingXmlReader reader,
			ParentNode root) {
		MaxInclusiveFacet facet = new MaxInclusiveFacet();

		reader.moveToElement();
		if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())
				|| !MAX_INCLUSIVE_ATTR.equals(reader.getLocalName())) {
			error(root,
					StringHelper.concatAll(
							StringUnscrambler.unscramble(""),
							reader.getName()),
					null);
			reader.skipElement();
			return null;
		}

		facet.setLineNumber(reader.getLineNumber());
		facet.setLinePosition(reader.getLinePosition());
		facet.setSourceUri(reader.getSourceUri());

		while (true) {
			if (reader.moveToNextAttribute()) {
				if ("".equals(reader.getName())) {
					facet.setId(reader.getValue());
				} else if ("fixed".equals(reader.getName())) {
					// readBoolean places a parse failure in this one-slot array instead of
					// throwing, so the error is reported and the remaining attributes are still
					// read.
					com.spire.ms.System.Exception[] es = new com.spire.ms.System.Exception[] { null };

					facet.setFixedValue(Config.readBoolean(reader, es));
					if (es[0] != null) {
						error(root, StringHelper.concatAll(
								reader.getValue(),
								StringDecoder.decodeString("")), es[0]);
					}
				} else if ("value".equals(reader.getName())) {
					facet.setValue(reader.getValue());
				} else if (("".equals(reader.getNamespaceURI())
						&& !"".equals(reader.getName()))
						|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceURI())) {
					error(root, StringHelper.concatAll(
							reader.getName(),
							StringUnscrambler.unscramble(""),
							MAX_INCLUSIVE_ATTR), null);
				} else {
					Config.addUnhandledAttribute(reader, facet);
				}
			} else {
				break;
			}
		}

		reader.moveToElement();
		if (reader.isEmptyElement()) {
			return facet;
		}
		// flag stays true only until the first annotation, so a second annotation or any other
		// child goes to reportError.
		boolean flag = true;

		while (reader.atEmptyNamespace()) {
			// Node type 15 ends the loop and is checked against maxInclusive as the closing tag;
			// every other node is treated as a child.
			if (reader.getNodeType() != 15) {
				if (!flag || !"annotation".equals(reader.getLocalName())) {
					reader.reportError();
				}
				else {
					flag = false;
					SchemaAnnotation annotation = SchemaAnnotation.parseAnnotation(reader, root);
					if (annotation != null) {
						facet.setAnnotation(annotation);
					}
				}
			} else {
				if (!MAX_INCLUSIVE_ATTR.equals(reader.getLocalName())) {
					error(root,
							StringHelper.concatAll(
									StringDecoder.decodeString(""),
									reader.getName()),
							null);
				}
				break;
			}
		}

		return facet;
	}
}
