// A stand-in for the school's server used by the app, for local runs and tests: one parsed request (query, form, multipart, JSON body).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A request as the handlers see it: text fields from the query, a form or multipart text parts; file parts; a JSON body. */
final class Req {

    /** One multipart part that carried a file name. */
    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] data;

        Part(String name, String fileName, String type, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    final String method;
    /** Path without the leading "/", still percent-encoded. */
    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    JsonElement json;

    private Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** A field's text, "" when absent. */
    String f(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    Part file(String name) {
        for (Part p : files) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    static Req parse(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        Req r = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), raw.startsWith("/") ? raw.substring(1) : raw);
        decodeForm(ex.getRequestURI().getRawQuery(), r.fields);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            r.parseMultipart(body, param(type, "boundary"));
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.fields);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("[") || text.startsWith("{")) {
                r.json = JsonParser.parseString(text);
            } else if (text.contains("=")) {
                decodeForm(text, r.fields);
            }
        }
        return r;
    }

    static void decodeForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter of a header value, e.g. boundary=... or name="..."; null when absent. */
    static String param(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(name + "=")) {
                String v = p.substring(name.length() + 1).trim();
                return v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    /** Splits the body at "--boundary" lines; each part is headers, a blank line, then content up to CRLF before the next delimiter. */
    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the next delimiter belongs to it
            byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String disposition = null;
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    disposition = line.substring(line.indexOf(':') + 1);
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String name = param(disposition, "name");
            String fileName = param(disposition, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.add(new Part(name, fileName, type, data));
                } else {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
