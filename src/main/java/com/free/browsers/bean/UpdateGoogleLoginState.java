/*
 * Listener with one method that is handed a Google Sign-In account.
 */
package com.free.browsers.bean;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface UpdateGoogleLoginState {
    void update(GoogleSignInAccount result);
}
