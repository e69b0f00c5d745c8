/*
 * Adapts game search results to an auto-complete dropdown. Its filter's performFiltering runs on
 * the Filter's worker thread: for non-empty text it blocks on the games service search, and for
 * empty text it lists installed games. publishResults then replaces mResults and notifies the
 * view. getView renders each entry's name, poster and mobile and installed labels from that list.
 */
package ru.melvivan.esport.android.ui.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.single.blockingGet
import com.facebook.drawee.view.SimpleDraweeView

import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.GamesService
import ru.melvivan.esport.core.GameSearchResult

class GameAutoCompleteAdapter(
    private val mContext: Context,
    private val gamesService: GamesService
) : BaseAdapter(), Filterable, DisposableScope by DisposableScope() {

    /**
     * Read by position in getCount, getItem and getView, and changed only in publishResults,
     * followed by a notify call.
     */
    private val mResults: MutableList<GameSearchResult> = mutableListOf()

    override fun getCount(): Int {
        return mResults.size
    }

    override fun getItem(pos: Int) = mResults[pos]

    /**
     * Positions serve as ids, so an id can name a different game after the results change.
     */
    override fun getItemId(pos: Int): Long {
        return pos.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.dropdown_game, parent, false)
        }

        val gameResult = getItem(position)
        val game = gameResult.game

        val dropdownGameName: TextView = convertView!!.findViewById(R.id.dropdown_game_name)
        val dropdownGameImage: SimpleDraweeView = convertView.findViewById(R.id.dropdown_game_image)
        // Looked up as nullable, so a row layout without these labels just skips them.
        val dropdownGameLabelAndroid: View? = convertView.findViewById(R.id.dropdown_game_label_android)
        val dropdownGameLabelInstalled: View? = convertView.findViewById(R.id.dropdown_game_label_installed)

        dropdownGameName.text = game.name

        dropdownGameLabelAndroid?.visibility = if(gameResult.isMobile) View.VISIBLE else View.GONE
        dropdownGameLabelInstalled?.visibility = if(gameResult.isInstalled) View.VISIBLE else View.GONE
        dropdownGameImage.setImageURI(gamesService.posterUrl(game))
        return convertView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val res = FilterResults()

                when {
                    constraint != null && constraint.isNotEmpty() -> {
                        // blockingGet holds this worker thread until the search emits; results are
                        // then reversed, so A, B, C is listed as C, B, A.
                        gamesService.searchGames(constraint.toString()).blockingGet().let {
                            val list = it.reversed()
                            res.values = list
                            res.count = list.size
                        }
                    }
                    else -> {
                        // Null or empty text, as sent when the field gains focus, lists installed
                        // games instead.
                        val list = gamesService.searchInstalledGames()
                        res.values = list
                        res.count = list.size
                    }
                }

                return res
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // With zero results mResults keeps the previous games, and the view is told the
                // data set is invalid instead of changed.
                if (results.count > 0) {
                    mResults.clear()
                    // Both performFiltering branches store a list from the games service, which
                    // this cast expects to hold GameSearchResult items.
                    @Suppress("UNCHECKED_CAST")
                    mResults.addAll(results.values as List<GameSearchResult>)
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
