// Stand-in of the old Qiniu 6.x upload API (com.qiniu.io.IO) that the app calls: putFile sends the file as a form
// upload (multipart POST with the fields token, key and file) to UP_HOST, off the main thread, and reports progress,
// success (the host's JSON answer) or failure to the callback on the main thread.
// UP_HOST is a setting with no default: while it is unset every upload fails. Runs and tests set it to the stand-in
// server (stubs/stubserver/AppEndpoints).
package com.qiniu.io;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.auth.JSONObjectRet;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IO {

    /** Full address that uploads are posted to, e.g. http://127.0.0.1:8080/upload; null: no upload host. */
    public static String UP_HOST = null;

    /**
     * extra is never read, and the four-argument form passes isPic as false and context as null,
     * so this stub sends no fields or MIME type from PutExtra, unlike the Qiniu SDK, whose
     * PutExtra carries them into the upload. The file's content type comes only from isPic.
     */
    public static void putFile(String token, String key, File file, PutExtra extra, JSONObjectRet ret) {
        putFile(token, key, file, extra, ret, false, null);
    }

    /** isPic: the file is sent as image/jpeg, else as application/octet-stream. */
    public static void putFile(final String token, final String key, final File file, PutExtra extra,
                               final JSONObjectRet ret, final boolean isPic, Context context) {
        // context is not used anywhere in this stub; the main looper's Handler alone brings
        // progress, success and failure back to the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject answer = upload(token, key, file, isPic ? "image/jpeg" : "application/octet-stream", ret, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            ret.onSuccess(answer);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            ret.onFailure(e);
                        }
                    });
                }
            }
        }, "qiniu-io-upload").start();
    }

    private static JSONObject upload(String token, String key, File file, String mime, final JSONObjectRet ret,
                                     Handler main) throws Exception {
        String host = UP_HOST;
        if (host == null || host.isEmpty()) throw new IOException("no upload host set (IO.UP_HOST)");
        if (token == null) throw new IOException("no upload token");
        if (file == null || !file.isFile()) throw new IOException("no such file: " + file);
        String boundary = "----qiniu-io-" + System.nanoTime();
        StringBuilder head = new StringBuilder();
        field(head, boundary, "token", token);
        if (key != null) field(head, boundary, "key", key);
        head.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: ").append(mime).append("\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        final long total = file.length();

        HttpURLConnection con = (HttpURLConnection) new URL(host).openConnection();
        try {
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setConnectTimeout(15000);
            con.setReadTimeout(60000);
            con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            con.setFixedLengthStreamingMode(headBytes.length + total + tail.length);
            try (OutputStream out = con.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(headBytes);
                byte[] buf = new byte[64 * 1024];
                long sent = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    final long current = sent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            ret.onProcess(current, total);
                        }
                    });
                }
                out.write(tail);
            }
            int code = con.getResponseCode();
            InputStream body = code < 400 ? con.getInputStream() : con.getErrorStream();
            String text = body == null ? "" : readAll(body);
            if (code != 200) throw new IOException("upload failed: HTTP " + code + " " + text);
            return new JSONObject(text);
        } finally {
            con.disconnect();
        }
    }

    private static void field(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
                .append(value).append("\r\n");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
