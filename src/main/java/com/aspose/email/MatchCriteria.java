package com.aspose.email;

/**
 * Tells whether a connection stream fits an object (a host, an end point, a credential...), for
 * {@link ConnectionStream#matches(Object, MatchCriteria)}.
 */
interface MatchCriteria
{
	/**
	 * Tests the stream against the object.
	 *
	 * @param stream The connection stream.
	 * @param obj The object to compare with.
	 * @return true when the stream fits the object.
	 */
	boolean test(ConnectionStream stream, Object obj);
}
