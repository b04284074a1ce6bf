package com.github.ralmelia.sites;

import com.github.ralmelia.crawler.Spider;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves a stand-in site over TLS at the address fixed in a plug-in's code, which the settings
 * point at this machine (see 001_spider/pom.xml): a hosts file (-Djdk.net.hosts.file) and a trust
 * store (-Djavax.net.ssl.trustStore) that holds the stand-in CA's key. The plug-in's own failed
 * requests name the host, then, once the hosts file maps it to loopback, the port; a certificate
 * for the host is signed by the CA. Without a hosts file nothing is probed, so the name is never
 * looked up outside.
 */
final class FixedAddress {
    private static final Pattern REFUSED = Pattern.compile("Failed to connect to ([\\w.-]+)/127\\.0\\.0\\.1:(\\d+)");
    private static final Pattern UNKNOWN = Pattern.compile("UnknownHostException: (?:Unable to resolve host )?([\\w.-]+)");
    /**
     * The key and certificate of each host, made once.
     */
    private static final Map<String, SSLContext> TLS = new HashMap<>();

    private FixedAddress() {
    }

    /**
     * The started server, or null when there is no hosts file or the plug-in names no address.
     */
    static HttpsServer serve(String plugin, HttpHandler site) throws Exception {
        String hosts = System.getProperty("jdk.net.hosts.file");
        for (int i = 0; hosts != null && i < 2; i++) {
            String log = probe(plugin);
            Matcher found = REFUSED.matcher(log);
            if (found.find()) {
                String host = found.group(1);
                if (!TLS.containsKey(host)) TLS.put(host, tls(host, Paths.get(hosts).resolveSibling(plugin.toLowerCase() + "-site.p12")));
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(found.group(2))), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(TLS.get(host)));
                server.createContext("/", site);
                server.start();
                return server;
            }
            if (!(found = UNKNOWN.matcher(log)).find()) break;
            Files.writeString(Paths.get(hosts), "127.0.0.1 " + found.group(1) + "\n", StandardOpenOption.APPEND);
        }
        return null;
    }

    /**
     * What the plug-in logs when it asks for its home page.
     */
    private static String probe(String plugin) throws Exception {
        Spider spider = (Spider) Class.forName("com.github.ralmelia.spider." + plugin).getDeclaredConstructor().newInstance();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            spider.homeContent(false);
        } finally {
            System.setErr(err);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    /**
     * A new key for the host in that key store, with its certificate signed by the CA.
     */
    private static SSLContext tls(String host, Path file) throws Exception {
        String pass = System.getProperty("javax.net.ssl.trustStorePassword"), keys = file.toString();
        char[] password = pass.toCharArray();
        Files.deleteIfExists(file);
        keytool("-genkeypair", "-keystore", keys, "-storepass", pass, "-alias", "site", "-keyalg", "EC", "-dname", "CN=" + host);
        keytool("-certreq", "-keystore", keys, "-storepass", pass, "-alias", "site", "-file", keys + ".csr");
        keytool("-gencert", "-keystore", System.getProperty("javax.net.ssl.trustStore"), "-storepass", pass, "-alias", "ca",
                "-ext", "SAN=dns:" + host, "-infile", keys + ".csr", "-outfile", keys + ".pem");
        KeyStore store = KeyStore.getInstance(new File(keys), password);
        Certificate leaf = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Files.readAllBytes(Paths.get(keys + ".pem"))));
        store.setKeyEntry("site", store.getKey("site", password), password, new Certificate[]{leaf});
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        return tls;
    }

    private static void keytool(String... args) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(args).redirectErrorStream(true);
        builder.command().add(0, Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        Process process = builder.start();
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + out);
    }
}
