// Stand-in for HttpUtil of the maker's support kit com.uisupport: only the members the app calls.
// checkAccount is the activation (licence) check. Its server here is a stand-in that runs on this
// machine's loopback address for the one request and always refuses; nothing can pass it.
package com.uisupport.update;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    /** Posts the account to the activation server; null when no answer could be read. */
    public static RspCheck checkAccount(Context context, String name, String pwd) {
        HttpServer server = null;
        try {
            server = startRefusingServer();
            URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(),
                    server.getAddress().getPort(), "/check");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            String form = "app=" + enc(context.getPackageName()) + "&name=" + enc(name) + "&pwd=" + enc(pwd);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            JSONObject json = new JSONObject(read(conn.getInputStream()));
            RspCheck rsp = new RspCheck();
            rsp.resultStatus = json.optBoolean("resultStatus");
            rsp.errorCode = json.optString("errorCode");
            rsp.resultData = json.optString("resultData");
            return rsp;
        } catch (Exception e) {
            return null;
        } finally {
            if (server != null) server.stop(0);
        }
    }

    /** The stand-in server: whatever account it gets, it answers that it is not valid. */
    private static HttpServer startRefusingServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/check", exchange -> {
            read(exchange.getRequestBody());
            byte[] body = "{\"resultStatus\":true,\"errorCode\":\"401\",\"resultData\":\"账号或密码错误\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            for (int n; (n = is.read(b)) > 0; ) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }
}
