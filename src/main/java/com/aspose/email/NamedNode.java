/*
 * A property that also carries a name, fixed at construction, alongside the identifier and type
 * passed to Property.
 */
package com.aspose.email;

class NamedNode extends Property {
    private final String name;
    
    
    public NamedNode(int identifier, int type, String name) {
        super(identifier, type);
        this.name = name;
    }

    public final String getName() { return name; }
}
