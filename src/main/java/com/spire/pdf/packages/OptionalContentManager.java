package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

/**
 * Represents a class which manages the Optional Content of the PDF document.
 */
public class OptionalContentManager implements IPdfWrapper
{
	private PdfDocumentWidget document;
	private PdfDictionary ocProperties;
	private OptionalContentWrapper ocgCollection;
	private PdfDictionary configDictionary;
	private PdfArray onArray;
	private PdfArray offArray;
	private PdfArray orderArray;
	/**
	 * Initializes a new instance of the Optional Content Manager.
	 *
	 * @param document The document.
	 */
	public OptionalContentManager(PdfDocumentWidget document)
	{
		PdfDictionary ocProp = VariantConverter.castTo(document.getCatalog().get("OCProperties"), PdfDictionary.class);
		this.document = document;
		if (ocProp != null)
		{
			this.ocProperties = ocProp;
			this.ocgCollection = new OptionalContentWrapper(VariantConverter.castTo(this.ocProperties.get(""), PdfArray.class));
			this.configDictionary = VariantConverter.castTo(this.ocProperties.get(""), PdfDictionary.class);
			if (this.configDictionary != null)
			{
				if (this.configDictionary.get("Order") instanceof PdfArray)
				{
					this.orderArray = VariantConverter.castTo(this.configDictionary.get("Order"), PdfArray.class);
				}
				else if (this.configDictionary.get("Order") instanceof PdfReference2)
				{
					this.orderArray = VariantConverter.castTo(VariantConverter.castTo(this.configDictionary.get("Order"), PdfReference2.class).getReferencedObject(), PdfArray.class);
				}
				this.onArray = VariantConverter.castTo(this.configDictionary.get(""), PdfArray.class);
				this.offArray = VariantConverter.castTo(this.configDictionary.get("OFF"), PdfArray.class);
			}
		}
	}

	private void ensureInitialized()
	{
		if (this.ocProperties == null)
		{
			this.document.getCatalog();
			this.ocProperties = new PdfDictionary();
			PdfArray array = new PdfArray();
			this.ocgCollection = new OptionalContentWrapper(array);
			this.configDictionary = new PdfDictionary();
			this.document.getCatalog().setItem("OCProperties", this.ocProperties);
			this.ocProperties.setPrimitive("", array);
			this.ocProperties.setPrimitive("", this.configDictionary);
			this.configDictionary.setPrimitive("Name", new PdfString(TypeMessages.decodeText("")));
		}
	}
	/**
	 * Gets the Optional content group with the specific name.
	 *
	 * @param name The name.
	 * @return The specific Optional content group.
	 */
	public OptionalContentLayer findOcgByName(String name)
	{
		this.ensureInitialized();
		return this.ocgCollection.findLayerByName(name);
	}

	/**
	 * Finds the OCG by the specific identifier.
	 *
	 * @param id The identifier.
	 * @return The Optional content group.
	 */
	public OptionalContentLayer findOcgById(String id)
	{
		this.ensureInitialized();
		return this.ocgCollection.findLayerById(id);
	}

	/**
	 * Gets the identifier of the Optional content group with the specific name.
	 *
	 * @param name The name.
	 * @return The identifier.
	 */
	public String getOcgId(String name)
	{
		this.ensureInitialized();
		return this.ocgCollection.getLayerIdByName(name);
	}

	/**
	 * Removes Optional content group with the specific name.
	 *
	 * @param name The specific name.
	 */
	public void removeOcg(String name)
	{
		OptionalContentLayer layer = this.ocgCollection.findLayerByName(name);
		while (layer != null)
		{
			PdfReference2 reference = new PdfReference2(layer);
			this.ocgCollection.layers.remove(reference);
			this.ocgCollection.layerItems.remove(layer);
			layer = this.ocgCollection.findLayerByName(name);
		}
		PdfObject2 entry = this.findEntry(this.onArray, name);
		while (entry != null)
		{
			this.onArray.remove(entry);
			entry = this.findEntry(this.onArray, name);
		}

		entry = this.findEntry(this.orderArray, name);
		while (entry != null)
		{
			this.orderArray.remove(entry);
			entry = this.findEntry(this.orderArray, name);
		}
	}

	private PdfObject2 findEntry(PdfArray array, String name)
	{
		if (array == null)
		{
			return null;
		}
		Iterator iterator = array.iterator();
		while (iterator.hasNext())
		{
			PdfObject2 item = (PdfObject2) iterator.next();
			PdfDictionary dict = null;
			if (item instanceof PdfDictionary)
			{
				dict = VariantConverter.castTo(item, PdfDictionary.class);
			}
			else if (item instanceof PdfReference2)
			{
				dict = VariantConverter.castTo(VariantConverter.castTo(item, PdfReference2.class).getReferencedObject(), PdfDictionary.class);
			}
			if ((dict != null))
			{
				if (dict.get("Name") instanceof PdfString)
				{
					PdfString name1 = VariantConverter.castTo(dict.get("Name"), PdfString.class);
					if (StringHelper.sameOrEqual(name1.getStringValue(), name))
					{
						return item;
					}
				}
			}
		}
		return null;
	}
	/**
	 * Removes the specific Optional Content Group from list.
	 *
	 * @param name The specific name.
	 */
	public void detachOcg(String name)
	{
		PdfObject2 deleted = this.ocgCollection.removeLayer(name);
		if ((deleted != null) && (this.orderArray != null))
		{
			this.orderArray.remove(deleted);
		}
		if ((deleted != null) && (this.onArray != null))
		{
			this.onArray.remove(deleted);
		}
		if ((deleted != null) && (this.offArray != null))
		{
			this.offArray.remove(deleted);
		}
	}

	/**
	 * Determines whether specific identifier's Optional Content Group exists.
	 *
	 * @param id The specific identifier.
	 * @return true if contains a Optional Content Group; otherwise, false.
	 */
	public boolean containsOcg(String id)
	{

		this.ensureInitialized();
		return this.ocgCollection.hasLayerId(id);
	}
	/**
	 * Gets all Optional Content Groups.
	 *
	 * @return The Optional Content Groups.
	 */public List getOcgs()
{

	this.ensureInitialized();
	return this.ocgCollection.toLayerDefines();
}

	/**
	 * Adds the specific Optional Content Group into document.
	 *
	 * @param layerName The name of the Optional Content Group.
	 * @param id The identifier of the Optional Content Group.
	 * @param visible Whether the Optional Content Group is visible.
	 * @param page The page whose resources receive the Optional Content Group.
	 */
	public void addOcg(String layerName, String id, boolean visible, PdfPageBase page)
	{
		if (!containsOcg(id))
		{
			PdfObject2 deleted = this.ocgCollection.addLayer(layerName, id, visible);
			if (this.orderArray == null)
			{
				this.orderArray = new PdfArray();
				this.configDictionary.setPrimitive("Order", this.orderArray);
			}
			this.orderArray.add(deleted);
			if (visible)
			{
				if (this.onArray == null)
				{
					this.onArray = new PdfArray();
					this.configDictionary.setPrimitive("", this.onArray);
				}
				this.onArray.add(deleted);
			}
			else
			{
				if (this.offArray == null)
				{
					this.offArray = new PdfArray();
					this.configDictionary.setPrimitive("OFF", this.offArray);
				}
				this.offArray.add(deleted);
			}
			page.getResources().addProperty(id, VariantConverter.castTo(deleted, PdfReference2.class));
		}
	}

	@Override
	public PdfObject2 getElement()
	{
		return this.ocProperties;
	}
}
