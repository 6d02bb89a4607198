/*
 * Holds one sponsored list item as plain fields with getters and setters and no constructor, so
 * every field is null until it is set.
 */
package com.belneza.kompas.official.models;

public class HomeListSponsoredContent {
	private String section,
			category,
			title,
			description,
			url,
			time,
			channel,
			imageUrl;

	/**
	 * Boxed Boolean with no initial value: isSponsored returns null until setSponsored is called,
	 * and unboxing that result into a boolean would throw NullPointerException.
	 */
	private Boolean sponsored;
	
	public String getSection(){
		return section;
	}
	
	public void setSection(String section){
		this.section = section;
	}

	public String getCategory(){
		return category;
	}
	
	public void setCategory(String category){
		this.category = category;
	}
	
	public String getTitle(){
		return title;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getDescription(){
		return description;
	}
	
	public void setDescription(String description){
		this.description = description;
	}

	public String getUrl(){
		return url;
	}
	
	public void setUrl(String url){
		this.url = url;
	}

	public String getTime(){
		return time;
	}
	
	/**
	 * Stores the time field despite the parameter name.
	 */
	public void setTime(String description){
		this.time = description;
	}

	public String getChannel(){
		return channel;
	}
	
	public void setChannel(String channel){
		this.channel = channel;
	}

	public String getImageUrl(){
		return imageUrl;
	}
	
	public void setImageUrl(String url){
		this.imageUrl = url;
	}

	public Boolean isSponsored(){
		return sponsored;
	}

	public void setSponsored(Boolean sponsored){
		this.sponsored = sponsored;
	}
}
