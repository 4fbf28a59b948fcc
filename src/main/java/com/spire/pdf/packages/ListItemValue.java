package com.spire.pdf.packages;

/**
 * The keyword the list-node style property {@link ListNode} holds; its initial value is empty.
 * (ListItem is a different thing: an item of a numbered or bulleted list.)
 */
public enum ListItemValue {
    /**
     * The only value, so every list-node value is the same.
     */
    EMPTY
}
