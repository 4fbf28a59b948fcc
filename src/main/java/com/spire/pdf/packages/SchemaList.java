package com.spire.pdf.packages;

/**
 * The {@code <xs:list>} content of a simple type: its item type, by name or declared inside.
 */
public class SchemaList extends SchemaComponent {
    /**
     * Starts as the empty name; an item type declared inside is held in itemType instead.
     */
    private QualifiedName itemTypeName = QualifiedName.EMPTY;
    private SchemaSimpleType itemType;

    public SchemaList() {
    }

    public QualifiedName getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(QualifiedName value) {
        itemTypeName = value;
    }

    public SchemaSimpleType getItemType() {
        return itemType;
    }

    public void setItemType(SchemaSimpleType value) {
        itemType = value;
    }
}
