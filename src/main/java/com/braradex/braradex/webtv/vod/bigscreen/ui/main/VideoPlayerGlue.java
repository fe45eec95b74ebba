/*
 * Extends the leanback transport glue for an ExoPlayer adapter with ten-second rewind and
 * fast-forward buttons, plus up to three optional buttons for captions, audio and video tracks.
 * The constructor builds every action, and onCreatePrimaryActions adds the ones the flags allow
 * after the superclass's own actions. A click on one of this class's actions goes to
 * dispatchAction, which either seeks the player itself or forwards caption, audio and video clicks
 * to the OnActionClickedListener. Any other action falls through to the superclass.
 */
package com.braradex.braradex.webtv.vod.bigscreen.ui.main;

import android.content.Context;

import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;
import com.braradex.braradex.webtv.R;

import java.util.concurrent.TimeUnit;

public class VideoPlayerGlue extends PlaybackTransportControlGlue<LeanbackPlayerAdapter> {
    /**
     * 10,000 milliseconds, the step used by rewind and fastForward.
     */
    private static final long TEN_SECONDS = TimeUnit.SECONDS.toMillis(10);
    private PlaybackControlsRow.ThumbsUpAction mThumbsUpAction;
    private PlaybackControlsRow.ThumbsDownAction mThumbsDownAction;
    private PlaybackControlsRow.RepeatAction mRepeatAction;
    private PlaybackControlsRow.ClosedCaptioningAction mClosedCaptioningAction;
    /**
     * The audio and video buttons reuse the caption action class and only get their own icons, so
     * they are told apart from captions by reference, not by type.
     */
    private PlaybackControlsRow.ClosedCaptioningAction mAudioAction;
    private PlaybackControlsRow.ClosedCaptioningAction mVideoAction;
    private PlaybackControlsRow.RewindAction mRewindAction;
    private PlaybackControlsRow.FastForwardAction mFastForwardAction;
    private PlaybackControlsRow.SkipNextAction mSkipNextAction;
    private PlaybackControlsRow.SkipPreviousAction mSkipPreviousAction;
    private final OnActionClickedListener mActionListener;
    /**
     * Read and unboxed in onCreatePrimaryActions, so they must be non-null.
     */
    private Boolean showCC;
    private Boolean showAudio;
    private Boolean showVideo;

    public VideoPlayerGlue(Context context, LeanbackPlayerAdapter playerAdapter,
                           OnActionClickedListener actionListener, Boolean showCC, Boolean showAudio, Boolean showVideo) {
        super(context, playerAdapter);
        mActionListener = actionListener;
        this.showCC = showCC;
        this.showAudio = showAudio;
        this.showVideo = showVideo;

        mSkipPreviousAction = new PlaybackControlsRow.SkipPreviousAction(context);
        mSkipNextAction = new PlaybackControlsRow.SkipNextAction(context);
        mFastForwardAction = new PlaybackControlsRow.FastForwardAction(context);
        mRewindAction = new PlaybackControlsRow.RewindAction(context);
        mThumbsUpAction = new PlaybackControlsRow.ThumbsUpAction(context);
        // Both thumbs actions start on their outline icon.
        mThumbsUpAction.setIndex(PlaybackControlsRow.ThumbsAction.INDEX_OUTLINE);
        mThumbsDownAction = new PlaybackControlsRow.ThumbsDownAction(context);
        mThumbsDownAction.setIndex(PlaybackControlsRow.ThumbsAction.INDEX_OUTLINE);
        mRepeatAction = new PlaybackControlsRow.RepeatAction(context);
        mClosedCaptioningAction = new PlaybackControlsRow.ClosedCaptioningAction(context);
        mAudioAction = new PlaybackControlsRow.ClosedCaptioningAction(context);
        mAudioAction.setIcon(context.getResources().getDrawable(R.drawable.exoplayer_audio_button));
        mVideoAction = new PlaybackControlsRow.ClosedCaptioningAction(context);
        mVideoAction.setIcon(context.getResources().getDrawable(R.drawable.exoplayer_video_button));
    }

