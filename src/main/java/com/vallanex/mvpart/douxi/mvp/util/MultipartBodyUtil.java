package com.vallanex.mvpart.douxi.mvp.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of a multipart upload (/common/upload).
 */
public class MultipartBodyUtil {

    /**
     * A file part named {@code name}, sent with the file's own name.
     */
    public static MultipartBody.Part toRequestBodyOfImage(String name, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }

    /**
     * A plain text part.
     */
    public static MultipartBody.Part toRequestBodyOfText(String name, String value) {
        return MultipartBody.Part.createFormData(name, value);
    }
}
