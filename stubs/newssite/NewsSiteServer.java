/*
 * Stand-in for the news site that the app reads: its JSON API (apiv2/getCategories, getFirstContents,
 * getContents, getContent, getRelatedcontent, search_field, getAuthors, getSources, getNotices,
 * app_api?m=reply), getServertime.php, video_play.php, node.php, and the images and audio files the
 * contents name. A small HTTP server on 127.0.0.1 that answers from stubs/newssite/news-data.json,
 * computing each answer from the query. Dates in the data are day offsets from today, so it never ages.
 */
package newssite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewsSiteServer {

	private static final String DATA_FILE = "stubs/newssite/news-data.json";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final long DAY = 24L * 3600 * 1000;

	private static String baseUrl;
	private static JSONObject data;
	/** "nid email" pairs already given through app_api?m=reply. */
	private static final Set<String> replies = Collections.synchronizedSet(new HashSet<String>());

	/** Starts the server once per JVM, points newsapp.baseUrl at it and returns that URL. */
	public static synchronized String start() {
		if (baseUrl == null) {
			// a copy of this class in another class loader (a test sandbox) may have started it already
			baseUrl = System.getProperty("newssite.url");
		}
		if (baseUrl == null) {
			try {
				data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), UTF8));
				final HttpServer server = HttpServer.create(
						new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
				server.createContext("/", NewsSiteServer::serve);
				ThreadFactory daemons = r -> {
					Thread thread = new Thread(r, "newssite");
					thread.setDaemon(true);
					return thread;
				};
				server.setExecutor(Executors.newCachedThreadPool(daemons));
				// the dispatcher thread takes the daemon state of the thread that starts it
				Thread starter = daemons.newThread(server::start);
				starter.start();
				starter.join();
				baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
				System.setProperty("newssite.url", baseUrl);
			} catch (Exception e) {
				throw new IllegalStateException("news site stand-in did not start", e);
			}
		}
		// The property is set on every call, including when the URL came from a copy of the class
		// in another class loader, so newsapp.baseUrl always matches the running server.
		System.setProperty("newsapp.baseUrl", baseUrl);
		return baseUrl;
	}

	private static void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath().substring(1);
			Object[] answer;
			try {
				answer = answer(path, parseQuery(exchange.getRequestURI().getRawQuery()));
			} catch (Exception e) {
				e.printStackTrace();
				answer = new Object[] { "text/plain; charset=utf-8", ("error: " + e).getBytes(UTF8), 500 };
			}
			if (answer == null) {
				answer = new Object[] { "text/plain; charset=utf-8", "not found".getBytes(UTF8), 404 };
			}
			String type = (String) answer[0], range = exchange.getRequestHeaders().getFirst("Range");
			// Only open-ended "bytes=N-" ranges on image and audio answers are cut. Any other
			// Range header gets the whole body with its usual status. For example, the 5004-byte
			// mp3 asked with "bytes=5000-" gives the last 4 bytes, status 206 and "bytes
			// 5000-5003/5004".
			if (range != null && range.matches("bytes=\\d+-") && (type.startsWith("image/") || type.startsWith("audio/"))) {
				// a resumed download: the bytes from the offset, or 416 when the file has no more
				byte[] whole = (byte[]) answer[1];
				long from = Long.parseLong(range.substring(6, range.length() - 1));
				if (from < whole.length) {
					exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (whole.length - 1) + "/" + whole.length);
					answer = new Object[] { type, Arrays.copyOfRange(whole, (int) from, whole.length), 206 };
				} else {
					exchange.getResponseHeaders().set("Content-Range", "bytes */" + whole.length);
					answer = new Object[] { type, new byte[0], 416 };
				}
			}
			byte[] body = (byte[]) answer[1];
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(answer.length > 2 ? (Integer) answer[2] : 200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} finally {
			exchange.close();
		}
	}

	/** Returns {content type, body[, status]} or null for an unknown path. */
	private static Object[] answer(String path, Map<String, List<String>> q) throws Exception {
		if (path.equals("getServertime.php")) {
			return text(String.valueOf(System.currentTimeMillis() / 1000));
		} else if (path.equals("apiv2/getCategories")) {
			JSONArray result = new JSONArray(data.getJSONArray("categories").toString());
			for (int i = 0; i < result.length(); i++) {
				JSONObject c = result.getJSONObject(i);
				c.put("category_image", image((String) c.remove("image")));
			}
			return json(result);
		} else if (path.equals("apiv2/getFirstContents") || path.equals("apiv2/getContents")) {
			// getFirstContents: the days from publish_date up to clientCurrentDate;
			// getContents: that one day, or every day when no date is given
			String from = param(q, "publish_date");
			String to = path.endsWith("FirstContents") ? param(q, "clientCurrentDate") : from;
			if (to.isEmpty()) {
				to = day(0);
			}
			List<String> tids = q.containsKey("tid[]") ? q.get("tid[]") : new ArrayList<String>();
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject c : contents()) {
				String date = day(c.getInt("publish_day"));
				if (tids.contains(c.getString("category_id"))
						&& (from.isEmpty() || date.compareTo(from) >= 0 && date.compareTo(to) <= 0)) {
					found.add(c);
				}
			}
			// newest day first
			found.sort((a, b) -> b.optInt("publish_day") - a.optInt("publish_day"));
			JSONArray result = new JSONArray();
			for (JSONObject c : found) {
				result.put(item(c));
			}
			return json(result);
		} else if (path.equals("apiv2/getContent")) {
			JSONObject c = content(param(q, "nid"));
			return c == null ? json(new JSONArray()) : json(new JSONArray().put(detail(c)));
		} else if (path.equals("apiv2/getRelatedcontent")) {
			JSONArray relates = new JSONArray();
			JSONObject c = content(param(q, "nid"));
			JSONArray ids = c == null ? new JSONArray() : c.getJSONArray("related");
			for (int i = 0; i < ids.length(); i++) {
				JSONObject related = content(ids.getString(i));
				if (related != null) {
					relates.put(item(related));
				}
			}
			return json(new JSONObject().put("relates", relates));
		} else if (path.equals("apiv2/search_field")) {
			JSONArray result = new JSONArray();
			for (String field : new String[] { "content_title", "content_author", "content_source" }) {
				String keyword = param(q, field).trim();
				for (JSONObject c : contents()) {
					if (!keyword.isEmpty() && c.getString(field).contains(keyword)) {
						JSONObject found = item(c);
						// search results carry an empty group name for contents outside a group
						if (found.getString("group_name").equals("[]")) {
							found.put("group_name", "").put("group_order", "");
						}
						result.put(found);
					}
				}
			}
			return json(result);
		} else if (path.equals("apiv2/getAuthors")) {
			return json(data.getJSONArray("authors"));
		} else if (path.equals("apiv2/getSources")) {
			return json(data.getJSONArray("sources"));
		} else if (path.equals("apiv2/getNotices")) {
			return json(notices(param(q, "update_time"), param(q, "publish_date")));
		} else if (path.equals("apiv2/app_api") && param(q, "m").equals("reply")) {
			// The set keeps each "nid email" pair, so the first reply answers "OK" and a repeat
			// answers "EXIST". The email is trimmed first, so trailing spaces do not make a new
			// pair.
			return text(replies.add(param(q, "nid") + " " + param(q, "email").trim()) ? "OK" : "EXIST");
		} else if (path.equals("video_play.php")) {
			String youku = param(q, "youku_video_id");
			String title = "视频 " + youku + " " + param(q, "tudou_video_id");
			for (JSONObject c : contents()) {
				if (!youku.isEmpty() && youku.equals(c.optString("youku"))) {
					title = c.getString("content_title");
				}
			}
			return html(title, "<p>正在播放视频：" + youku + "</p>");
		} else if (path.equals("node.php")) {
			JSONObject c = content(param(q, "nid"));
			return c == null ? null : html(c.getString("content_title"), c.getString("content_body"));
		} else if (path.matches("images/[A-Za-z0-9_]+\\.png") && named(path.substring(7, path.length() - 4))) {
			return new Object[] { "image/png", png(path.hashCode()) };
		} else if (path.matches("audio/[A-Za-z0-9_]+\\.mp3") && named(path.substring(6, path.length() - 4))) {
			return new Object[] { "audio/mpeg", mp3() };
		}
		return null;
	}

	private static JSONArray notices(String since, String publishDate) throws Exception {
		long after = Long.MIN_VALUE;
		try {
			after = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(since).getTime() / 1000;
		} catch (Exception e) {
			// no time (empty or "null"): every notice
		}
		JSONArray result = new JSONArray();
		JSONArray notices = data.getJSONArray("notices");
		for (int i = 0; i < notices.length(); i++) {
			JSONObject n = notices.getJSONObject(i);
			long updated = (midnight() + n.getInt("update_day") * DAY) / 1000 + 3600;
			String published = day(n.getInt("publish_day"));
			if (updated > after && (publishDate.isEmpty() || published.compareTo(publishDate) <= 0)) {
				result.put(new JSONObject().put("nid", n.getString("nid")).put("title", n.getString("title"))
						.put("content", n.getString("content")).put("allow_reply", n.getString("allow_reply"))
						.put("update_time", String.valueOf(updated)).put("publish_date", published + " 01:00:00")
						.put("expiration_date", day(n.getInt("expiration_day")) + " 23:59:59"));
			}
		}
		return result;
	}

	/** A content as the lists give it (getContents, getFirstContents, related, search). */
	private static JSONObject item(JSONObject c) throws Exception {
		int d = c.getInt("publish_day");
		return new JSONObject().put("content_id", c.getString("content_id"))
				.put("publish_date", day(d) + " 00:00:00").put("create_date", day(d - 1) + " 18:00:00")
				.put("category_id", c.getString("category_id")).put("content_title", c.getString("content_title"))
				.put("content_type", c.getString("content_type")).put("content_image", image(c.getString("image")))
				.put("content_image_thumb", image(c.getString("image") + "_s"))
				.put("content_author", c.getString("content_author")).put("content_source", c.getString("content_source"))
				.put("update_time", String.valueOf((midnight() + d * DAY) / 1000))
				.put("content_brief_intro", c.getString("content_brief_intro"))
				.put("group_name", c.getString("group_name")).put("group_order", c.getString("group_order"));
	}

	/** A content as getContent gives it: the list's fields and the body, related ids, audio and video. */
	private static JSONObject detail(JSONObject c) throws Exception {
		String audio = c.optString("audio", "");
		return item(c).put("content_body", c.getString("content_body"))
				.put("content_related_ids", c.getJSONArray("related").toString())
				.put("content_audio_url", audio.isEmpty() ? "[]" : baseUrl + "audio/" + audio + ".mp3")
				.put("field_youku_video_id", c.optString("youku", "[]"))
				.put("field_tudou_video_id", c.optString("tudou", "[]"));
	}

	private static List<JSONObject> contents() throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray contents = data.getJSONArray("contents");
		for (int i = 0; i < contents.length(); i++) {
			list.add(contents.getJSONObject(i));
		}
		return list;
	}

	private static JSONObject content(String id) throws Exception {
		for (JSONObject c : contents()) {
			if (c.getString("content_id").equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** Whether the data names this image or audio file (a "_s" ending is an image's thumbnail). */
	private static boolean named(String name) throws Exception {
		String plain = name.endsWith("_s") ? name.substring(0, name.length() - 2) : name;
		for (String list : new String[] { "categories", "contents" }) {
			JSONArray items = data.getJSONArray(list);
			for (int i = 0; i < items.length(); i++) {
				JSONObject o = items.getJSONObject(i);
				if (plain.equals(o.optString("image")) || name.equals(o.optString("audio"))) {
					return true;
				}
			}
		}
		return false;
	}

	private static String image(String name) {
		return baseUrl + "images/" + name + ".png";
	}

	private static long midnight() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		return format.parse(format.format(new Date(System.currentTimeMillis()))).getTime();
	}

	/** The date ("yyyy-MM-dd") of today plus the offset. */
	private static String day(int offset) throws Exception {
		// Adding 12 hours formats the middle of the target day, so a day of 23 or 25 hours between
		// midnight and the offset still gives the intended date.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(midnight() + offset * DAY + 12 * 3600 * 1000));
	}

	private static Map<String, List<String>> parseQuery(String raw) throws Exception {
		Map<String, List<String>> query = new HashMap<String, List<String>>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				if (!query.containsKey(key)) {
					query.put(key, new ArrayList<String>());
				}
				query.get(key).add(value);
			}
		}
		return query;
	}

	private static String param(Map<String, List<String>> q, String name) {
		String value = q.containsKey(name) ? q.get(name).get(0) : "";
		// A literal "null" counts as absent, just like a missing parameter, so both read as "".
		return value.equals("null") ? "" : value;
	}

	private static Object[] json(Object value) {
		return new Object[] { "application/json; charset=utf-8", value.toString().getBytes(UTF8) };
	}

	private static Object[] text(String value) {
		return new Object[] { "text/plain; charset=utf-8", value.getBytes(UTF8) };
	}

	private static Object[] html(String title, String body) {
		return new Object[] { "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
				+ "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF8) };
	}

	/** A 64x48 PNG of one colour taken from the seed. */
	private static byte[] png(int seed) throws IOException {
		int width = 64, height = 48;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream deflater = new DeflaterOutputStream(raw);
		for (int y = 0; y < height; y++) {
			deflater.write(0);
			for (int x = 0; x < width; x++) {
				deflater.write(new byte[] { (byte) (seed >> 16), (byte) (seed >> 8), (byte) seed });
			}
		}
		deflater.close();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return bytes.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF8));
		crc.update(body);
		out.writeInt(body.length);
		out.writeBytes(type);
		out.write(body);
		out.writeInt((int) crc.getValue());
	}

	/** A quarter second of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz), some 5 KB. */
	private static byte[] mp3() {
		int frame = 417;
		byte[] bytes = new byte[frame * 12];
		for (int i = 0; i < bytes.length; i += frame) {
			bytes[i] = (byte) 0xFF;
			bytes[i + 1] = (byte) 0xFB;
			bytes[i + 2] = (byte) 0x90;
			bytes[i + 3] = (byte) 0x64;
		}
		return bytes;
	}
}
