/*
 * Parses a settings XML root into a GraphicsStateHolder. Each child of the root is dispatched by
 * its tagTable position to a reader that creates one holder and reads an integer level attribute,
 * or a mode from a type attribute. readItems then passes each of that element's children to the
 * ObjectResolver. The resolver defaults lazily to a DefaultResolver.
 */
package com.spire.pdf.packages;

public class SettingsXmlParser extends ReaderContext implements XmlPartParser
{
    private ObjectResolver context2;

	/**
	 * Creates a DefaultResolver on first use. A resolver passed to setContext replaces it for all
	 * later readItems calls.
	 */
	public ObjectResolver getContext2() {
		if (context2 == null) {
			context2 = new DefaultResolver(getContext());
		}
		return context2;
	}

	public void setContext(ObjectResolver value) {
		context2 = value;
	}

	private static final StringIndex tagTable = new StringIndex(MessageStrings.decode(""),
			PrimaryCodes.getCode(""), MessageStrings.decode(""), PrimaryCodes.getCode(""),
			MessageStrings.decode(""), PrimaryCodes.getCode(""), "");

    public SettingsXmlParser(ResourceProvider3 serviceLocator)
    {
        super(serviceLocator);
    }

    @Override
    public GraphicsStateHolder parseDocument(TokenReader3 documentReader)
    {
        setReader(documentReader);
        // Returns null when the root element has an unexpected name, so callers must handle a null
        // result.
        if (!"".equals(reader.getLocalName()))
            return null;
        GraphicsStateHolder book = new GraphicsStateHolder();
        while (reader.readToNextChild(""))
            switch (tagTable.indexOf(this.reader.getLocalName()))
            {
			case 0:
				book.setFont(readSetting());
				break;
			case 1:
				book.setTransform(readHeader());
				break;
			case 2:
				book.setPen(readMode());
				break;
			case 3:
				book.setBrush(readLabel());
				break;
			default:
				finishReading();
			}
		return book;
	}

    private TransformHolder readHeader()
    {
        TransformHolder batch = new TransformHolder();
        batch.setLevel(reader.getAttributeInt(MessageStrings.decode(""), 0));
        readItems(batch);
        return batch;
    }

    private FontReference readMode()
    {
        FontReference mode = new FontReference();
        String type = reader.getAttribute(PrimaryCodes.getCode(""), "");
        // Maps the type attribute by its table position: 4 gives 0, 5 gives 1 and 6 gives 2. Any
        // other value, including a missing attribute, leaves the FontReference's initial value.
        switch (tagTable.indexOf(type))
        {
			case 4:
				mode.setValue(0);
				break;
			case 5:
				mode.setValue(1);
				break;
			case 6:
				mode.setValue(2);
			default:
				break;
		}
		this.readItems(mode);
		return mode;
	}
    private GraphicsStateStack readLabel()
    {
        GraphicsStateStack trigger = new GraphicsStateStack();
        trigger.setLevel(reader.getAttributeInt(MessageStrings.decode(""), 0));
        readItems(trigger);
        return trigger;
    }

    /**
     * Walks the children of the current element. Each child the resolver turns into a non-null
     * ColorStyle is passed to setTransform in document order. Children for which it returns null
     * add nothing.
     */
    private void readItems(GraphicsStateItem reference)
    {
        String name = reader.getLocalName();
        ColorStyle item;
        while (reader.readToNextChild(name))
            if ((item = getContext2().transform(reader)) != null)
                reference.setTransform(item);
    }

    private FontSpec readSetting()
    {
        FontSpec setting = new FontSpec();
        setting.setLevel(reader.getAttributeInt(PrimaryCodes.getCode(""), 0));
        readItems(setting);
        return setting;
    }

}
