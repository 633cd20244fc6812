// Stand-in for the bank's server, which can't be had: HTTPS with JSON on one port for both host
// names that ApiClient names, with the bank's data in memory (Bank). It makes its own self-signed
// key pair with the JDK's keytool and a hosts file mapping both names to this machine. Start it with
//   java -cp target/classes bankserver.BankServer --port 8443 --keystore target/bank-server.p12 --hosts target/hosts
// or in-process with BankServer.start(port, keystore, hosts). A JVM client reaches it with
//   -Djdk.net.hosts.file=<hosts> -Djavax.net.ssl.trustStore=<keystore>
//   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
package bankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BankServer {
    /** Password of the PKCS12 file, as the server's key store and as a client's trust store. */
    public static final String STORE_PASSWORD = "changeit";
    private static final String BACKEND_HOST = "backend-host.example", BOOTSTRAP_HOST = "bootstrap-host.example";

    private final HttpsServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Bank bank = new Bank();

    private BankServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts on the given port (0 picks a free one), first making the key store if missing and the hosts file. */
    public static BankServer start(int port, Path keystore, Path hosts) throws IOException {
        if (!Files.exists(keystore)) makeKeystore(keystore);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
        BankServer started = new BankServer(https);
        https.createContext("/", started::handle);
        https.setExecutor(started.pool);
        https.start();
        createParent(hosts);
        Files.writeString(hosts, InetAddress.getLoopbackAddress().getHostAddress() + " localhost " + BACKEND_HOST + " " + BOOTSTRAP_HOST + "\n");
        return started;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** From now on offers a newer build of the app: mandatory or not, its file whole or corrupted. */
    public void offerRelease(boolean mandatory, boolean corrupted) {
        bank.offerRelease(mandatory, corrupted);
    }

    /** From now on decides each identity verification sent, those in review included: "approved" or "rejected". */
    public void decideKyc(String decision) {
        bank.decideKyc(decision);
    }

    /** The push tokens that the app registered, by device id. */
    public Map<String, String> pushTokens() {
        return bank.pushTokens();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new LinkedHashMap<>(Map.of("--port", "8443", "--keystore", "target/bank-server.p12", "--hosts", "target/hosts", "--release", "none", "--kyc", "review"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (options.put(args[i], args[i + 1]) == null) throw new IllegalArgumentException("Unknown option " + args[i]);
        }
        BankServer started = start(Integer.parseInt(options.get("--port")), Path.of(options.get("--keystore")), Path.of(options.get("--hosts")));
        if (!options.get("--release").equals("none")) started.offerRelease(options.get("--release").equals("mandatory"), options.get("--release").equals("corrupted"));
        if (!options.get("--kyc").equals("review")) started.decideKyc(options.get("--kyc"));
        System.out.println("Bank stand-in listening on https://" + BACKEND_HOST + ":" + started.port() + " " + options);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object result;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            result = path.equals("/manifest") ? Map.of("baseUrl", "https://" + BACKEND_HOST + ":" + port())
                    : bank.handle(request(exchange, path, body));
        } catch (Bank.Fail fail) {
            status = fail.status;
            result = fail.body;
        } catch (IllegalArgumentException e) {
            status = 400;
            result = Map.of("error", "bad_request", "message", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = Map.of("error", "server_error", "message", String.valueOf(e));
        }
        Bank.Bytes reply = result instanceof Bank.Bytes bytes ? bytes
                : new Bank.Bytes("application/json; charset=utf-8", Json.write(result).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", reply.mime());
        exchange.sendResponseHeaders(status, reply.data().length == 0 ? -1 : reply.data().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.data());
        }
    }

    private static Bank.Req request(HttpExchange exchange, String path, byte[] body) {
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        Map<String, Object> fields = new LinkedHashMap<>();
        List<Bank.Part> files = new ArrayList<>();
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            parseMultipart(body, boundary.group(1), fields, files);
        } else if (body.length > 0) {
            if (!(Json.parse(new String(body, StandardCharsets.UTF_8)) instanceof Map<?, ?> map)) {
                throw new IllegalArgumentException("The body must be a JSON object.");
            }
            map.forEach((key, value) -> fields.put((String) key, value));
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String host = exchange.getRequestHeaders().getFirst("Host");
        return new Bank.Req(exchange.getRequestMethod(), path, query, auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null,
                host == null ? BACKEND_HOST : host, fields, files);
    }

    /** Splits a multipart/form-data body into its text fields and its file parts (ISO-8859-1 keeps bytes as they are). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, Object> fields, List<Bank.Part> files) {
        String[] parts = ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).split("\r\n--" + Pattern.quote(boundary));
        for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
            int split = parts[i].indexOf("\r\n\r\n");
            if (split < 0) throw new IllegalArgumentException("Malformed multipart body.");
            String headers = parts[i].substring(0, split);
            byte[] content = parts[i].substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = find(headers, "(?i)\\bname=\"([^\"]*)\""), fileName = find(headers, "(?i)\\bfilename=\"([^\"]*)\"");
            String mime = find(headers, "(?im)^content-type:\\s*(\\S+)");
            if (fileName == null) fields.put(name, new String(content, StandardCharsets.UTF_8));
            else files.add(new Bank.Part(name, fileName, mime == null ? "application/octet-stream" : mime, content));
        }
    }

    private static String find(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** A self-signed key pair for both host names, made by the JDK's keytool. */
    private static void makeKeystore(Path keystore) throws IOException {
        createParent(keystore);
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "bankserver",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + BACKEND_HOST,
                "-ext", "SAN=dns:" + BACKEND_HOST + ",dns:" + BOOTSTRAP_HOST, "-storetype", "PKCS12", "-keystore", keystore.toString(),
                "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while running keytool", e);
        }
    }

    private static SSLContext sslContext(Path keystore) throws IOException {
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, STORE_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException("Cannot use key store " + keystore, e);
        }
    }

    private static void createParent(Path file) throws IOException {
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
    }
}
