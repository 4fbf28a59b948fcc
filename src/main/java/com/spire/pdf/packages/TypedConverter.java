package com.spire.pdf.packages;

/**
	 * Converter that is able to transform a token into a typed value.
	 *
	 * @param <T> the value type.
	 */
public interface TypedConverter<T> extends ValueConverter3{    
   
    /// <summary>
    /// Try read the value from the specified encoded token.
    /// </summary>
    /// <param name="token">The token containing the encoded data..</param>
    /// <param name="result">The function result.</param>
    /// <returns>
    /// True if the value could be read, otherwise False
    /// </returns>
    boolean tryRead(Token token, T[] result);

    /// <summary>
    /// Read the value from the specified encoded token.
    /// </summary>
    /// <param name="token">The token containing the encoded data..</param>
    /// <returns>
    /// The value resulting from the encoded data.
    /// </returns>
    T read4(Token token);

    /// <summary>
    /// Try parse the value from the specified source.
    /// </summary>
    /// <param name="source">The source value..</param>
    /// <param name="result">The function result.</param>
    /// <returns>
    /// True if the value could be parsed, otherwise False
    /// </returns>
    boolean tryParse(String source, T[] result);

    /// <summary>
    /// Parse the value from the specified source.
    /// </summary>
    /// <param name="source">The source value.</param>
    /// <returns>
    /// The parsed value.
    /// </returns>
    T parse(String source);

    /// <summary>
    /// Format the specified data to its string representation.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <returns>
    /// A string representing the type.
    /// </returns>
    String format(T data);
}
