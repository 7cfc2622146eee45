/*
 * Part of the backend stand-in (see Backend): the files its answers point at (banner and ad images,
 * article pages, report PDFs, the update package) served under /files/, made here from the stored
 * data, and the storage server's form upload that the qiniu SDK sends to "/" (kept and served too).
 */
package com.zalnenor.stub.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.imageio.ImageIO;

final class Files {

    private Files() {
    }

    static void register(Backend backend) {
        backend.open("GET", "/files/", call -> {
            String name = call.path.substring("/files/".length());
            byte[] stored = backend.fileStore.get(name);
            if (stored != null) return new Backend.Raw(typeOf(name), stored);
            if (name.endsWith(".png") || name.endsWith(".jpg")) return new Backend.Raw("image/png", image(name));
            if (name.endsWith(".pdf")) return new Backend.Raw("application/pdf", pdf(name));
            if (name.endsWith(".html") && backend.data.object("pages").has(name)) {
                String text = backend.data.object("pages").get(name).getAsString();
                return new Backend.Raw("text/html", ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><p>"
                        + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            if (name.endsWith(".apk")) return new Backend.Raw("application/vnd.android.package-archive", ("package " + name).getBytes(StandardCharsets.UTF_8));
            throw new Backend.ApiError(404, "没有文件 " + name);
        });
        // qiniu form upload: fields token, key and file; the answer carries key and hash.
        backend.open("POST", "/", call -> {
            String token = call.form.get("token");
            byte[] file = call.files.get("file");
            // Any token that starts with the access key and a colon is accepted, and its signature
            // and deadline are never checked, whereas the storage server refuses an upload whose
            // token has a wrong signature or has expired.
            if (token == null || !token.startsWith(Backend.UPLOAD_ACCESS_KEY + ":") || file == null) {
                // The storage server refuses with an HTTP status, which the SDK reads as a failure.
                return new Backend.Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            }
            String key = call.form.get("key");
            if (key == null) key = hash(file);
            backend.fileStore.put(key, file);
            Backend.header(call, "X-Reqid", Long.toHexString(System.nanoTime()));
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            answer.addProperty("hash", hash(file));
            Backend.log("stored upload " + key + " (" + file.length + " bytes)");
            return new Backend.Raw("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** An upload token in the storage server's form: accessKey:signature:policy. */
    static String uploadToken(long deadlineSeconds) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "tjxs");
        policy.addProperty("deadline", deadlineSeconds);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String encoded = b64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        // The middle part here is the URL-safe Base64 of the SHA-1 hex of the encoded policy, with
        // no secret key, whereas the storage service expects the URL-safe Base64 of an HMAC-SHA1
        // of the encoded policy keyed with the secret key.
        return Backend.UPLOAD_ACCESS_KEY + ":" + b64.encodeToString(hash(encoded.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)) + ":" + encoded;
    }

    static String typeOf(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".html")) return "text/html";
        return "application/octet-stream";
    }

    static String hash(byte[] data) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain image whose colour follows its name, so different files look different. */
    static byte[] image(String name) {
        try {
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, 320, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF whose text names the report. */
    static byte[] pdf(String name) {
        String text = "Service report " + name.replace(".pdf", "");
        String stream = "BT /F1 18 Tf 50 750 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
