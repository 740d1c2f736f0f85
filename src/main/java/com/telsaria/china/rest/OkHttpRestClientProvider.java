/*
 * Bridges Retrofit's Client interface to OkHttp. get builds an OkHttp client, adds an interceptor
 * taken from the injected provider, hands the client to that interceptor and wraps it. On each
 * execute the wrapper turns a Retrofit request into an OkHttp request tagged with the calling
 * thread's name. It runs that request synchronously and converts the response's status, headers
 * and body back into Retrofit types.
 */
package com.telsaria.china.rest;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.telsaria.china.meta.MetaHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;

import okio.BufferedSink;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Builds the Retrofit {@link Client}: an OkHttp client that keeps cookies and sends every request
 * through the shared {@link ChinaOkHttpClientInterceptor}.
 * <p/>
 * Each request is tagged with the name of the thread that makes it, so
 * {@link ChinaOkHttpClientInterceptor#closeConnections(Object)} with a thread name cancels that
 * thread's calls.
 */
public class OkHttpRestClientProvider implements Provider<Client> {

    @Inject
    protected Provider<ChinaOkHttpClientInterceptor> interceptorProvider;

    public OkHttpRestClientProvider() {
        MetaHelper.inject(this);
    }

    @Override
    public Client get() {
        OkHttpClient okHttpClient = createOkHttpClient();
        ChinaOkHttpClientInterceptor interceptor = interceptorProvider.get();
        okHttpClient.interceptors().add(interceptor);
        // The interceptor gets a reference to this client as well as being installed in it, so
        // each holds the other.
        interceptor.addOkHttpClient(okHttpClient);
        return new OkHttpRestClient(okHttpClient);
    }

    /**
     * Subclasses set timeouts and other options here.
     */
    protected OkHttpClient createOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // A CookieManager built with a null store uses an in-memory store, so cookies from any
        // host are kept only for the life of this client.
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        return client;
    }

    /**
     * Retrofit client over OkHttp.
     */
    public static class OkHttpRestClient implements Client {
        private final OkHttpClient client;

        public OkHttpRestClient(OkHttpClient client) {
            this.client = client;
        }

        public OkHttpClient getOkHttpClient() {
            return client;
        }

        @Override
        public Response execute(Request request) throws IOException {
            // The tag is the current thread's name because execute runs on the caller's thread;
            // two threads with the same name share a tag.
            com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                    .url(request.getUrl())
                    .method(request.getMethod(), createRequestBody(request.getBody()))
                    .tag(Thread.currentThread().getName());
            for (Header header : request.getHeaders()) {
                // A null header value is sent as an empty string, since OkHttp does not accept
                // null header values.
                builder.addHeader(header.getName(), header.getValue() != null ? header.getValue() : "");
            }
            // Blocks until the response arrives; the body stays open for Retrofit to read.
            return parseResponse(client.newCall(builder.build()).execute());
        }

        private static RequestBody createRequestBody(final TypedOutput body) {
            if (body == null) {
                // A request without a body, such as a GET, gets a null OkHttp body.
                return null;
            }
            final MediaType mediaType = MediaType.parse(body.mimeType());
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return mediaType;
                }

                @Override
                public long contentLength() {
                    // TypedOutput reports -1 for an unknown length, which OkHttp also reads as
                    // unknown.
                    return body.length();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    // Streams the body straight into the connection's sink without buffering a
                    // copy.
                    body.writeTo(sink.outputStream());
                }
            };
        }

        private static Response parseResponse(com.squareup.okhttp.Response response) throws IOException {
            Headers headers = response.headers();
            // Copies the headers in order, repeated names included, since Retrofit's list can hold
            // duplicates.
            List<Header> result = new ArrayList<>(headers.size());
            for (int i = 0; i < headers.size(); i++) {
                result.add(new Header(headers.name(i), headers.value(i)));
            }
            // The URL comes from the response's own request, which after redirects is the final
            // one and not necessarily the one sent.
            return new Response(response.request().urlString(), response.code(), response.message(), result,
                    createResponseBody(response.body()));
        }

        private static TypedInput createResponseBody(final ResponseBody body) throws IOException {
            // A zero-length body is closed at once and passed on as null; a length of -1 (unknown)
            // still gets a TypedInput.
            if (body.contentLength() == 0) {
                body.close();
                return null;
            }
            return new TypedInput() {
                @Override
                public String mimeType() {
                    MediaType mediaType = body.contentType();
                    return mediaType != null ? mediaType.toString() : null;
                }

                @Override
                public long length() {
                    try {
                        return body.contentLength();
                    } catch (IOException e) {
                        // A failure to read the length is reported as -1, which Retrofit treats as
                        // unknown.
                        return -1;
                    }
                }

                @Override
                public InputStream in() throws IOException {
                    // This hands out the live network stream, and the reader must close it, as
                    // JsonManagerConverter.read does.
                    return body.byteStream();
                }
            };
        }
    }
}
