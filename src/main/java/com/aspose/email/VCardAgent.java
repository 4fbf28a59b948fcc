/*
 * Converts a vCard agent property to and from either an embedded contact card or a URI, choosing
 * by valueLocation. The package-private constructor parses a property: for location 0 it rewrites
 * the decoded text and loads it with VCardIO into a VCardContact; otherwise it keeps the text as
 * uri. toProperty builds a property the opposite way from the same fields.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/// <summary>
/// Stores information about an agent.
/// </summary>
public final class VCardAgent {
    public VCardAgent() {
    }

    VCardAgent(VCardProperty agent) {
        if (agent == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The location is copied before branching so that toProperty later takes the same branch
        // for this agent.
        this.valueLocation = agent.getValueLocation();

        if (agent.getValueLocation() == 0) {
            String encodedAgent = agent.getDecodedValue();
            // A missing value becomes an empty string, so the replacements and the load run on
            // empty input instead of failing on null.
            if (encodedAgent == null) {
                encodedAgent = "";
            }
            // Newlines are replaced first, then a second substitution produces semicolons;
            // toProperty applies its two substitutions in the other direction.
            encodedAgent = StringHelper.replace(StringHelper.replace(encodedAgent,
                            "\n", StringDecoder.decode(new byte[]{})),
                    StringDecoder.decode(new byte[]{}), ";");

            MemoryStream agentStream = new MemoryStream(EncodingProvider.getDefault().getBytes(encodedAgent));
            try {
                VCardPropertyList agentCard = VCardIO.load(agentStream, EncodingProvider.getDefault());

                this.agentCard = new VCardContact(agentCard);
            } finally {
                if (agentStream != null) agentStream.dispose();
            }
        } else {
            // Every nonzero location is handled here, so the decoded text is stored as the URI
            // without parsing.
            this.uri = agent.getDecodedValue();
        }
    }

    private int valueLocation;

    public final int getValueLocation() {
        return valueLocation;
    }

    public final void setValueLocation(int value) {
        valueLocation = value;
    }

    private String uri;

    public final String getUri() {
        return uri;
    }

    public final void setUri(String value) {
        uri = value;
    }

    private VCardContact agentCard;

    public final VCardContact getAgentCard() {
        return agentCard;
    }

    public final void setAgentCard(VCardContact value) {
        agentCard = value;
    }

    final VCardProperty toProperty() {
        VCardProperty property = new VCardProperty();
        property.setName(StringDecoder.decode(new byte[]{}));

        property.setValueLocation(valueLocation);

        if (valueLocation == 0) {
            // With no card, the property gets an empty string rather than null.
            if (this.agentCard == null) {
                property.setDecodedValue("");
            } else {
                String encodedAgentCard;
                MemoryStream agentCardStream = new MemoryStream();
                try {
                    agentCard.writeDefault(agentCardStream);
                    encodedAgentCard = EncodingProvider.getUtf8().getString(agentCardStream.toArray());
                } finally {
                    if (agentCardStream != null) agentCardStream.dispose();
                }

                encodedAgentCard = StringHelper.replace(encodedAgentCard, StringDecoder.decode(new byte[]{}), "\n");
                encodedAgentCard = StringHelper.replace(encodedAgentCard, ";",
                        StringDecoder.decode(new byte[]{}));

                property.setDecodedValue(encodedAgentCard);
            }
        } else {
            // The URI is passed through as stored, including null if it was never set.
            property.setDecodedValue(this.uri);
        }

        return property;
    }
}
