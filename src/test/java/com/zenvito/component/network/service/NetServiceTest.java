/*
 * Runs NetTools tasks against a local HttpServer. GetTask issues a GET and, on success, stores the
 * body string as the result. run() starts tasks as a batch or a queue, collects each single result
 * through the callback, and idles the main looper until the map callback marks the end. The tests
 * cover how status codes and timeouts become TaskResult states, a request that cannot start, a
 * batch cancelled on its first failure, a queue stopping early, and the end callback coming after
 * every single result.
 */
package com.zenvito.component.network.service;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenvito.component.network.exception.NetError;
import com.zenvito.component.network.service.impl.HttpTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests through NetTools to a server on loopback: path /CODE/DELAY_MS answers CODE after DELAY_MS.
 */
@RunWith(RobolectricTestRunner.class)
public class NetServiceTest {

    private HttpServer server;
    /**
     * Paths in arrival order, written from the server's worker threads, hence a copy-on-write
     * list.
     */
    private final List<String> served = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        // The thread pool is initialised before any task is started.
        ThreadPoolTool.getInstance().init();
        // Port 0 lets the OS pick a free port, which GetTask reads back from server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool answers requests in parallel, so a delayed answer does not hold back a
        // fast one in the same batch.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // "/500/0" splits into "", "500", "0", so parts[1] is the code and parts[2] the delay.
            // The path is recorded before sleeping, so served shows arrival order.
            String[] parts = exchange.getRequestURI().getPath().split("/");
            served.add(exchange.getRequestURI().getPath());
            try {
                Thread.sleep(Long.parseLong(parts[2]));
            } catch (InterruptedException ignored) {
            }
            int code = Integer.parseInt(parts[1]);
            byte[] body = ("answer " + code).getBytes();
            // For 204 the length is -1, meaning no body, and nothing is written; other codes send
            // "answer CODE".
            exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
            if (code != 204) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * afterRun records whether after() was reached, which the cancellation test checks for the
     * slow task.
     */
    private class GetTask extends HttpTask {
        final String path;
        boolean afterRun;

        GetTask(String path) {
            this.path = path;
        }

        @Override
        public boolean before() {
            return true;
        }

        @Override
        public void doTask() throws NetError {
            getHttpRequest().get("http://127.0.0.1:" + server.getAddress().getPort() + path);
        }

        @Override
        public void after() {
            afterRun = true;
            Response response = getResult().getResponse();
            try {
                // Only a successful response's body becomes the result; an IOException while
                // reading it turns the task into a failure().
                if (response != null && getResult().isSuccess()) getResult().setResult(response.body().string());
            } catch (IOException e) {
                failure();
            }
        }
    }

    /** Runs the tasks as a batch or a queue and returns each result the caller was given. */
    private List<TaskResult> run(boolean queue, HttpTask... tasks) {
        final List<TaskResult> results = new CopyOnWriteArrayList<>();
        // A one-element array so the anonymous callback can set the flag.
        final boolean[] done = {false};
        NetTools.CallBack callBack = new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                results.add(result);
            }

            @Override
            public void onComplete(Map<String, TaskResult> result) {
                done[0] = true;
            }
        };
        if (queue) {
            NetTools.excuteQueue(callBack, tasks);
        } else {
            NetTools.excute(callBack, tasks);
        }
        // The 15-second cap stops a hung test, and idling between sleeps lets callbacks queued on
        // the main looper run.
        long end = System.currentTimeMillis() + 15000;
        while (!done[0] && System.currentTimeMillis() < end) {
            idle(20);
        }
        // Fails if the end callback never came within the cap.
        assertTrue(done[0]);
        return results;
    }

    private static void idle(long millis) {
        // Runs pending main-looper messages, then sleeps so the background threads can progress.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    private TaskResult runOne(String path) {
        List<TaskResult> results = run(false, new GetTask(path));
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void answersBecomeStatuses() {
        TaskResult ok = runOne("/200/0");
        assertTrue(ok.isSuccess());
        assertEquals("answer 200", ok.getResult());
        assertTrue(runOne("/204/0").isEmptyData());
        TaskResult unauthorized = runOne("/401/0");
        assertTrue(unauthorized.isUnauthorized());
        // A 401 gives the unauthorized status with the login-timeout message as the error.
        assertEquals("登录超时，请重新登录", unauthorized.getError());
        TaskResult serverError = runOne("/500/0");
        assertTrue(serverError.isServerError());
        // For a 500, the result holds the status reason phrase, not the body "answer 500".
        assertEquals("Internal Server Error", serverError.getResult());
        // okhttp reads for at most 10 seconds
        TaskResult timeout = runOne("/200/12000");
        // The 12000 ms delay is longer than that read limit, so the call ends as a timeout.
        assertTrue(timeout.isTimeOut());
        assertEquals("网络请求超时，请检查您的网络", timeout.getError());
    }

    @Test
    public void aRequestThatCannotStartIsReportedAsAFailure() {
        List<TaskResult> results = run(false, new GetTask("") {
            @Override
            public void doTask() throws NetError {
                // A url OkHttp cannot parse fails before anything is sent, and is reported as
                // Failure with the generic request error.
                getHttpRequest().get("no address");
            }
        });
        assertEquals(1, results.size());
        assertEquals(TaskStatus.Failure, results.get(0).getStatus());
        assertEquals("请求异常", results.get(0).getError());
    }

    @Test
    public void failureCancelsTheRest() {
        GetTask slow = new GetTask("/200/1500");
        List<TaskResult> results = run(false, slow, new GetTask("/500/0"));
        // Idles for 2500 ms, past the slow task's 1500 ms delay, so a late result from it would
        // have shown up in results.
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
            idle(50);
        }
        // Only the 500 result was handed on, and the slow task's after() never ran.
        assertEquals(1, results.size());
        assertTrue(results.get(0).isServerError());
        assertFalse(slow.afterRun);

        // A queue runs in order and stops at the first failure.
        served.clear();
        results = run(true, new GetTask("/200/0"), new GetTask("/401/0"), new GetTask("/204/0"));
        assertEquals(2, results.size());
        assertTrue(results.get(1).isUnauthorized());
        // The 204 path was never requested.
        assertEquals("[/200/0, /401/0]", served.toString());
    }

    @Test
    public void batchEndsAfterEveryAnswerIsHandedOn() throws InterruptedException {
        final List<TaskResult> results = new CopyOnWriteArrayList<>();
        // -1 shows that the end callback never ran.
        final int[] handedOnAtEnd = {-1};
        GetTask first = new GetTask("/200/0"), second = new GetTask("/204/0");
        NetTools.excute(new NetTools.CallBack() {
            @Override
            public void onComplete(TaskResult result) {
                results.add(result);
            }

            @Override
            public void onComplete(Map<String, TaskResult> result) {
                handedOnAtEnd[0] = results.size();
            }
        }, first, second);
        // Both answers are in before the main looper handles the first.
        while (!first.isDone() || !second.isDone()) {
            // Sleeping without idling leaves both answers queued on the main looper, not yet
            // handed on.
            Thread.sleep(20);
        }
        // One idle delivers both single results and then the end callback, so a count of 2 at the
        // end proves the order.
        idle(100);
        assertEquals(2, handedOnAtEnd[0]);
    }
}
