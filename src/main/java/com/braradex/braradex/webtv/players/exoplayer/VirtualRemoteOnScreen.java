package com.braradex.braradex.webtv.players.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braradex.braradex.webtv.R;

/**
 * On-screen remote for touch devices: a row of buttons whose tags hold the key codes they send
 * (volume, home, menu, channel up/down, EPG, lock, subtitles). Every click of a tagged child is
 * handed to the listener.
 */
public class VirtualRemoteOnScreen extends LinearLayout {

    private VirtualRemoteViewClickListener listener;

    public interface VirtualRemoteViewClickListener {
        void onVirtualRemoteViewClicked(View view);
    }

    public VirtualRemoteOnScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.virtual_remote_on_screen, this, true);
        bindClicks(this);
    }

    public void setVirtualRemoteViewClickListener(VirtualRemoteViewClickListener listener) {
        this.listener = listener;
    }

    private void bindClicks(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() != null) {
                child.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onVirtualRemoteViewClicked(v);
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindClicks((ViewGroup) child);
            }
        }
    }
}
