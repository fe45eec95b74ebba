/*
 * Hosts the home screen with a bottom navigation bar, each tab backed by its own navigation graph,
 * and applies the saved app language before drawing. A repeating timer raises shouldRefresh.
 * onResume then reloads the home feed carousel when the flag is set and that feed is on screen,
 * and setRefresh lowers the flag again. onResume also consumes a one-shot flag in
 * DashboardActivity to open the live TV player.
 */
package com.braradex.braradex.webtv.mobile_homepage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.homepage.dashboard.DashboardActivity
import com.braradex.braradex.webtv.mobile_homepage.homepage.carousels.ui.HomeFeedFragment
import com.braradex.braradex.webtv.players.ChannelActivity
import com.braradex.braradex.webtv.util.LocaleHelper
import com.braradex.braradex.webtv.util.Utils

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class HomePageActivity : AppCompatActivity(), HasSupportFragmentInjector {

    lateinit var bottomNavigationView : BottomNavigationView
    private var currentNavController: LiveData<NavController>? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    private var isGuestUser = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so the layout is inflated with resources for the chosen
        // language.
        updateLocale()
        setContentView(R.layout.activity_home_page)

        // On recreation the bar is set up in onRestoreInstanceState instead, after the view has
        // restored its selected item.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        initHandler()
    }

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setupBottomNavigationBar()

    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false until setupBottomNavigationBar has stored a controller, or while that
        // LiveData holds no value.
        return currentNavController?.value?.navigateUp() ?: false
    }

    override fun onResume() {
        super.onResume()
        // Looks at the first child of the first top-level fragment. The carousel is reloaded only
        // when that child is a HomeFeedFragment and the timer has raised the flag. The flag is not
        // cleared here.
        if (supportFragmentManager.fragments.first().childFragmentManager.fragments.isNotEmpty()) {

            val fragment = supportFragmentManager.fragments.first().childFragmentManager.fragments[0]
            if (fragment != null && fragment is HomeFeedFragment && shouldRefresh) {
                fragment.getCarousel()
            }
        }
        if (DashboardActivity.fromGcminfoactivity) {
            // The flag is cleared before launching, so the player opens once for each time the
            // flag is set, not on every later resume.
            DashboardActivity.fromGcminfoactivity = false
            val intent = Intent()
            intent.setClass(this@HomePageActivity, ChannelActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(Utils.LIVE_TV)
            startActivity(intent)
        }

    }

    private fun setupBottomNavigationBar() {
        /* Called on first creation and when restoring state.
        */
        bottomNavigationView = findViewById(R.id.nav_home_page_bottom)
        val navGraphIds = listOf(
            R.xml.nav_home,
            R.xml.nav_news,
            R.xml.nav_search,
            R.xml.nav_support,
            R.xml.nav_account
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        // Remove the search menu item
        bottomNavigationView.menu.removeItem(R.id.nav_search)

        // Stored so onSupportNavigateUp can call navigateUp on the controller this LiveData holds.
        currentNavController = controller
    }

    /**
     * Restarts this activity so that a language change takes effect
     */
    fun changeLanguage() {
        // Relaunches with the same intent, so the new instance's attachBaseContext and
        // updateLocale pick up the language.
        finish()
        startActivity(intent)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    fun updateLocale() {
        val lang = LocaleHelper.getLanguage(baseContext)
        val locale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = locale
        res.updateConfiguration(conf, dm)
    }


    // refresh time 15min /900000
    companion object{
        const val REFRESH_TIME = 900000L
    }
    /**
     * Written on the timer's thread and read in onResume. It stays true until setRefresh is
     * called.
     */
    var shouldRefresh = false
    private var refreshTimer: Timer? = null

    private fun initHandler() {
        val action = object : TimerTask() {
            override fun run() {
                shouldRefresh = true
            }
        }
        // With a zero delay, the first run sets the flag right away and then again every
        // REFRESH_TIME milliseconds, where 900000 is 15 × 60 × 1000.
        refreshTimer = Timer().also { it.schedule(action, 0, REFRESH_TIME) }
    }

    override fun onDestroy() {
        // Cancelling ends the timer thread, so no task runs after the activity is gone.
        refreshTimer?.cancel()
        refreshTimer = null
        super.onDestroy()
    }

    fun setRefresh() {
        shouldRefresh = false
    }

    fun intentMore() {
        // Setting selectedItemId switches to the account tab as though the user had tapped it.
        bottomNavigationView.selectedItemId = R.id.nav_account
    }
}
