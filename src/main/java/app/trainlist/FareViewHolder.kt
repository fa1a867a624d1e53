/*
 * Fills one row of a nested fare list with a description and a price that ends in the euro sign. A
 * flag from the caller chooses how the description is built.
 */
package app.trainlist

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsanor.renfehorarios.R
import com.garsanor.services.beans.trainlist.Fare

class FareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @SuppressLint("SetTextI18n")
    fun bind(isNewTrain: Boolean, fare: Fare?) {
        // With the flag set, only the fare description is shown. Otherwise the class description,
        // or an empty string, comes first, followed by a space.
        if (isNewTrain) {
            itemView.findViewById<TextView>(R.id.fare_description).text = fare?.fareDescription ?: ""
            itemView.findViewById<TextView>(R.id.fare_price).text = "${fare?.price}€"
        } else {
            val classDesc = fare?.classTrain?.classDescription ?: ""
            itemView.findViewById<TextView>(R.id.fare_description).text = "$classDesc ${fare?.fareDescription}"
            itemView.findViewById<TextView>(R.id.fare_price).text = "${fare?.price}€"
        }
    }
}
