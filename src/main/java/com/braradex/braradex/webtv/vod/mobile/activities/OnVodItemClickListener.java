package com.braradex.braradex.webtv.vod.mobile.activities;

import com.braradex.braradex.webtv.network.mvvm.models.Card;

/**
 * Told when an item of a carousel is clicked: the carousel's row, the item's place in the row and
 * the item.
 */
public interface OnVodItemClickListener {
    void OnVodItemClickListener(int VerticalPosition, int HorizontalPosition, Card card);
}
