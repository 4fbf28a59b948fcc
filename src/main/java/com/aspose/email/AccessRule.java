/*
 * Parses one access-rule element from an XML reader into a record holding an identifier, a name, a
 * description, a list of principals and four permission flags. The static read method is the only
 * way to create an instance, because the constructor and every setter are private. It walks the
 * element's children and chooses a setter by the position of each child's local name in a fixed
 * name table.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.List;

final class AccessRule {
    private String id;

    private void setId(String value) {
        this.id = value;
    }

    private String name;

    private void setName(String value) {
        this.name = value;
    }

    private String description;

    private void setDescription(String value) {
        this.description = value;
    }

    private IGenericEnumerable<String> principals;

    private void setPrincipals(IGenericEnumerable<String> value) {
        this.principals = value;
    }

    private boolean canRead;

    private void setCanRead(boolean value) {
        this.canRead = value;
    }

    private boolean canWrite;

    private void setCanWrite(boolean value) {
        this.canWrite = value;
    }

    private boolean canDelete;

    private void setCanDelete(boolean value) {
        this.canDelete = value;
    }

    private boolean canAdmin;

    private void setCanAdmin(boolean value) {
        this.canAdmin = value;
    }

    private AccessRule() {
    }

    /**
     * Expects the reader to sit on the rule's start element and leaves it on the matching end
     * element, so a caller such as AccessRuleList can carry on past it. A child that never appears
     * leaves its field at the Java default: null for the strings and the principals, and false for
     * each flag.
     */
    static AccessRule read(XmlElementReader reader) {
        ArgumentGuard.notNull(reader, StringDecoder.decode(new byte[]{}));

        AccessRule result = new AccessRule();

        // Read child elements until the closing rule element.
        do {
            reader.advance();
            // Only nodes of type 1 are dispatched. The switch has no default, so a local name
            // whose index falls outside 0 to 7 is skipped.
            if (reader.getNodeType() == 1) {
                switch (tagIndex.indexOf(reader.getLocalName())) {
                    case 0:
                        result.setId(reader.readObject(String.class));
                        break;
                    case 1:
                        result.setName(reader.readObject(String.class));
                        break;
                    case 2:
                        result.setDescription(reader.readObject(String.class));
                        break;
                    case 3: {
                        List<String> principals = new List<String>();
                        // Steps off the principals element itself, then gathers each consecutive
                        // principal start element in document order. A principals element with no
                        // principal children yields an empty list, not null.
                        reader.advance();
                        while (reader.isStartElementOfType(10, ConstantStrings.principalElementName)) {
                            principals.addItem(reader.readObject(String.class));
                            reader.advance();
                        }

                        result.setPrincipals(principals);
                    }

                    break;

                    case 4:
                        result.setCanRead(reader.readObject(Boolean.class));
                        break;

                    case 5:
                        result.setCanWrite(reader.readObject(Boolean.class));
                        break;

                    case 6:
                        result.setCanDelete(reader.readObject(Boolean.class));
                        break;

                    case 7:
                        result.setCanAdmin(reader.readObject(Boolean.class));
                        break;
                }
            }
        } while (!reader.isEndElementOfType(10, ConstantStrings.accessRuleElementName));

        return result;
    }

    /**
     * The order of these eight names fixes the case numbers in read. Index 0 sets the id, 1 the
     * name, 2 the description and 3 the principals; 4 to 7 set the read, write, delete and admin
     * flags in that order.
     */
    private static final NameTable tagIndex = new NameTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );
}
