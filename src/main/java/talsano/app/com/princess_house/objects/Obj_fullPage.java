/*
 * Full-page content record that LiteViews_fullpage fills from one Couchbase Lite document; empty
 * strings and empty lists are its defaults.
 */
package talsano.app.com.princess_house.objects;

import java.util.ArrayList;

public class Obj_fullPage {


    public String language_full = "";
    public String value_full = "";
    public String id="";
    public String sequence="";
    public String title="";
    public String type="";
    public String url="";

    /**
     * NextLinks, Categories and Tag land either in these single strings or in the list fields
     * below, depending on whether the document holds a JSON array for them.
     */
    public String next_link_string="";
    public String category_string="";
    public String tag_string="";
    public String border_color="";
    public String InsideBoxColor="";
    public String from_date="";
    public String to_date="";
    public ArrayList<String> category_full = new ArrayList<>();
    public ArrayList<Obj_ReferenceUrl> ref_urls = new ArrayList<>();
    public ArrayList<String> tags_full = new ArrayList<>();
    public ArrayList<Obj_next_link> next_links_full = new ArrayList<>();

    public ArrayList<Obj_value_full_page> val_list = new ArrayList<>();

}
