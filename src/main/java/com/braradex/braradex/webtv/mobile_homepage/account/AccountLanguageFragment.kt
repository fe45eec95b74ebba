/*
 * Shows the language list in a RecyclerView and reacts when the user picks one. The adapter gets
 * this fragment as its OnLanguageChangeListener, so a choice calls back into onLanguageChanged.
 * That method asks the hosting HomePageActivity to update its locale and then to change language.
 */
package com.braradex.braradex.webtv.mobile_homepage.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.account.adapter.LanguageAdapter
import com.braradex.braradex.webtv.account.adapter.OnLanguageChangeListener
import com.braradex.braradex.webtv.mobile_homepage.HomePageActivity

class AccountLanguageFragment : Fragment(), OnLanguageChangeListener {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_account_language, container, false)
        val adapter = LanguageAdapter(context, resources.getStringArray(R.array.languages_array), this, true)
        view.findViewById<RecyclerView>(R.id.account_language_recycler).adapter = adapter
        view.findViewById<Toolbar>(R.id.account_language_toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        return view
    }

    /**
     * Both calls cast activity to HomePageActivity, so the cast throws if the fragment is hosted
     * anywhere else; updateLocale runs before changeLanguage.
     */
    override fun onLanguageChanged() {
        (activity as HomePageActivity).updateLocale()
        (activity as HomePageActivity).changeLanguage()
    }
}
