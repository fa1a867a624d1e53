/*
 * Turns the train list into RecyclerView rows inflated from item_lista_trenes. Each holder gets
 * the whole list, the context and the owning fragment once, when it is created. Binding then
 * passes it one train and that train's position.
 */
package app.trainlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.renfehorarios.R
import com.garsanor.renfehorarios.fragment.TrainListFragment
import com.garsanor.services.beans.trainlist.TrainInfo

/**
 * The rows of the train list, one TrainViewHolder each.
 */
class TrainListAdapter(
    private val fragment: TrainListFragment,
    private val trains: List<TrainInfo>
) : RecyclerView.Adapter<TrainViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_lista_trenes, parent, false)
        // Holders are recycled, so what is passed here stays fixed while bind supplies each new
        // train.
        return TrainViewHolder(view, trains, parent.context, fragment)
    }

    override fun onBindViewHolder(holder: TrainViewHolder, position: Int) {
        holder.bind(trains[position], position)
    }

    override fun getItemCount(): Int = trains.size
}
