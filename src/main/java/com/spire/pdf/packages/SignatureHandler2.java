/*
 * Builds a pair of nested History objects from a RenderContext2 and exposes them with two fresh
 * ItemLists. createDocument makes a History with a size limit of STATUS_OK, a FontProperties
 * filter and a record, then appends it under the context's text properties or a new History and
 * returns that parent, so signedDocument holds the parent. The outer document wraps signedDocument
 * with a size limit 20% above its root size. isSuccess compares that root size with STATUS_OK;
 * xorTransform is a separate string helper.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class SignatureHandler2
{
    private static final int STATUS_OK = 1000;

    private ItemList inputSet;

    private ItemList outputSet;

    private History signedDocument;

    private History document;

    public SignatureHandler2(RenderContext2 context)
    {
        this.signedDocument = createDocument(context.getChartSpace().getTextProperties(), context);

        this.document = new History();
        this.document.appendChild(this.signedDocument);
        // The limit is truncated to int: a root size of 1000 gives 1200, while 999 gives 1198
        // (from 1198.8).
        this.document.setSizeLimit(new StreamState((int)(this.signedDocument.getRoot().getSize() * 1.2)));
        this.document.setModified(true);

        this.inputSet = new ItemList();
        this.outputSet = new ItemList();
        this.outputSet.ensureCapacity(1);
    }

    private static History createDocument(TextBodyContent textProperties, RenderContext2 context)
    {
        History document = null;

        document = new History();
        document.setSizeLimit(new StreamState(STATUS_OK));
        document.setFilter(new FontProperties());
        document.getFilterSettings().setFilterValue(context.getFactory().lookupString(131073));

        // When StringUtils2.isNotEmpty rejects the looked-up filter value, a decoded default
        // replaces it.
        if(!StringUtils2.isNotEmpty(document.getFilterSettings().getFilterValue()))
        {
            document.getFilterSettings().setFilterValue(ResourceStrings.decode(""));
        }

        document.setRecord(createRecord(context));

        History textPro = null;
        if(textProperties != null)
        {
            textPro = textProperties.getTextProperties();
        }
        else
        {
            textPro = new History();
        }

        textPro.appendChild(document);

        return textPro;
    }

    private static PdfElement2 createRecord(RenderContext2 context)
    {
        ColorChain pages = (ColorChain) context.getFactory().getNodeFactory().createItemList(0);

        return new LayoutWrapper(pages);
    }

    public boolean isSuccess()
    {

        if(this.getSignedDocument().getRoot().getSize() == STATUS_OK)
        {
            return true;
        }

        return false;
    }

    public static String xorTransform(String digest)
    {
        int spareKey = 3 << 3 ^ 1;

        // A null digest fails here with NullPointerException; an empty one yields an empty string.
        int l = digest.length();
        char[] output = new char[l];

        int secondKey = 1 << 3 ^ 1;
        int i = l - 1;
        int firstKey = 2 ^ 5;

        //XOR transformation: from the end, characters alternate between firstKey and secondKey
        while (i >= 0)
        {
            // firstKey is 2 ^ 5 = 7 and secondKey is (1 << 3) ^ 1 = 9; for "ab", 'b' (98) ^ 7
            // gives 'e' and 'a' (97) ^ 9 gives 'h', so the result is "he". Running the method
            // again on its output restores the input, since the keys depend only on position from
            // the end.
            output[i] = (char)(digest.charAt(i) ^ firstKey);
            i--;

            if(i < 0)
            {
                break;
            }

            output[i] = (char)(digest.charAt(i) ^ secondKey);
            i--;
        }

        return new String(output);
    }

    public ItemList getOutputSet()
    {
        return this.outputSet;
    }

    public History getDocument()
    {
        return this.document;
    }

    public History getSignedDocument()
    {
        return this.signedDocument;
    }

    public ItemList getInputSet()
    {
        return this.inputSet;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
