/*
 * Holds the fields of one article detail view: mostly strings, plus Gson arrays of related news,
 * related articles and gallery items, and an org.json array. The constructor fills every field
 * with an empty string or empty array, so getters return non-null values until a setter is given
 * null. Setters and getters store and return the same references, so changes made to a returned
 * array are seen by this object. getFormattedDate turns the stored date string into a display line
 * built from TimeUtils day and month names, and getKanalName logs every read.
 */
package com.belneza.kompas.official.models;

import com.belneza.kompas.official.components.TimeUtils;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.google.gson.JsonArray;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

/**
 * This class handles the content of detail data.
 */
public class DetailData {
    private String placeholder,
            slug,
            channel,
            title,
            imageUrl,
            imageCaption,
            summary,
            content,
            source,
            editor,
            shareUrl,
            keywords,
            canonicalUrl,
            videoUrl,
            author,
            label,
            color,
            credit,
            copyright,
            location,
            origin,
            subtitle,
            sectionName,
            date,
            slugUrl,
            nextUrl,
            kanalName,
            prevUrl,
            authorAvatar;

    private JsonArray relatedNews,
            relatedArticles,
            gallery;

    /**
     * Uses the org.json JSONArray type, unlike the three Gson JsonArray fields above, so it cannot
     * be assigned to or from them.
     */
    private JSONArray legacyLinks;

    public DetailData() {
        placeholder = "";
        slug = "";
        channel = "";
        title = "";
        imageUrl = "";
        imageCaption = "";
        summary = "";
        content = "";
        source = "";
        editor = "";
        shareUrl = "";
        keywords = "";
        canonicalUrl = "";
        videoUrl = "";
        author = "";
        label = "";
        color = "";
        credit = "";
        copyright = "";
        location = "";
        origin = "";
        subtitle = "";
        sectionName = "";
        // date must stay non-null because getFormattedDate calls equalsIgnoreCase on it before any
        // other check.
        date = "";
        slugUrl = "";
        relatedNews = new JsonArray();
        relatedArticles = new JsonArray();
        legacyLinks = new JSONArray();
        gallery = new JsonArray();
        nextUrl = "";
        kanalName = "";
        prevUrl = "";
        authorAvatar = "";
    }

    public JsonArray getRelatedNews(){
        return relatedNews;
    }

    public void setRelatedNews(JsonArray relatedNews){
        this.relatedNews = relatedNews;
    }

    public JsonArray getRelatedArticles(){
        return relatedArticles;
    }

    /**
     * Writes relatedArticles even though the parameter is named relatedNews.
     */
    public void setRelatedArticles(JsonArray relatedNews){
        this.relatedArticles = relatedNews;
    }

    public String getSlug(){
        return this.slug;
    }

