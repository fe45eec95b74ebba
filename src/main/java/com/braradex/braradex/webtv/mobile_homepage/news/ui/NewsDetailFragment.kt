/*
 * Shows a single news item on the detail screen. onCreateView builds a NewsViewModel from the
 * injected factory and copies the navigation id into it. It then inflates the data-binding layout
 * and has subscribeUi observe the view model's news LiveData, which fills in the image, the HTML
 * description, the title, the source and the relative time. The toolbar's navigation button
 * forwards to the activity's back handling.
 */
package com.braradex.braradex.webtv.mobile_homepage.news.ui

import android.text.format.DateUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs

import com.braradex.braradex.webtv.R
import com.braradex.braradex.webtv.binding.bindImageFromUrl
import com.braradex.braradex.webtv.binding.bindRenderHtml
import com.braradex.braradex.webtv.databinding.FragmentNewsDetailBinding
import com.braradex.braradex.webtv.di.Injectable

import javax.inject.Inject

class NewsDetailFragment : Fragment(), Injectable {

    private lateinit var newsViewModel: NewsViewModel

    /**
     * Field-injected, so it must be set before onCreateView runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    //set up safe arguments plugin to get object values
    private val args: NewsDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        newsViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel::class.java)
        // The id must be assigned before subscribeUi reads news. That property is lazy and queries
        // the repository with whatever id holds on first access, otherwise the default 0.
        newsViewModel.id = args.id

        val binding = DataBindingUtil.inflate<FragmentNewsDetailBinding>(
            inflater,
            R.layout.fragment_news_detail,
            container,
            false
        )

        subscribeUi(binding)

        binding.newsToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    private fun subscribeUi(binding: FragmentNewsDetailBinding) {

        // Using viewLifecycleOwner stops updates when the view is destroyed, even if the fragment
        // itself is kept.
        newsViewModel.news.observe(viewLifecycleOwner) { news ->
            with(binding) {
                bindImageFromUrl(binding.newsDetailImage, news.image)

                bindRenderHtml(binding.newsDescription, news.description)

                newsTitle.text = news.title
                newsSource.text = news.source

                // The timestamp is read as epoch milliseconds and compared with the current time,
                // giving text such as "5 minutes ago".
                newsTimestamp.text = DateUtils.getRelativeTimeSpanString(news.timestamp)
            }

        }
    }

}
