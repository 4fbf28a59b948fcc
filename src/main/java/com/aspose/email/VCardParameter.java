/*
 * Holds a vCard parameter as a name and value pair that read fills from an XmlElementReader. read
 * advances node by node and sets name or value from child elements whose local names sit at index
 * 0 or 1 of parameterNames. It stops at the end element of type 10 named by
 * ConstantStrings.parameterElementName.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;

final class VCardParameter
{
    private String name;
    private String value;
    
    private VCardParameter() {
    }
    
    VCardParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
    
    static com.aspose.email.VCardParameter read(com.aspose.email.XmlElementReader reader) {
        ArgumentGuard.checkNotNull(reader, EncodedStrings.decode(new byte[] {}));
        com.aspose.email.VCardParameter parameter = new com.aspose.email.VCardParameter();
        // The reader advances before the first check, so it should be on the parameter's start
        // element when read is called; a repeated name or value element overwrites the earlier
        // one, and unknown elements are ignored.
        do  {
            reader.advance();
            if (reader.getNodeType() == 1) {
                switch (parameterNames.indexOf(reader.getLocalName())) {
                    case 0:
                        parameter.setName(reader.readObject(String.class));
                        break;
                    case 1:
                        parameter.setValue(reader.readObject(String.class));
                        break;
                    default:
                        break;
                }
            }
        }
        while (!reader.isEndElementOfType(10, com.aspose.email.ConstantStrings.parameterElementName));
        return parameter;
    }
    
    final void setName(String value) {
        name = value;
    }
    
    final void setValue(String value) {
        this.value = value;
    }
    
    private static final NameTable parameterNames = new NameTable(EncodedStrings.decode(new byte[] {}), EncodedStrings.decode(new byte[] {}));
}
