package com.spire.pdf.bookmarks;

import com.spire.pdf.packages.MessageDecoder;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ExceptionMessages3;
import com.spire.pdf.packages.Internal;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.widget.PdfDocumentWidget;

/** 
 document outlines (bookmarks)
*/
public class PdfBookmarkCollection implements IPdfWrapper, IEnumerable 
{
	/** 
	 Child bookmarks.
	*/
	private List<PdfBookmarkCollection> children = new List();
	
	/** 
	 wrap parent dictionary (if it contain)
	*/
	public PdfDictionary dictionary = new PdfDictionary();
	
	/** 
	 Refreshes the dictionary.
	*/
	public void refreshDictionary()
        {
            if (getCount() > 0)
            {
                dictionary.setInt("Count", getChildren().size());
                dictionary.setItem("First", new PdfReference2(get(0)));
                dictionary.setItem("Last", new PdfReference2(get(getCount() - 1)));
            }
            else
            {
                dictionary.clearAll();
            }
            dictionary.markModified();
        }
	
	private void copyBookmarks(List bookmarks, List destBookmarks)
	{
		if (bookmarks != null)
		{
			for (Object bk : (Iterable) bookmarks)
			{
				destBookmarks.add(VariantConverter.castTo(bk, PdfBookmark.class));
			}
		}
	}
	
	private PdfObjectUtil crossTable = new PdfObjectUtil();
	
	private List<PdfBookmark> flatBookmarks = null;
	private List<PdfBookmarkCollection> cachedBookmarks = null;
	public void remove(String title)
	{
		if (title == null)
		{
			throw new NullPointerException("title");
		}
		int index = -1;
	
		if (flatBookmarks == null)
		{
			flatBookmarks = new List();
	
			// Widget documents are initialized before their bookmarks are read
			if (crossTable.getDocument() instanceof PdfDocumentWidget)
			{
				PdfDocumentWidget documentWidget = (PdfDocumentWidget)VariantConverter.castTo(crossTable.getDocument(), PdfDocumentWidget.class);
				documentWidget.initialize();
			}

			for (int i = 0; i < getChildren().size(); i++)
			{
				//Validate if underlying bookmarks are of valid types
				if (VariantConverter.castTo(getChildren().get_Item(i), PdfBookmark.class) == null)
				{
					throw new RuntimeException(MessageDecoder.decode(""));
				}
	
				flatBookmarks.add(VariantConverter.castTo(getChildren().get_Item(i), PdfBookmark.class));
				if (getChildren().get_Item(i).getChildren().size() != 0)
				{
					for (int j = 0; j < getChildren().get_Item(i).getChildren().size(); j++)
					{
						flatBookmarks.add(VariantConverter.castTo(getChildren().get_Item(i).getChildren().get_Item(j), PdfBookmark.class));
					}
				}
			}
	
			if (cachedBookmarks == null)
			{
				cachedBookmarks = new List();
				for (int pos = 0; pos < flatBookmarks.size(); pos++)
				{
					cachedBookmarks.add(flatBookmarks.get_Item(pos));
				}
			}
		}
	
		for (int pos = 0; pos < flatBookmarks.size(); pos++)
		{
			if (flatBookmarks.get_Item(pos) instanceof PdfBookmarkWidget)
			{
				PdfBookmarkWidget widget = VariantConverter.castTo(flatBookmarks.get_Item(pos), PdfBookmarkWidget.class);
				if (widget.getTitle().equals(title))
				{
					index = pos;
					break;
				}
			}
			else if (flatBookmarks.get_Item(pos) instanceof PdfBookmark)
			{
				PdfBookmark bookmark = VariantConverter.castTo(flatBookmarks.get_Item(pos), PdfBookmark.class);
				if (bookmark.getTitle().equals(title))
				{
					index = pos;
					break;
				}
			}
		}
	
		this.removeAt(index);
	}
	
	
	/** 
	 Remove "next" reference
	*/
	public void removeNext()
	{
		dictionary.remove("Next");
		dictionary.markModified();
	}
	
