/*
 * Matches a parsed element only when its getPrefix() value is one of the form control names in
 * FormControlTags and it has a disabled attribute whose value is the string disabled.
 */
package com.spire.pdf.packages;

public class DisabledFieldCheck extends PdfOperator2
{
    public DisabledFieldCheck(final Token token) {
        super(token);
    }
    
    @Override
    public boolean matches(final ParseContext context) {
        final XmlElement element = context.getElement();
        if (!FormControlTags.isFormControlTag(element.getPrefix())) {
            return false;
        }
        if (!this.hasAttribute(element, "disabled")) {
            return false;
        }
        return this.hasAttributeValue(element, "disabled", "disabled");
    }
}
