package talsano.app.com.princess_house.com.app.src;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import talsano.app.com.princess_house.utils.LiteViews;

class MFragment$1 extends WebViewClient
{

	/**
	 * Called off the UI thread for each WebView request; returning null lets the WebView load the
	 * URL itself.
	 */
	public WebResourceResponse shouldInterceptRequest(WebView view, String url)
	{
		// Local requests are answered from LiteViews; other links open externally after a user touch
		WebResourceResponse wb=null;
		if(!url.contains("http://localhost"))
		{
			// Only a request that follows a touch opens the external browser, and the flag is
			// cleared afterwards so later loads are not redirected.
			if(fragment.user_interation)
			{


				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				fragment.startActivity(browserIntent);
				fragment.getActivity().finish();

				wb = getCssWebResourceResponseFromString(new byte[0]);
				fragment.user_interation=false;
			}
		}

		else
		{

			String s = url.replace("http://localhost", "");
			// Each request keeps its own bytes, as the WebView may ask for several at once.
			byte[] sbis = null;
			try
			{
				LiteViews lite_obj = new LiteViews();
				sbis = lite_obj.get_response(s);

				// display() works on views, so it is posted to the UI thread rather than called
				// here.
				fragment.getActivity().runOnUiThread(new MFragment$1$1(this));


			} catch (UnsupportedEncodingException e)
			{
				// A toast needs the UI thread, so it is posted there, as display() is.
				fragment.getActivity().runOnUiThread(new MFragment$1$2(this));
				e.printStackTrace();
			}
			if (sbis != null && !sbis.equals(""))
			{
				wb = getCssWebResourceResponseFromString(sbis);
				Log.e("Web Resource Response", ""+wb);
			}

		}
		return wb;
	}

	private WebResourceResponse getCssWebResourceResponseFromString(byte[] sb)
	{
		return getUtf8EncodedCssWebResourceResponse(new ByteArrayInputStream(sb));
	}



	private WebResourceResponse getUtf8EncodedCssWebResourceResponse(InputStream data)
	{
		// Every response uses the fragment's mime_type, whatever the requested path.
		return new WebResourceResponse(fragment.mime_type, "UTF-8", data);
	}

	MFragment$1(MFragment fragment)
	{
		this.fragment = fragment;

	}

	final MFragment fragment;


}
