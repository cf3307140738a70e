/*
 * Sends a map of parameters as a URL-encoded form POST and returns the response body as UTF-8
 * text, retrying once on a second URL when the first attempt fails with an IOException.
 */
package com.obvifen.commonsdk.HttpRequest;

import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POST requests to the SDK server.
 */
public class HttpRequestUtil {
    private static final String TAG = HttpRequestUtil.class.getName();

    /**
     * Posts params to url and returns the body of the answer; when url fails, posts them to backupUrl.
     */
    public static String doRequest(String url, String backupUrl, Map<String, String> params) throws IOException {
        try {
            return post(url, params);
        } catch (IOException e) {
            ObvifenLoggerHelper.error(TAG, "request " + url + " failed: " + e + ", trying " + backupUrl);
            return post(backupUrl, params);
        }
    }

    private static String post(String url, Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are encoded separately, e.g. {"name": "a b&c"} gives name=a+b%26c;
            // neither may be null.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Five seconds to connect and ten to read, in milliseconds, per attempt, so a stalled
            // primary delays the backup by up to that long.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including after a failed write or read.
            conn.disconnect();
        }
    }
}
