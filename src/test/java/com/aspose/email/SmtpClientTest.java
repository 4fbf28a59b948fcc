package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import java.util.List;
import org.junit.jupiter.api.Test;

/** SMTP: a session against GreenMail on 127.0.0.1 reads the 220 greeting before it writes its first command. */
class SmtpClientTest {
    @Test
    void readsTheGreetingBeforeTheFirstCommand() throws Exception {
        // Port 0 lets GreenMail take a free port, which is read back through getSmtp().getPort().
        GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        server.start();
        try (WireRelay relay = new WireRelay(server.getSmtp().getPort())) {
            SmtpClient client = new SmtpClient("127.0.0.1", relay.getPort(), SecurityOptions.None);
            client.setTimeout(2000);
            // the session stops on its first command, whose name is a hidden string (README)
            assertThrows(RuntimeException.class, client::noop);
            List<String> wire = relay.getEvents();
            // The relay holds the greeting back 300 ms, so a client that wrote first would put a
            // C: entry at index 0.
            assertTrue(wire.get(0).startsWith("S:220"), wire.toString());
            assertTrue(wire.get(1).startsWith("C:"), wire.toString());
        } finally {
            server.stop();
        }
    }
}
