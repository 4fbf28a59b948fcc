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

		reader.advanceToElement();
		if (!"http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())
				|| !MAX_INCLUSIVE_ATTR.equals(reader.getLocalName())) {
			error(root,
					StringHelper.concatAll(
							StringUnscrambler.unscramble(""),
							reader.getAttributeName()),
					null);
			reader.skipElement();
			return null;
		}

		facet.setLineNumber(reader.getLineNumber());
		facet.setLinePosition(reader.getLinePosition());
		facet.setSourceUri(reader.getSourceUri());

		while (true) {
			if (reader.moveToNextAttribute()) {
				if ("".equals(reader.getAttributeName())) {
					facet.setId(reader.getValue());
				} else if ("fixed".equals(reader.getAttributeName())) {
					com.spire.ms.System.Exception[] es = new com.spire.ms.System.Exception[] { null };

					facet.setFixedValue(ElementParser.parseFixed(reader, es));
					if (es[0] != null) {
						error(root, StringHelper.concatAll(
								reader.getValue(),
								StringDecoder.decodeString("")), es[0]);
					}
				} else if ("value".equals(reader.getAttributeName())) {
					facet.setValue(reader.getValue());
				} else if (("".equals(reader.getNamespaceUri())
						&& !"".equals(reader.getAttributeName()))
						|| "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri())) {
					error(root, StringHelper.concatAll(
							reader.getAttributeName(),
							StringUnscrambler.unscramble(""),
							MAX_INCLUSIVE_ATTR), null);
				} else {
					ElementParser.parseUnknown(reader, facet);
				}
			} else {
				break;
			}
		}

		reader.advanceToElement();
		if (reader.atEndElement()) {
			return facet;
		}
		boolean flag = true;

		while (reader.atEmptyNamespace()) {
			if (reader.getNodeType() != 15) {
				if (!flag || !"annotation".equals(reader.getLocalName())) {
					reader.reportError();
				}
				else {
					flag = false;
					Annotation annotation = Annotation.parseAnnotation(reader, root);
					if (annotation != null) {
						facet.setAnnotation(annotation);
					}
				}
			} else {
				if (!MAX_INCLUSIVE_ATTR.equals(reader.getLocalName())) {
					error(root,
							StringHelper.concatAll(
									StringDecoder.decodeString(""),
									reader.getAttributeName()),
							null);
				}
				break;
			}
		}

		return facet;
	}
}
