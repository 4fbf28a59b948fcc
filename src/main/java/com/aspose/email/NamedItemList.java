package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

/** 
 Represents and manages a list of collection items.
*/
class NamedItemList extends List<NamedNode2>
	{

		/** 
		 Creates a new instance of <see cref="NamedItemList"/>.
		*/
		public NamedItemList()
		{
		}

		@Override
		public String toString()
		{
			final TextBuilder text = new TextBuilder();
			for (NamedNode2 item : this)
			{
				text.append(item.toString());
			}

			return text.toString();
		}

		/** 
		 Finds an item by its name. 
		 
		 @param name The name of the item to find.
		 @return Found item or null.
		*/
		public final NamedNode2 findByName(String name)
		{
			for (NamedNode2 item : this)
			{
				if (StringHelper.areEqual(item.getName(), name))
				{
					return item;
				}
			}

			return null;
		}

		/** 
		 Filters collection by an item name. 
		 
		 @param name The name of the item to filter.
		 @return Filtered collection.
		*/
		public final NamedItemList filterByName(String name)
		{
			NamedItemList result = new NamedItemList();

			for (NamedNode2 item : this)
			{
				if (StringHelper.areEqual(item.getName(), name))
				{
					result.addItem(item);
				}
			}

			return result;
		}
	}
