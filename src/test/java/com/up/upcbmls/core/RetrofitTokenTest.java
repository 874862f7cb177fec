/*
 * Checks that the two Retrofit helpers send the saved session token as an access-token header. It
 * does this by pointing them at a local HttpServer that records the path and header of each
 * request. In the main-backend test, saving a new user changes nothing until clearRetrofitHelper()
 * forces a rebuild, so the token is read when the helper instance is built. The Zp test saves a Zp
 * user and checks that its token goes out on the Zp path. Both tests depend on startServer
 * clearing the cached helpers before any request is made.
 */
package com.up.upcbmls.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;
import com.up.upcbmls.api.manager.RetrofitHelper;
import com.up.upcbmls.api.manager.RetrofitHelperZu;
import com.up.upcbmls.base.BaseApplication;
import com.up.upcbmls.entity.UserTokenInfoEntity;
import com.up.upcbmls.entity.UserTokenInfoEntityZp;
import com.up.upcbmls.util.Tool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The helpers send the saved user's token as access-token, and a new one after clearRetrofitHelper(). */
@RunWith(RobolectricTestRunner.class)
public class RetrofitTokenTest {

    private HttpServer server;
    /**
     * The server's handler thread writes these fields and the test thread reads them after
     * blockingFirst returns, so they are volatile to make the writes visible.
     */
    private volatile String lastPath;
    private volatile String lastToken;

    @Before
    public void startServer() throws Exception {
        // The app's setting points at 127.0.0.1:18080; this records what arrives there, in place of
        // a stand-in server that an earlier test left running.
        Object standIn = System.getProperties().get("upcbmls.stubserver.stop");
        // Only a Runnable is run. A missing property or any other type is skipped, and if the port
        // is still held the bind below then throws.
        if (standIn instanceof Runnable) ((Runnable) standIn).run();
        // A backlog of 0 asks for the system default queue length.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            lastPath = exchange.getRequestURI().getPath();
            lastToken = exchange.getRequestHeaders().getFirst("access-token");
            // Every request gets the same 200 reply; the tests here only inspect what was
            // recorded, not what the app makes of the reply.
            byte[] body = "{\"code\":\"101\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Dropping the cached instances before each test makes every test build fresh helpers,
        // after the server is up and before any token is saved.
        RetrofitHelper.clearRetrofitHelper();
        RetrofitHelperZu.clearRetrofitHelper();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so the next test can bind the same port.
        server.stop(0);
    }

    private static UserTokenInfoEntity user(String token) {
        UserTokenInfoEntity user = new UserTokenInfoEntity();
        user.setToken(token);
        return user;
    }

    @Test
    public void mainBackendSendsSavedTokenAndNewOneAfterClear() {
        // No user is saved yet, so the header is absent and getFirst leaves lastToken null.
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType().blockingFirst();
        assertEquals("/api/myCreate/auth/getUserInfo", lastPath);
        assertNull(lastToken);

        Tool.saveUser(BaseApplication.getContext(), user("token-1"));
        RetrofitHelper.clearRetrofitHelper();
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType().blockingFirst();
        assertEquals("token-1", lastToken);

        // Saving token-2 without clearing leaves the already-built helper sending token-1; only
        // the clear below picks up token-2.
        Tool.saveUser(BaseApplication.getContext(), user("token-2"));
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType().blockingFirst();
        assertEquals("token-1", lastToken);
        RetrofitHelper.clearRetrofitHelper();
        RetrofitHelper.getInstance().getRetrofitService().judgeUserType().blockingFirst();
        assertEquals("token-2", lastToken);
    }

    @Test
    public void zpBackendSendsZpToken() {
        UserTokenInfoEntityZp userZp = new UserTokenInfoEntityZp();
        userZp.setToken("zp-token");
        Tool.saveUserZp(BaseApplication.getContext(), userZp);
        // The arguments only fill the request; the test checks the path and the Zp token, not what
        // the server does with them.
        RetrofitHelperZu.getInstance().getRetrofitService().getuserInfo("1", "13800000000").blockingFirst();
        assertEquals("/zp/rcUser/getUserInfo", lastPath);
        assertEquals("zp-token", lastToken);
    }
}
