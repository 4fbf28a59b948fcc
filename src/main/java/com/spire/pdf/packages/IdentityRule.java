package com.spire.pdf.packages;

/**
 * One location path ("|"-separated alternative) of an identity constraint's selector or field XPath:
 * its steps, in order, and whether it starts with ".//" (matching at any depth below the context).
 */
public class IdentityRule {
    /** The steps, the current-node steps left out. */
    public RuleStep[] ruleSteps;
    /** The path starts with ".//". */
    public boolean descendantOrSelf;

    public IdentityRule() {
    }

    /** Whether the path selects an attribute (its last step is an attribute step). */
    public boolean isAttribute() {
        // An unset or empty path never selects an attribute.
        return ruleSteps != null && ruleSteps.length > 0 && ruleSteps[ruleSteps.length - 1].isAttribute;
    }
}
