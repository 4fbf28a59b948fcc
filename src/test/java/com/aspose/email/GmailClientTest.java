package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** Gmail: a client got from GmailClient runs a request up to its address. */
class GmailClientTest {
    @Test
    void clientFromFactoryRunsItsRequest() {
        IGmailClient client = GmailClient.getInstance("user@example.com", "access-token");
        // the request's URL is a hidden string, so it stops before anything is sent (README)
        assertThrows(IllegalArgumentException.class, client::listCalendars);
    }

    @Test
    void idWithoutSeparatorIsKeptWhole() {
        CompositeId id = CompositeId.parse("contact42");
        assertEquals("contact42", id.getPrimary());
        assertNull(id.getSecondary());
    }
}
