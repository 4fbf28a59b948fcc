package com.spire.pdf.packages;

/**
 * A pseudo-element selector (::first-line, ::marker, ...): it selects the pseudo element of the
 * element the rest of its compound selects, so it puts no test on the element itself; it weighs 1
 * in {@link SelectorPriority}, as a type selector does. The pseudo type is the one whose name is
 * the token's (leading colons left aside, '-' read as '_').
 */
public class MatchesSelector extends Selector2 {

	private final PseudoType pseudoType;

	public MatchesSelector(Token token) {
		super(token);
		String name = getText();
		int start = 0;
		while (start < name.length() && name.charAt(start) == ':') {
			start++;
		}
		// E.g. "::first-line" becomes "first_line", compared with enum names ignoring case.
		name = name.substring(start).replace('-', '_');
		PseudoType found = null;
		for (PseudoType type : PseudoType.values()) {
			if (type.name().equalsIgnoreCase(name)) {
				found = type;
				break;
			}
		}
		this.pseudoType = found;
	}

	/** The pseudo element selected; null if the name is none this engine knows. */
	public PseudoType getPseudoType() {
		return pseudoType;
	}

	@Override
	public boolean matches(ParseContext context) {
		// Any context with an element passes; the pseudo type adds no test.
		return context.getElement() != null;
	}
}
