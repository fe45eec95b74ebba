/*
 * A dialog that collects a new channel's title, description, stream and category, then hands them
 * as a string map to the fragment set as its target. Categories are read from the local database
 * into a spinner, and the spinner's selected position is later used to index the category list
 * read at view creation. Submission is blocked with a toast until both title and stream are
 * non-empty.
 */
package com.braradex.braradex.webtv.account.mobile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.DatabaseQueries;
import com.braradex.braradex.webtv.database.objects.ChannelCategoryObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AddChannelDialogFragment extends DialogFragment {
    private EditText name;
    private EditText description;
    private EditText stream;
    private Button submitBtn;
    private Spinner category;
    /**
     * Taken in onCreateView and used as the context for the spinner adapter.
     */
    private FragmentActivity thisActivity;
    private ArrayAdapter<CharSequence> category_adapter;
    /**
     * Read separately from the list that supplies the spinner labels, so the two database reads
     * must return categories in the same order for a label to match its id.
     */
    private ArrayList<ChannelCategoryObject> cat;
    private String[] catString;


    public static AddChannelDialogFragment newInstance() {
        AddChannelDialogFragment frag = new AddChannelDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        thisActivity = getActivity();
        return inflater.inflate(R.layout.add_channel_frag, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.cat = DatabaseQueries.getAllCategoriesObjects();

        getDialog().setTitle(getString(R.string.add_new_channel));
        // Shows the soft keyboard as soon as the dialog appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        view.setBackgroundColor(getResources().getColor(R.color.White1));

        name = view.findViewById(R.id.add_channel_frag_title);
        description = view.findViewById(R.id.add_channel_frag_description);
        stream = view.findViewById(R.id.add_channel_frag_stream);
        submitBtn = view.findViewById(R.id.add_channel_frag_btnSubmit);
        category = view.findViewById(R.id.add_channel_frag_category);

        ArrayList<ChannelCategoryObject> categories = DatabaseQueries.getAllCategoriesObjects();
        catString = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            catString[i] = categories.get(i).name;
        }

        // The spinner labels are category names in database order, so label index i matches
        // position i in cat.
        category_adapter = new ArrayAdapter<CharSequence>(thisActivity, android.R.layout.simple_spinner_item, catString) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // The font is loaded from assets again on every call, for both the closed view and
                // each dropdown row.
                Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/JosefinSans-Bold.ttf");
                ((TextView) view).setTypeface(externalFont);
                ((TextView) view).setTextColor(getResources().getColor(R.color.blue_purple));
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                Typeface externalFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/JosefinSans-Bold.ttf");
                ((TextView) view).setTypeface(externalFont);
                ((TextView) view).setTextColor(getResources().getColor(R.color.blue_purple));
                return view;
            }
        };
        category_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        category.setAdapter(category_adapter);

        submitBtn.setOnClickListener(clickedView -> {
            // Only title and stream are required; description may be left empty.
            if (name.getText().toString().length() == 0 || stream.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.requiredStream), Toast.LENGTH_LONG).show();
            } else {
                sendBackResult();
            }
        });
    }

    public void sendBackResult() {
        // Notice getTargetFragment and cast it to your specific type
        AddChannelDialogListener listener = (AddChannelDialogListener) getTargetFragment();

        HashMap<String, String> values = new HashMap<String, String>();

        values.put("title", name.getText().toString());
        values.put("description", description.getText().toString());
        values.put("stream", stream.getText().toString());
        // Always sent empty, because the dialog has no icon field.
        values.put("icon_url", "");
        // Sends the category's database id as text; for example, position 2 where cat holds id 15
        // there gives "15". With no selection (-1, as with an empty list) it sends "0".
        values.put("genre_id", category.getSelectedItemPosition() != -1 ? "" + cat.get(category.getSelectedItemPosition()).id : "0");

        // The caller must set a target that implements AddChannelDialogListener; otherwise the
        // cast above fails, and with no target at all the listener is null and this call throws.
        listener.onFinishAddChannel(values);

    }

    /*
     * Implemented by the target fragment that receives the new channel values.
     */
    public interface AddChannelDialogListener {
        /**
         * Receives the keys title, description, stream, icon_url and genre_id, all with string
         * values.
         */
        void onFinishAddChannel(HashMap<String, String> values);
    }
}
