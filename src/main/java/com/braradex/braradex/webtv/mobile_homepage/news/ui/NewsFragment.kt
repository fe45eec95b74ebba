/*
 * onCreateView picks the feed URL, wires the adapter and a scroll listener, and loads page one.
 * Each loadPage observes the view model's LiveData for that page. On success it feeds the adapter;
 * on error it steps the page counter back so the next scroll retries.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.braradex.braradex.webtv.api.ApiConstants
import com.braradex.braradex.webtv.data.ErrorHandling
import com.braradex.braradex.webtv.databinding.FragmentNewsBinding
import com.braradex.braradex.webtv.di.Injectable
import com.braradex.braradex.webtv.mobile_homepage.hide
import com.braradex.braradex.webtv.mobile_homepage.show
import com.braradex.braradex.webtv.util.NetworkUtils

import javax.inject.Inject

/**
 * The news list, newest first, loaded ten at a time: the next page is asked for when the list is
 * scrolled to its end. Guests read the guest news list.
 */
class NewsFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var newsFeedViewModel: NewsFeedViewModel
    private lateinit var binding: FragmentNewsBinding
    private val adapter = NewsFeedAdapter()

    /**
     * page, isLoading and isLastPage are shared between the scroll listener and loadPage's
     * observer. The listener requests a page only when neither flag is set.
     */
    private var page = 1
    private var isLoading = false
    private var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        newsFeedViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsFeedViewModel::class.java)
        newsFeedViewModel.url = if (NetworkUtils.isAuthorized()) ApiConstants.NEWS else ApiConstants.NEWS_GUEST
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.newsRecycler.adapter = adapter
        binding.newsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fires only on downward scrolls (dy > 0) with the last item visible. For example,
                // with 10 items, showing position 9 triggers page 2.
                if (!isLoading && !isLastPage && dy > 0 &&
                    layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    page++
                    loadPage(page)
                }
            }
        })
        // Reset because the fragment instance, and so these fields, can outlive its view; without
        // this, a recreated view would resume from the old page.
        page = 1
        isLastPage = false
        loadPage(page)
        return binding.root
    }

    private fun loadPage(page: Int) {
        isLoading = true
        binding.newsProgress.show()
        newsFeedViewModel.newsFeeds(page).observe(viewLifecycleOwner, Observer { result ->
            when (result?.status) {
                ErrorHandling.Status.SUCCESS -> {
                    binding.newsProgress.hide()
                    // The table holds every page fetched so far.
                    val news = result.data.orEmpty().sortedByDescending { it.timestamp }
                    adapter.submitList(news)
                    isLoading = false
                    // Every fetched page is in the table, so fewer rows than page × 10 means the
                    // last fetch came back short. For example, on page 3, 27 rows marks the last
                    // page and 30 does not.
                    isLastPage = news.size < page * PAGE_SIZE
                }
                ErrorHandling.Status.ERROR -> {
                    binding.newsProgress.hide()
                    isLoading = false
                    isLastPage = false
                    // Inside the lambda, page is the parameter; the field is stepped back, never
                    // below 1. For example, a failing page 3 sets the field to 2, and the next
                    // scroll requests 3 again.
                    this@NewsFragment.page = (page - 1).coerceAtLeast(1)
                    Snackbar.make(binding.root, result.message ?: "", Snackbar.LENGTH_LONG).show()
                }
                else -> {
                }
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
