package com.aspose.email;

import com.aspose.email.internal.numerics.zar;
import com.aspose.email.system.NetworkCredential;

class zast extends ChallengeResponseMechanism
{
	@Override
	public NamedValue buildResponse(String userName, NetworkCredential credential, Object state)
	{
		// User names matching the '+' check are rewritten before being passed on
		if (userName != null && zar.b(userName, "+"))
		{
			userName = zar.b(zar.a(userName, 0, 1));
		}
		
		return super.buildResponse(userName, credential, state);
	}
}
