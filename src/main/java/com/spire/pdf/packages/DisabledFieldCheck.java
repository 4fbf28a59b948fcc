package com.spire.pdf.packages;

public class DisabledFieldCheck extends PdfOperator2
{
    public DisabledFieldCheck(final Token token) {
        super(token);
    }
    
    @Override
    public boolean matches(final StringCatalog context) {
        final XmlElement element = context.getElement();
        if (!FormControlTags.isFormControlTag(element.getPrefix())) {
            return false;
        }
        if (!this.checkAttribute(element, "disabled")) {
            return false;
        }
        return this.checkAttributeValue(element, "disabled", "disabled");
    }
}