	/** 
	 Removes the bookmark at the specified index.
	*/
	public void removeAt(int index)
	{
		if (flatBookmarks == null)
		{
			flatBookmarks = new List();
	
			if (crossTable.getDocument() instanceof PdfDocumentWidget)
			{
				PdfDocumentWidget documentWidget = (PdfDocumentWidget)VariantConverter.castTo(crossTable.getDocument(), PdfDocumentWidget.class);
				documentWidget.initialize();
			}
	
			for (int i = 0; i < getChildren().size(); i++)
			{
				//Validate if underlying bookmarks are of valid types
				if (VariantConverter.castTo(getChildren().get_Item(i), PdfBookmark.class) == null)
				{
					throw new RuntimeException(ExceptionMessages3.getMessage(""));
				}
	
				flatBookmarks.add(VariantConverter.castTo(getChildren().get_Item(i), PdfBookmark.class));
			}
	
			if (cachedBookmarks == null)
			{
				cachedBookmarks = new List();
				for (int pos = 0; pos < flatBookmarks.size(); pos++)
				{
					cachedBookmarks.add(flatBookmarks.get_Item(pos));
				}
			}
		}
	
		if (index < 0 || index >= flatBookmarks.size())
		{
			throw new IllegalArgumentException();
		}
	
		if (index >= getChildren().size() && index >= flatBookmarks.size())
		{
			throw new IllegalArgumentException();
		}
	
		//Find adjacent bookmarks based on flattened structure
		//change references
		if (flatBookmarks.get_Item(index) instanceof PdfBookmark)
		{
			PdfBookmark bookmark = VariantConverter.castTo(flatBookmarks.get_Item(index), PdfBookmark.class);
			if (index == 0) //first bookmark
			{
				//if there is a next sibling
				if (bookmark.getDictionary().hasKey("Next"))
				{
					//then change First
					this.dictionary.setItem("First", bookmark.getDictionary().get("Next"));
				}
				//no previous sibling
				else if (!bookmark.getDictionary().hasKey("Prev"))
				{
					//if there are other siblings
					if (getChildren().size() > 1)
					{
						//then change First
						this.dictionary.setItem("First", bookmark.getDictionary().get("First"));
					}
					else
					{
						//no siblings...remove ItSelf
						this.dictionary.remove("First");
						this.dictionary.remove("Last");
					}
				}
				else
				{
					this.dictionary.setItem("First", bookmark.getDictionary().get("Next"));
				}
			}
			// if current item has a parent, no previous sibling and a next sibling
			else if (bookmark.getParent() != null && bookmark.getPrevious() == null && bookmark.getNext() != null)
			{
				bookmark.getParent().getDictionary().setItem("First", bookmark.getDictionary().get("Next"));
				bookmark.getNext().getDictionary().remove("Prev");
			}
	
			// if current item has a parent and has previous sibling and has
			// next sibling
			else if (bookmark.getParent() != null && bookmark.getPrevious() != null && bookmark.getNext() != null)
			{
				//link the previous sibling and the next sibling to each other
				bookmark.getPrevious().getDictionary().setItem("Next", bookmark.getDictionary().get("Next"));
				PdfReference2 tempTranReference = VariantConverter.castTo(bookmark.getDictionary().get("Next"), PdfReference2.class);
				if (tempTranReference != null)
				{
					PdfDictionary tempDictionary = VariantConverter.castTo(crossTable.resolveObject(tempTranReference), PdfDictionary.class);
					tempDictionary.setItem("Prev", bookmark.getDictionary().get("Prev"));
				}
			}
	
			else if (bookmark.getParent() != null && bookmark.getPrevious() != null && bookmark.getNext() == null)
			{
				bookmark.getPrevious().getDictionary().remove("Next");
				bookmark.getParent().getDictionary().setItem("Last", bookmark.getDictionary().get("Prev"));
			}
			else
			{
				bookmark.getParent().getDictionary().remove("First");
			}
		}
		else if (flatBookmarks.get_Item(index) instanceof PdfBookmarkWidget)
		{
			PdfBookmarkWidget bookmark = VariantConverter.castTo(flatBookmarks.get_Item(index), PdfBookmarkWidget.class);
			if (index == 0) //first bookmark
			{
				//if there is a next sibling
				if (bookmark.getDictionary().hasKey("Next"))
				{
					//then change First
					this.dictionary.setItem("First", bookmark.getDictionary().get("Next"));
				}
				//no previous sibling
				else if (!bookmark.getDictionary().hasKey("Prev"))
				{
					//if there are other siblings
					if (getChildren().size() > 1)
					{
						//then change First
						this.dictionary.setItem("First", bookmark.getDictionary().get("First"));
					}
					else
					{
						//no siblings...remove ItSelf
						this.dictionary.remove("First");
						this.dictionary.remove("Last");
					}
				}
				else
				{
					this.dictionary.setItem("First", bookmark.getDictionary().get("Next"));
				}
			}
			// if current item has a parent, no previous sibling and a next sibling
			else if (bookmark.getParent() != null && bookmark.getPrevious() == null && bookmark.getNext() != null)
			{
				bookmark.getParent().getDictionary().setItem("First", bookmark.getDictionary().get("Next"));
				bookmark.getNext().getDictionary().remove("Prev");
			}
	
			// if current item has a parent and has previous sibling and has
			// next sibling
			else if (bookmark.getParent() != null && bookmark.getPrevious() != null && bookmark.getNext() != null)
			{
				//link the previous sibling and the next sibling to each other
				bookmark.getPrevious().getDictionary().setItem("Next", bookmark.getDictionary().get("Next"));
				PdfReference2 tempTranReference = VariantConverter.castTo(bookmark.getDictionary().get("Next"), PdfReference2.class);
				if (tempTranReference != null)
				{
					PdfDictionary tempDictionary = VariantConverter.castTo(crossTable.resolveObject(tempTranReference), PdfDictionary.class);
					tempDictionary.setItem("Prev", bookmark.getDictionary().get("Prev"));
				}
			}
	
			else if (bookmark.getParent() != null && bookmark.getPrevious() != null && bookmark.getNext() == null)
			{
				bookmark.getPrevious().getDictionary().remove("Next");
				bookmark.getParent().getDictionary().setItem("Last", bookmark.getDictionary().get("Prev"));
			}
			else
			{
				bookmark.getParent().getDictionary().remove("First");
			}
		}
	
		//remove from the collection (its parent's children: the index is the flattened one) and keep the parent's Count
		PdfBookmarkCollection parent = flatBookmarks.get_Item(index).getParent();
		parent.getChildren().remove(flatBookmarks.get_Item(index));
		parent.getDictionary().setInt("Count", parent.getChildren().size());
		flatBookmarks.removeAt(index);
		cachedBookmarks.removeAt(index);
	}
	
	
	/** 
	 Initializes a new instance of the PdfBookmarkCollection class.
	*/
	public PdfBookmarkCollection()
	{
		flatBookmarks = null;
		cachedBookmarks = null;
	}
	
