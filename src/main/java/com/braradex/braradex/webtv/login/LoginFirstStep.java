package com.braradex.braradex.webtv.login;

import com.braradex.braradex.webtv.R;
import com.braradex.braradex.webtv.database.objects.LoginObject;
import com.braradex.braradex.webtv.global.Global;
import com.braradex.braradex.webtv.network.mvvm.models.LoginListener;
import com.braradex.braradex.webtv.util.AlertDialogFocusedButton;

import java.util.List;

/**
 * First step of the mobile login where one account may belong to several companies: the
 * credentials first fetch the account's companies (apiv2/credentials/company_list); with one
 * company the login goes on at once, with several the user picks one. The login itself is
 * LoginFragment's, made with the chosen company.
 */
public class LoginFirstStep extends LoginFragment {

    public static LoginFirstStep newInstance(LoginListener loginListener) {
        LoginFirstStep fragment = new LoginFirstStep();
        fragment.setLoginListener(loginListener);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_first_step;
    }

    @Override
    protected void login(final String username, final String password) {
        setLoading(true);
        braradexViewModel.loginMultiCompany(username, password).observe(getViewLifecycleOwner(), companies -> {
            setLoading(false);
            if (companies == null || !companies.isSuccessful() || companies.status_code != 200) {
                showError(errorMessageOf(companies));
            } else if (companies.response_object.size() <= 1) {
                if (companies.response_object.size() == 1) {
                    Global.COMPANY_ID = companies.response_object.get(0).company_id;
                }
                super.login(username, password);
            } else {
                chooseCompany(companies.response_object, username, password);
            }
        });
    }

    private void chooseCompany(final List<LoginObject> companies, final String username, final String password) {
        String[] names = new String[companies.size()];
        for (int i = 0; i < companies.size(); i++) {
            names[i] = companies.get(i).company_name;
        }
        new AlertDialogFocusedButton(requireContext())
                .setTitle(R.string.choose_company)
                .setItems(names, (dialog, which) -> {
                    Global.COMPANY_ID = companies.get(which).company_id;
                    LoginFirstStep.super.login(username, password);
                })
                .show();
    }
}
