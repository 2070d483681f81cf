/*
 * Shows a fixed acceptable-use policy as formatted text with a tappable link on a full-screen
 * activity. onCreate does all the work once. It colours the system bars on newer devices, clears
 * the shared selected-blog text in Utils, and wires the background image and the close button to
 * listener objects. It then picks a background drawable from the API level and connectivity and
 * renders the inline HTML policy into the text view. Nothing is reloaded later, so the content
 * stays as built at creation.
 */
package talsano.app.com.princess_house.com.app.src;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

public class Acceptable_user_policies extends Activity implements View.OnClickListener
{
    /**
     * View references are filled from the layout in onCreate. They stay null until setContentView
     * and findViewById have run, so nothing may use them earlier.
     */
    Button btn_close;
    TextView header_text,login_link,btn_policy;
    /**
     * Raw HTML markup for the policy; it is read only once, when onCreate converts it into styled
     * text.
     */
    String policyText;
    TextView text;
    /**
     * Despite its name this is an ImageView: it holds the background drawable and is also a tap
     * target that closes the screen.
     */
    ImageView base_layout;
    RelativeLayout mainscreen_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acceptable_user_policies);
        // setStatusBarColor and setNavigationBarColor exist only from API 21 (LOLLIPOP), so the
        // inner check is the one that decides; on older devices the bars keep the theme colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    // Both bars get the same green resource colour, read through the theme-less
                    // Resources.getColor(int).
                    getWindow().setStatusBarColor(getResources().getColor(R.color.bg_color_green));
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_color_green));
                }
            }
        // Utils.sel_blog_item is static state shared with the article screens. Resetting it to
        // empty here means Article shows an empty body text until something sets it again.
        Utils.sel_blog_item = "";
        header_text = (TextView)findViewById(R.id.item_txt);
        base_layout = (ImageView) findViewById(R.id.base_layout);
        btn_close = (Button)findViewById(R.id.btn_close);
        text = (TextView)findViewById(R.id.text);
        mainscreen_bg = (RelativeLayout) findViewById(R.id.l1);
        // Tapping the background image finishes the activity through a listener that holds this
        // activity; the close button gets its own listener class on the next line.
        base_layout.setOnClickListener(new AcceptableUserPoliciesFinishListener(Acceptable_user_policies.this));
        btn_close.setOnClickListener(new AcceptableUserPoliciesCloseListener(Acceptable_user_policies.this));
        // The policy is HTML built by string concatenation, and editing the text means editing
        // this markup. The embedded newlines and indentation are ordinary whitespace to
        // Html.fromHtml, so visible breaks come from the p and list tags.
        policyText = "<p class='MsoNormal'><b>Acme Home Acceptable Use Policy </b>\n" +
                "</p>\n" +
                " \n" +
                "<p class='MsoNormal'>Your use of the Acme Home websites (<span style='color:#cf0046;text-decoration:none;text-underline:none'><a" +
                " href='http://acmehome.example'><span style='color:#1154CC'>acmehome.example</span></a>" +
                "</span>) is subject to your compliance with these terms</p>\n" +
                " \n" +
                "<p class='MsoNormal'>Users posting, transmitting or linking to content that is profane, defamatory or violates \n" +
                "existing laws or regulations are subject to having their user account terminated. We at Acme\n" +
                "Home, reserve the sole discretion to determine at any time whether any content uploaded to the\n" +
                "site URL by users violates these terms.</p>\n" +
                " \n" +
                "<p class='MsoNormal'>As the Associate of Acme Holdings</p>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>I am at least 18 years of age or have parental consent to\n" +
                "  participate in this opportunity;</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>I am not a current Acme Home customer, Manager/Consultant,\n" +
                "  Advisory Manager, Personal Expander or Recruiting Expander; and</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>I am not required to use this data for a marketing company other\n" +
                "  than Acme Home.</li>\n" +
                " </ul>\n" +
                " \n" +
                "<p class='MsoNormal'>Website User must</p>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                "\t <li class='MsoListParagraph'>Use the Results only for lead - generation.</li>\n" +
                "\t <li class='MsoListParagraph'>Treat all participants in the sweepstakes with respect. Unless participants\n" +
                "  specifically request to be contacted about that particular impulsive\n" +
                "  decision- this includes not following up with those who ask not to be\n" +
                "  contacted regarding a particular issue that they might have. For those\n" +
                "  participants who ask to be removed, please put on a list separate\n" +
                "  from the Acme Home mail stash.</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                "\t <li class='MsoListParagraph'>Comply with the Can - Spam Act of 2003 when initiating any\n" +
                "  communication (both electronic and postal mail)</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>Agree to indemnify and hold harmless Acme Home\n" +
                "  Group and Example Events, Inc. and related persons\n" +
                "  or entities from any and all liabilities, losses and damages claimed\n" +
                "  related to the sweepstakes based in whole or in part on Users actions,\n" +
                "  misconduct or reckless behavior.</li>\n" +
                " </ul>\n" +
                " \n" +
                "<p class='MsoNormal'>Website User is expressly forbidden to:</p>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>Share, re-sell, sub-let or otherwise distribute the lead data to ANY\n" +
                "  person(s) or company(s) other than Acme Home (for ANY reason\n" +
                "  whatsoever) without the express consent of Acme Home,</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>Use the lead data to solicit any business for any company other\n" +
                "  than Acme Home.</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>Use the lead data from the sweepstakes to target solicitations\n" +
                "  falsely on behalf of Acme Home when not associated with Acme\n" +
                "  Home</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                " <li class='MsoListParagraph'>Use the lead data to harass anyone for any reason. Persistent\n" +
                "  following up after repeated rejections or requests to be removed from a\n" +
                "  list or database will NOT be tolerated.</li>\n" +
                " </ul>\n" +
                " \n" +
                "<ul type='disc'>\n" +
                "\t <li class='MsoListParagraph'>Manipulate or otherwise alter in any form contact or demographic\n" +
                "  information from the sweepstakes website</li>\n" +
                " </ul>\n" +
                " \n" +
                "<p class='MsoNormal'>Breach of this license - or of these Terms of Use constitutes grounds for the Customer's immediate termination of all rights under this license. If the\n" +
                "customer's license is terminate based on this violation, then all instance of the Website URL\n" +
                "website URL will be immediately terminated .Thank you for your prompt attention to ensuring\n" +
                "that Website User meets these guidelines.<span style='font-family:Arial'></span></p>";
            // The background depends on the connection: on API 21 and above with no connection it
            // uses one drawable, otherwise the splash image. Because of the short-circuit &&,
            // isOnline is only called on API 21 and above.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && !Utils.isOnline(Acceptable_user_policies.this)){
                base_layout.setImageResource(R.drawable.forgot_screen_bg_m);
            }
            else {
                base_layout.setImageResource(R.drawable.splash_bg);
            }
        // Html.fromHtml turns the markup into styled text with a URL span for the anchor; wrapping
        // it in a SpannableString gives the text view a spannable copy to display.
        Spannable s = new SpannableString(Html.fromHtml(policyText));
        text.setText(s);
        // Without LinkMovementMethod the anchor would be drawn as a link, but tapping it would not
        // open the URL.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Lets the activity itself act as a click listener that finishes the screen. onCreate
     * registers separate listener objects instead, so this runs only where a view is given this
     * activity as its listener.
     */
    @Override
    public void onClick(View v) {

        finish();

    }
}
