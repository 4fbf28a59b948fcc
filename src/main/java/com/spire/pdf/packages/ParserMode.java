package com.spire.pdf.packages;

/**
 * The state of the CSS style sheet parser: at the top level, in a selector or declaration block, or
 * inside one of the at-rules.
 */
public enum ParserMode {
    /**
     * ROOT is the parser's state outside any rule or block.
     */
    ROOT,
    SELECTOR,
    BLOCK,
    RULE,
    RULE_LIST,
    RESOURCE,
    CHARSET,
    FAMILY,
    STYLE,
    IMPORT,
    NAMESPACE,
    IGNORED
}
