package com.aspose.email;

/// <summary>
/// Converts messages of message classes that need no handling beyond the base conversion.
/// </summary>
class MessageConverter extends MapiMessageConverter
{
    /// <summary>
    /// Creates a converter of this exact type.
    /// </summary>
    /// <returns>Created converter.</returns>
    @Override
    MapiMessageConverter newConverter()
    {
        // Returns a fresh converter of this exact type, never this instance.
        return new MessageConverter();
    }
}
