// API stand-in, uploads: images, voice, video and profile photos are stored in memory and served
// back at the path each answer names (GET /files/...), which the app puts after the resource host
// of its config (ImageLoader.getResourceUrl).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class UploadHandlers {

    private UploadHandlers() {
    }

    static void register(ApiServer server) {
        server.session("/dpg/cf/common/upload-image", call -> uploaded(call, "image", null));
        server.session("/dpg/cf/common/upload-voice", call -> uploaded(call, "voice", null));
        server.session("/dpg/cf/common/upload-video", call -> uploaded(call, "video", null));
        server.session("/dpg/cf/user/photo/save", call -> uploaded(call, "photo", call.account()));
        server.openPrefix("/files/", call -> {
            ApiStore.StoredFile file = ApiStore.get().file(call.path);
            if (file == null) {
                throw new ApiServer.ApiError(404, "no such file");
            }
            return new ApiServer.Raw(file.contentType, file.bytes);
        });
    }

    /** Stores the file part; a profile photo also joins the account's photos (saving the profile's photos sets the avatar). */
    private static JSONArray uploaded(ApiServer.Call call, String folder, ApiStore.Account owner) throws ApiServer.ApiError {
        Part part = filePart(call);
        String url = ApiStore.get().putFile(folder, part.fileName, part.contentType, part.bytes);
        int order = 0;
        if (owner != null) {
            synchronized (owner) {
                JSONArray photos = owner.profile.getJSONArray("photos");
                if (photos == null) {
                    photos = new JSONArray();
                    owner.profile.put("photos", photos);
                }
                photos.add(url);
                order = photos.size() - 1;
            }
        }
        JSONObject item = new JSONObject();
        item.put("pornography", false);
        item.put("resourceUrl", url);
        item.put("sortOrder", order);
        JSONArray answer = new JSONArray();
        answer.add(item);
        return answer;
    }

    private static final class Part {
        String fileName = "file";
        String contentType = "application/octet-stream";
        byte[] bytes;
    }

    /** The first part of a multipart/form-data body that carries a file. */
    private static Part filePart(ApiServer.Call call) throws ApiServer.ApiError {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiServer.ApiError(AccountHandlers.MISSING_FIELD, "file missing");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (nameAt >= 0) {
                Part part = new Part();
                part.fileName = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                return part;
            }
            start = next;
        }
        throw new ApiServer.ApiError(AccountHandlers.MISSING_FIELD, "file missing");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
