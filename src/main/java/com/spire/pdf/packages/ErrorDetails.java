package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The user-defined details an exception carries, keyed by name (as an exception's Data): made
 * empty on first use by DetailedException.getDetails.
 */
public class ErrorDetails extends Hashtable {
}
