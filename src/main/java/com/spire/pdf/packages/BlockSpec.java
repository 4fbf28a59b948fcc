package com.spire.pdf.packages;

public class BlockSpec extends StringPropertyInfo

{

   /**
    * 
    * @描述 Constructor
    * 
    */
    public BlockSpec()
    {
	    blockSize = 2;
    }
    @Override
    public int getIvSize()
    {
	return 0;
    }

    @Override
    public RuntimeType2 getValueType()
    {
	return VariantConverter.describeType(String.class);
    }

    @Override
    public int getKeySize()
    {
	return 32;
    }

    

}
