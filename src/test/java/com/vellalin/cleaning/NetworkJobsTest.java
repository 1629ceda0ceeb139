/*
 * Robolectric tests of the app's HTTP jobs: LeanCloud remote config at splash, the update check,
 * feedback with picture upload, the event log and the response envelope rules of OkGoHelperTwo and
 * TextCallbackTwo. Each test points UrlConfig.HOST at an in-process HttpServer that records every
 * request and answers only the paths put in answers. A test seeds answers, drives an activity or
 * helper, calls settle() to let requests and their main-looper callbacks finish, then inspects
 * requests, toasts, dialogs and started intents. stopServer puts the host back for later tests.
 */
package com.vellalin.cleaning;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.king.app.updater.UpdateConfig;
import com.sun.net.httpserver.HttpServer;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.presenter.BasePresenterImpl;
import com.vellalin.cleaning.utils.AliAdShowUtil;
import com.vellalin.cleaning.view.activity.FeedBakActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.dialog.UpdateDialog;
import com.vellalin.cleaning.view.fun.PricityActivity;
import com.vellalin.cleaning.view.fun.SplashActivity;
import com.vellalin.cleaning.view.fun.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cn.leancloud.core.AVOSCloud;
import cn.leancloud.core.PaasClient;

/** The network jobs against a server each test starts on a free localhost port. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Path of the LeanCloud user object the splash reads its remote config from; answering it
     * controls what the splash does.
     */
    private static final String USER = "/1.1/classes/_User/62a93c518a6bd43571b5b432";
    /**
     * A success envelope with no data, for endpoints whose reply content the tests ignore.
     */
    private static final String OK = "{\"code\":200,\"msg\":\"success\",\"data\":null}";

    private HttpServer server;
    /**
     * HOST as it was before startServer replaced it, restored in stopServer.
     */
    private String defaultHost;
    /** path, versionCode header, decoded body of each request */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** path -> body answered with 200; other paths get LeanCloud's 404 */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the second 0 uses the default backlog.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(new String[]{path, ex.getRequestHeaders().getFirst("versionCode"),
                    path.equals(UrlConfig.UPLOAD_FILE) ? body : URLDecoder.decode(body, StandardCharsets.UTF_8)});
            String answer = answers.get(path);
            byte[] bytes = (answer != null ? answer : "{\"code\":101,\"error\":\"Object is not found.\"}").getBytes(StandardCharsets.UTF_8);
            // Unanswered paths get 404 with LeanCloud's object-not-found body, which splash(null)
            // relies on to reach the privacy dialog.
            ex.sendResponseHeaders(answer != null ? 200 : 404, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        defaultHost = UrlConfig.HOST;
        // Set before each test drives the app, so its requests reach this server; the port comes
        // from the bound address.
        UrlConfig.HOST = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
        UrlConfig.HOST = defaultHost;
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round, and idles
     * once more afterwards so callbacks posted as the condition turned true still run. It returns
     * silently on timeout, and the asserts that follow then fail.
     */
    private void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Waits until every request of the app is answered and its callback has run. */
    private void settle() throws InterruptedException {
        // The OkHttp dispatcher's running count drops to zero once every call has finished; the
        // final idle in waitUntil then delivers anything posted to the main looper.
        waitUntil(() -> OkGoHelperTwo.CLIENT.dispatcher().runningCallsCount() == 0);
    }

    /**
     * Builds a version reply: need picks needUpdate or noUpdate, and force is written as a JSON
     * boolean; version(true, false) offers 2.0 without forcing it.
     */
    private static String version(boolean need, boolean force) {
        return "{\"code\":200,\"msg\":\"success\",\"data\":{\"isNeedUpdate\":\"" + (need ? "needUpdate" : "noUpdate")
                + "\",\"lastAppVersion\":\"2.0\",\"updateContent\":\"修复问题\",\"isForceUpdate\":" + force
                + ",\"downloadUrl\":\"http://localhost/app.apk\"}}";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // ---- remote config (LeanCloud _User object) ----

    private SplashActivity splash(String user) throws Exception {
        // A null user leaves the path unanswered, so the lookup gets the 404.
        if (user != null) {
            answers.put(USER, user);
        }
        // Reinitialized per test with this test's server as the API address.
        AVOSCloud.initialize("testAppId", "testAppKey", UrlConfig.HOST);
        for (String name : new String[]{"apiService", "storageClient"}) {
            // LeanCloud keeps the client of its first request; drop it so this test's address is used
            Field field = PaasClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Returns once the splash has either started another activity or shown a dialog, its two
        // outcomes in these tests.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void splashOpensWapPageAndFinishesWhenIsWap() throws Exception {
        // isWap "1" is expected to open WebViewActivity with wapUrl in the tag1 extra and finish
        // the splash.
        SplashActivity activity = splash("{\"objectId\":\"62a93c518a6bd43571b5b432\",\"isWap\":\"1\",\"wapUrl\":\"http://wap.test/\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://wap.test/", next.getStringExtra("tag1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashOpensBrowserWhenIsWeb() throws Exception {
        // isWeb "1" is expected to hand isWebUrl to a browser through ACTION_VIEW.
        SplashActivity activity = splash("{\"objectId\":\"62a93c518a6bd43571b5b432\",\"isWeb\":\"1\",\"isWebUrl\":\"http://web.test/\"}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("http://web.test/"), next.getData());
    }

    @Test
    public void splashShowsPrivacyDialogWithoutStoredObject() throws Exception {
        SplashActivity activity = splash(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // The first recorded request shows the splash asked LeanCloud for the user object before
        // falling back to the dialog.
        assertEquals(USER, requests.get(0)[0]);
    }

    // ---- update check ----

    @Test
    public void mainChecksVersionAtStartAndOffersUpdate() throws Exception {
        answers.put(UrlConfig.NEW_VERSION, version(true, false));
        Robolectric.setupActivity(MainActivity.class);
        settle();
        // Index 1 is the versionCode header, expected to be "1" on the check MainActivity sends at
        // start.
        assertEquals("1", requests.get(0)[1]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        // The title joins a fixed prefix with lastAppVersion 2.0 from version().
        assertEquals("发现新版本V2.0", text(dialog, R.id.update_title));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_cancel).getVisibility());
    }

    @Test
    public void mineForcedUpdateHasNoCancelAndDownloads() throws Exception {
        answers.put(UrlConfig.NEW_VERSION, version(true, true));
        MineActivity activity = Robolectric.setupActivity(MineActivity.class);
        activity.findViewById(R.id.mine_update).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", text(dialog, R.id.update_content));
        // With isForceUpdate true the cancel button is expected to be gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.update_cancel).getVisibility());
        dialog.findViewById(R.id.update_btn).performClick();
        // Tapping update is expected to start the updater service, whose UpdateConfig carries the
        // reply's downloadUrl.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("http://localhost/app.apk", ((UpdateConfig) service.getParcelableExtra("app_update_config")).getUrl());
    }

    @Test
    public void mineSaysLatestWithoutNewerVersion() throws Exception {
        answers.put(UrlConfig.NEW_VERSION, version(false, false));
        MineActivity activity = Robolectric.setupActivity(MineActivity.class);
        activity.findViewById(R.id.mine_update).performClick();
        settle();
        // noUpdate shows a toast and no dialog at all.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mineOpensAgreementAndPrivacy() {
        MineActivity activity = Robolectric.setupActivity(MineActivity.class);
        int[] rows = {R.id.mine_agreement, R.id.mine_privacy};
        // Row order gives the type extra: 0 for the agreement, 1 for privacy.
        for (int type = 0; type < 2; type++) {
            activity.findViewById(rows[type]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PricityActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra(PricityActivity.TYPE, -1));
        }
    }

    // ---- feedback ----

    @Test
    public void feedbackRefusesEmptyText() throws Exception {
        FeedBakActivity activity = Robolectric.setupActivity(FeedBakActivity.class);
        activity.findViewById(R.id.feed_submit).performClick();
        settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // No request may be sent when the text is empty.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void feedbackUploadsPickedPictureThenSendsTextWithItsUrl() throws Exception {
        answers.put(UrlConfig.UPLOAD_FILE, "{\"code\":200,\"msg\":\"success\",\"data\":{\"urlFullPath\":\"http://pic.test/1.png\"}}");
        answers.put(UrlConfig.COMPLAINT_SAVE, OK);
        FeedBakActivity activity = Robolectric.setupActivity(FeedBakActivity.class);
        Uri picked = Uri.parse("content://gallery/1");
        // Registers the bytes the content resolver returns for this URI, so the upload reads
        // "PICTURE".
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("PICTURE".getBytes()));
        activity.findViewById(R.id.feed_pic).performClick();
        // Clicking the picture button starts a GET_CONTENT picker for a result, which
        // receiveResult answers with the registered URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // Uploading starts as soon as the picture comes back, before any submit.
        assertTrue(requests.get(0)[2].contains("PICTURE"));
        ((EditText) activity.findViewById(R.id.feed_content)).setText("清理太慢");
        activity.findViewById(R.id.feed_submit).performClick();
        settle();
        assertEquals(UrlConfig.COMPLAINT_SAVE, requests.get(1)[0]);
        // The second request is the complaint, carrying both the typed text and the URL the upload
        // returned.
        assertTrue(requests.get(1)[2].contains("content=清理太慢"));
        assertTrue(requests.get(1)[2].contains("picUrl=http://pic.test/1.png"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackShowsServerErrorMessage() throws Exception {
        answers.put(UrlConfig.COMPLAINT_SAVE, "{\"code\":500,\"msg\":\"内容含敏感词\",\"data\":null}");
        FeedBakActivity activity = Robolectric.setupActivity(FeedBakActivity.class);
        ((EditText) activity.findViewById(R.id.feed_content)).setText("内容");
        activity.findViewById(R.id.feed_submit).performClick();
        settle();
        // A non-200 code shows the server's msg and keeps the page open.
        assertEquals("内容含敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void uploadErrorCodeShowsServerData() throws Exception {
        answers.put(UrlConfig.UPLOAD_FILE, "{\"code\":400,\"msg\":\"no file\",\"data\":\"文件太大\"}");
        upload();
        // For an upload error code the toast shows data, not msg.
        assertEquals("文件太大", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadTransportFailureShowsFixedMessage() throws Exception {
        // Stopping the server first makes the upload fail to connect.
        server.stop(0);
        upload();
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls BasePresenterImpl.uploadImage directly with a temp file under key "file", bypassing
     * the picker.
     */
    private void upload() throws Exception {
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), "PICTURE".getBytes());
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        new BasePresenterImpl(Robolectric.setupActivity(FeedBakActivity.class)).uploadImage(map);
        settle();
    }

    // ---- event log ----

    @Test
    public void adEventReachesLogAdd() throws Exception {
        answers.put(UrlConfig.LOG_ADD, OK);
        // The four arguments are expected as the eventCode, adPlat, action and adCode fields of
        // the LOG_ADD form.
        AliAdShowUtil.setLog(RuntimeEnvironment.getApplication(), "首页插全屏广告位", "首页", "12.5", "插全屏广告");
        settle();
        assertEquals(UrlConfig.LOG_ADD, requests.get(0)[0]);
        for (String field : new String[]{"eventCode=首页插全屏广告位", "adPlat=首页", "action=12.5", "adCode=插全屏广告"}) {
            assertTrue(requests.get(0)[2], requests.get(0)[2].contains(field));
        }
    }

    // ---- envelope rules ----

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * Sends a request to path on the test server through the app's helper chain; build()
     * dispatches it and settle() waits for the callbacks, which log into calls in arrival order.
     */
    private void request(String path) throws InterruptedException {
        OkGoHelperTwo.getInstance().method(1).url(path).headers(4).params(null).callback(new TextCallbackTwo(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccessed(String response) {
                calls.add("ok " + response);
            }

            @Override
            public void onErrored(String errMessage) {
                calls.add("error " + errMessage);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        }).build();
        settle();
    }

    @Test
    public void envelopeCode200HandsDataAndOtherCodeHandsMsg() throws Exception {
        answers.put("/a", "{\"code\":200,\"msg\":\"success\",\"data\":{\"x\":1}}");
        answers.put("/b", "{\"code\":300,\"msg\":\"版本已停用\",\"data\":{\"x\":1}}");
        request("/a");
        request("/b");
        // Code 200 hands onSuccessed only the data object as a string; any other code hands
        // onErrored the msg, even with data present; onFinish follows each.
        assertEquals(Arrays.asList("ok {\"x\":1}", "finish", "error 版本已停用", "finish"), calls);
    }

    @Test
    public void transportFailureHandsItsMessageToOnErrored() throws Exception {
        server.stop(0);
        request("/a");
        assertEquals(2, calls.size());
        // A connection failure reaches onErrored with the exception's message, then onFinish.
        assertTrue(calls.get(0), calls.get(0).startsWith("error Failed to connect"));
        assertEquals("finish", calls.get(1));
    }
}
