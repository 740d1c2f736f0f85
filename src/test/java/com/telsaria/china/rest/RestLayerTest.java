/*
 * Drives real HTTP round trips through the action executor against an in-process server, with each
 * response's status scripted through a queue. setUp wires the endpoint and registers a bus handler
 * that marks 401, 403 and 409 as resolved and 503 as unresolved. The hit counter shows how many
 * requests one action actually caused.
 */
package com.telsaria.china.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telsaria.china.TestChinaApplication;
import com.telsaria.china.actions.ActionExecutor;
import com.telsaria.china.actions.rest.RestAction;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.china.meta.MetaHelper;

import org.brooth.jeta.eventbus.IdsFilter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.http.GET;

/**
 * ActionExecutor runs a RestAction through the app scope's RestManager, whose OkHttp client goes through
 * ChinaOkHttpClientInterceptor; answers come from a local server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestChinaApplication.class)
public class RestLayerTest {

    public static class Echo {
        public String value;
    }

    public interface EchoService {
        @GET("/echo")
        Echo echo() throws RestError;
    }

    public static class EchoAction extends RestAction<Echo> {
        @Override
        public Echo execute(RestManager rest) throws RestError {
            return rest.getService(EchoService.class).echo();
        }
    }

    private HttpServer server;
    /**
     * Holds status codes for successive requests, one taken per hit. Once the queue is empty,
     * every further request gets 200.
     */
    private final Deque<Integer> codes = new ArrayDeque<>();
    /**
     * The counter is atomic because the server handler runs on the server's own thread while the
     * test reads it.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private ActionExecutor executor;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the operating system choose a free port, which getAddress reads back when
        // the endpoint is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            hits.incrementAndGet();
            Integer code = codes.poll();
            byte[] body = "{\"value\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The same JSON body goes out with error statuses too, so only the status code marks a
            // failure.
            exchange.sendResponseHeaders(code == null ? 200 : code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The generated scope implementation is cast to reach its producers. The executor comes
        // from the same scope whose RestManager was just given the endpoint.
        ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>) MetaHelper.appMetaScope();
        scope.com_telsaria_china_rest_RestManager_ChinaAppScope_MetaProducer().getInstance()
                .setEndpoint("http://127.0.0.1:" + server.getAddress().getPort());
        executor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
        // the app's handlers as App_Metacode wires them: 401/403 relogged in, 409 retried, 503 given up
        MetaHelper.bus().register(UnsuccessfulResponseEvent.class, event -> {
            // IdsFilter matches the event by status id. The tests below show that resolvedAll
            // makes the executor retry and unresolvedAll makes it give up.
            if (new IdsFilter(401, 403).accepts(null, null, event) || new IdsFilter(409).accepts(null, null, event))
                event.resolvedAll();
            else if (new IdsFilter(503).accepts(null, null, event))
                event.unresolvedAll();
        }, 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
        MetaHelper.release();
    }

    @Test
    public void actionReturnsTheServersValue() {
        RestActionResult<Echo> result = executor.execute(new EchoAction());

        assertTrue(result.isSuccessful());
        assertEquals("ok", result.value.value);
    }

    @Test
    public void resolvedAnswersAreRetriedUntilTheServerSucceeds() {
        codes.add(401);
        codes.add(409);

        RestActionResult<Echo> result = executor.execute(new EchoAction());

        assertTrue(result.isSuccessful());
        assertEquals("ok", result.value.value);
        // Worked count: 401 is resolved and retried, then 409 is resolved and retried, then the
        // empty queue yields 200. That makes three requests for one action.
        assertEquals(3, hits.get());
    }

    @Test
    public void unresolvedAnswerBecomesAServerError() {
        codes.add(503);

        RestActionResult<Echo> result = executor.execute(new EchoAction());

        // 503 is marked unresolved, so it ends as a server error with no network error, after a
        // single request and no retry.
        assertTrue(result.getError() instanceof RestServerError);
        assertNull(result.networkError);
        assertEquals(1, hits.get());
    }

    @Test
    public void unreachableServerBecomesANetworkError() {
        // With the server stopped nothing listens on the port. The request fails before any status
        // arrives, so the bus handler never runs.
        server.stop(0);

        RestActionResult<Echo> result = executor.execute(new EchoAction());

        assertTrue(result.getError() instanceof RestNetworkError);
    }
}
