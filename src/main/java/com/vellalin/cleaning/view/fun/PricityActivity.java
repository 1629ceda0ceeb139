/*
 * Shows one of two fixed legal texts under a matching title, picked by an int extra in the launch
 * intent; the back control closes the screen.
 */
package com.vellalin.cleaning.view.fun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellalin.cleaning.R;

public class PricityActivity extends Activity {

    public static String TYPE = "type";

    /**
     * The type is stored under the TYPE key, which onCreate reads back; PrivacyDialog uses the
     * same key as the literal "type".
     */
    public static void startPricityActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, PricityActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricity);
        findViewById(R.id.backiv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = findViewById(R.id.title);
        TextView content_tv = findViewById(R.id.content_tv);
        // A missing extra reads as 0, so only a non-zero type, such as 1, shows the privacy text;
        // 0 or absent shows the user agreement.
        int intExtra = getIntent().getIntExtra(TYPE, 0);
        if (intExtra == 0) {
            title.setText("用户协议");
            content_tv.setText(R.string.user_str);
        } else {
            title.setText("隐私政策");
            content_tv.setText(R.string.yinsi_pri);
        }

    }
}
