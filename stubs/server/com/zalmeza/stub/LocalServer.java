/*
 * Stand-in for the app's backend: one HTTPS server on 127.0.0.1:21900 for the names trade.example,
 * m.service.example and m.finance.example (stubs/hosts maps them here). It answers the JSON calls
 * POSTed to /api/trade/<code> and the SOAP operation doService at /zhuce/services/SoapService,
 * and hands each to Backend, which keeps the state. Its key store, target/stub.p12, is made at
 * build time by keytool and is also the JVM's trust store.
 */
package com.zalmeza.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class LocalServer {
    public static final int PORT = 21900;
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    public final Backend backend;

    private LocalServer(Backend backend) throws Exception {
        this.backend = backend;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stub.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance("SunX509");
        factory.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/trade/", this::json);
        server.createContext("/zhuce/services/SoapService", this::soap);
        server.createContext("/img/", this::image);
    }

    /** Starts a server with a fresh state from stubs/server/seed.json. */
    public static LocalServer start() throws Exception {
        LocalServer local = new LocalServer(new Backend(new JSONObject(
                new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8))));
        local.server.start();
        return local;
    }

    public void stop() {
        server.stop(0);
    }

    private void json(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/api/trade/".length());
        Backend.Reply reply;
        try {
            reply = backend.json(code, new JSONObject(read(exchange)));
        } catch (JSONException e) {
            reply = Backend.Reply.fail("请求格式错误");
        }
        JSONObject body = new JSONObject();
        try {
            body.put("cljg", new JSONArray().put(new JSONObject()
                    .put("code", reply.ok ? "MP1B000000" : "MP1B999999")
                    .put("message", reply.ok ? reply.message : "错误信息：" + reply.message)));
            body.put("fhxx", reply.rows);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, "application/json; charset=utf-8", body.toString());
    }

    private void soap(HttpExchange exchange) throws IOException {
        Backend.Reply reply;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(read(exchange).getBytes(StandardCharsets.UTF_8)));
            NodeList found = envelope.getElementsByTagNameNS("*", "requestXml");
            JSONObject data = new JSONObject(found.item(0).getTextContent()).getJSONArray("REQUESTS").getJSONObject(0)
                    .getJSONObject("REQ_COMM_DATA");
            reply = backend.soap(data.optString("service"), data);
        } catch (Exception e) {
            reply = Backend.Reply.fail("请求格式错误");
        }
        String answer;
        try {
            answer = new JSONObject().put("ANSWERS", new JSONArray().put(new JSONObject()
                    .put("ANS_MSG_HDR", new JSONObject().put("MSG_CODE", reply.ok ? "0" : "-1").put("MSG_TEXT", reply.message))
                    .put("ANS_COMM_DATA", new JSONArray().put(reply.rows)))).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        // The return text is itself an XML document whose root holds the JSON answer.
        String result = "<result>" + escape(answer) + "</result>";
        send(exchange, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<ns:doServiceResponse xmlns:ns=\"http://soap.service.example\"><return>" + escape(result)
                + "</return></ns:doServiceResponse></soap:Body></soap:Envelope>");
    }

    /** The banner, ad, activity, bank and user pictures named in the seed data, from stubs/server/img. */
    private void image(HttpExchange exchange) throws IOException {
        String name = Paths.get(exchange.getRequestURI().getPath()).getFileName().toString();
        byte[] png;
        try {
            png = Files.readAllBytes(Paths.get("stubs/server/img", name));
        } catch (IOException e) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        // A fresh connection each time, so no client keeps one to a server that a test stopped.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
