package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import java.util.List;
import org.junit.jupiter.api.Test;

/** E11 POP3: a session against GreenMail on 127.0.0.1 reads the greeting before it writes its first command. */
class Pop3ClientTest {
    @Test
    void readsTheGreetingBeforeTheFirstCommand() throws Exception {
        // Port 0 lets GreenMail take a free port, which is read back through getPop3().getPort().
        GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3));
        server.start();
        // The client talks to the relay, not to GreenMail, so both directions are recorded in
        // order.
        try (WireRelay relay = new WireRelay(server.getPop3().getPort())) {
            server.setUser("user@localhost", "user", "secret");
            Pop3Client client = new Pop3Client("127.0.0.1", relay.getPort(), "user", "secret", SecurityOptions.None);
            client.setTimeout(2000);
            // the session stops on its first command, whose name is a hidden string (README)
            assertThrows(RuntimeException.class, client::getMessageCount);
            List<String> wire = relay.getEvents();
            // The relay holds the greeting back 300 ms, so a client that wrote first would put a
            // C: entry at index 0.
            assertTrue(wire.get(0).startsWith("S:+OK"), wire.toString());
            assertTrue(wire.get(1).startsWith("C:"), wire.toString());
        } finally {
            server.stop();
        }
    }
}
