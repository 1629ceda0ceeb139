/*
 * Collects feedback text and one optional picture and sends them through the presenter. Picking a
 * picture copies it into the cache directory, previews it and uploads it at once;
 * onUploadFileSuccess then keeps the returned URL. Submitting checks the text and adds the URL
 * only if one is stored, so a submit made before an upload succeeds goes without the picture.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.presenter.BasePresenter;
import com.vellalin.cleaning.presenter.BasePresenterImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: a text and an optional picture. A picked picture is uploaded at once; its URL goes
 * with the text when it is submitted.
 */
public class FeedBakActivity extends BaseActivity {

    /**
     * The request code that onActivityResult checks to recognise the picker's reply.
     */
    private static final int PICK_IMAGE = 1;
    private BasePresenter presenter;
    private EditText mEtContent;
    private ImageView mIvPic;
    /**
     * The uploaded picture's URL; null until an upload succeeds.
     */
    private String mPicUrl;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_bak);
    }

    @Override
    protected void initView() {
        presenter = new BasePresenterImpl(this);
        mEtContent = findViewById(R.id.feed_content);
        mIvPic = findViewById(R.id.feed_pic);
        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system picker returns the chosen image to onActivityResult as a content URI.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.feed_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so text made only of spaces counts as empty and is refused.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showError("请输入反馈内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                if (mPicUrl != null) {
                    map.put("picUrl", mPicUrl);
                }
                presenter.feedBack(map);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty replies change nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picked content is copied to a file, the form the upload sends.
        File file = new File(getCacheDir(), "feedback_pic");
        // The file name is fixed, so each pick overwrites the previous copy; try-with-resources
        // closes both streams.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On failure the preview and any stored URL stay as they were, and nothing is
            // uploaded.
            showError("图片读取失败");
            return;
        }
        mIvPic.setImageURI(data.getData());
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        presenter.uploadImage(map);
    }

    /**
     * Stores the URL that the submit click sends as picUrl.
     */
    public void onUploadFileSuccess(String url) {
        mPicUrl = url;
    }
}
