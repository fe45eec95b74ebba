/*
 * Lets the user change the account password. Three fields are checked locally, then the current
 * and new password go to AccountViewModel.setPassword. The request and, on success, the local
 * write of the encrypted new password run together under NonCancellable, so leaving the screen
 * midway cannot split them. The answer is judged by succeeded() from AccountResults. Success shows
 * a toast and goes up, and failure shows a snackbar with the server's text when it has any.
 */
package com.braradex.braradex.webtv.mobile_homepage.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.encryption.Encryption
import com.braradex.braradex.webtv.mobile_homepage.account.ui.AccountViewModel
import com.braradex.braradex.webtv.util.BraradexCacheKey
import com.braradex.braradex.webtv.util.PrefsHelper

import java.util.HashMap
import javax.inject.Inject

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Changes the account password. Every request carries the stored password in its auth, so the
 * stored copy is replaced by the new one as soon as the server has taken it.
 */
class AccountPasswordFragment : Fragment(), Injectable {

    /**
     * Must be set, see AccountPasswordFragment_MembersInjector, before onCreateView reads it, or
     * the lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_account_password, container, false)
        view.findViewById<Toolbar>(R.id.account_password_toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val current = view.findViewById<EditText>(R.id.account_password_current)
        val newPassword = view.findViewById<EditText>(R.id.account_password_new)
        val confirm = view.findViewById<EditText>(R.id.account_password_confirm)
        view.findViewById<Button>(R.id.account_password_save).setOnClickListener {
            val password = newPassword.text.toString()
            // Only the first failing check marks a field, in this order: current empty, then new
            // blank, then mismatch. For example, current "old", new "abc" and confirm "abd" set
            // the error on the confirm field alone. The current password only has to be non-empty,
            // while whitespace alone is refused for the new one.
            when {
                current.text.isNullOrEmpty() -> current.error = getString(R.string.field_required)
                password.isBlank() -> newPassword.error = getString(R.string.field_required)
                password != confirm.text.toString() -> confirm.error = getString(R.string.passwords_do_not_match)
                else -> savePassword(view, current.text.toString(), password)
            }
        }
        return view
    }

    private fun savePassword(view: View, currentPassword: String, password: String) {
        viewModel.viewModelScope.launch {
            val params = HashMap<String, String>()
            params["current_password"] = currentPassword
            params["password"] = password
            // The new password doubles as its confirmation, since the click handler already
            // checked that the two fields match.
            params["confirm_password"] = password
            // NonCancellable keeps the request and the stored-password update running even if
            // viewModelScope is cancelled meanwhile, so a password the server accepted is also
            // written locally.
            val result = withContext(NonCancellable) {
                val result = viewModel.setPassword(params)
                if (result.succeeded()) {
                    val prefs = PrefsHelper.getInstance()
                    // Runs only on success: the new password is encrypted with the key kept in
                    // prefs and stored under PASSWORD_ENCRYPTED.
                    prefs.setValue(
                        BraradexCacheKey.PASSWORD_ENCRYPTED,
                        Encryption.Encrypt(password, prefs.getString(BraradexCacheKey.ENCRYPTED_LOCAL_ENCRYPTION_KEY, ""))
                    )
                }
                result
            }
            // The coroutine runs on the fragment-scoped ViewModel and can outlive the view, while
            // requireContext and findNavController below need the fragment still attached.
            if (this@AccountPasswordFragment.view == null) return@launch
            if (result.succeeded()) {
                // resultMessage prefers the server's extra_data, then its error description, then
                // the transport message, and the local string is used only when all of them are
                // missing.
                Toast.makeText(requireContext(), result.resultMessage() ?: getString(R.string.change_settings_successfully), Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            } else {
                Snackbar.make(view, result.resultMessage() ?: getString(R.string.password_not_changed), Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
