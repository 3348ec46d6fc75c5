/*
 * Callback that receives the Google account, or null when there is none, sign-in failed or
 * sign-out finished.
 */
package com.base.app.google;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface UpdateGoogleLoginState {

    void update(GoogleSignInAccount account);

}
