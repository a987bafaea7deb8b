package net.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the HTTP helper: a form POST (a GET when params is null) returning the body, or
 * text starting with "error". The score hosts are sent to the configured server.
 */
public class WebRequest {
	private static String server;

	public static void setServer(String baseUrl) {
		server = baseUrl;
	}

	public static String send(String url, String params) {
		try {
			URL u = new URL(url);
			if (u.getHost().matches("ranking\\.example|scores\\.example|api\\.hostip\\.info")) {
				String base = server != null ? server : System.getProperty("scores.server", "http://localhost:8080");
				u = new URL(base.replaceAll("/+$", "") + u.getFile());
			}
			HttpURLConnection c = (HttpURLConnection) u.openConnection();
			c.setConnectTimeout(3000);
			c.setReadTimeout(5000);
			if (params != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream out = c.getOutputStream()) {
					out.write(params.getBytes(StandardCharsets.UTF_8));
				}
			}
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
				return "error: HTTP " + c.getResponseCode();
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			return "error: " + e;
		}
	}
}
