package com.github.ralmelia.sites;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the three video sites that the plug-ins read: each site on its own port of this
 * machine's loopback address, every answer rendered from one catalog file.
 */
public class SiteServer implements Closeable {
    private final List<HttpServer> servers = new ArrayList<>();
    private final Map<String, Site> sites = new LinkedHashMap<>();

    public static SiteServer start(Path catalogFile) throws Exception {
        Catalog catalog = new Catalog(catalogFile);
        SiteServer server = new SiteServer();
        server.add("Slys", new SlysSite(catalog));
        server.add("Muou", new MuouSite(catalog));
        NmvodSite nmvod = new NmvodSite(catalog);
        server.add("Nmvod", nmvod);
        HttpServer secure = FixedAddress.serve("Nmvod", nmvod);
        if (secure != null) server.servers.add(secure);
        return server;
    }

    private void add(String plugin, Site site) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", site);
        server.start();
        site.base = "http://127.0.0.1:" + server.getAddress().getPort();
        servers.add(server);
        sites.put(plugin, site);
    }

    /**
     * The extend text for the plug-in of that class name.
     */
    public String extend(String plugin) {
        return sites.get(plugin).extend();
    }

    @Override
    public void close() {
        for (HttpServer server : servers) server.stop(0);
    }
}
