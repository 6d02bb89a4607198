/*
 * Collects account form fields through setters and, from a numeric request type, packs a subset of
 * them into a parameter map that goes to a Task along with the caller's listener. It also keeps a
 * login flag and an image URL in the app's private shared preferences, checks email format, and
 * can sign out of and revoke Google access through a connected Google API client. The setters must
 * run before submitRequest, because it reads the fields at call time, and any field left unset
 * goes into the map as null. Its own task and connection callbacks only log, apart from onError
 * dismissing the dialog.
 */
package com.belneza.kompas.official.components;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;

import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.models.MasterFormHTML;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonElement;

import java.util.HashMap;

public class AuthLocal implements Task.TaskListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient googleApiClient;
    private String email, firstname, gender, lastname, password, repeatPassword, name;
    private String googleId, pic, profileUrl, userEmail, url;
    private Context context;
    /**
     * Chooses the branch in submitRequest. It stays 0 with the one-argument constructor until
     * setRequestType is called.
     */
    private int requestType;
    private Task.TaskListener taskListener;
    private MasterFormHTML.FormListener formListener;

    /**
     * Created with the context. The only use shown is in onError, which dismisses it.
     */
    private ProgressDialog progressDialog;

    public AuthLocal(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    public AuthLocal(Context context, int requestType) {
        this.context = context;
        this.requestType = requestType;
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Builds the map from the current field values, picks a Task code for the request type, then
     * attaches the params and listener before load, so the task has both when it starts.
     */
    public void submitRequest() {
        HashMap<String, String> params = new HashMap<>();
        Task request = null;
        // Types 1 and 2 send email and password under a fixed service or source marker. Type 1
        // also sends remember_me as "0", and type 2 adds the name and gender fields.
        if(requestType == 1){
            params.put("email", email);
            params.put("password", password);
            params.put("service", "kompas_apps");
            params.put("remember_me", "0");
            request = new Task(context, 35);
        }
        if(requestType == 2){
            params.put("email", email);
            params.put("firstname", firstname);
            params.put("lastname", lastname);
            params.put("gender", gender);
            params.put("source", "kompas_apps");
            params.put("password", password);
            request = new Task(context, 36);
        }
        // Type 3 sends no form fields, only act set to "2".
        if(requestType == 3){
            params.put("act", "2");
            request = new Task(context, 10);
        }
        if(requestType == 5){
            params.put("email", email);
            request = new Task(context, 12);
        }
        // Type 6 sends only the Google id, which setGoogleId or setUserId fills.
        if(requestType == 6){
            params.put("googleid", googleId);
            request = new Task(context, 13);
        }
        // Type 7 sends the password under "pass" and the Google id under "user_id". Type 8 sends
        // the password, the repeat password, and the gender under "sex".
        if(requestType == 7){
            params.put("email", email);
            params.put("pass", password);
            params.put("user_id", googleId);
            params.put("name", name);
            params.put("pic", pic);
            params.put("profile_url", profileUrl);
            params.put("user_email", userEmail);
            request = new Task(context, 14);
        }
        if(requestType == 8){
            params.put("email", email);
            params.put("password", password);
            params.put("repeat_password", repeatPassword);
            params.put("sex", gender);
            params.put("user_id", googleId);
            params.put("name", name);
            params.put("pic", pic);
            params.put("profile_url", profileUrl);
            params.put("user_email", userEmail);
            request = new Task(context, 15);
        }
        // Any other type, such as 4, or 0 from the one-argument constructor, leaves request null,
        // so nothing is sent and no listener is called.
        if (request != null) {
            request.setParams(params);
            // The listener from setTaskListener gets the task's outcome. This object's own
            // onSuccess and onError are not passed here.
            request.setListener(taskListener);
            request.load();
        }
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    /**
     * The account id sent as user_id; it is the Google id field's.
     */
    public void setUserId(String userId) {
        this.googleId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTaskListener(Task.TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setFormListener(MasterFormHTML.FormListener formListener) {
        this.formListener = formListener;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    /**
     * Runs only when a Google client exists and is connected. Sign-out and revoke are issued back
     * to back without waiting for each other, and both result handlers ignore the status.
     */
    public void revokeGoogleSession() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            handleStatus(status);
                        }

                        public void handleStatus(Status status) {
                        }
                    });

            Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            handleStatus(status);
                        }

                        public void handleStatus(Status status) {
                        }
                    });
        }
    }

    public boolean isLoggedIn(){
        // Mode 0 is the private mode. The flag reads false until setLoginStatus has stored a
        // value.
        SharedPreferences settings = context.getSharedPreferences("com.belneza.kompas.official",0);
        Logging.setLog(Log.VERBOSE, "getApi Login status", String.valueOf(settings.getBoolean("Login_Status", false)), null);
        return settings.getBoolean("Login_Status", false);
    }

    public void setLoginStatus(boolean status){
        SharedPreferences settings = context.getSharedPreferences("com.belneza.kompas.official",0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("Login_Status", status);
        // apply writes to disk asynchronously, so the call returns before the write finishes.
        editor.apply();
    }

    public void saveImage(String url){
        SharedPreferences settings = context.getSharedPreferences("com.belneza.kompas.official",0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("image", url);
        // commit blocks until the write is done, unlike the apply in setLoginStatus.
        editor.commit();
    }

    @Override
    public void onSuccess(JsonElement result) {
        Logging.setLog(Log.VERBOSE, "Kompas Login onRequestSuccess", result.toString(), null);
    }

    @Override
    public void onError(String message) {
        // Errors are logged at error level before the dialog is dismissed.
        Logging.setLog(Logging.LOG_ERROR, "Kompas Login onRequestFailed", message, null);
        progressDialog.dismiss();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        System.out.println("++ AuthLocal - onConnectionFailed");
    }

    @Override
    public void onConnected(Bundle bundle) {
        System.out.println("++ AuthLocal - onConnected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        System.out.println("++ AuthLocal - onConnectionSuspended");
    }

    public boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
