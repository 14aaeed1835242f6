// Stand-in for PictureSelector 2.x (not served): a plain picker listing the image or video files under the shared DCIM and Pictures folders.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Files are listed newest first. A tap toggles a file, up to the maximum; OK returns the chosen
 * files (as LocalMedia, in list order) with RESULT_OK, when at least the minimum are chosen.
 * Back returns RESULT_CANCELED.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "mimeType";
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";
    static final String EXTRA_GIF = "gif";
    static final String EXTRA_SELECTED = "selectionMedia";
    static final String EXTRA_RESULT = "selectResult";

    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");

    private final List<File> files = new ArrayList<>();
    private int mimeType;
    private int max;
    private int min;
    private boolean gif;
    private ListView listView;
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        max = intent.getIntExtra(EXTRA_MAX, 9);
        min = intent.getIntExtra(EXTRA_MIN, 0);
        gif = intent.getBooleanExtra(EXTRA_GIF, true);

        // The library lists every file the media store indexes, in any folder. This stub walks
        // only the DCIM and Pictures trees on shared storage, so files saved elsewhere, such as in
        // Download, never appear.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        bar.setPadding(pad, pad, pad, pad);
        countView = new TextView(this);
        bar.addView(countView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithChoice();
            }
        });
        bar.addView(ok);
        root.addView(bar);

        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getParentFile().getName() + "/" + file.getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > max) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                }
                showCount();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView empty = new TextView(this);
        empty.setText("没有找到文件");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        listView.setEmptyView(empty);
        setContentView(root);

        @SuppressWarnings("unchecked")
        List<LocalMedia> selected = (List<LocalMedia>) intent.getSerializableExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (LocalMedia media : selected) {
                for (int i = 0; i < files.size(); i++) {
                    if (files.get(i).getAbsolutePath().equals(media.getPath()) && listView.getCheckedItemCount() < max) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }
        showCount();
    }

    private void scan(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child);
            } else if (typeOf(child) != null) {
                files.add(child);
            }
        }
    }

    /** The MIME type of a file of the wanted kind, from its extension; null for any other file. */
    private String typeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        // Every mimeType other than ofVideo() lists images only. There is no mode that lists both
        // kinds, as the library's ofAll() does.
        if (mimeType == PictureMimeType.ofVideo()) {
            return VIDEO_TYPES.contains(ext) ? "video/" + ext : null;
        }
        if (!IMAGE_TYPES.contains(ext) || (!gif && ext.equals("gif"))) {
            return null;
        }
        // The library reads the MIME type from the media store. Here it comes only from the
        // extension, so a file whose name does not match its content still gets the extension's
        // type. For example, "a.JPG" gives "image/jpeg".
        return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
    }

    private void showCount() {
        countView.setText("已选 " + listView.getCheckedItemCount() + "/" + max);
    }

    private void finishWithChoice() {
        if (listView.getCheckedItemCount() < min) {
            Toast.makeText(this, "至少选择" + min + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (listView.isItemChecked(i)) {
                File file = files.get(i);
                result.add(new LocalMedia(file.getAbsolutePath(), typeOf(file)));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
