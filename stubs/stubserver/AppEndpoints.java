// Part of the stand-in backend (see StubServer): points every base address the app sends requests to at one
// server, e.g. http://127.0.0.1:PORT, keeping each address's own path so requests keep their distinct paths
// (http://portal.example/shopguide/api/auth/logon becomes http://127.0.0.1:PORT/shopguide/api/auth/logon).
// Call it before the app's start; the values the app derives are rebuilt with the app's own reset methods.
package stubserver;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;
import com.midebex.cjdg.message.MessageConst;
import com.midebex.cjdg.util.uploadutil.QiNiuUpload;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.io.IO;

public class AppEndpoints {

    public static void pointAppAt(StubServer server) {
        pointAppAt("http://127.0.0.1:" + server.port());
    }

    /** base: scheme, host and port with no path, e.g. http://127.0.0.1:8080 */
    public static void pointAppAt(String base) {
        base = base.replaceAll("/+$", "");
        MyConst.DOMAIN = base + "/";
        MyConst.LIVEBASEURL = MyConst.DOMAIN + "LiveBroadcast/api";
        MyConst.DOMAIN_API_QUICK = base + "/";
        MyConst.DOMAIN_CRUISE_API = MyConst.DOMAIN + "om-web";
        MyConst.DOMAIN_CRUISE_REPORT_API = base + "/h5-mb-collections";
        MyConst.XTEP_UPLOAD_URL = base + "/pk/queryPkIndexDataByReceiptNo";
        MyConst.UNIFY = MyConst.DOMAIN + "unify-operate/";
        MyConst.PLATFORMCHANGE_API = base + "/dbMonitor/api/";
        MyConst.Lecture_API = base + "/allstar/api";
        MyConst.DOUYIN_API = base + "/dollyin/api";
        MyConst.DOMAIN_GROUPUP = base + "/om-web/growup/";
        MyConst.BASEEXHIBIT = base + "/display/";
        MyConst.Message = base;
        MyConst.url_host = base;
        MyConst.socket_url_host = base;
        MyConst.close_socket_host_url = base + "/";
        MyConst.QINIUREN_DOMIN = base + "/";
        MyConst.VIDEO_PATH = base + "/";
        MyConst.TIME_URL = base + "/";
        MyConst.reset();
        MyConst.resetDyma();

        com.midebex.cjdg.common.MyConst.URIO.DOMAIN = base + "/";
        com.midebex.cjdg.common.MyConst.reset();

        HttpDepponUtile.resetConst(base);
        HttpDepponUtile.resetTaskConst(base);

        IO.UP_HOST = base + "/upload";
        pointUploadsAt(base.replaceFirst("^https?://", ""));
        // The chat (XMPP) host: nothing answers on this machine, so a connection fails at once.
        MessageConst.OPENFIRE_HOST = "127.0.0.1";
        // Addresses the code names in place (the Deppon dashboard's http://nbms.example/): plain-http requests to other
        // hosts go to the stand-in as their proxy, which answers by the path; local addresses stay direct (http.nonProxyHosts).
        String[] hostPort = base.replaceFirst("^https?://", "").split(":");
        System.setProperty("http.proxyHost", hostPort[0]);
        System.setProperty("http.proxyPort", hostPort.length > 1 ? hostPort[1] : "80");
    }

    /** The app's uploads through the served Qiniu storage SDK (both QiNiuUpload managers and the short-video uploader) go to host:port, not Qiniu's hosts. */
    private static void pointUploadsAt(String hostAndPort) {
        try {
            for (Class<?> upload : new Class<?>[] {QiNiuUpload.class, com.midebex.cjdg.util.uoloadutil.QiNiuUpload.class,
                    com.qiniu.pili.droid.shortvideo.PLShortVideoUploader.class}) {
                java.lang.reflect.Field manager = upload.getDeclaredField("uploadManager");
                manager.setAccessible(true);
                manager.set(null, new UploadManager(new Configuration.Builder()
                        .zone(new FixedZone(new String[] {hostAndPort})).useHttps(false).build()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        QiNiuUpload.getInstance().clearToken();
    }
}
