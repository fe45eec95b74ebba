package com.braradex.braradex.webtv.account.mobile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.braradex.braradex.webtv.R;

/**
 * The account menu: one line per entry of personal_activity_menu_items ("Title:page"). A tap hands
 * the entry's position to the host activity, which opens the page; the POSITION argument opens one
 * at once.
 */
public class MenuFragment extends Fragment {

    /** Argument: the position of a page to open at once (the TV account menu's choice). */
    public static final String POSITION = "position";

    public interface onItemSelectedListener {
        void onItemSelected(int position);
    }

    private onItemSelectedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof onItemSelectedListener)) {
            throw new ClassCastException(context + " must implement MenuFragment.onItemSelectedListener");
        }
        listener = (onItemSelectedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_menu, container, false);
        String[] items = getResources().getStringArray(R.array.personal_activity_menu_items);
        String[] titles = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            titles[i] = items[i].split(":")[0];
        }
        ListView list = view.findViewById(R.id.account_menu_list);
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.account_menu_item, R.id.account_menu_title, titles));
        list.setOnItemClickListener((parent, v, position, id) -> listener.onItemSelected(position));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(POSITION)) {
            int position = getArguments().getInt(POSITION);
            // once: Back from the page shows the menu
            getArguments().remove(POSITION);
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
