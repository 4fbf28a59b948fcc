/*
 * Configuration for one serializer, bound to XML through the attribute annotations on its fields.
 * getHooks chooses the reader or writer hook array from bits in cat. filterHooks then keeps the
 * hooks whose kind equals direction and whose required name for the given mode is set. A hook with
 * a filter must also match the runtime type's full name, the tag name and, optionally, one of the
 * type's custom attribute types.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XmlArrayAttribute;
import com.spire.ms.System.Xml.XmlArrayItemAttribute;
import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(typeName = "serializer")
public class SerializerConfig
{
    @XmlAttributeAttribute(attributeName = "assembly")
    public String assembly;
    @XmlAttributeAttribute(attributeName = "class")
    public String className;
    /**
     * Defaults to 1, the same value the EnumDefault annotation declares.
     */
    @EnumDefault(value = 1, enumType = IntegerKinds.class)
    public int serializationMode = 1;
    @XmlElementAttribute(elementName = "implementation")
    public String implementation;
    @XmlElementAttribute(elementName = "nowriter")
    public boolean noWriter;
    @XmlElementAttribute(elementName = "noreader")
    public boolean noReader;
    @XmlElementAttribute(elementName = "writer")
    public String writer;
    @XmlElementAttribute(elementName = "reader")
    public String reader;
    @XmlElementAttribute(elementName = "baseSerializer")
    public String baseSerializer;
    @XmlElementAttribute(elementName = "namespace")
    public String namespace;
    @XmlElementAttribute(elementName = "outFileName")
    public String outFileName;
    @XmlElementAttribute(elementName = "generateAsInternal")
    public boolean generateAsInternal;
    @XmlArrayAttribute(elementName = "namespaceImports")
    @XmlArrayItemAttribute(elementName = "namespaceImport")
    public String[] namespaceImports;
    @XmlArrayAttribute(elementName = "writerHooks")
    public HookConfig[] writerHooks;
    @XmlArrayAttribute(elementName = "readerHooks")
    public HookConfig[] readerHooks;
    
    public ArrayList getHooks(int direction, int cat, int mode, RuntimeType2 rType, String tagName)
    {
    	// Bit 1 is tested first, so cat 3 returns reader hooks. A cat with neither bit 1 nor bit 2
    	// set throws.
    	if ((cat & 1) != 0) {
    		return filterHooks(readerHooks, direction, mode, rType, tagName);
    	} else if ((cat & 2) != 0) {
    		return filterHooks(writerHooks, direction, mode, rType, tagName);
    	} else {
    		throw new com.spire.ms.System.Exception(DmlChartTypeMapper.xorDecode(""));
    	}
    }
    
    private ArrayList filterHooks(HookConfig[] hooks, int direction, int mode, RuntimeType2 rType, String tagName)
    {
    	ArrayList result = new ArrayList();
    	// A missing array gives an empty list, never null.
    	if (hooks == null) return result;
    	for (HookConfig c : hooks)
    	{
    		// The inner loop always runs exactly once: each break drops the current hook and moves
    		// on to the next one, and the break at the end ends the single pass.
    		for (; ; )
    		{
    			// Modes 0, 1 and 2 require a non-empty namespace, methodName or className
    			// respectively. Any other mode value skips these checks.
    			if (mode == 0 &&
    				(c.namespace == null || 
    				"".equals(c.namespace))) break;
    			if (mode == 1 &&
    				(c.methodName == null || 
    				"".equals(c.methodName))) break;
    			if (mode == 2 &&
    				(c.className == null || 
    				"".equals(c.className))) break;
    			
    			// The kind must equal direction. A matching hook with no filter is accepted
    			// without further checks.
    			if (c.kind != direction) {
    				break;
    			} else if (c.filter == null) {
    				result.addItem(c);
    				break;
    			}
    			
    			// A null or empty filter field matches anything. Otherwise it must equal the
    			// type's full name or tagName; for example, filter name "a" with tagName "b" drops
    			// the hook.
    			if ((c.filter.typeFullName == null || ""
    					.equals(c.filter.typeFullName) || 
    					StringHelper.sameOrEqual(c.filter.typeFullName, 
    							rType.getFullName())) && (c.filter.name == 
    								null || ""
    			            .equals(c.filter.name) || 
    			            StringHelper.sameOrEqual(c.filter.name, tagName))) {
    				// With attribute names listed, the hook is kept only if at least one custom
    				// attribute of rType, inherited ones included, has a type full name in that
    				// list.
    				if (c.filter.attributeNames != null && 
    						c.filter.attributeNames.length > 0) {
    					boolean contains = false;
    			        Object[] customAttributes = rType.getCustomAttributes(true);
    			        for (Object item : customAttributes) {
    			          if (ArrayFactory.indexOfMatch(c.filter.attributeNames, 
    			        		  VariantConverter.typeOf(item).getFullName(), 0, 
    			        		  c.filter.attributeNames.length) != -1) {
    			        	  contains = true; break; 
    			        	  }
    					}
    			        if (!contains) break;
    			        result.addItem(c);
    				} else {
    					result.addItem(c);
    				}
    			}
    			break;
    		}
    	}
    	return result;
    }
	
}
