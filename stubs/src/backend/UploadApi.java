/*
 * The backend stand-in's image upload (part of the stand-in for the app's backend, which cannot
 * be had). /universal/upload_image takes the raw file bytes as its body (RequestManager.postImage)
 * and keeps them in the server's data; it replies with image_url, a path such as "/upload/5.jpg"
 * that the app prefixes with a host, and serves that path back by GET.
 */
package backend;

import com.google.gson.JsonObject;

final class UploadApi {

    private UploadApi() {
    }

    static void register(BackendServer s) {
        s.post("/universal/upload_image", new BackendServer.Handler() {
            @Override
            public JsonObject handle(BackendServer.Req req) {
                byte[] bytes = req.body();
                if (bytes.length == 0) {
                    return BackendServer.err(12, "上传失败：没有文件");
                }
                JsonObject o = BackendServer.ok();
                o.addProperty("image_url", req.data().addFile(bytes, extension(bytes)));
                return o;
            }
        });
        s.get("/upload/", new BackendServer.RawHandler() {
            @Override
            public BackendServer.Reply handle(BackendServer.Req req) {
                byte[] bytes = req.data().file(req.path());
                if (bytes == null) {
                    return BackendServer.Reply.notFound();
                }
                return BackendServer.Reply.bytes(contentType(req.path()), bytes);
            }
        });
    }

    /** The file type from its first bytes; JPEG when unknown (the app uploads JPEGs). */
    static String extension(byte[] b) {
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "png";
        }
        if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "gif";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "webp";
        }
        return "jpg";
    }

    static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        }
        if (path.endsWith(".gif")) {
            return "image/gif";
        }
        if (path.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }
}
