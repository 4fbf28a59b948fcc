package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a small XML tree: its tag, attributes (in document order), text and child
 * elements, as a markup parser builds them.
 */
public class TreeNode {

    private final String tag;
    /**
     * Attributes keep their insertion order. Setting an existing name replaces its value and keeps
     * its place.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final List<TreeNode> children = new ArrayList<TreeNode>();
    private final StringBuilder text = new StringBuilder();

    public TreeNode(String tag) {
        if (tag == null) {
            throw new IllegalArgumentException("tag");
        }
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text.toString();
    }

    public void appendText(String value) {
        if (value != null) {
            text.append(value);
        }
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public List<TreeNode> getChildren() {
        // This returns the live list, not a copy, so changes to it change the node.
        return children;
    }

    public void addChild(TreeNode child) {
        if (child == null) {
            throw new IllegalArgumentException("child");
        }
        children.add(child);
    }

    /** Replaces the five predefined XML entities with the characters they stand for. */
    public static String decode(String value) {
        // Null, and text without '&', are returned unchanged.
        if (value == null || value.indexOf('&') < 0) {
            return value;
        }
        // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }
}
