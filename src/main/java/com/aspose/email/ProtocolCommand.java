package com.aspose.email;

/// <summary>
///     Base element that is ordered by its entry id.
/// </summary>
abstract class ProtocolCommand extends NamedNode2 implements Comparable {
    static final String FIRST_KEY = MessageDecoder.decode(new byte[]{});
    static final String SECOND_KEY = MessageDecoder.decode(new byte[]{});

    /// <summary>
    ///     the entry id.
    /// </summary>
    public AddressField getEntryId() {
        return (AddressField) getProperty(PropertyKey.ENTRY_ID);
    }

    /// <summary>
    ///     the search key.
    /// </summary>
    public NameProperty getSearchKey() {
        return (NameProperty) getProperty(PropertyKey.SEARCH_KEY);
    }

    /// <summary>
    ///     the source key.
    /// </summary>
    public TypeProperty getSourceKey() {
        return (TypeProperty) getProperty(PropertyKey.SOURCE_KEY);
    }

    /// <summary>
    ///     Creates a new instance with the specified element type.
    /// </summary>
    /// <param name="elementType">The element type.</param>
    protected ProtocolCommand(String elementType) {
        super(elementType);
    }

    protected ProtocolCommand(String elementType, HeaderFieldCollection propertyNodeList) {
        super(elementType, propertyNodeList);
    }

    /**
     * Compares this element with another by entry id.
     *
     * @param other the element to compare with.
     * @return A signed integer that indicates the relative order of this element and <i>other</i>.
     */
    public final int compareKeys(ProtocolCommand other) {
        if (other == null) {
            return 1;
        }

        AddressField thisAddressHeader = (AddressField) getProperty(PropertyKey.ENTRY_ID);
        AddressField otherAddressHeader = (AddressField) other.getProperty(PropertyKey.ENTRY_ID);

        if (thisAddressHeader == null) {
            return otherAddressHeader == null ? 0 : -1;
        }
        if (otherAddressHeader == null) {
            return 1;
        }

        return thisAddressHeader.getDate().getDateTime().compareTo(otherAddressHeader.getDate().getDateTime().Clone());
    }

    /// <summary>
    ///     Compares this element with another for order.
    /// </summary>
    @Override
    public int compareTo(Object other) {
        ProtocolCommand safeOther = (ProtocolCommand) other;
        return compareKeys(safeOther);
    }
}
