/*
 * Tests the upgrade check against a small HTTP server on the loopback address, started by serve,
 * whose handler calls the given supplier on every request. Because the body is read per request, a
 * caller can change what is served between checks; MainPageTest does this. The tests expect
 * doCheck to return the release, notes URL and remaining lines when the served release differs,
 * and null when it matches or when nothing answers.
 */
package us.peltavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import org.junit.Test;

public class CheckForUpgradeTest {

    /**
     * Starts an HTTP server on this machine that answers every request with the body given, and
     * returns its URL.
     */
    static String serve(Supplier<String> body) throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // server is never stopped and lives until the JVM ends.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.get().getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which differs from the character count for
            // non-ASCII bodies.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The port is read back from the bound address; the path is fixed, and the context "/"
        // answers it like any other path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upgrade.info";
    }

    @Test
    public void anotherReleaseGivesWhatIsServed() throws Exception {
        // Served format: the release on line one, the notes URL on line two, and every later line,
        // trailing newline kept, as the description.
        String url = serve(() -> "1.1\nhttp://127.0.0.1/notes\nNew layout\nFaster export\n");
        UpgradeInformation ui = CheckForUpgrade.doCheck("1.0", url);
        assertEquals("1.1", ui.release);
        assertEquals("http://127.0.0.1/notes", ui.url);
        assertEquals("New layout\nFaster export\n", ui.description);
    }

    @Test
    public void theSameReleaseOrNoServerGivesNull() throws Exception {
        assertNull(CheckForUpgrade.doCheck("1.1", serve(() -> "1.1\nhttp://127.0.0.1/notes\n")));
        int port;
        // A port bound and then closed at once is very likely free, so the check meets a refused
        // connection and is expected to give null, not throw.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        assertNull(CheckForUpgrade.doCheck("1.0", "http://127.0.0.1:" + port + "/upgrade.info"));
    }
}
