/*
 * Lists the user's own channels from the view model's customer channels call, each row showing the
 * channel number and title, with an add button and delete on long press. Channel objects are
 * turned into Gson JsonObjects, so rows read fields by their JSON keys. Adding goes through
 * AddChannelDialogFragment, which reports back through onFinishAddChannel because this fragment is
 * its target. Adding and deleting both reload the whole list on success, and on failure toast the
 * server's extra_data, or a generic problem message when that is absent.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.network.mvvm.viewmodel.BraradexViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The user's own channels (POST customer_app/channel_list). The button adds one through
 * AddChannelDialogFragment; a long press on a channel deletes it.
 */
public class MychannelsFragment extends Fragment implements AddChannelDialogFragment.AddChannelDialogListener {

    private BraradexViewModel viewModel;
    private RecyclerView recycler;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        recycler = view.findViewById(R.id.account_list_recycler);
        empty = view.findViewById(R.id.account_list_empty);
        TextView addButton = view.findViewById(R.id.account_list_button);
        addButton.setText(R.string.add_new_channel);
        addButton.setOnClickListener(v -> {
            AddChannelDialogFragment dialog = AddChannelDialogFragment.newInstance();
            // The target fragment is how the dialog finds the fragment to call onFinishAddChannel
            // on.
            dialog.setTargetFragment(this, 0);
            dialog.show(getParentFragmentManager(), "AddChannelDialogFragment");
        });
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The view model is scoped to this fragment, so it outlives a recreation of the fragment's
        // view.
        viewModel = ViewModelProviders.of(this).get(BraradexViewModel.class);
        loadChannels();
        return view;
    }

    private void loadChannels() {
        viewModel.getCustomerChannelsObservable().observe(getViewLifecycleOwner(), response -> {
            List<JsonObject> channels = new ArrayList<>();
            // A null, failed or empty response leaves the list empty, so the empty text shows
            // rather than an error.
            if (response != null && response.isSuccessful() && response.response_object != null) {
                for (Object channel : response.response_object) {
                    // Each entry is serialised to a JsonObject, so the adapter can read keys
                    // whatever type the entries have.
                    channels.add(new Gson().toJsonTree(channel).getAsJsonObject());
                }
            }
            empty.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
            empty.setText(R.string.no_channels);
            // A fresh adapter replaces the old one on every result, so a reload after adding or
            // deleting redraws all rows.
            recycler.setAdapter(new ChannelsAdapter(channels));
        });
    }

    @Override
    public void onFinishAddChannel(HashMap<String, String> values) {
        // The dialog's map is read by the keys title, description, stream, icon_url and genre_id;
        // a missing key passes null.
        viewModel.addChannelObservable(values.get("title"), values.get("description"), values.get("stream"),
                values.get("icon_url"), values.get("genre_id")).observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccessful()) {
                loadChannels();
            } else {
                Toast.makeText(getActivity(), response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void deleteChannel(String channelNumber) {
        viewModel.deleteChannelObservable(channelNumber).observe(getViewLifecycleOwner(), response -> {
            if (response != null && response.isSuccessful()) {
                loadChannels();
            } else {
                Toast.makeText(getActivity(), response != null && response.extra_data != null ? response.extra_data : getString(R.string.problem_occurred), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads one key as a string, giving an empty string when the key is absent or JSON null; a
     * channel without channel_number then shows two spaces before its title.
     */
    private static String text(JsonObject channel, String key) {
        JsonElement value = channel.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.Holder> {
        private final List<JsonObject> channels;

        ChannelsAdapter(List<JsonObject> channels) {
            this.channels = channels;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows reuse the account menu item layout, whose single title view holds the whole
            // line.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_menu_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JsonObject channel = channels.get(position);
            String number = text(channel, "channel_number");
            holder.title.setText(number + "  " + text(channel, "title"));
            // The number is captured at each bind, so a long press deletes the channel shown in
            // this row; returning true consumes the press.
            holder.itemView.setOnLongClickListener(v -> {
                deleteChannel(number);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return channels.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView title;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.account_menu_title);
            }
        }
    }
}
