/*
 * Runs the login screen, which offers e-mail and password login against the backend, Facebook
 * login and Google sign in. onCreate picks the day or night theme from Session, binds the views
 * through ButterKnife and registers the Facebook callback. It then starts SignInAsyncTask to fill
 * googleApiClient and sets up fonts and listeners in initViews. Each of the three paths sends a
 * Task request whose JSON reply carries a status of "true" or "false". On "true", the login flag
 * is saved to shared preferences, Session records the user and returnToCaller closes the screen.
 * On "false", the message field, either a string or an array joined by new lines, is shown in a
 * Snackbar, and the Facebook and Google branches also log out or revoke the provider session so
 * the user can retry.
 */
package com.belneza.kompas.official;

import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.InflateException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.GoogleClientSignInAsyncTask;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen: account login, Facebook login and Google sign in.
 */
public class LoginActivity extends AppCompatActivity
        implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Result> {

    /**
     * Read in onCreate to choose the theme, and written with the login type and the active user's
     * id, name, e-mail and photo after a successful login.
     */
    private Session session;

    // header
    TextView ivTitle;
    ImageView ivLogo;

    // logo
    ImageView ivKLogo;

    TextView textSignIn;
    TextView textSignInInfo_1;
    TextView textSignInInfo_2;
    TextView textForgotPassword;

    // g plus sign in button
    SignInButton googleSignInBtn;
    // fb button sign in
    LoginButton fbLoginButton;

    // account login
    EditText emailText;
    EditText passwordText;

    // button
    Button btnLogin;

    // btn register
    Button btnRegister;

    /**
     * Anchor view for every Snackbar on this screen, so it must be bound before any error message
     * is shown.
     */
    CoordinatorLayout coordinatorLayout;

    /**
     * Created in onCreate and given Facebook's activity results in onActivityResult. It stays null
     * if setting up the Facebook button throws before this line runs.
     */
    private CallbackManager callbackManager;

    /**
     * Client used to interact with Google APIs, filled by SignInAsyncTask.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Copied from the text field when the login button is pressed. The success callback reads it
     * later to store the active user's e-mail.
     */
    private String email;
    private String password;

    /**
     * Created in initViews. It is dismissed when the account login task answers, and also in
     * onPause and onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Revokes the Google session each time a Google sign in is rejected or fails, so the next
     * attempt starts from a signed-out state.
     */
    private AuthLocal authLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // theme must be set before super.onCreate
        session = new Session(this);
        // The theme is chosen before setContentView so the inflated login layout uses the day or
        // night colours.
        if (session.getNightMode()) {
            setTheme(R.style.ThemeNightMode);
        } else {
            setTheme(R.style.ThemeDayMode);
        }

        super.onCreate(savedInstanceState);

        // An InflateException is only logged and onCreate continues. ButterKnife.inject then fails
        // on the first required view, because none of them can be found.
        try {
            setContentView(R.layout.login_layout);
        } catch (InflateException e) {

            Log.e("InfaceException", "InfaceException", e);
        }

        // inject views
        ButterKnife.inject(this);

        // push screen event to the tag manager data layer
        TagManager.getInstance(this)
                .getDataLayer()
                .pushEvent("openScreen", DataLayer.mapOf("screen_name", "Login Page"));

        // initialize fb button login
        try {
            // The e-mail permission is requested because handleLoginResult reads the "email" field
            // from the profile reply.
            fbLoginButton.setReadPermissions("email");
            callbackManager = CallbackManager.Factory.create();
            // A raw FacebookCallback is used, so onSuccess receives a plain Object and has to cast
            // it to LoginResult.
            fbLoginButton.registerCallback(callbackManager, new FacebookCallback() {
                @Override
                public void onSuccess(Object o) {
                    LoginResult result = (LoginResult) o;

                    handleLoginResult(result);
                }

                // Cancelling the Facebook dialog leaves the screen as it was and shows no message.
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException e) {
                    // Facebook SDK errors show a generic retry message, and the exception itself
                    // goes only to the log.
                    Snackbar.make(coordinatorLayout, "Login failed. Please try again", Snackbar.LENGTH_SHORT).show();
                    Log.e("Task FacebookException", "Exception JSON LoginActivity Login Facebook", e);
                }

                /**
                 * Requests the user's profile from Facebook and logs in to the backend with it.
                 */
                public void handleLoginResult(LoginResult result) {
                    // newMeRequest only builds the profile request. It is sent at the end of this
                    // method, after the granted permissions have been checked, and onCompleted
                    // runs when the reply arrives.
                    GraphRequest request = GraphRequest.newMeRequest(
                            result.getAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    Log.v("LoginActivity", response.toString());

                                    // getString throws JSONException when a field is absent, for
                                    // example a profile without e-mail or gender. That case goes
                                    // to the catch below, which only logs it and does not log out
                                    // or show a message.
                                    try {

                                        // get values from json object
                                        final String id = object.getString("id");
                                        final String name = object.getString("name");
                                        final String emailLocal = object.getString("email");
                                        final String gender = object.getString("gender");

                                        // perform backend user account login
                                        if (name != null && emailLocal != null && id != null) {
                                            // An id, name or e-mail equal to Global.EMPTY counts
                                            // as an unusable account. The Facebook session is
                                            // logged out so the next press of the button starts a
                                            // new login.
                                            if (name.equalsIgnoreCase(Global.EMPTY) ||
                                                    emailLocal.equalsIgnoreCase(Global.EMPTY) ||
                                                    id.equalsIgnoreCase(Global.EMPTY)) {
                                                hideKeyboard();
                                                LoginManager.getInstance().logOut();

                                                // display errors
                                                Snackbar.make(coordinatorLayout, "Login failed. Please check your account",
                                                        Snackbar.LENGTH_SHORT).show();
                                            } else {
                                                // create login task
                                                Task backendLoginTask = new Task(LoginActivity.this, 37);

                                                // The backend login for external accounts takes the
                                                // same seven keys on the Facebook and Google paths,
                                                // and vendor tells the backend which provider
                                                // vouched for the user. Here picture and link are
                                                // built by appending the Facebook id to fixed Graph
                                                // and profile addresses.
                                                HashMap<String, String> params = new HashMap<String, String>();
                                                params.put("id", id);
                                                params.put("name", name);
                                                params.put("vendor", "facebook");
                                                params.put("email", emailLocal);
                                                params.put("picture", "http://graph.facebook.com/v2.5/" + id + "/picture/?type=normal");
                                                params.put("link", "https://www.facebook.com/app_scoped_user_id/" + id + "/");
                                                // Gender is forwarded exactly as Facebook returned
                                                // it. The Google path instead maps a numeric code to
                                                // "male" or "female".
                                                params.put("gender", gender);
                                                backendLoginTask.setParams(params);

                                                // set listener
                                                backendLoginTask.setListener(new Task.TaskListener() {
                                                    @Override
                                                    public void onSuccess(JsonElement jsonElement) {
                                                        // Any exception while reading the reply is caught
                                                        // and logged, with no message shown. For example,
                                                        // Gson's get returns null for a missing "status"
                                                        // key, and the isJsonNull call on it then throws.
                                                        try {
                                                            if (jsonElement.isJsonObject()) {
                                                                JsonObject json = jsonElement.getAsJsonObject();

                                                                if (!json.get("status").isJsonNull()) {
                                                                    String status = json.get("status").getAsString();

                                                                    // The status is compared ignoring case, so "TRUE"
                                                                    // also counts as success. A status other than true
                                                                    // or false, or "false" without a message key, ends
                                                                    // the callback with nothing shown.
                                                                    if (status.equalsIgnoreCase("true")) {
                                                                        // authorize success
                                                                        saveLoginStatus(true);
                                                                        // The session is filled from the Facebook values
                                                                        // captured before the request, not from the backend
                                                                        // reply. The photo URL uses the same id-based
                                                                        // address that was sent as picture.
                                                                        session.setLoginType("facebook");
                                                                        session.setActiveUserId(id);
                                                                        session.setActiveUserName(name);
                                                                        session.setActiveUserEmail(emailLocal);
                                                                        session.setActiveUserPhotoUrl("http://graph.facebook.com/v2.5/" + id + "/picture/?type=normal");

                                                                        // return to caller
                                                                        returnToCaller();
                                                                    } else if (status.equalsIgnoreCase("false") &&
                                                                            json.has("message")) {
                                                                        if (!json.get("message").isJsonNull()) {
                                                                            // authorize error
                                                                            String errorMessage = "";

                                                                            // message is either an array of messages or a single string
                                                                            if (json.get("message").isJsonArray()) {
                                                                                JsonArray jsonArray = json.get("message").getAsJsonArray();

                                                                                // Messages are joined with a new line between them
                                                                                // and none before the first. For example, ["Wrong
                                                                                // password", "Try later"] becomes "Wrong
                                                                                // password\nTry later", while a plain string message
                                                                                // is used as it is.
                                                                                for (int index = 0; index < jsonArray.size(); index++) {
                                                                                    // add new line for message concatenation
                                                                                    if (index > 0) {
                                                                                        errorMessage += "\n";
                                                                                    }

                                                                                    errorMessage += jsonArray.get(index).getAsString();
                                                                                }
                                                                            } else {
                                                                                errorMessage = json.get("message").getAsString();
                                                                            }

                                                                            hideKeyboard();
                                                                            // The Facebook session is dropped whenever the
                                                                            // backend refuses it, so the user can log in again
                                                                            // with the same or another account.
                                                                            LoginManager.getInstance().logOut();

                                                                            // display errors
                                                                            Snackbar.make(coordinatorLayout, errorMessage,
                                                                                    Snackbar.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            Log.e("onRequestSuccess", "Exception onRequestSuccess Facebook", e);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String message) {
                                                        // A transport or server failure ignores the message
                                                        // it is given and shows a generic text. It still
                                                        // logs out of Facebook, as the refusal branch does.
                                                        hideKeyboard();
                                                        LoginManager.getInstance().logOut();

                                                        Snackbar.make(coordinatorLayout, "Login failed. Please try again",
                                                                Snackbar.LENGTH_SHORT).show();
                                                    }
                                                });

                                                // execute
                                                backendLoginTask.load();
                                            }
                                        } else {
                                            hideKeyboard();
                                            LoginManager.getInstance().logOut();

                                            // display errors
                                            Snackbar.make(coordinatorLayout, "Login failed. Please check your account",
                                                    Snackbar.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        Log.e("backendLogin", "Exception backendLogin", e);
                                    }
                                }
                            });

                    // Any declined permission, for example refusing e-mail access, stops the login
                    // before the profile request is sent. This is needed because onCompleted
                    // expects every requested field to be present.
                    if (request.getAccessToken().getDeclinedPermissions().size() > 0) {
                        LoginManager.getInstance().logOut();
                        hideKeyboard();

                        // display errors
                        Snackbar.make(coordinatorLayout, "Login failed. You need to give full permission of your Facebook Account",
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        Bundle parameters = new Bundle();
                        // These four fields are exactly the keys that onCompleted reads with
                        // getString.
                        parameters.putString("fields", "id,name,email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }
                }
            });

        } catch (Exception e) {

            // If setting up the button throws, Facebook login is left unregistered and
            // callbackManager may be null, but the rest of onCreate still runs.
            Log.e("initializeFbLogin", "Exception initializeFbLogin", e);
        }

        // auth local must be initialized before the async task runs
        authLocal = new AuthLocal(this);
        // SignInAsyncTask sets googleApiClient when it completes. Until then signInWithGoogle
        // finds the field null and does nothing when the Google button is pressed.
        new SignInAsyncTask(this).execute();

        // init views
        initViews();
    }

    /**
     * Runs after ButterKnife.inject and calls methods on every bound view it touches, including
     * the three optional ones, so each of them must exist in the layout.
     */
    private void initViews() {
        // set text and font
        ivTitle.setText(Util.formatTitle("login"));
        ivTitle.setTypeface(FontUtil.getTitleTypeface(this));

        // back button listener
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header logo acts as a back button and closes the screen without setting a
                // result.
                finish();
            }
        });

        // logo
        ivKLogo.setImageResource(R.drawable.k_logo);

        // fonts
        Typeface opensansBold = Typeface.createFromAsset(getAssets(), "OpenSans_Bold.ttf");
        // Both typefaces are loaded from the app's assets each time the screen is created. The
        // file names must match the asset files exactly.
        Typeface opensansRegular = Typeface.createFromAsset(getAssets(), "OpenSans_Regular.ttf");

        // text view header
        textSignIn.setTypeface(opensansBold);
        // sign in info
        textSignInInfo_1.setTypeface(opensansRegular);
        textSignInInfo_2.setTypeface(opensansRegular);

        // forgot password
        textForgotPassword.setTypeface(opensansRegular);

        // login button
        btnLogin.setOnClickListener(this);
        // The login, register and forgot-password views share this activity as their click
        // listener, and onClick tells them apart by view id.
        btnLogin.setTypeface(opensansRegular);

        // register button
        btnRegister.setTypeface(opensansRegular);
        btnRegister.setOnClickListener(this);

        textForgotPassword.setOnClickListener(this);

        // progress dialog
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Before Honeycomb the dialog uses the one-argument constructor. Later versions pass 5
            // as the theme argument of the two-argument constructor.
            progressDialog = new ProgressDialog(LoginActivity.this);
        } else {
            progressDialog = new ProgressDialog(LoginActivity.this, 5);
        }

        // The scopes are set on the button for Plus login and profile. The actual sign in runs
        // through onClick and signInWithGoogle with googleApiClient.
        googleSignInBtn.setScopes(new Scope[]{Plus.SCOPE_PLUS_LOGIN, Plus.SCOPE_PLUS_PROFILE});
        googleSignInBtn.setOnClickListener(this);
        // setSignInButtonText replaces the label of the first TextView inside the Google button
        // with the google string resource.
        setSignInButtonText(googleSignInBtn, getResources().getString(R.string.google));
    }

    /**
     * Handles the login, forgot password, Google sign in and register buttons.
     * The account login status is "true" on success and "false" on a failed authorization.
     */
    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id. Each case matches one of the four views that
        // registered this activity as listener in initViews, and any other id does nothing.
        switch (view.getId()) {
            case R.id.btnLogin:
                // The values are kept in fields rather than locals because the asynchronous
                // success callback uses email after this method has returned.
                email = emailText.getText().toString();
                password = passwordText.getText().toString();

                // evaluate validation
                if (validateInputs()) {
                    // evaluate email address
                    if (!isValidEmail(email)) {
                        // Reached only when both fields are non-empty but the address fails
                        // isValidEmail, for example a text with no domain after the at sign. Empty
                        // fields are rejected earlier by validateInputs with a shake and no
                        // message.
                        hideKeyboard();

                        // display errors
                        Snackbar.make(coordinatorLayout, "Your email is invalid!",
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        // backend login task
                        try {
                            // Task code 35 is used for e-mail login, while both external providers
                            // use 37. The params map is handed to the task before load is called.
                            Task loginTask = new Task(LoginActivity.this, 35);

                            // login parameters
                            HashMap<String, String> params = new HashMap<>();
                            params.put("email", email);
                            params.put("password", password);
                            params.put("service", "kompas_apps");
                            // service and remember_me are fixed values sent with every e-mail
                            // login, whatever the user typed.
                            params.put("remember_me", "0");

                            // set params
                            loginTask.setParams(params);
                            // execute request
                            loginTask.load();

                            progressDialog.setMessage("Logging in, Please Wait...");
                            progressDialog.show();

                            // set listener
                            loginTask.setListener(new Task.TaskListener() {
                                @Override
                                public void onSuccess(JsonElement jsonElement) {
                                    // close progress dialog
                                    progressDialog.dismiss();

                                    // A reply that is not a JSON object, or that has no status, is
                                    // ignored: the dialog has already closed, and nothing else
                                    // happens.
                                    if (jsonElement.isJsonObject()) {
                                        JsonObject json = jsonElement.getAsJsonObject();

                                        // get status
                                        if (json.has("status") && !json.get("status").isJsonNull()) {
                                            String status = json.get("status").getAsString();

                                            // evaluate the login status
                                            if (status.equalsIgnoreCase("true")) {
                                                // authorize success
                                                saveLoginStatus(true);
                                                // The login type and e-mail are stored as soon as
                                                // the status is true, before the optional user
                                                // object is read. A reply without a profile still
                                                // counts as a successful login.
                                                session.setLoginType("kompasid");
                                                session.setActiveUserEmail(email);
                                                // The reply nests the profile twice, as user.user.
                                                // Each level is checked for presence, non-null and
                                                // object type, so a missing part leaves the name and
                                                // photo unset instead of throwing.
                                                if (json.has("user") && !json.get("user").isJsonNull() &&
                                                        json.get("user").isJsonObject()) {
                                                    // grab user
                                                    JsonObject user = json.get("user").getAsJsonObject();

                                                    if (user.has("user") && !user.get("user").isJsonNull() &&
                                                            user.get("user").isJsonObject()) {
                                                        // grab user from object
                                                        JsonObject userObject = user.get("user").getAsJsonObject();

                                                        // get first name
                                                        String firstName = "";
                                                        if (userObject.has("first_name") && !userObject.get("first_name").isJsonNull()) {
                                                            firstName = userObject.get("first_name").getAsString();
                                                        }

                                                        // get last name
                                                        String lastName = "";
                                                        if (userObject.has("last_name") && !userObject.get("last_name").isJsonNull()) {
                                                            lastName = userObject.get("last_name").getAsString();
                                                        }

                                                        // set name
                                                        String userName = firstName;
                                                        // The display name is the first name, a space and
                                                        // the last name; for example "Jo" and "Lim" give "Jo
                                                        // Lim". A missing last name, or one equal to
                                                        // Global.EMPTY, leaves just the first name.
                                                        if (!lastName.equalsIgnoreCase(Global.EMPTY)) {
                                                            userName += " " + lastName;
                                                        }

                                                        // set user name session
                                                        session.setActiveUserName(userName);

                                                        // set user photo
                                                        if (userObject.has("profile_picture") && !userObject.get("profile_picture").isJsonNull()) {
                                                            // The photo is stored only when profile_picture is
                                                            // present and not null. Otherwise the session keeps
                                                            // whatever photo URL it held before.
                                                            String activeUserPhoto = userObject.get("profile_picture").getAsString();

                                                            session.setActiveUserPhotoUrl(activeUserPhoto);
                                                        }
                                                    }
                                                }

                                                // Runs for every true status, with or without the
                                                // nested user object, once the session fields have
                                                // been written.
                                                returnToCaller();
                                            } else if (status.equalsIgnoreCase("false") && json.has("message")) {
                                                if (!json.get("message").isJsonNull()) {
                                                    // message is either an array of messages or a single string
                                                    String errorMessage = "";
                                                    // Array messages are joined with new lines, in the
                                                    // same way as on the Facebook path. Unlike the
                                                    // external paths, nothing is logged out here.
                                                    if (json.get("message").isJsonArray()) {
                                                        JsonArray jsonArray = json.get("message").getAsJsonArray();

                                                        for (int index = 0; index < jsonArray.size(); index++) {
                                                            // add new line for message concatenation
                                                            if (index > 0) {
                                                                errorMessage += "\n";
                                                            }

                                                            errorMessage += jsonArray.get(index).getAsString();
                                                        }
                                                    } else {
                                                        errorMessage = json.get("message").getAsString();
                                                    }

                                                    hideKeyboard();

                                                    // display errors
                                                    Snackbar.make(coordinatorLayout, errorMessage,
                                                            Snackbar.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    // close progress dialog
                                    progressDialog.dismiss();

                                    // Any transport or server failure shows one generic message,
                                    // and the text passed to onError is not used.
                                    hideKeyboard();

                                    // display errors
                                    Snackbar.make(coordinatorLayout, "Login failed. Please try again",
                                            Snackbar.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {

                            // Exceptions thrown while building or starting the task are only
                            // logged, and no message is shown to the user.
                            Log.e("loginKompas", "Exception loginKompas", e);
                        }
                    }
                }
                break;
            case R.id.forgot_password:
                // open the forgot password page in a browser
                String url = "https://login.portal.example/act.php?do=ForgotPasswd&skin=default&sr=account&done=https%3A%2F%2Flogin.portal.example%2Flogins.php%3Fsrvc%3Dact%26sr%3Daccount%26done%3Dhttps%3A%2F%2Flogin.portal.example%2Fhome.php%3F";
                // The page opens through a chooser, so the user picks which app handles the link.
                Uri browserUri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, browserUri);
                startActivity(Intent.createChooser(intent, "Choose browser"));
                break;
            case R.id.g_sign_in_button:
                signInWithGoogle();
                break;
            case R.id.btnRegisterNow:
                // Registration opens on top of this screen, which is not finished and stays in the
                // back stack underneath it.
                Intent registrationForm = new Intent(this, RegisterActivity.class);
                startActivity(registrationForm);
                break;
            default:
                break;
        }
    }

    /**
     * Checks only that neither field is empty, not the address format. On failure it shakes the
     * login button with R.anim.shake_error and returns false, showing no message.
     */
    private boolean validateInputs() {
        boolean isValid = true;

        if (TextUtils.isEmpty(emailText.getText()) ||
                TextUtils.isEmpty(passwordText.getText())) {
            isValid = false;

            Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake_error);
            btnLogin.startAnimation(animShake);
        }
        return isValid;
    }

    private void signInWithGoogle() {
        // Does nothing while googleApiClient is still null, that is before SignInAsyncTask or an
        // account-chooser result has created a client.
        if (googleApiClient != null) {

            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);

            // Request code 0 sends the sign-in screen's result to the case 0 branch of
            // onActivityResult, which passes it to handleSignInResult.
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Request code 88 carries a chosen account, 0 the Google sign in result
     * and 64206 the Facebook login result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Builds a new client bound to the chosen account, replacing the one SignInAsyncTask
            // created, and then starts sign in with it straight away.
            case 88:
                if (resultCode == RESULT_OK) {
                    // grab account name from data
                    String accountEmail = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);

                    // Requests an ID token for the server_client_id string, the plus.login scope
                    // and the e-mail address, with the chosen account name set on the options.
                    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(getResources().getString(R.string.server_client_id))
                            .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                            .requestEmail()
                            .setAccountName(accountEmail)
                            .build();

                    // initialize google api client for the chosen account
                    googleApiClient = new GoogleApiClient.Builder(this)
                            .enableAutoManage(this, this)
                            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                            .addApi(Plus.API)
                            .build();

                    // The client is registered with enableAutoManage for this activity, and this
                    // activity receives connection failures, before connect is called explicitly.
                    googleApiClient.connect();

                    // continue sign in with this account
                    signInWithGoogle();
                }
                break;
            case 0:
                // connect is requested unless a connection is already in progress. onPause and
                // onStop disconnect the client while the Google sign-in screen covers this one,
                // and the Plus profile load below needs it.
                if (!googleApiClient.isConnecting()) {
                    googleApiClient.connect();
                }

                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
                break;
            case 64206:
                // Passing the result to callbackManager is what makes the FacebookCallback
                // registered in onCreate run its onSuccess, onCancel or onError.
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the Google Plus profile of the signed in account and logs in to the backend with it.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // A successful result disables the Google button until a check fails or the backend
        // refuses, so a second sign in cannot start in the meantime. A failed or cancelled result
        // only re-enables the button, with no message.
        if (result.isSuccess()) {
            googleSignInBtn.setEnabled(false);

            final GoogleSignInAccount account = result.getSignInAccount();

            if (account != null) {
                // A missing display name, id or e-mail revokes the Google session and asks the
                // user to check the account. Values equal to Global.EMPTY get the same treatment
                // just below.
                if (account.getDisplayName() == null ||
                        account.getId() == null ||
                        account.getEmail() == null) {
                    authLocal.revokeGoogleSession();

                    googleSignInBtn.setEnabled(true);

                    // display errors
                    Snackbar.make(coordinatorLayout, "Login failed. Please check your account",
                            Snackbar.LENGTH_SHORT).show();
                } else {
                    if (account.getDisplayName().equalsIgnoreCase(Global.EMPTY) ||
                            account.getId().equalsIgnoreCase(Global.EMPTY) ||
                            account.getEmail().equalsIgnoreCase(Global.EMPTY)) {
                        authLocal.revokeGoogleSession();

                        googleSignInBtn.setEnabled(true);

                        // display errors
                        Snackbar.make(coordinatorLayout, "Login failed. Please check your account",
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        if (googleApiClient.isConnected()) {
                            googleApiClient.getConnectionResult(Plus.API);
                        }

                        // load plus profile
                        Plus.PeopleApi.load(googleApiClient, account.getId())
                                .setResultCallback(new ResultCallback<Result>() {
                                    @Override
                                    public void onResult(Result result) {
                                        // The cast is needed because the callback is typed with
                                        // the generic Result, while PeopleApi.load returns a
                                        // LoadPeopleResult.
                                        handleLoadResult((People.LoadPeopleResult) result);
                                    }

                                    public void handleLoadResult(People.LoadPeopleResult result) {
                                        // A failed load, a missing buffer or an empty buffer
                                        // releases the result, revokes the session, re-enables the
                                        // button and returns early.
                                        if (!result.getStatus().isSuccess() || result.getPersonBuffer() == null
                                                || result.getPersonBuffer().getCount() == 0) {
                                            result.release();
                                            authLocal.revokeGoogleSession();

                                            googleSignInBtn.setEnabled(true);

                                            // display errors
                                            Snackbar.make(coordinatorLayout, "Login failed. Please try again",
                                                    Snackbar.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // freeze copies the first person out of the buffer so the
                                        // object stays usable after the buffer is released on the
                                        // next line.
                                        final Person person = result.getPersonBuffer().get(0).freeze();
                                        result.release();
                                        // A profile without a URL, name or id is treated as an
                                        // account with no Plus profile. The session is revoked and
                                        // that specific message is shown.
                                        if (person.getUrl() == null ||
                                                person.getName() == null ||
                                                person.getId() == null) {
                                            authLocal.revokeGoogleSession();

                                            googleSignInBtn.setEnabled(true);

                                            // display errors
                                            Snackbar.make(coordinatorLayout, "Login failed. You are not connected to Google Plus",
                                                    Snackbar.LENGTH_SHORT).show();
                                        } else {
                                            // get person gender
                                            String personGender = "male";
                                            // Any gender code other than 0 is sent as "female",
                                            // and 0 is sent as "male". For example, a code of 1
                                            // gives "female".
                                            if (person.getGender() != 0) {
                                                personGender = "female";
                                            }

                                            // Uses the same task code and parameter keys as the
                                            // Facebook path. vendor is set to google, the e-mail
                                            // comes from the sign-in account, and the name, id,
                                            // picture and link come from the Plus profile.
                                            Task backendLoginTask = new Task(LoginActivity.this, 37);

                                            HashMap<String, String> params = new HashMap<String, String>();
                                            params.put("id", person.getId());
                                            params.put("name", person.getDisplayName());
                                            params.put("vendor", "google");
                                            params.put("email", account.getEmail());
                                            params.put("picture", person.getImage().getUrl());
                                            params.put("link", person.getUrl());
                                            params.put("gender", personGender);

                                            backendLoginTask.setParams(params);

                                            // set listener
                                            backendLoginTask.setListener(new Task.TaskListener() {
                                                @Override
                                                public void onSuccess(JsonElement jsonElement) {
                                                    // A reply that is not an object or has no status
                                                    // leaves the Google button disabled and shows
                                                    // nothing. The refusal and error branches re-enable
                                                    // it.
                                                    if (jsonElement.isJsonObject()) {
                                                        JsonObject json = jsonElement.getAsJsonObject();

                                                        if (json.has("status") && !json.get("status").isJsonNull()) {
                                                            String status = json.get("status").getAsString();

                                                            // check the status of authentication
                                                            if (status.equalsIgnoreCase("true")) {
                                                                // authorize success
                                                                saveLoginStatus(true);
                                                                // The session values come from the frozen Plus
                                                                // person and the sign-in account captured in this
                                                                // closure, not from the backend reply.
                                                                session.setLoginType("google");
                                                                session.setActiveUserId(person.getId());
                                                                session.setActiveUserName(person.getDisplayName());
                                                                session.setActiveUserEmail(account.getEmail());
                                                                session.setActiveUserPhotoUrl(person.getImage().getUrl());

                                                                returnToCaller();
                                                            } else if (status.equalsIgnoreCase("false") &&
                                                                    json.has("message")) {
                                                                if (!json.get("message").isJsonNull()) {
                                                                    // authorize error
                                                                    String errorMessage = "";

                                                                    // message is either an array of messages or a single string
                                                                    if (json.get("message").isJsonArray()) {
                                                                        JsonArray jsonArray = json.get("message").getAsJsonArray();

                                                                        for (int index = 0; index < jsonArray.size(); index++) {
                                                                            // add new line for message concatenation
                                                                            if (index > 0) {
                                                                                errorMessage += "\n";
                                                                            }

                                                                            errorMessage += jsonArray.get(index).getAsString();
                                                                        }
                                                                    } else {
                                                                        errorMessage = json.get("message").getAsString();
                                                                    }

                                                                    // A backend refusal revokes the Google session and
                                                                    // re-enables the button before the joined message is
                                                                    // shown, so the user can pick another account.
                                                                    authLocal.revokeGoogleSession();

                                                                    googleSignInBtn.setEnabled(true);

                                                                    // display errors
                                                                    Snackbar.make(coordinatorLayout, errorMessage,
                                                                            Snackbar.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(String message) {
                                                    // A transport or server failure is handled like a
                                                    // refusal, but it shows a generic message instead of
                                                    // the server's text.
                                                    authLocal.revokeGoogleSession();

                                                    googleSignInBtn.setEnabled(true);

                                                    Snackbar.make(coordinatorLayout, "Login failed. Please try again",
                                                            Snackbar.LENGTH_SHORT).show();
                                                }
                                            });

                                            backendLoginTask.load();
                                        }
                                    }
                                });
                    }
                }
            } else {
                // Reached when a successful result carries no account. It is handled like an
                // account with missing fields.
                authLocal.revokeGoogleSession();

                googleSignInBtn.setEnabled(true);

                // display errors
                Snackbar.make(coordinatorLayout, "Login failed. Please check your account",
                        Snackbar.LENGTH_SHORT).show();
            }
        } else {
            // A failed or cancelled sign in only re-enables the button, and the user sees no
            // message.
            googleSignInBtn.setEnabled(true);
        }
    }

    void returnToCaller() {
        // The "caller" extra must be present, because equalsIgnoreCase is called on it directly.
        // Every activity that opens this screen has to supply it.
        String caller = getIntent().getStringExtra("caller");

        // When the caller is SettingsActivity, it is started again with finish set to true before
        // this screen closes. Any other caller value just finishes this screen.
        if (caller.equalsIgnoreCase("SettingsActivity")) {
            // return to SettingsActivity so it refreshes its content
            Intent setting = new Intent(this, SettingsActivity.class);

            setting.putExtra("finish", true);
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing SettingsActivity in
            // the task, so returning does not stack a second settings screen on top.
            setting.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(setting);
            this.finish();
        } else {
            this.finish();
        }

    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Connection failures from the enableAutoManage client built in onActivityResult arrive here
     * and have no effect.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onResult(Result result) {
        // Only prints the result. Profile load results are handled by the anonymous callback in
        // handleSignInResult instead.
        System.out.println("++ masuk onResult - result = " + result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // stopAutoManage is paired with disconnect because the client may have been registered
        // with enableAutoManage. Both calls run only on a connected client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.stopAutoManage(LoginActivity.this);
            googleApiClient.disconnect();
        }

        // close progress dialog
        progressDialog.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The same teardown runs in onPause, onStop and onDestroy. The isConnected check turns the
        // later calls into no-ops once the first one has disconnected the client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.stopAutoManage(LoginActivity.this);
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Opening the Google sign-in screen pauses this activity, so the client is disconnected
        // here and connected again in the case 0 branch of onActivityResult.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.stopAutoManage(LoginActivity.this);
            googleApiClient.disconnect();
        }

        // close progress dialog
        progressDialog.dismiss();
    }

    public void saveLoginStatus(boolean loginStatus) {
        // Login_Status is written to the app's private preferences file named after the package.
        // apply saves to disk in the background, but readers in the same process see the new value
        // at once.
        SharedPreferences.Editor editor = getSharedPreferences("com.belneza.kompas.official", MODE_PRIVATE).edit();
        editor.putBoolean("Login_Status", loginStatus);
        editor.apply();
    }

    /**
     * Obtains the Google API client in the background.
     */
    private class SignInAsyncTask extends GoogleClientSignInAsyncTask<Void, Void, Void> {
        public SignInAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected Void processInBackground(Void... params) {
            // Stores the client from the parent task's getGoogleApiClient in the activity field
            // that signInWithGoogle and the lifecycle methods read.
            googleApiClient = getGoogleApiClient();
            return null;
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // Connection failures reported to this task are only printed, and googleApiClient
            // keeps whatever value processInBackground set.
            System.out.println("++ onConnectionFailed SignInAsyncTask LoginActivity");
        }
    }

    /**
     * Check if email is valid
     *
     * @return true for a valid email address otherwise false
     */
    private boolean isValidEmail(CharSequence target) {
        // The platform's EMAIL_ADDRESS pattern must match the whole text, so surrounding spaces or
        // a missing domain part make it return false.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Set the text on the provided button using its first TextView child
     */
    protected void setSignInButtonText(SignInButton signIn, String buttonText) {
        // Stops at the first TextView child found. If the button has no TextView child, its text
        // is left unchanged.
        for (int i = 0; i < signIn.getChildCount(); i++) {
            View v = signIn.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                return;
            }
        }
    }

    /**
     * Hides the soft keyboard
     */
    protected void hideKeyboard() {
        // Hiding needs the window token of the view that has focus. When nothing has focus, there
        // is no keyboard to hide and the method returns.
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