	/** 
	 Gets the wrapped dictionary.
	*/
	public PdfDictionary getDictionary()
	{
		return dictionary;
	}
	
	/** 
	 Returns wrapped element.
	*/
	@Override
	@Internal
	@Deprecated
	public PdfObject2 getElement()
	{
		return dictionary;
	}
	
	/** 
	 Check whether collection contains the bookmark.
	 true if the collection contains the specified bookmark.
	*/
	public boolean contains(PdfBookmark outline)
	{
		return getChildren().contains(outline);
	}
	
	/** 
	 Gets the number of bookmarks in the collection.
	*/
	public int getCount()
	{
		PdfDocumentWidget widgetPdf = (PdfDocumentWidget)VariantConverter.castTo(crossTable.getDocument(), PdfDocumentWidget.class);
		if (widgetPdf != null)
		{
			int i = 0;
			if (cachedBookmarks == null)
			{
				cachedBookmarks = new List();
				for (int j = i; i < getChildren().size(); i = j)
				{
					cachedBookmarks.add(getChildren().get_Item(j++));
				}
			}
			return getChildren().size();
	
		}
		return getChildren().size();
	}
	
	/** 
	 Gets the children bookmarks.
	*/
	public List<PdfBookmarkCollection> getChildren()
        {
            return children;
        }
	
