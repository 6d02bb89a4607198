/*
 * Base for background tasks that need a connected Google API client. The constructor builds a
 * client with Google sign-in (ID token, email and an extra scope) plus the Plus API, auto-managed
 * by the hosting activity. doInBackground connects the client and blocks the worker thread until
 * the connection succeeds or fails. It runs the subclass's processInBackground only when
 * connected, then disconnects. The context must be a FragmentActivity, because it is cast for
 * auto-management.
 */
package com.belneza.kompas.official.components;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.belneza.kompas.official.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;

import java.util.concurrent.CountDownLatch;

public abstract class GoogleClientSignInAsyncTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> implements GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient googleApiClient;

    public GoogleClientSignInAsyncTask(Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getResources().getString(R.string.server_client_id))
                .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage((FragmentActivity) context, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Plus.API)
                .build();

    }

    @Override
    protected final Result doInBackground(Params... params) {
        Log.d("TAG", "in background");
        Result returnVal = null;
        // Released once the client either connects or fails to connect.
        final CountDownLatch connectedLatch = new CountDownLatch(1);
        googleApiClient.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int i) {
                System.out.println("++ onConnectionSuspended : " + i);
            }

            @Override
            public void onConnected(Bundle bundle) {
                connectedLatch.countDown();
            }
        });

        googleApiClient.registerConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                connectedLatch.countDown();
            }
        });

        // await has no timeout, so the worker thread stays blocked until one of the two callbacks
        // fires.
        googleApiClient.connect();
        try {
            connectedLatch.await();
        } catch (InterruptedException e) {
            // If interrupted, the task returns null without running the subclass work.
            return returnVal;
        }

        // A failed connection also releases the latch, so this check turns failure into a null
        // result.
        if (googleApiClient.isConnected()) {
            try {
                returnVal = processInBackground(params);
            } finally {
                // Disconnects even if processInBackground throws.
                googleApiClient.disconnect();
            }
        }
        return returnVal;
    }

    /**
     * Called on the worker thread, and only while the client is connected.
     */
    protected abstract Result processInBackground(Params... params);

    protected GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }
}
