/*
 * Wraps Google Sign-In for one Activity, with a client that asks for the account's email and an ID
 * token. The constructor can report the last signed-in account at once. signIn opens the sign-in
 * screen under the stored request code, and the host Activity must forward its activity results to
 * result(). result() turns the returned intent into an account, or into null on failure, and hands
 * it to the callback. signOut hands null to the same callback once sign-out completes.
 */
package com.base.app.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;

public class GoogleLoginUtil {

    public GoogleSignInClient mGoogleSignInClient;
    public UpdateGoogleLoginState updateGoogleLoginState;
    public Activity mActivity;
    /**
     * Request code that signIn starts with and that result() matches against.
     */
    public int RC_SIGN_IN;

    public GoogleLoginUtil(Activity activity, int requestGoogleLoginCode, UpdateGoogleLoginState updateGoogleLoginState) {
        this(activity, requestGoogleLoginCode, updateGoogleLoginState, true);
    }

    public GoogleLoginUtil(Activity activity, int requestGoogleLoginCode, UpdateGoogleLoginState updateGoogleLoginState, boolean isUpdate) {
        this.updateGoogleLoginState = updateGoogleLoginState;
        mGoogleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(getGoogleSignToken()).build());
        // This is null when no one is signed in, so the callback must accept null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (isUpdate) {
            this.updateGoogleLoginState.update(account);
        }
        // The constructor's callback runs before mActivity and RC_SIGN_IN are set, so it must not
        // call signIn or result from inside it.
        mActivity = activity;
        RC_SIGN_IN = requestGoogleLoginCode;
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and that path
            // ends in update(null).
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateGoogleLoginState.update(account);
        } catch (ApiException e) {
            e.printStackTrace();
            Log.w("appLog", "signInResult:failed code=" + e.getStatusCode() + e);
            updateGoogleLoginState.update(null);
        }
    }
    // OAuth client ID used to request the ID token
    public String getGoogleSignToken() {
        return "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
    }

    public void result(int requestCode, Intent data) {
        // Other request codes are ignored, so the host can pass every activity result through
        // here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    //登陆
    public void signIn() {
        Intent intent = mGoogleSignInClient.getSignInIntent();
        mActivity.startActivityForResult(intent, RC_SIGN_IN);

    }

    public void signOut() {
        mGoogleSignInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // This runs whenever the sign-out task finishes, even if it did not succeed.
                updateGoogleLoginState.update(null);
            }
        });
    }
}
