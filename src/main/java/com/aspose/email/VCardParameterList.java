/*
 * Collects vCard parameters from XML: read advances through the reader, hands each child element
 * named parameterElementName to VCardParameter.read, and stops at the end element of type 10 named
 * parameterListElementName.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

final class VCardParameterList
{
    private final List<com.aspose.email.VCardParameter> parameters = new List<com.aspose.email.VCardParameter>();
    
    /**
     * Returns the live list, so items a caller adds become part of this object.
     */
    final List<com.aspose.email.VCardParameter> getParameters() {
        return parameters;
    }
    
    static com.aspose.email.VCardParameterList read(com.aspose.email.XmlElementReader reader) {
        ArgumentGuard.checkNotNull(reader, EncodedStrings.decode(new byte[] {}));
        com.aspose.email.VCardParameterList parameters = new com.aspose.email.VCardParameterList();
        do  {
            reader.advance();
            if (reader.getNodeType() == 1 && com.aspose.email.ConstantStrings.parameterElementName.equals(reader.getLocalName())) {
                // VCardParameter.read consumes through the parameter's own end element, so this
                // loop resumes after it, and the list keeps document order.
                parameters.getParameters().addItem(com.aspose.email.VCardParameter.read(reader));
            }
        }
        while (!reader.isEndElementOfType(10, com.aspose.email.ConstantStrings.parameterListElementName));
        return parameters;
    }
}
