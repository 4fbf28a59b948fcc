/*
 * Starts a DNS responder on a loopback UDP port before each test and points the library's DNS
 * settings at it through two system properties. It then checks the validator's return code for a
 * domain that gets one MX record and for one that gets none. The responder thread runs until
 * @AfterEach closes the socket, which makes receive throw and ends its loop.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** DNS: the validator looks a domain's mail exchangers up on a DNS responder at 127.0.0.1. */
class DnsClientTest {
    private DatagramSocket socket;

    // answers each query with its question and, when the name holds "mail", one MX record
    @BeforeEach
    void startResponder() throws Exception {
        // Port 0 takes any free port; the port chosen is read back below for the port property.
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        Thread responder = new Thread(() -> {
            try {
                while (true) {
                    byte[] buffer = new byte[512];
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    // Skips the 12-byte DNS header; the rest is the question. Labels keep their
                    // letters, so a query for mail.example.test still contains "mail".
                    String question = new String(buffer, 12, packet.getLength() - 12, "ISO-8859-1");
                    int answers = question.contains("mail") ? 1 : 0;
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    // The reply header repeats the query's ID and sets flags 0x8180 (a response,
                    // recursion desired and available, no error). It gives one question and then 0
                    // or 1 answers.
                    reply.writeBytes(new byte[] {buffer[0], buffer[1], (byte) 0x81, (byte) 0x80, 0, 1, 0, (byte) answers, 0, 0, 0, 0});
                    reply.write(buffer, 12, packet.getLength() - 12);
                    // The answer's data length of 7 is two bytes of preference, the three-byte
                    // label "mx" and a two-byte pointer to the question name at offset 12, so the
                    // exchanger is mx under the queried domain.
                    if (answers == 1) {
                        // name pointer, type MX, class IN, TTL 60, length 9, preference 10, "mx" + pointer
                        reply.writeBytes(new byte[] {(byte) 0xC0, 12, 0, 15, 0, 1, 0, 0, 0, 60, 0, 7, 0, 10, 2, 'm', 'x', (byte) 0xC0, 12});
                    }
                    socket.send(new DatagramPacket(reply.toByteArray(), reply.size(), packet.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the socket was closed
            }
        });
        // Daemon, so a responder still blocked in receive does not keep the JVM running.
        responder.setDaemon(true);
        responder.start();
        System.setProperty("email.dns.servers", "127.0.0.1");
        System.setProperty("email.dns.port", String.valueOf(socket.getLocalPort()));
    }

    @AfterEach
    void stopResponder() {
        socket.close();
    }

    private static int validate(String address) {
        EmailValidator validator = new EmailValidator();
        validator.setTimeout(2000);
        ValidationResult[] result = new ValidationResult[1];
        // validate returns nothing; it fills the single slot of the array that is passed in.
        validator.validate(address, 1, result);
        return result[0].getReturnCode();
    }

    @Test
    void domainWithMailExchangerIsValid() {
        assertEquals(0, validate("user@mail.example.test"));
    }

    @Test
    void domainWithoutMailExchangerFailsDomainCheck() {
        // "nomx" has no "mail" in it, so the responder answers with zero records.
        assertEquals(-2, validate("user@nomx.example.test"));
    }
}
