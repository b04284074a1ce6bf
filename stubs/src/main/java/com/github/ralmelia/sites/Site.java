package com.github.ralmelia.sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One stand-in site: it answers each request from the catalog and the request alone. A request it
 * has no page for gets 404.
 */
public abstract class Site implements HttpHandler {
    protected final Catalog catalog;
    /**
     * The site's own address, such as http://127.0.0.1:40123, set when its server starts.
     */
    protected String base;

    protected Site(Catalog catalog) {
        this.catalog = catalog;
    }

    /**
     * The extend text that the host app gives the plug-in for this site.
     */
    public abstract String extend();

    /**
     * The answer's body, or null for 404.
     */
    protected abstract String answer(Request request) throws Exception;

    /**
     * The answer's content type.
     */
    protected String contentType(Request request) {
        return "text/html; charset=utf-8";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        String body;
        int status = 200;
        try {
            body = answer(request);
        } catch (Exception e) {
            body = e.toString();
            status = 500;
        }
        if (body == null) {
            body = "not found";
            status = 404;
        }
        if (Boolean.getBoolean("sites.verbose"))
            System.err.println("site " + getClass().getSimpleName() + ": " + request.method + " " + exchange.getRequestURI() + " " + request.form + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType(request));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * What a request asks: its method, path, query and form fields, and headers.
     */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            method = exchange.getRequestMethod();
            path = uri.getPath();
            query = fields(uri.getRawQuery());
            form = fields(read(exchange.getRequestBody()));
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            return buffer.toString(StandardCharsets.UTF_8);
        }

        private static Map<String, String> fields(String text) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (text == null || text.isEmpty()) return fields;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return fields;
        }
    }
}
