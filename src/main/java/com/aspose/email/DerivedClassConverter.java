package com.aspose.email;

/// <summary>
/// Converts messages of classes derived from a known message class (IPM.Note.*): they are converted as their base class.
/// </summary>
class DerivedClassConverter extends MapiMessageConverter
{
    /// <summary>
    /// Creates a converter of this exact type.
    /// </summary>
    /// <returns>Created converter.</returns>
    @Override
    MapiMessageConverter newConverter()
    {
        // Returns the derived type, so copies keep converting as the base class.
        return new DerivedClassConverter();
    }
}
