/*
 * Builds a bare RecyclerView in code for the category named in its arguments and lets a
 * CataloguePager append each fetched page to a ClassBookAdapter; tapping a book opens
 * ComicDetailActivity for it. A missing category argument becomes "", which the catalogue server
 * takes as all books.
 */
package com.albevex.jmeh.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albevex.jmeh.splash.SerialConfig

/**
 * One category's books, page by page, with an ad row after each page when ads are on.
 */
class ClassBookFragment : Fragment() {
    companion object {
        fun newInstance(category: String) = ClassBookFragment().apply {
            arguments = Bundle().apply { putString("category", category) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        val adapter = ClassBookAdapter(emptyList(), { ComicDetailActivity.start(list.context, it) }, requireActivity())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        CataloguePager(requireArguments().getString("category").orEmpty()) { books ->
            val rows = books.map<_, ListItem> { ListItem.BookItem(it) }
            // adFlag is read for each page, so with ads on a page of 10 books becomes 11 rows with
            // the ad last; with adFlag 0 the page stays 10 rows.
            adapter.addData(if (SerialConfig.adFlag == 1) rows + ListItem.AdItem else rows)
        }.follow(list)
        return list
    }
}
