/*
 * Calls onLoadMore with the next page number as a grid nears its end, using the item count so that
 * it fires once per growth.
 */
package com.miterex.radiono.Utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private final GridLayoutManager layoutManager;
    private int currentPage = 1, previousTotalItemCount = 0;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // The next page, once under 5 items are left below, once per item count
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // With 10 items and last visible position 6, 6 + 5 = 11 > 10, so page 2 loads; if that
        // load adds nothing, the count stays 10 and no further page is asked for.
        if (totalItemCount != previousTotalItemCount && layoutManager.findLastVisibleItemPosition() + 5 > totalItemCount) {
            previousTotalItemCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