    public void setSlug(String slug){
        this.slug = slug;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    public String getChannel(){
        return this.channel;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle(){
        return this.title;
    }

    public void setAuthor(String author){
        this.author = author;
    }

    public String getAuthor(){
        return this.author;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public void setImageCaption(String imageCaption){
        this.imageCaption = imageCaption;
    }

    public String getImageCaption(){
        return this.imageCaption;
    }

    public void setSummary(String summary){
        this.summary = summary;
    }

    public String getSummary(){
        return this.summary;
    }

    public void setContent(String content){
        this.content = content;
    }

    public String getContent(){
        return this.content;
    }

    public void setSource(String source){
        this.source = source;
    }

    public String getSource(){
        return this.source;
    }

    public void setDate(String date){
        this.date = date;
    }

    /**
     * Expects date as yyyy-MM-dd HH:mm:ss and returns the day name, a comma, the day number, the
     * short month name, the year, a bar, the 24-hour time and the fixed suffix WIB. For example,
     * 2020-03-05 14:07:00 is a Thursday, so it uses day name index 4, then 05, month name index 2,
     * 2020 and 14:07. Returns an empty string when date equals Global.EMPTY ignoring case, or when
     * it does not parse.
     */
    public String getFormattedDate(){
        StringBuilder sb = new StringBuilder();
        // SimpleDateFormat holds mutable parse state, so each call builds its own instances
        // instead of sharing them.
        SimpleDateFormat fmt = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
        );
        SimpleDateFormat fmt2 = new SimpleDateFormat(
                "dd MMM yyyy"
        );
        SimpleDateFormat fmt3 = new SimpleDateFormat(
                "HH:mm"
        );

        try {
            if(!date.equalsIgnoreCase(Global.EMPTY)){
                // Parsing happens before anything is appended, so a ParseException leaves the
                // builder empty and an empty string is returned after the stack trace is printed.
                Date lDate = fmt.parse(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(lDate);
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
                // gives TimeUtils a zero-based index, with 0 for Sunday.
                sb.append(TimeUtils.getDayName(cal.get(Calendar.DAY_OF_WEEK)-1));
                sb.append(", ");
                // Only the day and year tokens of dd MMM yyyy are kept; the locale-dependent month
                // token in tmp[1] is replaced by the TimeUtils name for Calendar.MONTH, which is
                // zero-based (0 for January).
                String[] tmp = fmt2.format(lDate.getTime()).split(" ");
                String month = TimeUtils.getShortMonthName(cal.get(Calendar.MONTH));
                sb.append(tmp[0]+" "+month+" "+tmp[2]);
                sb.append(" | ");
                // Parse and format both use the default time zone, so the hour and minute printed
                // are the ones in the input string; WIB is appended as text, not computed.
                sb.append(fmt3.format(lDate.getTime()));
                sb.append(" WIB");
            }
        } catch (ParseException e){
            e.printStackTrace();
        }
        return sb.toString();
    }

    public String getDate(){
        return this.date;
    }

    public void setEditor(String editor){
        this.editor = editor;
    }

    public String getShareUrl(){
        return this.shareUrl;
    }

    public void setShareUrl(String shareUrl){
        this.shareUrl = shareUrl;
    }

    public void setKeywords(String keywords){
        this.keywords = keywords;
    }

    public void setCanonicalUrl(String canonicalUrl){
        this.canonicalUrl = canonicalUrl;
    }

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl(){
        return this.videoUrl;
    }

    public void setKanalName(String kanalName){
        this.kanalName = kanalName;
    }

    public String getKanalName(){
        // Each read writes a level-1 log entry with the current value before returning it.
        Logging.setLog(1, "kanal master detail", kanalName, null);
        return this.kanalName;
    }

    public String getLabel(){
        return label;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public String getColor(){
        return color;
    }

    public void setColor(String color){
        this.color = color;
    }

    public String getCredit(){
        return credit;
    }

    public void setCredit(String credit){
        this.credit = credit;
    }

    public void setCopyright(String copyright){
        this.copyright = copyright;
    }

    public String getLocation(){
        return this.location;
    }

    public void setLocation(String location){
        this.location = location;
    }

    public void setOrigin(String origin){
        this.origin = origin;
    }

    public String getSubtitle(){
        return this.subtitle;
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public String getSectionName(){
        return this.sectionName;
    }

    public void setSectionName(String sectionName){
        this.sectionName = sectionName;
    }

    public String getSlugUrl(){
        return this.slugUrl;
    }

    public void setSlugUrl(String slugUrl){
        this.slugUrl = slugUrl;
    }

    public JsonArray getGallery(){
        return gallery;
    }

    public void setGallery(JsonArray gallery){
        this.gallery = gallery;
    }

    public String getNextUrl(){
        return nextUrl;
    }

    public void setNextUrl(String url){
        this.nextUrl = url;
    }

    public String getPrevUrl(){
        return this.prevUrl;
    }

    public void setPrevUrl(String url){
        this.prevUrl = url;
    }

    public String getAuthorAvatar(){
        return authorAvatar;
    }

    public void setAuthorAvatar(String avatar){
        this.authorAvatar = avatar;
    }
}
