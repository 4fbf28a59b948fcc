package com.aspose.email;

/// <summary>
///     Holds a name and a count.
/// </summary>
class NameCountPair {
    private String name;
    private int count;

    /// <summary>
    ///     Initializes a new instance of the <c>NameCountPair</c> class.
    /// </summary>
    public NameCountPair() {
    }

    /// <summary>
    ///     Initializes a new instance of the <c>NameCountPair</c> class.
    /// </summary>
    NameCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }

    /// <summary>
    ///     Gets the name.
    /// </summary>
    /// <value>
    ///     The name.
    /// </value>
    final String getName() {
        return this.name;
    }


    /// <summary>
    ///     Gets the count.
    /// </summary>
    /// <value>
    ///     The count.
    /// </value>
    final int getCount() {
        return this.count;
    }
}
