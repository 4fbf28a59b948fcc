/*
 * Declares a message, a success flag, a numeric code and ResponseInfo details.
 */
package com.aspose.email;

interface ProtocolResponse {
    String getMessage();

    boolean isSuccess();

    ResponseInfo getDetails();

    int getCode();

}
