/*
 * Backs a RecyclerView of stations: each list element is a song row or, when null, a slot for a
 * native ad, and a progress footer follows the last element until hideHeader. Song rows mark the
 * station that matches the sticky ItemSong on EventBus and pass clicks to the listener. Ad views
 * are kept so that destroyNativeAds can free them.
 */
package com.miterex.radiono.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.miterex.radiono.R;
import com.miterex.radiono.SharedPref.Setting;
import com.miterex.radiono.item.ItemSong;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AdapterRadio extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ItemSong> arrayList;
    private final RecyclerItemClickListener listener;
    private final ArrayList<View> arrayListAds = new ArrayList<>();
    private boolean isHeaderVisible = true;

    public AdapterRadio(Context context, ArrayList<ItemSong> arrayList, String type, RecyclerItemClickListener listener) {
        // Kept by reference, so elements the caller adds later appear after a notify.
        this.arrayList = arrayList;
        this.listener = listener;
    }

    // Songs are 0, the footer 1 and ads 1000
    @Override
    public int getItemViewType(int position) {
        // The footer test runs first because position size() has no list element; with 7 elements,
        // position 7 is the footer.
        return isHeader(position) ? 1 : arrayList.get(position) == null ? 1000 : 0;
    }

    @Override
    public int getItemCount() {
        // With the footer shown, 9 elements give 10 rows.
        return isHeaderVisible ? arrayList.size() + 1 : arrayList.size();
    }

    public boolean isHeader(int position) {
        return position == arrayList.size();
    }

    public void hideHeader() {
        isHeaderVisible = false;
        notifyDataSetChanged();
    }

    public int getRealPos(int position, ArrayList<ItemSong> arrayListSongs) {
        // ItemSong does not override equals, so this finds the very same object in the other list,
        // or gives -1 if it is absent.
        return arrayListSongs.indexOf(arrayList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // Song rows are at least 64 dp high: at density 2 that is 128 px.
            view = new TextView(parent.getContext());
            ((TextView) view).setMinHeight((int) (64 * parent.getResources().getDisplayMetrics().density));
        } else if (viewType == 1) {
            view = new ProgressBar(parent.getContext());
        } else {
            view = Setting.isAdmobNativeAd ? new NativeAdView(parent.getContext()) : new NativeAdLayout(parent.getContext());
            // Every ad view created is kept here, recycled or not, for destroyNativeAds.
            arrayListAds.add(view);
        }
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Footer and ad rows need no binding; they stay as they were created.
        if (getItemViewType(position) == 0) {
            ItemSong playing = EventBus.getDefault().getStickyEvent(ItemSong.class);
            TextView textView = (TextView) holder.itemView;
            textView.setText(arrayList.get(position).getTitle());
            textView.setCompoundDrawablesWithIntrinsicBounds(playing != null && playing.getId().equals(arrayList.get(position).getId()) ? R.drawable.ic_playing : 0, 0, 0, 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, so a row that has
                    // shifted since binding reports its current place.
                    listener.onClickListener(arrayList.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            });
        }
    }

    public void destroyNativeAds() {
        for (View view : arrayListAds) {
            if (view instanceof NativeAdView) {
                ((NativeAdView) view).destroy();
            } else {
                ((NativeAdLayout) view).destroy();
            }
        }
    }

    public interface RecyclerItemClickListener {
        void onClickListener(ItemSong item, int position);
    }
}
