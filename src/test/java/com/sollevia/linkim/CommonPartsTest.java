/*
 * Drives app pieces from the test the way a caller would: the web page screen started with a URL
 * or with HTML content, FileDownloadManager's download and its listener, SizeUtils' size text,
 * RetrofitBuilder's converter setting, and ListViewUtils' empty views for EmptyRecyclerView and
 * ListView. The web tests start CommonWebActivity from a plain activity, take the intent that
 * start recorded and build the screen from it. They then act as the web engine by calling its
 * client callbacks by hand. The download tests run against files served by TestBackend and wait on
 * a Recorder until its ended flag is set. The empty-view tests put each list inside a FrameLayout,
 * because they check that the returned empty view ends up in that parent.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sollevia.linkim.framework.CommonWebActivity;
import com.sollevia.linkim.http.RetrofitBuilder;
import com.sollevia.linkim.http.download.DownloadListener;
import com.sollevia.linkim.http.download.FileDownloadManager;
import com.sollevia.linkim.module.mine.adpter.SearchHisAdpter;
import com.sollevia.linkim.utils.ListViewUtils;
import com.sollevia.linkim.utils.SizeUtils;
import com.sollevia.linkim.weight.EmptyRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import retrofit2.Converter;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parts with no caller in the app yet: the web page screen, the file download, the size text, a
 * converter given to RetrofitBuilder and the empty list views. Each test plays the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPartsTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so files
     * written by one download test are never seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // ------------------------------------------------------------------ web page

    private CommonWebActivity openWeb(Activity caller) {
        // Robolectric records started activities instead of launching them, so this takes the
        // intent the start call left on the caller and builds the screen from it at the return.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Checks that the start helper aimed at CommonWebActivity before the screen is built from
        // the intent's extras.
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the views exist and the first load has been
        // issued before the caller reads them.
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsUrlWithTitleShowsProgressAndBackCloses() {
        // Only the loaded URL is compared, because the shadow WebView records the address and
        // never fetches the page.
        String url = TestBackend.get().rootUrl() + "invite";
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebActivity.startWithUrl(caller, url, "邀请好友");
        CommonWebActivity web = openWeb(caller);

        assertEquals("邀请好友", ((TextView) web.findViewById(R.id.web_title_tv)).getText().toString());
        WebView view = web.findViewById(R.id.common_web_webview);
        ShadowWebView engine = shadowOf(view);
        // getLastLoadedUrl returns what loadUrl was given; comparing it with the built string
        // shows the URL extra reached the WebView unchanged.
        assertEquals(url, engine.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // The test plays the web engine's callbacks while the page loads.
        ProgressBar bar = web.findViewById(R.id.common_progress_bar);
        // The callbacks come in the order a real engine uses: page started, progress, page
        // finished. The bar must be visible with progress 40 partway through and gone once the
        // page has finished.
        engine.getWebViewClient().onPageStarted(view, url, null);
        engine.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        engine.getWebChromeClient().onProgressChanged(view, 100);
        engine.getWebViewClient().onPageFinished(view, url);
        assertEquals(View.GONE, bar.getVisibility());

        // A tap on the back image must finish the screen; isFinishing only reports that finish()
        // was called.
        web.findViewById(R.id.web_back_im).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageShowsGivenHtmlInsteadOfUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The HTML holds both '#' and '%' together with Chinese text, so it tests the character
        // escaping and the UTF-8 encoding at once.
        String html = "<p style=\"color:#e52\">用户协议 100%</p>";
        CommonWebActivity.startWithContent(caller, html, "协议");
        CommonWebActivity web = openWeb(caller);

        assertEquals("协议", ((TextView) web.findViewById(R.id.web_title_tv)).getText().toString());
        ShadowWebView engine = shadowOf((WebView) web.findViewById(R.id.common_web_webview));
        // '#' and '%' reach the page as text only when the data goes base64-encoded
        assertEquals("base64", engine.getLastLoadData().encoding);
        // Decoding the base64 payload as UTF-8 must return the original HTML exactly, so neither
        // the Chinese text nor the '#' and '%' characters are changed on the way.
        assertEquals(html, new String(Base64.decode(engine.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));
        assertTrue(engine.getLastLoadData().mimeType.startsWith("text/html"));
        // A null last URL shows that the content path uses loadData only and never calls loadUrl
        // as well.
        assertNull(engine.getLastLoadedUrl());
    }

    // ------------------------------------------------------------------ download

    /** Records the listener's calls; the download calls it on an OkHttp thread. */
    private static class Recorder implements DownloadListener {
        volatile boolean started;
        /**
         * current and total start at -2, so a reported 0 can be told apart from a listener that
         * was never called.
         */
        volatile long current = -2;
        volatile long total = -2;
        volatile String completed;
        volatile String error;
        volatile boolean ended;

        @Override
        public void start() {
            started = true;
        }

        @Override
        public void downloading(long current, long total) {
            this.current = current;
            this.total = total;
        }

        @Override
        public void complete(String path) {
            completed = path;
            // Both complete and error set ended, so the wait in download() stops on either result.
            ended = true;
        }

        @Override
        public void error(String msg) {
            // A null message is stored as an empty string, so an error that comes without a
            // message still shows up as non-null to assertNotNull.
            error = msg == null ? "" : msg;
            ended = true;
        }
    }

    /**
     * Starts the download and blocks until the listener reports an end. The wait can stop only
     * after complete or error has run.
     */
    private Recorder download(String url, String path) {
        Recorder r = new Recorder();
        FileDownloadManager.downFile(url, path, r);
        TestBackend.waitFor("the download to end", () -> r.ended);
        return r;
    }

    @Test
    public void downloadSavesServedFileReportingProgressAndCompletion() throws Exception {
        byte[] expected;
        // Reads the expected bytes from the test resources, using available() as the size. The
        // assert that read() filled the whole array makes a short read fail the test instead of
        // comparing part of the file.
        try (InputStream in = getClass().getResourceAsStream("/backend/images/g1.png")) {
            expected = new byte[in.available()];
            assertEquals(expected.length, in.read(expected));
        }
        // Neither "pics" nor "new" exists under the temporary folder, so this path checks that the
        // download creates the missing parent directories.
        String path = new File(tmp.getRoot(), "pics/new/g1.png").getPath();
        Recorder r = download(TestBackend.get().rootUrl() + "images/g1.png", path);

        assertNull(r.error);
        assertEquals(path, r.completed);
        assertTrue(r.started);
        // After the last progress call, both current and total must equal the file's full length,
        // for example 5000 and 5000 for a 5000-byte image.
        assertEquals(expected.length, r.current);
        assertEquals(expected.length, r.total);
        assertArrayEquals(expected, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void downloadOfMissingFileOrUnwritablePathReportsError() throws Exception {
        // The backend has no such image. The error text must be exactly "HTTP 404", and no partial
        // file may be left behind.
        Recorder missing = download(TestBackend.get().rootUrl() + "images/none.png", new File(tmp.getRoot(), "none.png").getPath());
        assertNull(missing.completed);
        assertEquals("HTTP 404", missing.error);
        assertFalse(new File(tmp.getRoot(), "none.png").exists());

        // newFile creates an ordinary file, so a path under it cannot be opened for writing and
        // the download must report an error instead of completing.
        File notADirectory = tmp.newFile("plain");
        Recorder unwritable = download(TestBackend.get().rootUrl() + "images/g1.png", new File(notADirectory, "g1.png").getPath());
        assertNull(unwritable.completed);
        assertNotNull(unwritable.error);
    }

    @Test
    public void downloadFromUnreachableServerReportsError() throws Exception {
        int port;
        // Binds a free loopback port, reads its number and closes the socket. Nothing listens
        // there afterwards, so the connection fails and the listener must get error, not complete.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        Recorder r = download("http://127.0.0.1:" + port + "/images/g1.png", new File(tmp.getRoot(), "g1.png").getPath());

        assertNull(r.completed);
        assertNotNull(r.error);
    }

    @Test
    public void gigabyteSizesKeepTwoFractionDigits() {
        // 1065 MB is 1065 × 1024 × 1024 bytes, which is 1.0400390625 GB, so keeping two fraction
        // digits gives "1.04GB".
        assertEquals("1.04GB", SizeUtils.getPrintSize(1065L * 1024 * 1024));
    }

    @Test
    public void retrofitBuilderUsesTheGivenConverter() {
        // The factory overrides nothing; only its identity is checked, so it never has to convert
        // a body.
        Converter.Factory given = new Converter.Factory() {
        };
        // The factory passed to setFactory must be among the converter factories of the Retrofit
        // instance that create() returns.
        assertTrue(new RetrofitBuilder("http://127.0.0.1/").setFactory(given).create().converterFactories().contains(given));
    }

    // ------------------------------------------------------------------ empty list views

    @Test
    public void emptyRecyclerShowsEmptyViewUntilItemsCome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is placed in a parent first, because the empty view is checked at index 0 of
        // that parent.
        FrameLayout parent = new FrameLayout(activity);
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        parent.addView(list);
        SearchHisAdpter adapter = new SearchHisAdpter(activity);
        list.setAdapter(adapter);

        // The one-argument overload uses a default layout. The returned view takes the parent's
        // first slot, and the list is hidden while the adapter is empty.
        View empty = ListViewUtils.setDefaultEmpty(list);
        assertEquals(empty, parent.getChildAt(0));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Setting two items swaps which view is visible, and setting an empty list brings the
        // empty view back, so visibility follows the adapter's data in both directions.
        adapter.setData(Arrays.asList("手机", "耳机"));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        adapter.setData(Collections.<String>emptyList());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void emptyRecyclerViewPassesTapsToGivenListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        EmptyRecyclerView list = new EmptyRecyclerView(activity);
        parent.addView(list);
        list.setAdapter(new SearchHisAdpter(activity));
        // A one-element array lets the click lambda change a counter that it captures.
        int[] taps = {0};

        // This overload takes the empty layout and a click listener, and a single tap on the empty
        // view must reach the listener exactly once.
        View empty = ListViewUtils.setDefaultEmpty(list, R.layout.common_empty_view, v -> taps[0]++);
        empty.performClick();
        assertEquals(1, taps[0]);
    }

    @Test
    public void emptyListViewShowsEmptyViewUntilItemsCome() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ListView list = new ListView(activity);
        parent.addView(list);
        List<String> items = new ArrayList<>();
        // The ArrayAdapter is backed by items, and add() notifies the ListView, which is what
        // changes the empty view's visibility at the end.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);

        View empty = ListViewUtils.setDefaultEmpty(list);
        // For a plain ListView the only placement check is that the empty view shares the list's
        // FrameLayout parent.
        assertEquals(parent, empty.getParent());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        adapter.add("手机");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
