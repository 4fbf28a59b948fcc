package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// The class to hold encoded value.
/// </summary>
class EncodedValue {

    /// <summary>The line type.</summary>
    private int type;

    /// <summary>The binary data for the line.</summary>
    private byte[] data;

    /// <summary>The string data.</summary>
    private String text;

    /// <summary>The decoder.</summary>
    private EncodingProvider decoder;

    /// <summary>Initializes a new instance of the <see cref="EncodedValue" /> class.</summary>
    EncodedValue() {
    }

    /// <summary>Initializes a new instance of the <see cref="EncodedValue" /> class.</summary>
    /// <param name="type">The type of the line.</param>
    /// <param name="encoder">The encoder.</param>
    /// <param name="data">The binary data.</param>
    EncodedValue(int type, EncodingProvider encoder, byte[] data) {
        this.type = type;
        this.data = data;

        if (encoder != null) {
            decoder = encoder;
        } else {
            decoder = EncodingProvider.getDefault();
        }
    }

    /// <summary>
    /// Gets the line as string.
    /// </summary>
    final String getText() {
        if (text == null) {
            if (data == null)
                return null;

            text = decoder.getString(data);
        }

        return text;
    }

    /// <summary>
    /// Gets the line in binary form.
    /// </summary>
    final byte[] getData() {
        return data;
    }

    /// <summary>
    /// Gets the line type.
    /// </summary>
    final int getType() {
        return type;
    }

    /// <summary>
    /// Determines this line is flag.
    /// </summary>
    final boolean isFlagSet() {
        return type == 1;
    }

    /// <summary>
    /// Gets instance information in human-readable form.
    /// </summary>
    @Override
    public String toString() {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayHelper.box(type), text});
    }
}
