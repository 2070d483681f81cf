/*
 * Plays the video chosen in the menu in a VideoView under its title. Both values come from globals
 * that Hamburger_menu.open_link sets for a VIDEOS link, so opening this screen another way shows
 * whatever was stored last. The base receiver registered in onCreate is released in onDestroy.
 */
package talsano.app.com.princess_house.com.app.src;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import talsano.app.com.princess_house.R;
import talsano.app.com.princess_house.utils.Utils;

/**
 * Plays the video picked in the menu (Utils.sel_video, Utils.sel_video_url).
 */
public class PH_Videos extends AppBaseActivity {
    TextView txt_video_title;
    VideoView video_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_videos);
        registerBaseActivityReceiver();
        findViewById(R.id.btn_settings).setOnClickListener(new PH_Videos$1(this));
        findViewById(R.id.btn_hamburger).setOnClickListener(new PH_Videos$2(this));
        findViewById(R.id.btn_toast).setOnClickListener(new PH_Videos$3(this));
        findViewById(R.id.btn_close).setOnClickListener(new PH_Videos$4(this));
        txt_video_title = (TextView) findViewById(R.id.txt_video_title);
        video_view = (VideoView) findViewById(R.id.video_view);
        txt_video_title.setText(Utils.sel_video);
        // Playback starts as soon as the URI is set, without waiting for the user.
        video_view.setVideoURI(Uri.parse(Utils.sel_video_url));
        video_view.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterBaseActivityReceiver();
    }
}
