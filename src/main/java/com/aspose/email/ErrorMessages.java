package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ErrorMessages {
    //Error instruction to use PickupDirectory
    /**
     * Error instruction to use PickupDirectory
     */
    final static String pickupDirectoryError = StringHelper.concat(new String[] { 
    		"Email can't be created in specified pickup directory.", 
    		"Please note: only absolute directories are allowed for pickup directory." });

    //Error instruction to use default connections
    final static String defaultConnectionError = StringHelper.concat(new String[] { 
    		" User cann't create default connections in 'ConnectionAsgmtType.UseMain' mode.\r\n", 
    		" To create default connections please chenge 'EmailClient.ConnectionAsgmtMode' \r\n",
            " to 'ConnectionAsgmtType.UseMainOrDefault' or 'ConnectionAsgmtType.UseDefault' mode." });
}
