package com.spire.pdf.packages;

/**
 * The keyword the item-array style property {@link ItemValueArray} holds; its initial value is the
 * empty item.
 */
public enum ItemValue {
    /**
     * The only keyword the property takes, and also its initial value.
     */
    EMPTY_ITEM
}
