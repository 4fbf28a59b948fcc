/*
 * Collects the access-rule children of a rules element, in document order, by handing each one to
 * AccessRule.read.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

final class AccessRuleList {
    /**
     * Starts with an empty list, so getRules is never null for an instance built here, even when
     * the rules element has no children.
     */
    AccessRuleList() {
        this.setRules(new List<AccessRule>());
    }

    static AccessRuleList read(XmlElementReader reader) {
        ArgumentGuard.notNull(reader, StringDecoder.decode(new byte[]{}));

        AccessRuleList result = new AccessRuleList();

        // Read rule elements until the closing list element.
        do {
            reader.advance();
            // Other elements are ignored. AccessRule.read consumes input through the rule's end
            // element, so the next advance moves past that rule.
            if (reader.getNodeType() == 1 && ConstantStrings.accessRuleElementName.equals(reader.getLocalName())) {
                AccessRule rule = AccessRule.read(reader);
                result.getRules().addItem(rule);
            }
        } while (!reader.isEndElementOfType(10, ConstantStrings.accessRulesElementName));

        return result;
    }

    private List<AccessRule> rules;

    List<AccessRule> getRules() {
        return rules;
    }

    private void setRules(List<AccessRule> value) {
        rules = value;
    }
}
