package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.IDictionary;

import java.util.Iterator;

public class AttributeValidator extends NameFilter {
	
	private IDictionary tagAttributes;
	
	private IDictionary nodeAttributes;
	
	private SearchOptions options;

	@Override
	public short validateNode(XmlNode2 n) {
		//see if the base class can already decide about the node
		int result;
		if((result = super.validateNode(n)) != 1)
			return (short)result;
		//get the dictionary and key to test
		Iterable attributesForNode = null;
		IDictionary attributes;
		if (nodeAttributes != null && 
			nodeAttributes.contains(n.getNodeTypeName()))
		//base class is interested in values based on node types
		{
			attributes = nodeAttributes;
			attributesForNode = (Iterable) attributes.get_Item(n.getNodeTypeName());
		}
		else if(tagAttributes != null)
		{	//base class interested in tag values
			DictionaryEntry nameToCheck = new DictionaryEntry(n.getNodeName(),n.getPrefix());
			if(tagAttributes.contains(nameToCheck))
			{
				attributes = tagAttributes;
				attributesForNode = (Iterable) attributes.get_Item(nameToCheck);
			}
		}
		
		if(attributesForNode == null)
		{//nothing to validate
			return (short)1;
		}
		
		//for each attribute, see if the node has it
		Iterator e=attributesForNode.iterator();
		while(e.hasNext())
		{
			DictionaryEntry attributeDefinition = (DictionaryEntry)e.next();
			if (n.getAttributeMap().containsKey((String)attributeDefinition.getKey()))
			{
				//see if a value is also to be compared
				if (!StringHelper.isEmptyOrNull((String)attributeDefinition.getValue()))
				{
					//see if the value matches
					String value;
					if ((value = n.getAttributeMap().getNamedItem((String)attributeDefinition.getKey()).getValue()) != null && value.startsWith((String)attributeDefinition.getValue(), 5))
					{
						//we found the attribute and have a value match
						if(options == SearchOptions.FORBID)
						{
							return (short)1;
						}
					} else
					{
						if(options == SearchOptions.REQUIRE)
						{
							return (short)3;
						}
					}
				}
				else
				{
					//we found the attribute, so either that is good or bad
					if(options == SearchOptions.FORBID)
					{
						return (short)1;
					}
				}
			}
			else
			{
				//didn't find this attribute, don't have to check the rest
				if(options == SearchOptions.REQUIRE)
				{
					return (short)3;
				}
			}
		}
		
		//we went through all the attributes we were looking for
		//if that was good, return valid, otherwise invalid
		if(options == SearchOptions.REQUIRE)
			return (short)1;
		else
			return (short)3;
	}

	public AttributeValidator(IDictionary tagsNsAttrs, SearchOptions options, 
		String statusIfNoMatch) {
		super(String.valueOf(tagsNsAttrs.getKeys()), statusIfNoMatch);
		nodeAttributes = null;
		tagAttributes = (IDictionary) new Dictionary<>((IGenericDictionary)tagsNsAttrs);
		this.options = options;
	}
	
	/**
	* AttributeValidator Constructor - for validating attributes of a specific node type
	* 
	* @param nodeTypeName Name of node to check attributes for
	* @param attributes Attributes to validate for the given node type
	* @param options Criteria for validity checks
	* @param statusIfNotNode Validate status passed to the base class
	*/
	public AttributeValidator(String nodeTypeName, Iterable attributes, SearchOptions options, 
		String statusIfNotNode) {
		super(nodeTypeName, statusIfNotNode);
		tagAttributes = null;
		nodeAttributes = (IDictionary) new Dictionary<>();
		nodeAttributes.addItem(nodeTypeName, attributes);		
		this.options = options;		
	}
	
	
	/**
	* AttributeValidator Constructor - for validating attributes of a specific element type
	* 
	* @param nsv Namespace to validate against
	* @param tagName Tag name to validate against
	* @param attributes Attributes to validate for the given element
	* @param options Criteria for validity checks
	* @param statusIfNoMatch Validate status passed to the base class
	*/
	public AttributeValidator(String nsv, String tagName, 
		Iterable attributes, SearchOptions options, 
		String statusIfNoMatch) {
		super(nsv, tagName, statusIfNoMatch);
		nodeAttributes = null;
		tagAttributes = (IDictionary) new Dictionary<>();
		tagAttributes.addItem( new DictionaryEntry(nsv, tagName), attributes);
		this.options = options;
	}
}
