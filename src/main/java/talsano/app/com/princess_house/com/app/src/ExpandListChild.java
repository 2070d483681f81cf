/*
 * Plain data holder for one child row of an expandable list. It keeps identifier, title, language,
 * link, position and parameter strings, plus category, tag and reference lists. Values are stored
 * and returned as given, with no parsing or checks.
 */
package talsano.app.com.princess_house.com.app.src;

import java.util.ArrayList;

import talsano.app.com.princess_house.objects.Obj_blog_ref;

public class ExpandListChild {
    private String Id;
    private String Title;
    private String Language;
    private String Link;
    private String ExternalURL;
    /**
     * Position is kept as text, so sorting by it needs an explicit parse.
     */
    private String Position;
    private String parameter;
    private String PageGroupItemsLink;
    /**
     * The three lists start empty rather than null, are public, and can also be replaced through
     * their setters. The getters return the same list objects, so changes a caller makes to them
     * show up here.
     */
    public ArrayList<String> category = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<Obj_blog_ref> ReferenceUrl_array = new ArrayList<>();


    public String getExternalURL() {
        return ExternalURL;
    }

    public void setExternalURL(String url) {
        this.ExternalURL = url;
    }
    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String lang) {
        this.Language = lang;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String posn) {
        this.Position = posn;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
    public String getparameter() {
        return parameter;
    }

    public void setparameter(String param) {
        this.parameter = param;
    }

    public String getpagegroup() {
        return PageGroupItemsLink;
    }

    public void setpagegroup(String page) {
        this.PageGroupItemsLink = page;
    }
    public ArrayList<String> getcategory() {
        return category;
    }

    public void setcategory(ArrayList<String> category) {
        this.category = category;
    }
    public ArrayList<String> gettags() {
        return tags;
    }

    public void settags(ArrayList<String> tags) {
        this.tags = tags;
    }
    public ArrayList<Obj_blog_ref> getref() {
        return ReferenceUrl_array;
    }

    /**
     * Stores the given list itself, which may be null and then replaces the empty default.
     */
    public void setref(ArrayList<Obj_blog_ref> refr) {
        this.ReferenceUrl_array= refr;
    }
}
