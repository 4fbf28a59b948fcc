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
        Assertions.assertTrue(!xsltContext.namespaceTable.contains(this) , MessageDecoder.decode(""));
        xsltContext.namespaceTable.set_Item(this, result);
    }

}
