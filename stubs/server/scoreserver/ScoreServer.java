package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.UUID;

/** Stands in for the score server: players, records and ranks kept in memory, answering the app's formats. */
public class ScoreServer {
	static final String SALT = "TOKEN_SALT_PLACEHOLDER";

	static class Player {
		String id, device, login, country = "Unknown", token = UUID.randomUUID().toString().replace("-", "");
	}

	static class Record {
		int id, level, time;
		Player player;
	}

	private final Map<String, Player> players = new HashMap<>();
	private final List<Record> records = new ArrayList<>();
	private final List<String> countries = new ArrayList<>(List.of("Unknown"));

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Score server on port " + server.getAddress().getPort());
	}

	public static HttpServer start(int port) throws IOException {
		ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", scores::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange ex) throws IOException {
		String answer;
		try {
			Map<String, String> p = new HashMap<>();
			String query = ex.getRequestURI().getRawQuery();
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv[0].length() > 0)
					p.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
			}
			synchronized (this) {
				answer = answer(ex.getRequestURI().getPath(), p, ex.getRemoteAddress().getAddress().getHostAddress());
			}
		} catch (RuntimeException e) {
			answer = "error: " + e;
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String answer(String path, Map<String, String> p, String caller) {
		switch (path) {
		case "/modules/android/player.php": {
			String device = p.get("user_android");
			if (device == null || device.isEmpty())
				return "error_1";
			Player pl = players.values().stream().filter(x -> x.device.equals(device)).findFirst().orElse(null);
			if (pl == null) {
				pl = new Player();
				pl.id = "" + (players.size() + 1);
				pl.device = device;
				pl.login = "player" + pl.id;
				players.put(pl.id, pl);
			}
			return pl.id + "##" + pl.login + "##" + pl.country.replace(" ", "_") + "##" + pl.token + "##" + device + recordsOf(pl, "");
		}
		case "/modules/android/records.php": {
			StringJoiner lines = new StringJoiner("<br>");
			TreeSet<Integer> levels = new TreeSet<>();
			records.forEach(r -> levels.add(r.level));
			for (int level : levels) {
				List<Record> ranked = new ArrayList<>();
				for (Record r : records)
					if (r.level == level)
						ranked.add(r);
				ranked.sort((a, b) -> a.time != b.time ? Integer.compare(a.time, b.time) : Integer.compare(a.id, b.id));
				String rank = "-";
				for (int i = 0; i < ranked.size(); i++)
					if (ranked.get(i).player.id.equals(p.get("user_id")))
						rank = (i + 1) + "/" + ranked.size();
				Record w = ranked.get(0);
				lines.add(level + "##" + rank + "##" + w.time + "##" + w.player.id + "##" + w.player.login.replace(" ", "_")
						+ "##" + countryNumber(w.player.country) + "##" + w.id);
			}
			return lines.toString();
		}
		case "/modules/android/upload.php": {
			String i = p.get("i"), l = p.get("l"), s = p.get("s");
			if (!md5hex(i + "" + l + s + "1" + "token" + SALT).equals(p.get("u")))
				return "error_cheat";
			Player pl = players.get(i);
			if (pl == null)
				return "error_2";
			int level = Integer.parseInt(l), time = Integer.parseInt(s);
			Record rec = records.stream().filter(r -> r.player == pl && r.level == level).findFirst().orElse(null);
			if (rec == null) {
				rec = new Record();
				rec.id = records.size() + 1;
				rec.player = pl;
				rec.level = level;
				rec.time = time;
				records.add(rec);
			}
			rec.time = Math.min(rec.time, time);
			return "success";
		}
		case "/modules/android/name.php": {
			String login = p.get("user_login");
			String error = check(p, login);
			if (error != null)
				return error;
			if (!login.matches("[a-z0-9_]{3,20}"))
				return "error_4";
			Player pl = players.get(p.get("user_id"));
			for (Player other : players.values())
				if (other != pl && other.login.equals(login))
					return "error_5##" + other.id + "##" + other.country + "##" + other.device + "##" + other.token + recordsOf(other, "||0||0||0");
			pl.login = login;
			return "success";
		}
		case "/modules/android/country.php": {
			String country = p.get("user_country");
			String error = check(p, country);
			if (error != null)
				return error;
			players.get(p.get("user_id")).country = country.replace("_", " ");
			countryNumber(country.replace("_", " "));
			return "success";
		}
		case "/modules/android/password.php": {
			String password = p.get("user_password");
			String error = check(p, password);
			if (error != null)
				return error;
			Player pl = players.get(p.get("user_id"));
			pl.token = md5hex(md5hex(password) + SALT);
			return "success##" + pl.token;
		}
		case "/modules/android/ip.php":
			return caller;
		case "/": {
			String ip = p.getOrDefault("ip", "");
			boolean local = ip.matches("127\\..*|10\\..*|192\\.168\\..*|172\\.(1[6-9]|2\\d|3[01])\\..*|::1|0:0:0:0:0:0:0:1|f[cd].*:.*|fe80:.*");
			return "<countryName>" + (local ? "(Private Address)" : "Unknown") + "</countryName>";
		}
		default:
			return "error_404";
		}
	}

	/** error_1 (missing field), error_2 (no such player), error_3 (wrong token), or null. */
	private String check(Map<String, String> p, String value) {
		if (p.get("user_id") == null || p.get("user_token") == null || value == null)
			return "error_1";
		Player pl = players.get(p.get("user_id"));
		if (pl == null)
			return "error_2";
		return pl.token.equals(p.get("user_token")) ? null : "error_3";
	}

	private String recordsOf(Player pl, String extra) {
		StringBuilder sb = new StringBuilder();
		for (Record r : records)
			if (r.player == pl)
				sb.append("<br>").append(r.level).append("||").append(r.time).append(extra);
		return sb.toString();
	}

	private int countryNumber(String country) {
		if (!countries.contains(country))
			countries.add(country);
		return countries.indexOf(country);
	}

	static String md5hex(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
