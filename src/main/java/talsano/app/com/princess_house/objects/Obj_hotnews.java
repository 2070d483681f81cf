/*
 * Hot-news item as three strings: language, value and tag, empty by default.
 */
package talsano.app.com.princess_house.objects;

public class Obj_hotnews {


    public String language_hot="";
    public String value_hot="";
    public String tag_hot="";
}
