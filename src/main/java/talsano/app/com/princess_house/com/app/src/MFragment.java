package talsano.app.com.princess_house.com.app.src;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import talsano.app.com.princess_house.utils.Utils;

/**
 * A web view of Utils.sel_special_value. Its local URLs (http://localhost/...) are answered from the
 * database by MFragment$1; an outside link opens the browser after a touch.
 */
public class MFragment extends Fragment {
    boolean user_interation = false;
    String mime_type = "text/html";
    WebView web_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        web_view = new WebView(getActivity());
        web_view.setWebViewClient(new MFragment$1(this));
        web_view.setOnTouchListener(new MFragment$2(this));
        web_view.loadDataWithBaseURL("http://localhost/", Utils.sel_special_value, "text/html", "UTF-8", null);
        return web_view;
    }

    void display() {
        mime_type = Utils.mime_type;
        web_view.setVisibility(View.VISIBLE);
    }
}
