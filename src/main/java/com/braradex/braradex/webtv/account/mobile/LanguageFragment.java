/*
 * Shows the app languages in the shared account list layout, with its button and empty text
 * hidden. A LanguageAdapter reports each pick back to this fragment, which then redraws the whole
 * list.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.account.adapter.LanguageAdapter;
import com.braradex.braradex.webtv.account.adapter.OnLanguageChangeListener;

/**
 * The app languages; a pick sets the locale at once (the host applies it when the page is left).
 */
public class LanguageFragment extends Fragment implements OnLanguageChangeListener {

    /**
     * Set in onCreateView, so onLanguageChanged relies on the view having been built first.
     */
    private LanguageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        view.findViewById(R.id.account_list_button).setVisibility(View.GONE);
        view.findViewById(R.id.account_list_empty).setVisibility(View.GONE);
        RecyclerView recycler = view.findViewById(R.id.account_list_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets the languages_array entries, this fragment as its
        // OnLanguageChangeListener and true as its last flag, whose meaning is LanguageAdapter's
        // own.
        adapter = new LanguageAdapter(requireContext(), getResources().getStringArray(R.array.languages_array), this, true);
        recycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onLanguageChanged() {
        // moves the check mark to the language just picked
        adapter.notifyDataSetChanged();
    }
}
