/*
 * Shows the most-viewed radio items in a paged list that grows as the user scrolls, with native-ad
 * slots mixed in and playback started on tap. Loading starts through nemosofts.loadData, whose
 * listener calls getData; each page is fetched with LoadSongs and appended to two lists.
 * arrayList_home feeds the adapter and holds null entries as ad slots, while arrayListTemp holds
 * only songs and becomes the play queue. page_home, isOver_home and isScroll_home carry paging
 * state between calls, and setAdapter builds the adapter on the first load and only refreshes it
 * after that.
 */
package com.miterex.radiono.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nemosofts.lic.Listener.InterClickListener;
import com.nemosofts.lic.Nemosofts;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.miterex.radiono.Adapter.AdapterRadio;
import com.miterex.radiono.Methods.Methods;
import com.miterex.radiono.R;
import com.miterex.radiono.SharedPref.Setting;
import com.miterex.radiono.Utils.EndlessRecyclerViewScrollListener;
import com.miterex.radiono.asyncTask.LoadSongs;
import com.miterex.radiono.interfaces.InterAdListener;
import com.miterex.radiono.interfaces.SongsListener;
import com.miterex.radiono.item.ItemSong;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Most_Activity extends BaseActivity {

    /**
     * arrayList_home is the adapter's list, with null entries marking ad slots; arrayListTemp has
     * the same songs without nulls and is copied into the play queue.
     */
    private ArrayList<ItemSong> arrayList_home, arrayListTemp;
    private LoadSongs loadSongs_home;
    /**
     * Static and public so the span lookup and callbacks can reach it; it is null until the first
     * page loads and again after onDestroy.
     */
    public static AdapterRadio adapter_home;
    private RecyclerView rv;
    private GridLayoutManager grid_home;
    private ProgressBar progressBar_home;
    /**
     * isScroll_home switches setAdapter from building a new adapter to notifying the existing one;
     * isOver_home stops further page requests.
     */
    private Boolean isScroll_home = false, isOver_home = false;
    /**
     * nativeAdPos is the number of songs between ad slots, taken from the AdMob or Facebook
     * setting in onCreate.
     */
    private int page_home = 1, nativeAdPos = 0;
    private String errr_msg;
    private FrameLayout frameLayout;
    private FloatingActionButton fab;
    Nemosofts nemosofts;
    Methods methods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_radio, contentFrameLayout);

        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        toolbar.setTitle(getString(R.string.most));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The dark-mode and colored-toolbar cases use the same back icon; only the plain toolbar
        // gets the alternate drawable.
        if (Setting.Dark_Mode){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        }else if (Setting.ToolBar_Color){
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        }else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp2);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Methods receives this listener when it is built, and this is where playback starts; item
        // taps in setAdapter go through methods.showInter with the adapter position.
        methods = new Methods(this, new InterAdListener() {
            @Override
            public void onClick(int position, String type) {

                // The adapter's getRealPos gets the clicked position and the ad-free list, and its
                // result becomes playPos into the queue copied from arrayListTemp.
                int pos = adapter_home.getRealPos(position, arrayListTemp);

                Setting.Radio = "radio";
                // The shared play queue is replaced with this screen's songs, so playPos must
                // index arrayListTemp and not the list that contains ad slots.
                Setting.arrayList_play.clear();
                Setting.arrayList_play.addAll(Most_Activity.this.arrayListTemp);
                Setting.playPos = pos;
                Setting.addedFrom = "most";
                Setting.isNewAdded =true;
                Intent intent = new Intent(Most_Activity.this, PlayService.class);
                PlayService.createInstance().initialize(Most_Activity.this);
                intent.setAction("action.PLAY");
                startService(intent);
            }
        });

        // The only used callback is onClick, which runs getData; loadData("") on this object is
        // both the first load and the retry action.
        nemosofts = new Nemosofts(Most_Activity.this, new InterClickListener() {
            @Override
            public void onClick(String flag) {
                getData();
            }

            @Override
            public void onEnd(Boolean status, String verifyStatus, String message, String packageName) { /* Unused */ }
        });

        if (Setting.isAdmobNativeAd){
            nativeAdPos = Setting.admobNativeShow;
        }else if (Setting.isFBNativeAd){
            nativeAdPos = Setting.fbNativeShow;
        }

        fab = findViewById(R.id.fab);
        frameLayout = findViewById(R.id.fl_empty);
        arrayList_home = new ArrayList<>();
        arrayListTemp = new ArrayList<>();
        progressBar_home = findViewById(R.id.load_video);
        rv = findViewById(R.id.recycler);
        rv.setHasFixedSize(true);
        grid_home = new GridLayoutManager(this, 1);
        // In grid mode songs take one of two columns; the span lookup below makes ads and the
        // header fill the whole row.
        if (Setting.My_layut_type.equals("grid_view")){
            grid_home.setSpanCount(2);
        }else {
            grid_home.setSpanCount(1);
        }
        grid_home.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Ads (view type 1000 and up) and the header take the full row
                if (adapter_home.getItemViewType(position) < 1000 && !adapter_home.isHeader(position)) {
                    return 1;
                }
                return grid_home.getSpanCount();
            }
        });
        rv.setLayoutManager(grid_home);

        rv.addOnScrollListener(new EndlessRecyclerViewScrollListener(grid_home) {
            @Override
            public void onLoadMore(final int current_page, int totalItemsCount) {

                // postDelayed with zero delay still runs getData on a later pass of the main loop,
                // outside the scroll callback. Setting isScroll_home first makes setAdapter
                // refresh the adapter instead of replacing it, which keeps the scroll position.
                if (!isOver_home) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isScroll_home = true;
                            getData();
                        }
                    }, 0);
                } else {
                    // Once paging is over the adapter's header is hidden; exceptions are caught
                    // and printed because the adapter may not exist yet.
                    try {
                        adapter_home.hideHeader();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button that jumps back to the top appears only after more than six items
                // have scrolled past.
                if (grid_home.findFirstVisibleItemPosition() > 6){
                    fab.show();
                }else {
                    fab.hide();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv.smoothScrollToPosition(0);
            }
        });

        nemosofts.loadData("");

        LinearLayout adContainer = findViewById(R.id.adView_radio);
        methods.showBannerAd(adContainer);
    }

    private void getData() {

        // Without a network no request is made, and setEmpty shows the internet error layout.
        if (methods.isNetworkAvailable()) {

            loadSongs_home = new LoadSongs(new SongsListener() {
                @Override
                public void onStart() {
                    // The spinner shows only for the first page; later pages load under the items
                    // already on screen.
                    if (arrayList_home.size() == 0) {
                        progressBar_home.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onEnd(String success, String verifyStatus, String message, ArrayList<ItemSong> arrayListSongs) {

                    if (Most_Activity.this != null) {
                        // "1" means the request succeeded; verifyStatus "-1" opens the
                        // verification dialog instead of showing data.
                        if (success.equals("1")) {

                            if (!verifyStatus.equals("-1")) {

                                // An empty page ends paging. setEmpty still keeps the list visible
                                // if earlier pages filled it.
                                if (arrayListSongs.size() == 0) {
                                    isOver_home = true;
                                    try {
                                        adapter_home.hideHeader();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    errr_msg = getString(R.string.err_no_songs_found);
                                    setEmpty();
                                } else {
                                    arrayListTemp.addAll(arrayListSongs);
                                    for(int i=0 ; i<arrayListSongs.size(); i++) {
                                        arrayList_home.add(arrayListSongs.get(i));
                                        if (Setting.isAdmobNativeAd || Setting.isFBNativeAd) {
                                            // newItemsCount is the number of songs added since the
                                            // last ad slot. With nativeAdPos 3 and seven new songs
                                            // on an empty list, slots go after songs 3 and 6,
                                            // giving s s s null s s s null s. No slot follows a
                                            // page's last song, so counting carries over into the
                                            // next page.
                                            int tmpLastAdPosition = arrayList_home.lastIndexOf(null);
                                            int newItemsCount = (arrayList_home.size() - (tmpLastAdPosition + 1));
                                            if (newItemsCount % nativeAdPos == 0 && arrayListSongs.size() - 1 != i) {
                                                arrayList_home.add(null);
                                            }
                                        }
                                    }
                                    // Paging stops after page 6 loads; until then page_home moves
                                    // on to the next page for the next request.
                                    if (page_home == 6) {
                                        isOver_home = true;
                                    } else {
                                        page_home = page_home + 1;
                                    }
                                    progressBar_home.setVisibility(View.INVISIBLE);
                                    frameLayout.setVisibility(View.GONE);
                                    rv.setVisibility(View.VISIBLE);
                                    setAdapter();
                                }
                            } else {
                                methods.getVerifyDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else {
                            errr_msg = getString(R.string.err_server);
                            setEmpty();
                        }
                    }
                }
            }, methods.getAPIRequest("most_viewed", page_home,"","","", "","","","","", "","","","","", "","","", null));
            loadSongs_home.execute();
        } else {
            errr_msg = getString(R.string.err_internet_not_conn);
            setEmpty();
        }
    }

    /**
     * The first call builds the adapter over arrayList_home; when isScroll_home is set, the same
     * list has grown in place and only needs a full refresh.
     */
    public void setAdapter() {
        if (!isScroll_home) {
            adapter_home = new AdapterRadio(this, arrayList_home, "radio", new AdapterRadio.RecyclerItemClickListener() {
                @Override
                public void onClickListener(ItemSong item, int position) { methods.showInter(position, ""); }
            });
            rv.setAdapter(adapter_home);
        } else {
            adapter_home.notifyDataSetChanged();
        }
    }

    private void setEmpty() {

        // A failure after items have loaded leaves the list showing and adds no error view.
        if (arrayList_home.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            progressBar_home.setVisibility(View.INVISIBLE);
            frameLayout.setVisibility(View.GONE);
        } else {
            progressBar_home.setVisibility(View.INVISIBLE);
            rv.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            // Old error views are removed first so repeated failures don't stack layouts in the
            // frame.
            frameLayout.removeAllViews();
            View view;
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is chosen by comparing errr_msg with the three known error strings; any
            // other message falls back to the no-data layout and text.
            if (errr_msg.equals(getString(R.string.err_no_songs_found))){
                view = layoutInflater.inflate(R.layout.layout_err_nodata, null);
            }else if (errr_msg.equals(getString(R.string.err_internet_not_conn))){
                view = layoutInflater.inflate(R.layout.layout_err_internet, null);
            }else if (errr_msg.equals(getString(R.string.err_server))){
                view = layoutInflater.inflate(R.layout.layout_err_server, null);
            }else {
                errr_msg = getString(R.string.err_no_songs_found);
                view = layoutInflater.inflate(R.layout.layout_err_nodata, null);
            }
            TextView tv = view.findViewById(R.id.tv_empty_msg);
            tv.setText(errr_msg);
            View btn = view.findViewById(R.id.btn_empty_try);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes through nemosofts.loadData again, so it takes the same path as
                    // the first load and the same page_home.
                    nemosofts.loadData("");
                }
            });
            frameLayout.addView(view);
        }
    }

    @Override
    public void onDestroy() {
        // Native ads are destroyed before the static reference is cleared, so later callbacks see
        // null.
        if (adapter_home != null) {
            adapter_home.destroyNativeAds();
            adapter_home = null;
        }
        super.onDestroy();
    }

    /**
     * A sticky EventBus subscription gets the last posted ItemSong right away when registered, and
     * every later one on the main thread; each one refreshes the whole list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(ItemSong itemSong) {
        if (adapter_home != null) {
            adapter_home.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {

        // Back first collapses an expanded sliding panel, and only leaves the screen when the
        // panel is not expanded.
        if (mLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

}
