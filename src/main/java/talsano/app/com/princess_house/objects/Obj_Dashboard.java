/*
 * Mutable dashboard entry with empty-string defaults, holding text, colours, dates, priority and
 * list fields for categories, tags and links.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_Dashboard {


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
    public String from_date ="";
    public String to_date ="";
    public String published_on ="";
    public String priority="";

    public String f_date="";

    public ArrayList<String> category=new ArrayList<>();
    /**
     * Plain Obj_next_link records (Id, Link, Title); nextBlogPostLinks holds Obj_blogpost entries
     * that also carry their own tags and categories.
     */
    public ArrayList<Obj_next_link> next_links=new ArrayList<>();
    public ArrayList<Obj_blogpost> nextBlogPostLinks=new ArrayList<>();

     public ArrayList<String> tags=new ArrayList<>();

}
