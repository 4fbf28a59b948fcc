/*
 * Writes HTML through an XmlWriter over one output stream, and spreads CSS styles and fonts across
 * numbered HtmlPage objects in a files folder. startElement pushes a TagPair that links each tag
 * to its parent. finishElement and finishDocument pop it through closeElement, which also emits a
 * page header image when the current tag is a PAGE. A constructor must open the first page before
 * any style or font call, and resetDocument must come before setListStyle and endPendingElement.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Stack;

public class HtmlWriter implements Disposable
{
	/**
	 Writes the pending style as an attribute of the current element, registering it with the
	 current page first when needed.
	*/

	public void endPendingElement()
	{
		// Requires a pending style from resetDocument; the field is cleared at the end, so each
		// call needs a new resetDocument first.
		if (stateStyle == null)
			throw new IllegalStateException(ErrorMessages20.getMessage(""));

		String styleName;
		// A matching style already on the page reuses its key; otherwise a new key is made, first
		// starting a new page when the style count is a multiple of page count times bufferSize,
		// e.g. with page count 2 and bufferSize 4096 at counts 0, 8192, 16384.
		if (currentPage.containsStyle(stateStyle))
			styleName = currentPage.getStyleKey(stateStyle);
		else if (currentPage.getStyleCount() % (HtmlPage.getPageCount() * bufferSize) == 0)
		{
			// The new page is given the old page's styles before the key is created on it.
			startNewPage();
			styleName = currentPage.createStyleKey(stateStyle);
		}
		else
			styleName = currentPage.createStyleKey(stateStyle);

		writeAttribute(HtmlAttribute.ATTRIBUTE_7, styleName);

		stateStyle = null;
	}

	public void setListStyle(ListStyle style, String rule)
	{
		if (stateStyle == null)
			throw new IllegalStateException(MessageCatalog.getMessage(""));

		stateStyle.setListStyle(style, rule);
	}

	private static int countWhitespace(String str, int i)
	{
		// Counts consecutive whitespace characters from index i up to the first non-whitespace
		// one; for "a  b" with i = 1 it returns 2, and an index at or past the end gives 0.
		int count = 0;
		for (int j = i; (j < str.length()); j++)
		{
			if (!CharacterUtils.isWhitespace(str.charAt(j)))
				return count;
			count++;
		}
		return count;
	}

	public void onStartElement(ElementTag tagValue)
	{
	}

	public void disposeResources(boolean disposing)
	{
		// The XML writer is released before the stream it writes to; each field is nulled so that
		// a repeated call skips it.
		if (disposing)
		{
			if (output != null)
			{
				output.dispose();
				output = null;
			}
			if (currentPage != null)
			{
				currentPage.release();
				currentPage = null;
			}
			if (stream != null)
			{
				stream.dispose();
				stream = null;
			}
		}
	}

	public String getAttributeName(Attribute2 attribute)
	{
		return attribute.getName();
	}

	private Stack elementStack = new Stack();

	private void pushTag(TagInfo tag)
	{
		TagPair tagPair;
		TagInfo parentTag = null;
		// The stack top, when present, supplies the parent, so each pair records the open tag that
		// encloses it; the first element gets a null parent.
		if (elementStack.size() != 0)
		{
			tagPair = (TagPair)elementStack.peek();
			parentTag = tagPair.getOpenTag();
		}
		tagPair = new TagPair(tag, parentTag);
		elementStack.push(tagPair);
	}

	private void writePageHeader()
	{
		// The path uses the files folder with a trailing separator and pageNameFormat filled with
		// the current page count, the same number startNewPage gave the newest page.
		String filePath = FileNameUtils.withSeparator(filesFolder);
		filePath = new StringBuilder().insert(0, filePath).append("").append(StringHelper.formatObjects(pageNameFormat, Integer.valueOf(HtmlPage.getPageCount()))).toString();
		new com.spire.pdf.packages.ElementBuilder2(HtmlWriter.this).start(ElementTag.IMAGE).attribute(HtmlAttribute.ATTRIBUTE_9, ErrorMessages20.getMessage("")).attribute(HtmlAttribute.ATTRIBUTE_11, MessageCatalog.getMessage("")).attribute(HtmlAttribute.ATTRIBUTE_28, filePath).close();
	}

	private int bufferSize = 0x1000;

	/**
	 Releases the current page and opens the next one, carrying over the registered styles.
	*/

	private void startNewPage()
	{
		Dictionary styles = null;
		if (currentPage != null)
		{
			styles = currentPage.getStyles();
			currentPage.release();
			currentPage = null;
		}
		// Pages are numbered from the static page count shared through HtmlPage: with count 3 the
		// new name uses 4, and the count becomes 4 afterwards, while capacity is 3 × 4096 = 12288
		// (or 1 when the product is zero).
		currentPage = new HtmlPage(FileNameUtils.join(filesFolder, StringHelper.formatObjects(pageNameFormat, Integer.valueOf(HtmlPage.getPageCount() + 1))));
		if (styles != null)
			currentPage.copyStyles(styles);
		currentPage.setCapacity((HtmlPage.getPageCount() * bufferSize == 0) ? 1 : HtmlPage.getPageCount() * bufferSize);
		HtmlPage.setPageCount(HtmlPage.getPageCount() + 1);
	}

	private void closeElement()
	{
		TagPair poppedTag = popTag();
		// currentTag holds the tag set by the latest startElement or closeElement, and the header
		// goes out before the caller writes the end tag.
		if (getCurrentTag().getTag()== ElementTag.PAGE)
			writePageHeader();
		setCurrentTag(poppedTag.getCloseTag());
	}

	private HtmlPage currentPage;
	private StyleSheet stateStyle;

	private TagInfo currentTag;
	private StreamBase stream;
	private Dictionary registeredFonts = new Dictionary<Object, Object>();

	private XmlWriter output;
	public static CodePage2 defaultSettings = CodePage2.getUtf8Encoding();

	public void finishDocument()
	{
		closeElement();
		output.writeEndDocument();
	}

	public void finishElement()
	{
		closeElement();
		output.writeFullEndElement();
	}

	public void openElement(ElementTag elementTag)
	{
		startElement(elementTag, null);
	}

	public XmlWriter getWriter()
	{
		return output;
	}

	public void writeFormattedArgs(String format, Object... arg)
	{
		String str = StringHelper.formatObjects(format, arg);
		output.writeRaw(str);
	}

	public void writeFormatted(String format, Object arg0)
	{
		String str = StringHelper.formatObjects(format, arg0);
		output.writeRaw(str);
		writeNewLine();
	}

	public void writeFormattedPair(String format, Object arg0, Object arg1)
	{
		String str = StringHelper.formatObjects(format, arg0, arg1);
		output.writeRaw(str);
		writeNewLine();
	}

	private static final String indent = "\t";

	public void writeFormattedInline(String format, Object arg0, Object arg1)
	{
		String str = StringHelper.formatObjects(format, arg0, arg1);
		output.writeRaw(str);
	}

	public void writeFormattedInline(String format, Object arg0, Object arg1, Object arg2)
	{
		String str = StringHelper.formatObjects(format, arg0, arg1, arg2);
		output.writeRaw(str);
	}

	public String getFilesFolder()
	{
		return filesFolder;
	}

	public void writeNewLine()
	{
		output.writeRaw(SystemUtils.NEW_LINE);
	}

	public void writeFormattedNoBreak(String format, Object arg0)
	{
		output.writeRaw(StringHelper.formatObjects(format, arg0));
	}

	public TagInfo getCurrentTag()
	{
		return currentTag;
	}

	public void setCurrentTag(TagInfo value)
	{
		currentTag = value;
	}

	public void writeAttribute(HtmlAttribute element, String value)
	{
		Attribute2 attribute = new Attribute2(element);
		output.writeElementString(getAttributeName(attribute), value);
	}

	public void startElement(ElementTag elementTag, String ns)
	{
		TagInfo tag = new TagInfo(elementTag);
		onStartElement(elementTag);
		if (ns == null)
			output.writeStartElementLocal(getTagName(tag));
		else
			output.writeStartElementNamed(getTagName(tag), ns);
		setCurrentTag(tag);
		pushTag(getCurrentTag());
	}

	public void flushOutput()
	{
		output.flush();
	}

	public void registerFont(HtmlFont font, String fontName)
	{
		// The writer-wide dictionary adds each font name once, to whichever page is current at
		// that moment; repeating a name does nothing, even after a page change.
		if (!registeredFonts.containsKey(fontName))
		{
			registeredFonts.addItem(fontName, "");
			currentPage.addFont(font, fontName);
		}
	}

	private String filesFolder;

	public String pageNameFormat = "";

	public void addStyleSheet(String key, StyleSheet htmlCssFile)
	{
		// Uses the same rollover test as endPendingElement, so a page holding no styles also
		// triggers a new page before the style is added.
		if (currentPage.getStyleCount() % (HtmlPage.getPageCount() * bufferSize) == 0)
			startNewPage();
		currentPage.addStyle(key, htmlCssFile);
	}

	/**
	 Writes the text, emitting each run of two or more whitespace characters as indents.
	*/

	public void writeText(String value)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < value.length(); i++)
		{
			char ch = value.charAt(i);
			if (!CharacterUtils.isWhitespace(ch))
				sb.append(ch);
			else
			{
				// For "a   b" the run at index 1 has length 3: "a" is flushed, i moves to 3 so the
				// loop resumes at 4, and three entities are written before "b" is buffered; a
				// single space stays in the text.
				int wsCount = countWhitespace(value, i);
				if (wsCount == 1)
					sb.append(ch);
				else
				{
					output.writeRaw(sb.toString());
					sb.delete(0, 0 + sb.length());
					i += wsCount - 1;
					for (int j = wsCount; j != 0; j--)
						output.writeEntity(ErrorMessages20.getMessage(""));
				}
			}
		}
		if (sb.length() != 0)
			output.writeRaw(sb.toString());
	}

	public void writeFormattedWithBreak(String format, Object arg0, Object arg1, Object arg2)
	{
		String str = StringHelper.formatObjects(format, arg0, arg1, arg2);
		output.writeRaw(str);
		writeNewLine();
	}

	public String getTagName(TagInfo tagInfo)
	{
		return tagInfo.getName();
	}

	public void resetDocument()
	{
		stateStyle = new StyleSheet();
	}

	private TagPair popTag()
	{
		return (TagPair)elementStack.pop();
	}

	public void flush()
	{
		currentPage.flushPage();
		output.flush();
	}

	public void writeLine(String value)
	{
		output.writeRaw(value);
		writeNewLine();
	}

	public void writeFormattedLineArgs(String format, Object... arg)
	{
		String str = StringHelper.formatObjects(format, arg);
		output.writeRaw(str);
		writeNewLine();
	}

	@Override
	public void dispose()
	{
		disposeResources(true);
	}

	/**
	 Initializes the writer for the specified stream; the folder is created when it does not exist.
	*/

	public HtmlWriter(StreamBase writer, String directory)
	{
		XmlWriterSettings outputSettings = new XmlWriterSettings();
		// Output has no XML declaration and uses UTF-8; the folder is created if missing before
		// the first page is opened under it.
		outputSettings.setOmitDeclaration(true);
		outputSettings.setEncoding(new Utf8Encoding(false));
		outputSettings.setMaxDepth(0);
		stream = writer;
		output = XmlWriter.createForStream(stream, outputSettings);
		filesFolder = directory;
		if (!FileUtils.isDirectory2(directory))
			FileUtils.createDirectory(directory);
		startNewPage();
	}

	public HtmlWriter(String path)
	{
		this(path, FileNameUtils.deriveFolder(path));
	}

	public HtmlWriter(String path, String directory)
	{
		this(new FileStream2(path, 2, 2, 1), directory);
	}
}
