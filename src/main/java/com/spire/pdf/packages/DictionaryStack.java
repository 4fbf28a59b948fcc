package com.spire.pdf.packages;

import java.util.Map;
import java.util.Stack;

/**
 * The dictionary stack of the PostScript-style interpreter (OperatorHandler): the dictionaries
 * that names are looked up in, the innermost on top.
 */
public class DictionaryStack extends Stack<Map<String, Object>> {

    /**
     * Fixed because Stack is Serializable; otherwise the id would be computed from the class.
     */
    private static final long serialVersionUID = 1L;
}
