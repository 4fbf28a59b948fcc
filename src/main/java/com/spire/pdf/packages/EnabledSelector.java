package com.spire.pdf.packages;

/**
 * The :enabled pseudo-class: a form control without the disabled attribute.
 */
public class EnabledSelector extends PdfOperator2
{
    public EnabledSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        final XmlElement element = context.getElement();
        // An element that is not a form control never matches, even without the disabled
        // attribute.
        if (!FormControlTags.isFormControlTag(element.getLocalName())) {
            return false;
        }
        // Only the presence of the attribute is tested here.
        return !this.hasAttribute(element, "disabled");
    }
}
