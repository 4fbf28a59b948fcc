package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.regex.ParseResult;
import com.aspose.email.internal.regex.PathSplitter;

class TextValue2 extends HeaderField {
    private String fallback = null;

    private Uri parsedValue;

    /**
      Initializes a new instance of the <see cref="TextValue2"/> class.
    
    */
    public TextValue2() {
        super(TEXT_VALUE_TYPE);
    }

    /**
      Initializes a new instance of the <see cref="TextValue2"/> class.
    
     @param value
     The value.
    */
    public TextValue2(String value) {
        super(TEXT_VALUE_TYPE);
        setValue(value);
    }

    /**
      Initializes a new instance of the <see cref="TextValue2"/> class.
    
     @param parameters
     The parameters.
     @param value
     The value.
    */
    public TextValue2(ParameterCollection parameters, String value) {
        super(TEXT_VALUE_TYPE, parameters);
        setValue(value);
    }

    /**
      Sets the value.
    
     @param value
     The value.
    */
    @Override
    protected void setValue(String value) {
        String uri = value;
        // if not well formed, try to extract the value.
        if (!Uri.isWellFormed(value, 0)) {
            ParseResult bracketedUri = PathSplitter.split(value, StringDecoder.decode(new byte[] {}),
                    66);
            if (bracketedUri.isSuccess()) {
                uri = bracketedUri.getValue();
            }
        }

        uri = StringHelper.replace(StringHelper.replace(uri, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})),
                StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));

        try {
            parsedValue = new Uri(StringHelper.replace(uri, "'", StringHelper.EMPTY), 0);
        } catch (RuntimeException e) {
            fallback = StringHelper.replace(uri, "'", StringHelper.EMPTY);
        }
    }

    /**
      Gets the value.
    
     @return Gets the value.
    */
    @Override
    protected String getValue() {
        try {
            return parsedValue.toString();
        } catch (RuntimeException e) {
            String value = (fallback == null) ? StringHelper.EMPTY
                    : fallback;
            if (parsedValue != null) {
                value = parsedValue.getOriginalString();
            }

            return value;
        }
    }
}
