/*
 * Declaration that reports itself as a root and stores its result in the XSLT context's namespace
 * table, keyed by this object.
 */
package com.spire.pdf.packages;

public class DictionaryItemEntry extends Declaration {

    public DictionaryItemEntry(CompileContext context) {
        super(context);
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    public void putItem(XsltContext xsltContext, Object result) {
        // Each entry may be stored only once per context, and the assertion rejects a second
        // store.
        Assert.assertCondition(!xsltContext.namespaceTable.contains(this) , MessageDecoder.decode(""));
        xsltContext.namespaceTable.set_Item(this, result);
    }

}
