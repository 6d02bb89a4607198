/*
 * Shows a registration form, checks its input locally, sends it to the server through AuthLocal
 * and then reacts to the server's answer. onCreate inflates the layout, has ButterKnife fill the
 * view fields, and then wires the header, the register button and a progress dialog. A register
 * click builds a new AuthLocal and runs the checks in a fixed order. Only when all of them pass
 * does it copy the values into AuthLocal, register this activity as the listener and submit. The
 * result comes back through onSuccess or onError, which close the progress dialog and in most
 * cases finish the activity.
 */
package com.belneza.kompas.official;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, Task.TaskListener {
    TextView titleView;
    ImageView logoView;
    ImageView kLogoView;

    EditText firstNameInput;
    EditText lastNameInput;
    EditText emailInput;
    EditText passwordInput;
    EditText repeatPasswordInput;
    Button registerButton;

    RadioGroup genderGroup;
    private RadioButton selectedGender;

    private AuthLocal authLocal;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        // Must run after setContentView and before setupViews, since the injector looks views up
        // in the inflated layout and setupViews dereferences them.
        ButterKnife.inject(this);

        setupViews();
    }

    /**
     * Method to initiate component
     */
    private void setupViews() {
        titleView.setText("Register");
        titleView.setTypeface(FontUtil.getTitleTypeface(this));

        // The header logo acts as a back button that simply closes this screen.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        kLogoView.setImageResource(R.drawable.k_logo);

        registerButton.setOnClickListener(this);

        // Versions before Honeycomb use the plain constructor, and later versions get the device
        // default light dialog theme.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            progressDialog = new ProgressDialog(this);
        } else {
            progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }

        //tracker
        TagManager tagManager = TagManager.getInstance(this);

        /*
         * Send a data layer
         */
        DataLayer dataLayer = tagManager.getDataLayer();
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Register Page"));
    }

    private boolean isSameString(String password, String repeatPassword) {
        return password.equals(repeatPassword);
    }

    /**
     * Returns false as soon as the string contains one character outside [A-Za-z0-9_], since \W
     * matches exactly those characters. So "abc_12" passes, "abc-12" fails, and an empty string
     * passes because there is nothing to find.
     */
    private boolean isAlphanumeric(String str) {
        Pattern pattern = Pattern.compile(".*\\W+.*");
        Matcher matcher = pattern.matcher(str);
        return !matcher.find();
    }

    @Override
    public void onClick(View v) {
        // A fresh AuthLocal is made on every click, so values and the listener from an earlier
        // attempt are not carried over.
        authLocal = new AuthLocal(RegisterActivity.this, 2);

        //get data
        selectedGender = (RadioButton) findViewById(genderGroup.getCheckedRadioButtonId());
        String gender;
        // A checked button labelled exactly "Pria" sends "l", and any other label sends "p".
        gender = selectedGender.getText().toString().equals("Pria")?"l":"p";
        String firstname = firstNameInput.getText().toString();
        String lastname = lastNameInput.getText().toString();
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();
        String repeatPassword = repeatPasswordInput.getText().toString();

        //validate data
        if(!isAlphanumeric(password)) {
            Toast.makeText(this, "Password can only contain alphanumeric characters!", Toast.LENGTH_SHORT).show();
        } else if(passwordInput.length()<6) {
            Toast.makeText(this, "Password minimum 6 characters!", Toast.LENGTH_SHORT).show();
        } else if(!isSameString(password, repeatPassword)) {
            Toast.makeText(this, "Password did not match!", Toast.LENGTH_SHORT).show();
        } else if(!authLocal.isValidEmail(email)){
            Toast.makeText(this, "Your email is invalid!", Toast.LENGTH_SHORT).show();
        } else if(firstNameInput.getText().toString().equals("") && lastNameInput.getText().toString().equals("")){
            Toast.makeText(this, "Name can not be empty!", Toast.LENGTH_SHORT).show();
        } else {

            //sendserver
            authLocal.setFirstname(firstname);
            authLocal.setLastname(lastname);
            authLocal.setEmail(email);
            authLocal.setPassword(password);
            authLocal.setRepeatPassword(repeatPassword);
            authLocal.setGender(gender);

            // The listener and the progress dialog are set up before submitRequest, so that
            // onSuccess or onError find a showing dialog to dismiss.
            authLocal.setTaskListener(this);
            progressDialog.show();
            authLocal.submitRequest();
        }

    }

    @Override
    public void onSuccess(JsonElement result) {
        progressDialog.dismiss();
        Logging.setLog(Logging.LOG_INFO, "Register", "response : " + result.toString(), null);
        if(result.isJsonObject()) {
            JsonObject json = result.getAsJsonObject();
            if(json.has("status") && !json.get("status").isJsonNull()) {
                if(json.get("status").getAsString().equalsIgnoreCase("true")) {
                    Logging.setLog(Logging.LOG_INFO, "Register", "Success register", null);
                    Toast.makeText(this, "Kompas ID Account Registration Success! Please check your email confirmation", Toast.LENGTH_SHORT).show();
                    finish();
                } else if(json.has("message") && !json.get("message").isJsonNull()){
                    String errorMessage = json.get("message").getAsString();
                    if(!errorMessage.equalsIgnoreCase(Global.EMPTY)) {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Kompas ID Account Registration Failed!", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        progressDialog.dismiss();
        Toast.makeText(this, "Kompas ID Account Registration Failed!", Toast.LENGTH_SHORT).show();
        finish();
    }
}
