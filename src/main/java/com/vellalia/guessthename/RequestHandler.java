package com.vellalia.guessthename;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP client for the game server (Api.php), used by every PerformNetworkRequest.
 * Returns the response body as UTF-8 text, or "" on any failure (never null, never throws).
 * Connections use the default proxy settings (http.proxyHost / http.proxyPort).
 */
public class RequestHandler {

    private static final int TIMEOUT_MS = 15000;

    public RequestHandler() {
    }

    //POST the params form-encoded (UTF-8) to the full URL, which already holds ?apicall=...
    public String sendPostRequest(String requestURL, HashMap<String, String> postDataParams) {
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> entry : postDataParams.entrySet()) {
                // Pairs are joined with '&' only between entries, so an empty map sends an empty
                // body.
                if (body.length() > 0) body.append('&');
                // A null value is sent as an empty value, not as the text "null".
                String value = entry.getValue() == null ? "" : entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            // The body is encoded before connecting, so an encoding failure opens no connection.
            conn = open(requestURL);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The request goes out while the body is written. Only readBody afterwards checks the
            // status.
            OutputStream os = conn.getOutputStream();
            os.write(body.toString().getBytes("UTF-8"));
            os.close();
            return readBody(conn);
        } catch (Exception e) {
            return "";
        } finally {
            // disconnect runs on every path, including after an exception caught above.
            if (conn != null) conn.disconnect();
        }
    }

    //GET the URL, which carries all the parameters
    public String sendGetRequest(String requestURL) {
        HttpURLConnection conn = null;
        try {
            conn = open(requestURL);
            return readBody(conn);
        } catch (Exception e) {
            return "";
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Connect and read each time out after 15000 ms. A stalled server ends in the "" result, not a
     * hang.
     */
    private HttpURLConnection open(String requestURL) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(requestURL).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }

    private String readBody(HttpURLConnection conn) throws Exception {
        // Any status outside 200–299 returns "", just like a network failure, so callers cannot
        // tell the two apart. For example, 404 / 100 = 4, and 204 / 100 = 2 gives an empty body.
        if (conn.getResponseCode() / 100 != 2) return "";
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        in.close();
        // The whole body is buffered before decoding, so a multi-byte UTF-8 character split across
        // two reads still decodes intact.
        return out.toString("UTF-8");
    }
}
