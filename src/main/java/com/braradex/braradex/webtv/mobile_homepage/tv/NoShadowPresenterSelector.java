/*
 * Supplies one shared ListRowPresenter for every item a Leanback row adapter asks about; that
 * presenter shows a single row with shadows and select effects turned off.
 */
package com.braradex.braradex.webtv.mobile_homepage.tv;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

public class NoShadowPresenterSelector extends PresenterSelector {
    private ListRowPresenter mShadowDisabledRowPresenter = new ListRowPresenter();
    public NoShadowPresenterSelector() {
        // Disable card shadow
        mShadowDisabledRowPresenter.setNumRows(1);
        mShadowDisabledRowPresenter.setShadowEnabled(false);
        // With the select effect off, rows are not dimmed or highlighted as focus moves between
        // them.
        mShadowDisabledRowPresenter.setSelectEffectEnabled(false);
    }
    @Override
    public Presenter[] getPresenters() {
        return new Presenter[] {mShadowDisabledRowPresenter};
    }
    @Override
    public Presenter getPresenter(Object item) {
        return mShadowDisabledRowPresenter;
    }
}
