/*
 * Writes access-control rules and their scopes as JSON-style text into a TextBuilder, using the
 * inherited writeObject and string helpers. Each entry method passes writeObject an opening text,
 * the closing brace and a callback that writes the members at the indent writeObject supplies.
 * toRuleString starts a rule at the top level and nests the scope object inside it.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;
import com.aspose.email.system.EnumExtensions;

class AclRuleWriter extends JsonWriter {
    /**
     * Always asks for a leading comma, so it suits only a member that follows another one, as the
     * scope does inside a rule.
     */
    public final void writeScope(final TextBuilder sb, final int indentLevel, final String fieldName, final AclScope scope) {
        writeScopeEntry(sb, indentLevel, true, fieldName, scope);
    }

    public final void writeScopeEntry(final TextBuilder sb, final int indentLevel, final boolean needComma, final String fieldName, final AclScope scope) {
        // A null or empty field name opens a bare object, as a top-level entry needs. Otherwise
        // the opening text is formatted with the field name.
        writeObject(sb, indentLevel, needComma, StringHelper.isNullOrEmpty(fieldName)
                ? "{" : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}), "}",
                new Action<Integer>() {
                    public void invoke(Integer indent) {
                        // A scope type other than 0 is written by name, followed by its value.
                        boolean useFullSpecification = scope.getType() != 0;
                        writeEscapedString(sb, indent, false, StringDecoder.decode(new byte[]{}),
                                useFullSpecification ? EnumExtensions.toString(AclScopeType.class, scope.getType()) : StringDecoder.decode(new byte[]{}));
                        // For type 0, only the fixed text above is written and no value member
                        // follows.
                        if (useFullSpecification) {
                            writeEscapedString(sb, indent, true, StringDecoder.decode(new byte[]{}), scope.getValue());
                        }
                    }
                });
    }

    public final void writeRuleEntry(final TextBuilder sb, final int indentLevel, final boolean needComma, final String fieldName, final AccessControlRule rule) {
        writeObject(sb, indentLevel, needComma, StringHelper.isNullOrEmpty(fieldName)
                ? "{" : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fieldName}), "}",
                new Action<Integer>() {
                    public void invoke(Integer indent) {
                        // The kind member comes first, so it is written without a leading comma.
                        // The id appears only when non-empty and the scope only when non-null,
                        // while the role is always written, by its enum name.
                        writeEscapedString(sb, indent, false, StringDecoder.decode(new byte[]{}),
                                AccessControlRule.ACCESS_CONTROL_RULE_KIND);
                        if (!StringHelper.isNullOrEmpty(rule.getId())) {
                            writeString(sb, indent, "", rule.getId());
                        }
                        if (rule.getScope() != null) {
                            writeScope(sb, indent, StringDecoder.decode(new byte[]{}), rule.getScope());
                        }
                        writeString(sb, indent, StringDecoder.decode(new byte[]{}),
                                EnumExtensions.toString(AccessRole.class, rule.getRole()));
                    }
                });
    }

    public final String toRuleString(AccessControlRule rule) {
        TextBuilder sb = new TextBuilder();
        // Uses indent 0, no comma and no field name, so the returned text begins with a bare
        // opening brace.
        this.writeRuleEntry(sb, 0, false, null, rule);
        return sb.toString();
    }
}
