package com.fentalin.shanshang.ui.activity.new_house;

import static com.fentalin.shanshang.HaTestSupport.toastText;
import static com.fentalin.shanshang.HaTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.fentalin.shanshang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.BackendServer;

/**
 * J13: the contract page shows its article, and 下载合同 saves the contract file into the
 * shanshang folder of shared storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailsTest {
    private static final String THUMB = "http://storage.example/file/%E6%88%BF%E5%B1%8B%E4%B9%B0%E5%8D%96%E5%90%88%E5%90%8C.docx";

    @Test
    public void downloadLeavesTheFileOnDisk() throws Exception {
        BackendServer.startAndProxy();
        // as HomeFragment's sale-contract icon builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailsActivity.class)
                .putExtra("title", "房屋买卖合同").putExtra("thumb", THUMB).putExtra("id", "215");
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor("contract page", () -> title.getText().length() > 0);
        assertEquals("房屋买卖合同", title.getText().toString());

        byte[] expected;
        try (InputStream in = new URL(THUMB).openStream()) {
            expected = in.readAllBytes();
        }
        assertTrue(expected.length > 0);
        File saved = new File(Environment.getExternalStorageDirectory(), "shanshang/房屋买卖合同.docx");
        saved.delete();
        assertTrue(activity.findViewById(R.id.full_id).performClick());
        waitFor("download finished", () -> toastText().contains("合同下载成功"));
        assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
    }
}
