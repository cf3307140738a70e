/*
 * STAND-IN for the SDK server, which can't be had here: a small HTTP server on the JDK that takes the phone number
 * upload of DeviceRequest. It checks the ticket by the rule DeviceRequest signs with (MD5 of
 * comsdk_time=..&comsdk_token=..&data=..&key=YOUR_SIGN_KEY), keeps the phone number by user name, and answers JSON
 * with "code": 0 for a good request, 1001 for a bad ticket, 1002 for a bad phone number.
 * Run on its own: java stubs/com/obvifen/stubs/SdkServerStub.java PORT
 */
package com.obvifen.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SdkServerStub {
    public static final Map<String, String> phones = new ConcurrentHashMap<>();
    private static final Pattern USER = Pattern.compile("\"commonPlatUserName\":\"([^\"]*)\"");
    private static final Pattern PHONE = Pattern.compile("\"phoneNumber\":\"([^\"]*)\"");

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            byte[] answer = ("{\"code\":" + answer(body.toString("UTF-8")) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    static int answer(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String data = params.getOrDefault("data", "");
        String source = "comsdk_time=" + params.get("comsdk_time") + "&comsdk_token=" + params.get("comsdk_token")
                + "&data=" + data + "&key=" + "YOUR_SIGN_KEY";
        if (!md5(source).equals(params.get("ticket"))) {
            return 1001;
        }
        Matcher phone = PHONE.matcher(data);
        Matcher user = USER.matcher(data);
        if (!phone.find() || !phone.group(1).matches("1\\d{10}") || !user.find()) {
            return 1002;
        }
        phones.put(user.group(1), phone.group(1));
        System.out.println("SdkServerStub: kept phone " + phone.group(1) + " of user " + user.group(1));
        return 0;
    }

    private static String md5(String source) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("SdkServerStub listening on 127.0.0.1:" + port);
    }
}
