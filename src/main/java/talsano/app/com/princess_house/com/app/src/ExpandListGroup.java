/*
 * Plain data holder for one group of an expandable list: its id, title, language, link, position
 * and parameter strings, and its child items. Values are stored and returned unchanged.
 */
package talsano.app.com.princess_house.com.app.src;

import java.util.ArrayList;

public class ExpandListGroup {
    private String externalURL;

    private String Id;
    private String language;
    private String link;
    private String position;
    private String title;
    private String parameter;
    /**
     * Items has no initial value, so getItems returns null until setItems has been called.
     */
    private ArrayList<ExpandListChild> Items;

    public String getExternalURL() {
        return externalURL;
    }

    public String getId() {
        return Id;
    }

    public String getlanguage() {
        return language;
    }

    public String getlink() {
        return link;
    }

    /**
     * getpos and setpos hold the position as text.
     */
    public String getpos() {
        return position;
    }

    public String gettitle() {
        return title;
    }

    public String getparameter() {return parameter;}
    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }
    public void setId(String id) {
        this.Id = id;
    }
    public void setlanguage(String language) {
        this.language = language;
    }
    public void setlink(String link) {
        this.link = link;
    }
    public void setpos(String position) {
        this.position = position;
    }
    public void settitle(String title) {
        this.title = title;
    }
    public void setparameter(String parameter) {
        this.parameter = parameter;}
    public ArrayList<ExpandListChild> getItems() {
        return Items;
    }

    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public void setItems(ArrayList<ExpandListChild> items) {
        Items = items;
    }
}
