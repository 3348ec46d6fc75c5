// Stands in for the unserved yzq zxing QR scanner screen (no camera here): the code's text is typed and confirmed, and returned as extra "codedContent".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText content = new EditText(this);
        content.setHint("QR code content");
        Button confirm = new Button(this);
        confirm.setText("OK");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", content.getText().toString()));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(content);
        layout.addView(confirm);
        setContentView(layout);
    }
}
