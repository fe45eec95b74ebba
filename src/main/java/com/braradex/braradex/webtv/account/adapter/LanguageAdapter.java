/*
 * Lists language names with a check mark on the current one. A tap on a row maps the name to a
 * language code, applies it as the app locale when asked to, and notifies a listener. The
 * selection lives in LocaleHelper when shouldUpdateAutomatically is true; otherwise it lives only
 * in current_language, which callers read through getCurrentLanguage. Each tap redraws every row
 * so that the check mark follows the choice.
 */
package com.braradex.braradex.webtv.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.util.LocaleHelper;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private final String[] languages;
    /**
     * A two-letter code such as "en"; it starts from the language LocaleHelper reports for the
     * context passed to the constructor.
     */
    private String current_language;
    private final Context mContext;
    /**
     * When true, a choice is written to the locale at once and a snackbar confirms it; when false,
     * the choice stays in current_language until a caller reads it.
     */
    private final Boolean shouldUpdateAutomatically;
    private final OnLanguageChangeListener listener;

    public LanguageAdapter(Context context, String[] languages, OnLanguageChangeListener listener,
                           boolean shouldUpdateAutomatically) {
        this.mContext = context;
        this.languages = languages;
        this.listener = listener;
        this.current_language = LocaleHelper.getLanguage(context);
        this.shouldUpdateAutomatically = shouldUpdateAutomatically;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.account_language_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public String getCurrentLanguage() {
        return current_language;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
         viewHolder.account_language.setText(languages[i]);
        // isSelected compares the name against a code; with "es" current, any row whose name
        // contains "spanish" in any case is checked.
        if (isSelected(languages[i])) {
            viewHolder.account_language_checked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.account_language_checked.setVisibility(View.INVISIBLE);
        }
        // The listener captures the position from this bind; notifyDataSetChanged then rebinds
        // every row, so each row gets a fresh listener and an updated check mark.
        viewHolder.account_language_constraint.setOnClickListener(view -> {
            chooseLanguage(languages[i]);
            notifyDataSetChanged();
            if (shouldUpdateAutomatically) {
                Snackbar.make(view, R.string.language_changed, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout account_language_constraint;
        TextView account_language;
        ImageView account_language_checked;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            account_language_constraint = itemView.findViewById(R.id.account_language_linear);
            account_language = itemView.findViewById(R.id.account_language);
            account_language_checked = itemView.findViewById(R.id.account_language_checked);

        }
    }

    /**
     * Matches on a lower-cased substring, and the first match in this order wins, so "British
     * English" gives "en". A name that matches none leaves current_language unchanged, but the
     * locale is still set to that code and the listener is still called.
     */
    public void chooseLanguage(String language) {
        if (language.toLowerCase().contains("english")) {
            current_language = "en";
        } else if (language.toLowerCase().contains("albanian")) {
            current_language = "sq";
        } else if (language.toLowerCase().contains("spanish")) {
            current_language = "es";
        } else if (language.toLowerCase().contains("italian")) {
            current_language = "it";
        } else if (language.toLowerCase().contains("portuguese")) {
            current_language = "pt";
        }
        // This is the only place the locale itself changes; in manual mode the code stays in the
        // adapter.
        if (shouldUpdateAutomatically) {
            LocaleHelper.setLocale(mContext, current_language);
        }
        if (listener != null) {
            listener.onLanguageChanged();
        }
    }

    private boolean isSelected(String language) {
        String current;
        // Reads the same source the choice was written to, so the check mark shows the applied
        // locale in automatic mode and the pending choice otherwise.
        if (shouldUpdateAutomatically) {
            current = LocaleHelper.getLanguage(mContext);
        } else {
            current = getCurrentLanguage();
        }
        switch (current) {
            case "en":
                return language.toLowerCase().contains("english");
            case "sq":
                return language.toLowerCase().contains("albanian");
            case "es":
                return language.toLowerCase().contains("spanish");
            case "it":
                return language.toLowerCase().contains("italian");
            case "pt":
                return language.toLowerCase().contains("portuguese");
        }
        // Codes other than the five listed leave every row unchecked.
        return false;
    }
}
