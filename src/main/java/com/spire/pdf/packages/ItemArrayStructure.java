package com.spire.pdf.packages;

import java.util.Enumeration;

public class ItemArrayStructure
    extends ASN1Object
    implements ExtensibleValue
{
	/**
	 * The Constant MAX_ITEM_COUNT.
	 */
	public static final int MAX_ITEM_COUNT = 16;
	
	 /**
     * The algorithm id.
     */
    private AlgorithmId2 algorithmId;
    
    private IndexedPair[] items;
    
    private Asn1Integer version = new Asn1Integer(0L);
    
    /**
     * The extension.
     */
    private TextPair extension;

	/**
	 * Gets the items.
	 * 
	 * @return The items.
	 */
	public IndexedPair[] getItems() {
		return items;
	}

	/**
	 * Item array structure.
	 * 
	 * @param o The obj.
	 * @return The item array structure.
	 */
	 public static ItemArrayStructure fromObject(Object o) {
		if (o instanceof ItemArrayStructure)
		{
			return (ItemArrayStructure)o;
		}
		else if (o != null)
		{
			return new ItemArrayStructure(PdfArray7.cast(o));
		}

		return null;
	}

	/**
	 * Gets the algorithm id.
	 * 
	 * @return The algorithm id.
	 */
	public AlgorithmId2 getAlgorithmId() {
		return algorithmId;
	}

    public TextPair getExtension() {
        return extension;
    }

      /**
     * Basic Constructor.
     *
     * @param	algorithmId	The AlgorithmId.
     * @param	items = The Array items.
     * @param	extension	The extension.
     */
    public ItemArrayStructure(
        AlgorithmId2   algorithmId,
        IndexedPair[]  items, 
        TextPair extension)
    {
        this.version = new Asn1Integer(1L);
        this.algorithmId = algorithmId;
        this.items = items;
        this.extension = extension;
        
        //验证读取的项目个数是否在允许的MAX_ITEM_COUNBT
        validateItemCount(items.length);
    }

    /**
     * Basic Constructor.
     *
     * @param	algorithmId	The AlgorithmId.
     * @param	items = The Array items.
     */
    public ItemArrayStructure(
        AlgorithmId2   algorithmId,
        IndexedPair[]  items)
    {
        this.version = new Asn1Integer(0L);
        this.algorithmId = algorithmId;
        this.items = items;
        
        //验证读取的项目个数是否在允许的MAX_ITEM_COUNBT
        validateItemCount(items.length);
    }

    /**
     * Constructs the object from an PdfArray7.
     *
     * @param	seq = The Array.
     */
    
    private ItemArrayStructure(
    	PdfArray7  seq)
    {
    	//判断读取的一组项目是否有效
    	if (seq == null || seq.size() == 0)
        {
            throw new IllegalArgumentException(
                    KeyStrings.decode(""));
        }
    
    	//将读取的信息封装成IndexedPair的形式
        Enumeration elements = seq.getEnumeration();

        version = Asn1Integer.fromObject(elements.nextElement());
        algorithmId = AlgorithmId2.getInstance(elements.nextElement());
        PdfArray7 array = PdfArray7.cast(elements.nextElement());

        if (version.getValue().intValue() == 1) // extension defined
        {
            // Cast to verify this is a TextPair
            extension = TextPair.getInstance(
                    elements.nextElement());
        }
		 ///验证读取的项目个数是否在允许的MAX_ITEM_COUNBT
        validateItemCount(array.size());
        this.items = new IndexedPair[array.size()];
        for (int i = 0; i < array.size(); i++)
        {
            items[i] = IndexedPair.getInstance(array.get(i));
        }
     
    }

	public int getVersionValue() {
		  return version.getValue().intValue();
	}
	 
	 /**
     * Ensure correct number of items in array.
     *
     * @param	count = The Array size.
     */
    private void validateItemCount(int count)
    {
    	if (count < 2 || count > MAX_ITEM_COUNT)
        {
            throw new IllegalArgumentException(MessageTable.decode(""));
        }
    }	
    /**
     * Produces the AsnPrimitive representation of the encapsulated object.
     *
     * @return	The AsnPrimitive representation of the object.
     */
    @Override
	public AsnPrimitive toASN1Primitive()
    {
    	ElementList itemsequence = new ElementList();
    	
        ElementList vec = new ElementList();
        vec.add(version);
        vec.add(algorithmId);
        
        for (int i=0; i<items.length; i++)
        {
        	itemsequence.add(items[i]);
        }
        
        vec.add(new EncodedArray(itemsequence));

        if (extension != null)
        {
        	 vec.add(extension);
        }

        return new EncodedArray(vec);
    }
}
