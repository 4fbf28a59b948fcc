/*
 * Describes a String-valued property whose value type is String, with type code 0 and code 32; the
 * constructor sets depth to 2.
 */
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
	    depth = 2;
    }
    @Override
    public int getTypeCode()
    {
	return 0;
    }

    @Override
    public RuntimeType2 getValueType()
    {
	return VariantConverter.describeType(String.class);
    }

    @Override
    public int getCode()
    {
	return 32;
    }

    

}
