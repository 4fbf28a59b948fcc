package com.spire.pdf.packages;

/**
 * Two selectors joined by a combinator: the element matches the right one, and an element
 * in the combinator's relation to it (an ancestor, the parent, the sibling just before it,
 * or any sibling before it) matches the left one.
 */
public class CombinedSelector extends BinaryNode {

	private Combinator combinator;

	public CombinedSelector(Selector2 left, Selector2 right, Combinator combinator) {
		super(left, right);
		this.combinator = combinator;
	}

	public Combinator getCombinator() {
		return combinator;
	}

	@Override
	public boolean matches(ParseContext context) {
		// The element itself must match the right selector; checking that first skips walking
		// ancestors or siblings for most elements.
		if (!getRight().matches(context)) {
			return false;
		}
		XmlNode2 node = context.getElement();
		switch (combinator) {
		case CHILD:
			return matchesLeft(context, node.getParentNode());
		case ADJACENT_SIBLING:
			return matchesLeft(context, previousElement(node));
		case GENERAL_SIBLING:
			for (XmlNode2 n = previousElement(node); n != null; n = previousElement(n)) {
				if (matchesLeft(context, n)) {
					return true;
				}
			}
			return false;
		// Descendant: every ancestor is tried, nearest first, stopping at the first match.
		default:
			for (XmlNode2 n = node.getParentNode(); n != null; n = n.getParentNode()) {
				if (matchesLeft(context, n)) {
					return true;
				}
			}
			return false;
		}
	}

	private boolean matchesLeft(ParseContext context, XmlNode2 node) {
		// Only elements can match the left selector; null, or a node that is not an XmlElement,
		// gives false.
		return node instanceof XmlElement && getLeft().matches(context.withElement((XmlElement) node));
	}

	private static XmlNode2 previousElement(XmlNode2 node) {
		XmlNode2 n = node.getPreviousSibling();
		// Text, comment and other non-element siblings are skipped.
		while (n != null && n.getNodeType() != ItemType2.ELEMENT) {
			n = n.getPreviousSibling();
		}
		return n;
	}

	@Override
	public String toString() {
		String join;
		switch (combinator) {
		case CHILD:
			join = ">";
			break;
		case ADJACENT_SIBLING:
			join = "+";
			break;
		case GENERAL_SIBLING:
			join = "~";
			break;
		default:
			join = " ";
		}
		// No spaces are put around the combinator; the descendant join is a single space.
		return getLeft().toString() + join + getRight().toString();
	}
}
