// Stands in for Google sign-in's GoogleSignIn (sign-in service not reachable here): the last signed-in account is kept in SharedPreferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final String PREFS = "google_sign_in";
    static final String NAME = "displayName";
    static final String EMAIL = "email";
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
    private static final int SIGN_IN_CANCELLED = 12501;

    /**
     * The options are ignored here, unlike the real client, which uses them to decide what it asks
     * the user for.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = prefs.getString(NAME, null);
        return name == null ? null : new GoogleSignInAccount(name, prefs.getString(EMAIL, null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(NAME) == null) {
            return new Task<>(null, new ApiException(SIGN_IN_CANCELLED));
        }
        return new Task<>(new GoogleSignInAccount(data.getStringExtra(NAME), data.getStringExtra(EMAIL)), null);
    }
}
