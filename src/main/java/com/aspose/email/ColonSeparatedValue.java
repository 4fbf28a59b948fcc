/*
 * Formats a node as its open token, ':', name, the default text and its properties, followed by
 * the close token, ':', name and default text again.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;

class ColonSeparatedValue extends com.aspose.email.NamedNode2
{
    public ColonSeparatedValue() {
        super(com.aspose.email.NamedNode2.idToken);
    }

    public ColonSeparatedValue(com.aspose.email.HeaderFieldCollection properties) {
        super(com.aspose.email.NamedNode2.idToken, properties);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        // Both halves print the same name, so a node named X shows X after the open token and
        // again after the close token.
        sb.append(this.openToken);
        sb.append(':');
        sb.append(this.getName());
        sb.append(com.aspose.email.HeaderTextUtils.defaultText);
        sb.append(this.getProperties());
        sb.append(this.closeToken);
        sb.append(':');
        sb.append(this.getName());
        sb.append(com.aspose.email.HeaderTextUtils.defaultText);
        return sb.toString();
    }
}
