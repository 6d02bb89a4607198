/*
 * Reads the version object of a server response into update prompt fields, then sets a status by
 * comparing the installed app version with the minimum (from) and latest versions as numbers.
 * Defaults are latest 0.0.0, status 2, parsed false and button titles Update and Cancel, so a
 * response without a usable version object keeps status 2. Any exception while parsing is logged
 * and leaves whatever fields were already set.
 */
package com.belneza.kompas.official.models;

import android.content.Context;

import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.configs.Logging;
import com.google.gson.JsonObject;

public class VersionCheckClass {

	private String appVersion,
					latestVersion,
					fromVersion,
					message,
					url,
					actionButtonTitle,
					ignoreButtonTitle;
	
	private int status;

	private boolean parsed;
	
	private Context context;
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public Context getContext(){
		return this.context;
	}
	
	/**
	 * A null object throws inside the outer try and is logged; a null context leaves getContext
	 * null, which getAppVersion then passes to Util.
	 */
	public VersionCheckClass(Context context, JsonObject object){
		this.appVersion = "";
		this.latestVersion = "0.0.0";
		this.fromVersion = "";
		this.message = " ";
		this.url = "";
		this.actionButtonTitle = "Update";
		this.ignoreButtonTitle = "Cancel";
		this.status = 2;
		this.parsed = false;

		try{
			if(context!=null){
				setContext(context);
			}
			
			if(object.has("version")){
				try{			
					if(object.has("version")){
						// getAsJsonObject throws if version is not an object; the inner catch logs
						// it and parsed stays false.
						JsonObject version = object.get("version").getAsJsonObject();
						if(version.has("latest_version")
								&& !version.get("latest_version").isJsonNull()){
							setLatestVersion(
									version.get("latest_version").getAsString()
							);
						}
						if(version.has("from_version") 
								&& !version.get("from_version").isJsonNull()){
							setFromVersion(
									version.get("from_version").getAsString()
							);
						}
						if(version.has("message")
								&& !version.get("message").isJsonNull()){
							setMessage(version.get("message").getAsString());
						}
						if(version.has("url")
								&& !version.get("url").isJsonNull()){
							setUrl(version.get("url").getAsString());
						}
						if(version.has("action_button_title")
								&& !version.get("action_button_title").isJsonNull()){
							setActionButtonTitle(
									version.get("action_button_title").getAsString()
							);
						}
						if(version.has("ignore_button_title")
								&& !version.get("ignore_button_title").isJsonNull()){
							setIgnoreButtonTitle(
									version.get("ignore_button_title").getAsString()
							);
						}
						
						// parsed is set before evaluateStatus, so an exception there leaves parsed
						// true with status 2.
						setParsed(true);
						evaluateStatus();
					}					
				} catch(Exception e){
					Logging.setLog(
							1,
							"",
							"check version parser",
							e				
					);
				}				
			}
		}catch(Exception e){
			Logging.setLog(
					1,
					"",
					"check version",
					e				
			);
		}		
	}
	
	public void setAppVersion(String version){
		this.appVersion = version;
	}
	
	public String getAppVersion(){
		// Re-reads the installed version on every call, overwriting any value given to
		// setAppVersion.
		setAppVersion(Util.getAppVersionName(getContext()));
		return this.appVersion;
	}
	
	public long getAppVersionCode(){
		return parseVersionCode(getAppVersion());
	}
	
	public void setLatestVersion(String version){
		this.latestVersion = version;
	}
	
	public String getLatestVersion(){
		return this.latestVersion;
	}
	
	public long getLatestVersionCode(){
		return parseVersionCode(getLatestVersion());
	}
	
	public void setFromVersion(String version){
		this.fromVersion = version;
	}
	
	public String getFromVersion(){
		return this.fromVersion;
	}
	
	public long getFromVersionCode(){
		return parseVersionCode(getFromVersion());
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	
	public String getMessage(){
		return this.message;
	}
	
	public void setUrl(String url){
		this.url = url;
	}
	
	public String getUrl(){
		return this.url;
	}

	public void setActionButtonTitle(String actionButtonTitle){
		this.actionButtonTitle = actionButtonTitle;
	}
	
	public String getActionButtonTitle(){
		return this.actionButtonTitle;
	}
	
	public void setIgnoreButtonTitle(String ignoreButtonTitle){
		this.ignoreButtonTitle = ignoreButtonTitle;
	}
	
	public String getIgnoreButtonTitle(){
		return this.ignoreButtonTitle;
	}
	
	public void setStatus(int status){
		this.status = status;
	}
	
	public int getStatus(){
		return this.status;
	}
	
	public void setParsed(boolean status){
		this.parsed = status;
	}
	
	public boolean isParsed(){
		return this.parsed;
	}
	
	// 2: update required, 1: update available, 0: up to date
	private void evaluateStatus(){		
		// An empty fromVersion parses to 0, so status 2 needs a non-empty from version above the
		// app's. Example: app 1.2.3 is 1002003 and from 1.3 is 1003000, so status 2; with from 1.0
		// and latest 1.4.0 (1004000), the status is 1.
		if(getAppVersionCode() < getFromVersionCode()){
			setStatus(2);
		} else {
			if(getAppVersionCode() < getLatestVersionCode()){
				setStatus(1);
			} else {
				setStatus(0);
			}
		}
	}
	
	// Turns "x.y.z" into a comparable number with three digits per part
	private long parseVersionCode(String version){
		// Replacing dots and then splitting on ,, splits on the dots. Only the first three parts
		// count, and a missing or non-numeric part becomes 000, so 4.10 gives 004, 010, 000 and
		// then 4010000. A part of 1000 or more is written with four digits and shifts the parts
		// after it.
		String[] values = version.replace(".", ",,").split(",,");
		StringBuilder sb = new StringBuilder();
		for(int k=0; k<3; k++){
			try{
				sb.append(String.format("%03d", Integer.parseInt(values[k])));
			} catch(Exception e){
				sb.append("000");
			}
		}

		return Long.parseLong(sb.toString());
	}
}