    @Override
    protected void onCreatePrimaryActions(ArrayObjectAdapter primaryActionsAdapter) {
        // The superclass adds its primary actions first, so rewind and fast-forward follow them.
        super.onCreatePrimaryActions(primaryActionsAdapter);
        primaryActionsAdapter.add(mRewindAction);
        primaryActionsAdapter.add(mFastForwardAction);
        if (showCC)
            primaryActionsAdapter.add(mClosedCaptioningAction);

        if (showAudio) {
            primaryActionsAdapter.add(mAudioAction);
        }

        if (showVideo) {
            primaryActionsAdapter.add(mVideoAction);
        }
    }

    /**
     * Refreshes the audio button in the primary row, or appends it if absent; the controls row
     * must already exist, since getControlsRow() is dereferenced.
     */
    public void notifyAudioAction() {
        notifyActionChanged(mAudioAction,
                (ArrayObjectAdapter) getControlsRow().getPrimaryActionsAdapter());
    }

    @Override
    protected void onCreateSecondaryActions(ArrayObjectAdapter secondaryActionsAdapter) {
        super.onCreateSecondaryActions(secondaryActionsAdapter);
    }

    @Override
    public void onActionClicked(Action action) {
        // Actions this class owns are matched by reference and handled here; any other action goes
        // to the superclass.
        if (shouldDispatchAction(action)) {
            dispatchAction(action);
            return;
        }
        // Super class handles play/pause and skip actions.
        super.onActionClicked(action);
    }

    // Should dispatch actions that the super class does not supply callbacks for.
    private boolean shouldDispatchAction(Action action) {
        return action == mRewindAction
                || action == mFastForwardAction
                || action == mThumbsDownAction
                || action == mThumbsUpAction
                || action == mRepeatAction
                || action == mClosedCaptioningAction
                || action == mAudioAction
                || action == mVideoAction;
    }

    private void dispatchAction(Action action) {
        // Primary actions are handled manually.
        if (action == mRewindAction) {
            rewind();
        } else if (action == mFastForwardAction) {
            fastForward();
        } else if (action == mClosedCaptioningAction) {
            mActionListener.onClosedCaptionsClicked();
        } else if (action == mAudioAction) {
            mActionListener.onAudioClicked();
        } else if (action == mVideoAction) {
            mActionListener.onVideoClicked();
        } else if (action instanceof PlaybackControlsRow.MultiAction) {
            PlaybackControlsRow.MultiAction multiAction = (PlaybackControlsRow.MultiAction) action;
            multiAction.nextIndex();
            // Notify adapter to call bind() to update Actions on PlaybackControlsRow.
            notifyActionChanged(multiAction,
                    (ArrayObjectAdapter) getControlsRow().getSecondaryActionsAdapter());
        }

    }

    /**
     * Refreshes one item when the action is in the adapter and appends it otherwise; a null
     * adapter is ignored.
     */
    private void notifyActionChanged(
            PlaybackControlsRow.MultiAction action, ArrayObjectAdapter adapter) {
        if (adapter != null) {
            int index = adapter.indexOf(action);
            if (index >= 0) {
                adapter.notifyArrayItemRangeChanged(index, 1);
            } else {
                adapter.add(action);
            }
        }
    }

    public void rewind() {
        // Clamped at zero: from 4,000 ms the target is -6,000, so the seek goes to 0.
        long newPosition = getCurrentPosition() - TEN_SECONDS;
        newPosition = (newPosition < 0) ? 0 : newPosition;
        getPlayerAdapter().seekTo(newPosition);
    }

    public void fastForward() {
        // Skipped when the duration is below zero. Otherwise the target is clamped to the
        // duration: at 55,000 ms of a 60,000 ms video, the target 65,000 becomes 60,000.
        if (getDuration() > -1) {
            long newPosition = getCurrentPosition() + TEN_SECONDS;
            newPosition = (newPosition > getDuration()) ? getDuration() : newPosition;
            getPlayerAdapter().seekTo(newPosition);
        }
    }

    @Override
    public void next() {

    }

    @Override
    public void previous() {

    }

    /**
     * Implemented by the host to react to the caption, audio and video buttons; the glue only
     * forwards the click.
     */
    public interface OnActionClickedListener {
        void onClosedCaptionsClicked();

        void onAudioClicked();

        void onVideoClicked();
    }
}
