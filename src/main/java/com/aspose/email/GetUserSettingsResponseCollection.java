package com.aspose.email;

/**
 * Represents the responses of an Autodiscover GetUserSettings request, one for each user asked about.
 */
public final class GetUserSettingsResponseCollection extends AutodiscoverResponseCollection<GetUserSettingsResponse>
{
    GetUserSettingsResponseCollection()
    {
    }

    @Override
    String getResponseElementName()
    {
        // Together with getItemElementName and createResponse, these names tell the base
        // collection which elements hold the responses and what object to make for each one.
        return "UserResponses";
    }

    @Override
    String getItemElementName()
    {
        return "UserResponse";
    }

    @Override
    GetUserSettingsResponse createResponse()
    {
        return new GetUserSettingsResponse();
    }
}
