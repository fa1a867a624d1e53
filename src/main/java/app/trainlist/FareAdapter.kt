/*
 * Feeds a fixed list of fares to a RecyclerView. Each row is inflated from item_tarifa, and every
 * FareViewHolder gets the same isNewTrain flag along with its own fare.
 */
package app.trainlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.renfehorarios.R
import com.garsanor.services.beans.trainlist.Fare

/**
 * The fares of one train, shown inside its expanded row.
 */
class FareAdapter(
    private val isNewTrain: Boolean,
    private val fares: List<Fare>
) : RecyclerView.Adapter<FareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareViewHolder =
        FareViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tarifa, parent, false))

    /**
     * The row count comes from fares.size, so position indexes the list directly.
     */
    override fun onBindViewHolder(holder: FareViewHolder, position: Int) {
        holder.bind(isNewTrain, fares[position])
    }

    override fun getItemCount(): Int = fares.size
}
