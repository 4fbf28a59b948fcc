package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

/**
 * Represents input field used in Accelerated Mobile Pages (AMP) messages.
 */
public class FormField {
    /**
     * Gets or sets label for the input field.
     */
    private String label;

    /**
     * Gets or sets input type.
     */
    private String inputType;

    /**
     * Gets or sets input name.
     */
    private String name;

    /**
     * Gets or sets input id.
     */
    private String id;

    /**
     * Gets or sets placeholder text for the input field.
     */
    private String placeholder;

    /**
     * Gets or sets default value for the input field.
     */
    private String value;

    /**
     * Gets or sets a value indicating whether filling out this field is required.
     */
    private boolean required;

    /**
     * Initializes a new instance of the FormField class.
     */
    public FormField() {
    }

    /**
     * Initializes a new instance of the FormField class.
     */
    public FormField(String label) {
        this.setLabel(label);
    }

    /**
     * Initializes a new instance of the FormField class.
     */
    public FormField(String label, String inputType) {
        this.setLabel(label);
        this.setInputType(inputType);
    }

    /**
     * Gets or sets label for the input field.
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Gets or sets label for the input field.
     */
    public final void setLabel(String value) {
        label = value;
    }

    /**
     * Gets or sets input type.
     */
    public final String getInputType() {
        return inputType;
    }

    /**
     * Gets or sets input type.
     */
    public final void setInputType(String value) {
        inputType = value;
    }

    /**
     * Gets or sets input name.
     */
    public final String getName() {
        return name;
    }

    /**
     * Gets or sets input name.
     */
    public final void setName(String value) {
        name = value;
    }

    /**
     * Gets or sets input id.
     */
    public final String getId() {
        return id;
    }

    /**
     * Gets or sets input id.
     */
    public final void setId(String value) {
        id = value;
    }

    /**
     * Gets or sets placeholder text for the input field.
     */
    public final String getPlaceholder() {
        return placeholder;
    }

    /**
     * Gets or sets placeholder text for the input field.
     */
    public final void setPlaceholder(String value) {
        placeholder = value;
    }

    /**
     * Gets or sets default value for the input field.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Gets or sets default value for the input field.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets or sets a value indicating whether filling out this field is required.
     */
    public final boolean isRequired() {
        return required;
    }

    /**
     * Gets or sets a value indicating whether filling out this field is required.
     */
    public final void setRequired(boolean value) {
        required = value;
    }

    /**
     * Produces output that is ready to include in HTML body of the Accelerated Mobile Pages (AMP) message.
     *
     * @return The form fields presented as input controls.
     */
    public String toAmpHtml() {
        TextBuilder writer = new TextBuilder();
        if (!StringHelper.isNullOrEmpty(this.getLabel())) {
            writer.appendLine(EncodedStrings.decode(new byte[]{}));
            writer.appendLine(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{this.getLabel()}));
            this.writeInputAttributes(writer);
            writer.appendLine(EncodedStrings.decode(new byte[]{}));
        } else {
            this.writeInputAttributes(writer);
        }

        return writer.toString();
    }

    /**
     * Produces output that is ready to include in HTML body of the message.
     * <p>
     * Returns the same output as toAmpHtml.
     *
     * @return String
     */
    public String toHtml() {
        return this.toAmpHtml();
    }

    private void writeInputAttributes(final TextBuilder writer) {
        if (!StringHelper.isNullOrEmpty(this.getInputType())) {
            writer.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{this.getInputType()});
            if (!StringHelper.isNullOrEmpty(this.getName())) {
                writer.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{this.getName()});
            }

            if (!StringHelper.isNullOrEmpty(this.getId())) {
                writer.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{this.getId()});
            }

            if (!StringHelper.isNullOrEmpty(this.getPlaceholder())) {
                writer.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{this.getPlaceholder()});
            }

            if (!StringHelper.isNullOrEmpty(this.getValue())) {
                writer.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{this.getValue()});
            }

            if (this.isRequired()) {
                writer.append(EncodedStrings.decode(new byte[]{}));
            }


            writer.appendLine(">");
        }
    }
}
