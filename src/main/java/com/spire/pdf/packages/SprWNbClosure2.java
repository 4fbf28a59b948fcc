package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class SprWNbClosure2 implements ChildElementHandler {

    public final FieldSpec fieldSpec;
    public final LinkedHashSet items;

    public SprWNbClosure2(FieldSpec fieldSpec, LinkedHashSet items) {
        this.fieldSpec = fieldSpec;
        this.items = items;
    }

    @Override
    public void handleChild(Element childElement) {
        ItemSpec itemD = null;
        switch (XmlDefinitionParser.indexOfName(childElement.getNodeName(), new String[] {
                ItemElementNames.decodeString(""), "",
                ItemTagNames.decodeString(""), ItemElementNames.decodeString(""), ItemTagNames.decodeString(""), })) {
            case 0:
                itemD = XmlDefinitionParser.parseList(childElement, fieldSpec);
                break;
            case 1:
                itemD = XmlDefinitionParser.parseReference(childElement, fieldSpec);
                break;
            case 2:
                itemD = XmlDefinitionParser.parseRecord(childElement, fieldSpec);
                break;
            case 3:
                itemD = XmlDefinitionParser.parseGroup(childElement, fieldSpec);
                break;
            case 4:
                itemD = XmlDefinitionParser.parseSection(childElement, fieldSpec);
                break;
            default:
                XmlDefinitionParser.rejectElement(childElement);
        }
        items.add(itemD);
    }
}
