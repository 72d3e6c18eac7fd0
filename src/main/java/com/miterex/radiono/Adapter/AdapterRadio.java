package com.miterex.radiono.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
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

    private static final int VIEW_SONG = 0, VIEW_PROG = 1, VIEW_AD = 1000;

    private final Context context;
    private final ArrayList<ItemSong> arrayList;
    private final RecyclerItemClickListener listener;
    private final ArrayList<View> arrayListAds = new ArrayList<>();
    private boolean isHeaderVisible = true;

    public AdapterRadio(Context context, ArrayList<ItemSong> arrayList, String type, RecyclerItemClickListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return VIEW_PROG;
        }
        return arrayList.get(position) == null ? VIEW_AD : VIEW_SONG;
    }

    @Override
    public int getItemCount() {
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
        return arrayListSongs.indexOf(arrayList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_SONG) {
            view = LayoutInflater.from(context).inflate(R.layout.row_radio, parent, false);
        } else if (viewType == VIEW_PROG) {
            view = new ProgressBar(context);
        } else {
            view = Setting.isAdmobNativeAd ? new NativeAdView(context) : new NativeAdLayout(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            arrayListAds.add(view);
        }
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_SONG) {
            ItemSong playing = EventBus.getDefault().getStickyEvent(ItemSong.class);
            boolean isPlaying = playing != null && playing.getId().equals(arrayList.get(position).getId());
            ((TextView) holder.itemView.findViewById(R.id.tv_radio_title)).setText(arrayList.get(position).getTitle());
            holder.itemView.findViewById(R.id.tv_radio_playing).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
