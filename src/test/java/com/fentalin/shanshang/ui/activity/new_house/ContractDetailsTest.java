/*
 * Checks that ContractDetailsActivity shows the title from its extras, and that tapping full_id
 * downloads the thumb URL into a shanshang folder under external storage, named after the title
 * with a .docx extension. Both tests first call BackendServer.startAndProxy. The first test
 * compares the saved file with the bytes of a direct fetch of the same URL. The second test covers
 * an HTTP 404, which must give a failure toast, a closed dialog and no file. It also covers a
 * local HttpServer response that carries no content length.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * J13: the contract page shows its article, and 下载合同 saves the contract file into the
 * shanshang folder of shared storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailsTest {
    /**
     * Passed to the activity as the thumb extra and also read directly by the test, so both reads
     * go to the same server.
     */
    private static final String THUMB = "http://storage.example/file/%E6%88%BF%E5%B1%8B%E4%B9%B0%E5%8D%96%E5%90%88%E5%90%8C.docx";

    @Test
    public void downloadLeavesTheFileOnDisk() throws Exception {
        BackendServer.startAndProxy();
        // as HomeFragment's sale-contract icon builds it
        ContractDetailsActivity activity = show(ContractDetailsActivity.class,
                "title", "房屋买卖合同", "thumb", THUMB, "id", "215");
        TextView title = activity.findViewById(R.id.tv_title);
        // The title is filled in after the activity is shown, so the test waits for it before
        // asserting.
        waitFor("contract page", () -> title.getText().length() > 0);
        assertEquals("房屋买卖合同", title.getText().toString());

        byte[] expected;
        // The expected bytes come straight from the URL, apart from the activity's own download
        // code.
        try (InputStream in = new URL(THUMB).openStream()) {
            expected = in.readAllBytes();
        }
        assertTrue(expected.length > 0);
        File saved = new File(Environment.getExternalStorageDirectory(), "shanshang/房屋买卖合同.docx");
        // Deleting the file first means the later read can only find what this download wrote;
        // delete simply returns false when there is no file.
        saved.delete();
        tap(activity, R.id.full_id);
        // The success toast marks the end of the download, so the file is read only after it
        // appears.
        waitFor("download finished", () -> toastText().contains("合同下载成功"));
        assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void failedDownloadIsReportedAndAnUnsizedOneFinishes() throws Exception {
        BackendServer.startAndProxy();
        File dir = new File(Environment.getExternalStorageDirectory(), "shanshang");
        // a contract file the server does not have: HTTP 404
        ContractDetailsActivity missing = show(ContractDetailsActivity.class,
                "title", "缺失合同", "thumb", "http://storage.example/file/missing.docx", "id", "215");
        tap(missing, R.id.full_id);
        waitFor("failure", () -> "文件下载失败".equals(toastText()));
        // idle() runs before the dialog check, so the check sees the state after queued UI work.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(dir, "缺失合同.docx").exists());

        // a server that sends no content length
        byte[] body = "合同正文".getBytes("UTF-8");
        // Port 0 lets the system choose a free port, which is read back later through
        // getAddress().getPort(); binding to the loopback address keeps the server local.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        chunked.createContext("/", ex -> {
            // With HttpServer, a response length of 0 selects chunked transfer encoding, so no
            // Content-Length header is sent; this makes the download unsized.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the chunked body.
            ex.close();
        });
        chunked.start();
        try {
            ContractDetailsActivity unsized = show(ContractDetailsActivity.class, "title", "分块合同",
                    "thumb", "http://127.0.0.1:" + chunked.getAddress().getPort() + "/c.docx", "id", "215");
            tap(unsized, R.id.full_id);
            waitFor("download finished", () -> toastText().contains("合同下载成功"));
            assertArrayEquals(body, Files.readAllBytes(new File(dir, "分块合同.docx").toPath()));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            chunked.stop(0);
        }
    }
}
