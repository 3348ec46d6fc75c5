// Stands in for Google sign-in's GoogleSignInAccount (sign-in service not reachable here): the name and e-mail typed on the stand-in sign-in screen.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
