// Stands in for Google's sign-in screen (service not reachable here): a name and e-mail are typed and confirmed, remembered as the last signed-in account and returned.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText name = new EditText(this);
        name.setHint("Name");
        EditText email = new EditText(this);
        email.setHint("E-mail");
        Button confirm = new Button(this);
        confirm.setText("Sign in");
        confirm.setOnClickListener(v -> {
            String typedName = name.getText().toString().trim();
            if (TextUtils.isEmpty(typedName)) {
                return;
            }
            String typedEmail = email.getText().toString().trim();
            getSharedPreferences(GoogleSignIn.PREFS, Context.MODE_PRIVATE).edit()
                    .putString(GoogleSignIn.NAME, typedName).putString(GoogleSignIn.EMAIL, typedEmail).apply();
            // The typed name and e-mail become the last signed-in account; the real sign-in screen
            // has the user pick a Google account instead.
            setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.NAME, typedName).putExtra(GoogleSignIn.EMAIL, typedEmail));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(name);
        layout.addView(email);
        layout.addView(confirm);
        setContentView(layout);
    }
}