	public PdfBookmark insert(int index, String title)
	{
		if (title == null)
		{
			throw new NullPointerException("title");
		}
	
		if (index < 0 || index > getCount())
		{
			throw new IndexOutOfBoundsException();
		}
	
		if (title == null)
		{
			throw new NullPointerException("title");
		}
	
		if (index == getCount())
		{
			return add(title);
		}

		PdfBookmark currentBookmark = get(index);
		PdfBookmark previous = index == 0 ? null : get(index - 1);

		PdfBookmark outline = new PdfBookmark(title, this, previous, currentBookmark);
	
		getChildren().insertItem(index, outline);
	
		//insert bookmark
		if (previous != null)
		{
			previous.setNext(outline);
		}
		currentBookmark.setPrevious(outline);

		this.refreshDictionary();
		return outline;

	}
	
	public void clear()
	{
		getChildren().clear();
		if (cachedBookmarks != null)
		{
			cachedBookmarks.clear();
		}
		this.dictionary.remove("First");
	this.dictionary.remove("Last");
	}
	
	/** 
	 Builds the children from the First/Next chain of the dictionary.
	*/
	public void loadChildren()
	{
		PdfBookmarkWidget widget;
		boolean hasNext = (widget = createFirstWidget(this)) != null;

		for (; hasNext && widget.dictionary != null ;) {
			widget.setParent(this);
			children.add(widget);
			hasNext = (widget = VariantConverter.castTo(widget.getNext(), PdfBookmarkWidget.class)) != null;
		}
	}
	
	private PdfBookmarkWidget createFirstWidget(PdfBookmarkCollection bookmark) {
		PdfBookmarkWidget widget = null;
	
		PdfDictionary dict = bookmark.getDictionary();
	
		if (dict != null && dict.hasKey("First")) {
			PdfDictionary firstDict = VariantConverter.castTo(getCrossTable()
					.resolveObject(dict.get("First")), PdfDictionary.class);
			widget = new PdfBookmarkWidget(firstDict, getCrossTable());
		}
		return widget;
	}
	
	
	/** 
	 Returns an enumerator that iterates through a collection.
	*/
	@Override
	@Internal
	@Deprecated
	public IEnumerator iterator()
	{
		return getChildren().iterator();
	}
	
	public PdfObjectUtil getCrossTable()
	{
		return crossTable;
	}
	
	/** 
	 Initializes a new instance of the PdfBookmarkCollection class.
	*/
	public PdfBookmarkCollection(PdfDictionary dictionary, PdfObjectUtil crossTable)
	{
		flatBookmarks = null;
		cachedBookmarks = null;
	
		this.dictionary = dictionary;
	
		if (crossTable != null)
		{
			this.crossTable = crossTable;
		}
	}

	/** 
	 Gets the bookmark at the specified indexes.
	*/
	public PdfBookmark get(int index)
	{
		return VariantConverter.castTo(getChildren().get_Item(index), PdfBookmark.class);
	}

	/** 
	 Adds a bookmark with the given title to the end of the collection.
	*/
	public PdfBookmark add(String title)
	{
		if (title == null)
		{
			throw new NullPointerException("title");
		}
	
		PdfBookmark previous = getCount() < 1 ? null : get(getCount() - 1);
	
		PdfBookmark outline = new PdfBookmark(title, this, previous, null);
	
		if (previous != null)
		{
			previous.setNext(outline);
		}
	
		getChildren().add(outline);
	
		this.refreshDictionary();
	
		return outline;
	}
}
