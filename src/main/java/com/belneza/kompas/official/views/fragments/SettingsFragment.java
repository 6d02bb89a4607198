/*
 * Builds the settings screen from a preference XML resource and wires each entry to an action or
 * to stored state in Session and AuthLocal. onCreate looks up every preference, attaches its
 * listener and then calls updateAccountPreferences last, so the account category shows either the
 * login entry or the greeting and logout entries, based on AuthLocal's login status. The font size
 * list is mapped to a point offset, and applyFontScale turns that offset into eight text sizes
 * stored in Session. bindFontSizePreference runs the font listener once at creation, so the stored
 * sizes and the summary match the saved choice before the user touches anything.
 */
package com.belneza.kompas.official.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.widget.Toast;

import com.belneza.kompas.official.AboutUsActivity;
import com.belneza.kompas.official.LoginActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.models.MasterFormHTML;
import com.facebook.login.LoginManager;

public class SettingsFragment extends PreferenceFragment {



	/**
	 * Created in onCreate before any listener is attached; every listener and helper below reads
	 * or writes through this one instance.
	 */
	private Session session;

	Preference loginPreference;
	Preference userNamePreference;
	Preference logoutPreference;
	Preference showChooserPreference;
	Preference aboutUsPreference;
	ListPreference fontSizePreference;
	SwitchPreference notifPreference;
	PreferenceCategory accountCategory;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref_content);
		
		// Must come before the greeting title is built and before updateAccountPreferences, since
		// both read the active user name from it.
		session = new Session(getActivity());

		accountCategory = (PreferenceCategory) findPreference("prefAccount");

		loginPreference = findPreference("login");
		// Opens the login screen and passes two string extras that tell it the request came from
		// settings.
		loginPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("caller", "SettingsActivity");
				intent.putExtra("activity", "fromSettings");
				startActivity(intent);
				return true;
			}
		});

		userNamePreference = findPreference("userName");
		// Java string concatenation turns a null name into the text "null", which is one of the
		// values updateAccountPreferences checks for before showing this entry.
		userNamePreference.setTitle("Welcome, "+session.getActiveUserName()+"!");		
		
		logoutPreference = findPreference("logout");
		logoutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// logout() sets the session's logout status to true, so the check below finds it
				// set; the flag is then cleared so the toast shows once per logout.
				logout();
				LoginManager.getInstance().logOut();
				// Swaps the account entries in place, so the screen reflects the logout without
				// being rebuilt.
				accountCategory.removePreference(logoutPreference);
				accountCategory.removePreference(userNamePreference);
				accountCategory.addPreference(loginPreference);
				if(session.getLogoutStatus()){					
					Toast.makeText(getActivity(), "You have been logged out", Toast.LENGTH_SHORT).show();
					session.setLogoutStatus(false);
				}
				return true;
			}
		});

		fontSizePreference = (ListPreference) findPreference("fontSize");
		bindFontSizePreference(fontSizePreference);

		notifPreference = (SwitchPreference) findPreference("notif");
		notifPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){

					// Toggles the switch manually and stores the choice; returning false
					// keeps the framework from applying the change a second time.
					@Override
					public boolean onPreferenceChange(
							Preference preference, Object newValue) {
						
						// Flips the switch from its current checked state rather than from
						// newValue, and stores the same result in the session.
						if(notifPreference.isChecked()){
							notifPreference.setChecked(false);
							session.setNotif(false);
						}
						else{
							notifPreference.setChecked(true);
							session.setNotif(true);
						}
						// Set to true on every change, whichever way the switch moved.
						session.setIsNotif(true);
						
						return false;
					}
			
		});
		
		showChooserPreference = findPreference("showChooser");
		// Opens the system chooser with a plain-text share message made of a subject and a text
		// body.
		showChooserPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent myIntent = new Intent(Intent.ACTION_SEND);
				myIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Warta Apps");
				myIntent.putExtra(Intent.EXTRA_TEXT, "http://market.android.com/details?id=com.example.warta");
				myIntent.setType("text/plain");
				startActivity(Intent.createChooser(myIntent, "Share via"));
				
				return true;
			}
		});
		
		aboutUsPreference = findPreference("aboutUs");
		aboutUsPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {				
				Intent i = new Intent(getActivity(), AboutUsActivity.class);
				startActivity(i);
				
				return true;
			}
		});
		
	
		
		// Runs after all the lookups above, so the category's starting contents depend on the
		// stored login state rather than on the XML defaults.
		updateAccountPreferences();


	}

	@Override
	public void onResume(){
		super.onResume();
	}
	
	/**
	 * Looks the account preferences up again, then removes or adds them so exactly one of two
	 * layouts is shown: the login entry alone, or the optional greeting followed by logout.
	 */
	protected void updateAccountPreferences() {

		loginPreference = findPreference("login");
		logoutPreference = findPreference("logout");
		userNamePreference = findPreference("userName");
		accountCategory = (PreferenceCategory) findPreference("prefAccount");

		AuthLocal authLocal = new AuthLocal(getActivity(),1);
		boolean isLoggedIn = authLocal.isLoggedIn();
		if(isLoggedIn){
			accountCategory = (PreferenceCategory) findPreference("prefAccount");
			accountCategory.removePreference(loginPreference);
			// The greeting is shown only for a name that is non-null, not Global.EMPTY, not the
			// literal "null", and not "Welcome, !" (all compared case-insensitively). Any other
			// value hides it.
			if(session.getActiveUserName()!=null && !session.getActiveUserName().equalsIgnoreCase(Global.EMPTY) && !session.getActiveUserName().equalsIgnoreCase("null") && !session.getActiveUserName().equalsIgnoreCase("Welcome, !")){
				accountCategory.addPreference(userNamePreference);

			}
			else{
				accountCategory.removePreference(userNamePreference);						
			}						
			accountCategory.addPreference(logoutPreference);										

		}
		else{
			accountCategory.removePreference(logoutPreference);										
			accountCategory.removePreference(userNamePreference);										

			accountCategory.addPreference(loginPreference);													
		}

	}


	/**
	 * Each base size is read as pixels and divided by the screen density to get a
	 * density-independent value, then the offset is added. For example, a 16dp dimension on a
	 * density-2 screen gives 32 px / 2 = 16, and the "sedang" offset of 4 makes it 20. With the
	 * multiplier at 1, the offset is scaleIndex itself.
	 */
	private void applyFontScale(int scaleIndex){
		int multiplier = 1;
		float titleSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_title))/getActivity().getResources().getDisplayMetrics().density;	
		titleSize += scaleIndex*multiplier;
		
		float timeSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_time))/getActivity().getResources().getDisplayMetrics().density;	
		timeSize += scaleIndex*multiplier;

		
		float authorSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_author))/getActivity().getResources().getDisplayMetrics().density;	
		authorSize += scaleIndex*multiplier;

		
		float captionSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_caption))/getActivity().getResources().getDisplayMetrics().density;
		captionSize += scaleIndex*multiplier;

		float sluglineSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_slugline))/getActivity().getResources().getDisplayMetrics().density;
		sluglineSize += scaleIndex*multiplier;

		float contentSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_content))/getActivity().getResources().getDisplayMetrics().density;
		contentSize += scaleIndex*multiplier;

		float publishedBySize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_publishedby))/getActivity().getResources().getDisplayMetrics().density;
		publishedBySize += scaleIndex*multiplier;
		
		float bacaJugaSize = (float) (getActivity().getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga))/getActivity().getResources().getDisplayMetrics().density;
		bacaJugaSize += scaleIndex*multiplier;
		
		// All eight sizes are written on every call, including a call with offset 0, which resets
		// them to the base dimensions.
		session.setTitleSize(titleSize);
		session.setTimeSize(timeSize);
		session.setAuthorSize(authorSize);
		session.setCaptionSize(captionSize);
		session.setSluglineSize(sluglineSize);
		session.setContentSize(contentSize);
		session.setPublishedBySize(publishedBySize);
		session.setBacaJugaSize(bacaJugaSize);	
		
	}


	/**
	 * Clears every stored AuthLocal field and listener, revokes the Google sign-in, raises the
	 * logout flag that the logout click handler reads, and nulls the active user's id, name, email
	 * and photo URL in the session.
	 */
	protected void logout(){
		AuthLocal authLocal = new AuthLocal(getActivity(),1);

		authLocal.setLoginStatus(false);
		authLocal.setRequestType(0);
		authLocal.setEmail(null);
		authLocal.setFormListener((MasterFormHTML.FormListener) null);
		authLocal.setUserId(null);

		authLocal.saveImage(null);
		authLocal.setTaskListener((Task.TaskListener) null);
		authLocal.setName(null);
		authLocal.setPassword(null);
		authLocal.setPic(null);
		authLocal.setProfileUrl(null);
		authLocal.setRepeatPassword(null);
		authLocal.setGender(null);
		authLocal.setUrl(null);
		authLocal.setUserEmail(null);	
		authLocal.revokeGoogleSession();
		
		session.setLogoutStatus(true);
		
		session.setActiveUserId(null);
		session.setActiveUserName(null);
		session.setActiveUserEmail(null);
		session.setActiveUserPhotoUrl(null);
	}

	/**
	 * Attaches the listener and then calls it directly with the value saved in default
	 * SharedPreferences, or "" when none is stored. An empty value maps to offset 0 and matches no
	 * list entry, so the sizes reset and the summary is cleared.
	 */
	private void bindFontSizePreference(Preference preference){
   		preference.setOnPreferenceChangeListener(fontSizeChangeListener);
   		
   		fontSizeChangeListener.onPreferenceChange(preference,
  				PreferenceManager.getDefaultSharedPreferences(preference.getContext())
  				.getString(preference.getKey(), ""));
   		
   		
	}
	
	
	private Preference.OnPreferenceChangeListener fontSizeChangeListener = 
    		new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // Case-insensitive mapping: "normal" gives 0, "sedang" gives 4, "besar" gives 8. Any
            // other value keeps the default of 0.
            String stringValue = value.toString();

            int intValue = 0;
            
            if(stringValue.equalsIgnoreCase("normal"))intValue = 0;
            if(stringValue.equalsIgnoreCase("sedang"))intValue = 4;
            if(stringValue.equalsIgnoreCase("besar"))intValue =  8;

            // Sizes are stored before the summary is updated. Returning true lets the framework
            // save the new value, so the next bind reads it back.
            applyFontScale(intValue);
            
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 for a value that is not among the entry values,
                // which makes the summary null.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } 
            
            else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
                        
            return true;
        }
    };
    
	
}
