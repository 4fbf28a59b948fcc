package com.aspose.email;

/// <summary>
/// Converts messages of the standard note class (IPM.Note): the base conversion of body, recipients, attachments and properties.
/// </summary>
class PrimaryConverter extends MapiMessageConverter
{
    /// <summary>
    /// Creates a converter of this exact type.
    /// </summary>
    /// <returns>Created converter.</returns>
    @Override
    MapiMessageConverter newConverter()
    {
        // Each call returns a new instance, never this one. A subclass that does not override this
        // gets a PrimaryConverter.
        return new PrimaryConverter();
    }
}
