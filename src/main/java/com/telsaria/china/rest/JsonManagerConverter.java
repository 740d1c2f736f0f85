/*
 * Converts Retrofit bodies to and from JSON through the injected JsonManager. An incoming body is
 * read fully into a string with the charset from its MIME type and then deserialized to the
 * requested type. An outgoing object is serialized, encoded as UTF-8 and labelled with a JSON
 * content type.
 */
package com.telsaria.china.rest;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.brooth.jeta.inject.Inject;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit converter that reads and writes JSON bodies with the injected {@link JsonManager}.
 */
public class JsonManagerConverter implements Converter {

    private static final String CHARSET = "UTF-8";
    private static final String MIME_TYPE = "application/json; charset=" + CHARSET;

    @Inject
    protected JsonManager jsonManager;

    public JsonManagerConverter() {
        MetaHelper.inject(this);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Falls back to UTF-8 when there is no MIME type or it names no charset:
        // "application/json" decodes as UTF-8, while "application/json; charset=ISO-8859-1"
        // decodes as Latin-1.
        String charset = body.mimeType() != null ? MimeUtil.parseCharset(body.mimeType(), CHARSET) : CHARSET;
        String json;
        try {
            json = read(body.in(), charset);
        } catch (IOException e) {
            throw new ConversionException(e);
        }
        try {
            // Runtime failures of the JSON manager are wrapped so Retrofit reports them as
            // conversion errors and not as crashes.
            return jsonManager.deserialize(json, type);
        } catch (RuntimeException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new TypedByteArray(MIME_TYPE, jsonManager.serialize(object).getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch cannot be reached.
            throw new AssertionError(e);
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until end of stream, then decodes the whole buffer at
     * once, so a multi-byte character split across two chunks still decodes correctly; the stream
     * is closed even when reading fails.
     */
    private static String read(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(charset);
        } finally {
            in.close();
        }
    }
}
