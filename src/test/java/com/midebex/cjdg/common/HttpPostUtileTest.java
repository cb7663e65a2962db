/*
 * Runs the app's form POST helper against a local StubServer that serves files from a temporary
 * folder. A fresh server is started before each test and stopped after it. One test checks that
 * the body comes back and the form fields arrive; the other checks that a path with no file yields
 * null.
 */
package com.midebex.cjdg.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The app's form POST (common.HttpPostUtile) against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostUtileTest {
    @Rule public TemporaryFolder data = new TemporaryFolder();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets a free port be picked, and the tests read it back through port().
        server = new StubServer(0, data.getRoot()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void postsTheFormAndReturnsTheAnswer() throws Exception {
        // The test expects a request for /shopguide/api/game/getUser to be answered with this
        // file, which is the path plus .json under the folder root.
        File doc = new File(data.getRoot(), "shopguide/api/game/getUser.json");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "{\"name\":\"Li\"}".getBytes("UTF-8"));

        String answer = HttpPostUtile.GetResult("http://127.0.0.1:" + server.port() + "/shopguide/api/game/getUser",
                Arrays.asList(new BasicNameValuePair("accessToken", "t1"), new BasicNameValuePair("page", "2")));

        assertEquals("{\"name\":\"Li\"}", answer);
        // The first recorded request must be the POST. Each field sent must come back by name,
        // with page as the string 2.
        StubServer.Request sent = server.requests().get(0);
        assertEquals("POST", sent.method);
        assertEquals("t1", sent.fields.get("accessToken"));
        assertEquals("2", sent.fields.get("page"));
    }

    @Test
    public void anAnswerOtherThan200GivesNull() {
        // No file exists for this path, so the answer is not 200 and GetResult returns null
        // instead of a body.
        assertNull(HttpPostUtile.GetResult("http://127.0.0.1:" + server.port() + "/no/such/path",
                Arrays.asList(new BasicNameValuePair("a", "1"))));
    }
}
