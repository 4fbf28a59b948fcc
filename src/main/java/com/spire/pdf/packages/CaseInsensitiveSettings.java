package com.spire.pdf.packages;

import com.spire.ms.System.Collections.CaseInsensitiveComparer;
import com.spire.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

/** 
 Collection of settings with case insensitive access.*/
public class CaseInsensitiveSettings
{
	private Hashtable settings = new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(),CaseInsensitiveComparer.getDefaultInvariant());
	private static final int DEFAULT_VALUE = 2;
	/** 
	 Gets a value from the settings.
	 
	 @param key Key of the entry.
	 @return Value retrieved from the settings, the value stored under "*"
	 if the key was not found, or a default value if neither exists*/
	public long getLong(String key)
	{
		Object longAsObj = settings.get_Item(key);
		if (longAsObj == null )
			longAsObj = settings.get_Item("*");
		long val;
		if (longAsObj == null )
			val = VariantConverter.toLong(DEFAULT_VALUE, 9);
		else
			val = VariantConverter.unboxTo(longAsObj, long.class).longValue();
		return val;
	}
	
	/** 
	 Removes an entry from the settings.
	 
	 @param key Key to remove.*/
	public void remove(String key)
	{
		settings.removeItem(key);
		return;
	}
	
	/** 
	 Sets a value into the settings.
	 
	 @param key Key to add.
	 @param level Value to add, given as text to be parsed.*/
	public void setParsed(String key, String level)
	{
		if (level == null || "".equals(level))
			level = String.format("%s",DEFAULT_VALUE);
		settings.set_Item(key,VariantConverter.box(Uint32Utils.parse(level)));
	}
	
	/** 
	 Sets a value into the settings.
	 
	 @param key Key to add.
	 @param level Value to add.*/
	public void setInt(String key, int level)
	{
		settings.set_Item(key,VariantConverter.box((long) level));
	}
	
	/** 
	 Removes all entries in the settings.*/
	public void clear()
	{
		settings.clear();
	}
	
	public Hashtable getValues()
	{
		return settings;
	}
	
	/** 
	 Creates a copy of another setting object.
	 
	 @param obj Object to copy.*/
	public CaseInsensitiveSettings(Object obj)
	{
		if (obj != null && VariantConverter.isInstanceOf(obj,CaseInsensitiveSettings.class)   )
		{
			CaseInsensitiveSettings casted = (CaseInsensitiveSettings)obj;
			Iterator iterator = casted.settings.getKeys().iterator();
			while (iterator.hasNext())
			{
				String key = (String) iterator.next();
				this.settings.set_Item(key,casted.settings.get_Item(key));
			}
		}
	}

}
