package com.spire.pdf.general.paper.font.type1.internals;

import java.util.ArrayList;

/**
 * The comment lines of a Type 1 font program (the lines beginning with "%"
 * before and inside its clear-text part), in the order they stand.
 */
public class CommentsArray extends ArrayList<String> {

    public CommentsArray() {
    }
}
