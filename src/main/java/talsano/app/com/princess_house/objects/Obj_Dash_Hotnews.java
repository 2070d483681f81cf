/*
 * Mutable record for one hot-news entry: its strings default to empty rather than null, and three
 * string lists hold categories, next links and tags.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_Dash_Hotnews {


    public  String language="";
    public  String value="";
    public  String id="";
    public  String sequence="";
    public  String title="";
    public  String type="";
    public  String url="";

    public  String next_link_string="";
    public  String category_string="";
    public  String tag_string="";
    public  String border_color="";
    public  String InsideBoxColor="";
    public String published_on ="";
    public String from_date ="";
    public String to_date ="";

    public ArrayList<String> category_hot_news=new ArrayList<>();
    public ArrayList<String> next_links_hot_news=new ArrayList<>();
    public ArrayList<String> tags_hot_news=new ArrayList<>();


}
