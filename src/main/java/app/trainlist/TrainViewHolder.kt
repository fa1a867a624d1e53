/*
 * Binds one train row: times, description, code, duration and price, followed by a price style
 * that decides whether the row can be booked. That decision controls the expand toggle. The toggle
 * switches a nested fares panel between showing the price and showing a buy button. Detail taps go
 * to the owning list fragment with the train at the bound position, and the buy tap passes the
 * route and date to another app. bind runs its steps in a fixed order because later steps read
 * view state that earlier ones set.
 */
package app.trainlist

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adobe.mobile.Analytics
import com.garsanor.renfehorarios.R
import com.garsanor.renfehorarios.fragment.TrainListFragment
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication
import com.garsanor.services.beans.trainlist.Fare
import com.garsanor.services.beans.trainlist.TrainInfo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The row holds the whole train list and looks up the train at the bound position only when a
 * listener fires.
 */
class TrainViewHolder(
    itemView: View,
    private val trains: List<TrainInfo>,
    var context: Context?,
    val fragment: TrainListFragment
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Listeners are set again on every bind, replacing those from the row's previous use, so each
     * tap refers to the position most recently bound.
     */
    private fun setClickListeners(position: Int) {
        itemView.findViewById<ImageView>(R.id.train_detail_image).setOnClickListener {
            fragment.onTrainSelected(trains[position])
        }
        itemView.findViewById<TextView>(R.id.train_detail_text).setOnClickListener {
            fragment.onTrainSelected(trains[position])
        }
        // Opens the ticket app, or its store page when it is not installed
        itemView.findViewById<ImageView>(R.id.buy_button).setOnClickListener {
            Analytics.trackState("Pulsa botón comprar", null)
            val intent: Intent?
            val pMGR: PackageManager? = context?.packageManager
            try {
                // A missing launch intent, including the case where no context is attached, is
                // turned into NameNotFoundException so control falls through to the store branch.
                intent = pMGR?.getLaunchIntentForPackage("com.garsanor.wsm")
                    ?: throw PackageManager.NameNotFoundException()

                // The launch intent's component is replaced with a named splash activity, so the
                // extras below are delivered to it.
                intent.component = ComponentName("com.garsanor.wsm", "ticket.ui.splash.SplashActivity")
                intent.putExtra("fromRH", true)
                intent.putExtra("estacionIdaRH", fragment.originStation.description)
                intent.putExtra("originStationCode", fragment.originStation.code)
                intent.putExtra("estacionVueltaRH", fragment.destinationStation.description)
                intent.putExtra("destinationStationCode", fragment.destinationStation.code)
                // A fixed midnight time is appended to the selected date text, so the receiving
                // app gets a date-and-time string.
                intent.putExtra("fechaRH", fragment.selectedDateText + " 00:00")
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                fragment.startActivity(intent)

            } catch (e: SecurityException) {
                // If the targeted launch is refused, the app is opened through its plain launch
                // intent, without the route extras.
                val i: Intent? = pMGR?.getLaunchIntentForPackage("com.garsanor.wsm")
                i?.addCategory(Intent.CATEGORY_LAUNCHER)
                fragment.startActivity(i)

            } catch (e: PackageManager.NameNotFoundException) {
                // The market scheme opens the store app. If nothing handles it, the same listing
                // is opened through its web address.
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garsanor.wsm"))
                    )
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.garsanor.wsm"))
                    )
                }
            }
        }
        itemView.findViewById<ImageView>(R.id.expand_button).setOnClickListener {
            toggleFares()
        }
    }

    /**
     * Without fares the nested list loses its adapter, so a recycled row shows none of another
     * train's fares.
     */
    private fun bindFares(trainInfo: TrainInfo) {
        val trainFares = Fare.getFareList(trainInfo)
        if (trainFares.isNullOrEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.pack_price_list).adapter = null
            return
        }
        val rv = itemView.findViewById<RecyclerView>(R.id.pack_price_list)
        // A new layout manager and adapter are created on every bind, and the train's discount
        // flag chooses the fare row format.
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = FareAdapter(trainInfo.isTrainProductsDiscounts, trainFares)
    }

    /**
     * Returns whether the train can be booked and styles the price text to match. Only a train
     * that is on sale and has a class returns true.
     */
    private fun applyPriceStyle(train: TrainInfo): Boolean {
        val c: Context = GarsanorTrenesAplication.getInstance().getApplicationContext()
        val price = itemView.findViewById<TextView>(R.id.train_price)

        // Any availableForSale value other than "1", compared ignoring case, replaces the price
        // with a buy-on-web message in smaller blue text.
        if (!train.availableForSale.equals("1", ignoreCase = true)) {
            price.setText(R.string.compraEnWeb)
            price.textSize = 12f
            price.setTextColor(c.resources.getColor(R.color.blue))
            return false
        }

        if (train.classTrain != null) {
            price.setTextColor(c.resources.getColor(R.color.renfetrenes_color))
            price.text = train.calculateTravelPrice()
            price.textSize = 17f
            return true
        }

        // These comparisons read the text that bindTrainInfo wrote from calculateTravelPrice, so
        // the chosen colour depends on bind calling that method first.
        if (price.text == context?.getString(R.string.consulta_completo)) {
            price.setTextColor(c.resources.getColor(R.color.red_color))
            price.textSize = 17f
        } else if (price.text == context?.getString(R.string.consulta_no_disp)) {
            price.setTextColor(c.resources.getColor(R.color.blue))
            price.textSize = 17f
        } else if (train.classTrain != null && train.blocked != "SI") {
            price.setTextColor(c.resources.getColor(R.color.renfetrenes_color))
            price.textSize = 17f
            return true
        } else {
            // Any other text is replaced with a blocked-train message in smaller type.
            price.setTextColor(c.resources.getColor(R.color.renfetrenes_color))
            price.setText(R.string.tren_bloqueado)
            price.textSize = 12f
        }
        return false
    }

    /**
     * Keeps only the hour and minute of a day-month-year timestamp parsed in the default locale,
     * so an input ending in 07:05 shows 07:05. Unparseable input prints its stack trace and yields
     * an empty string.
     */
    private fun formatTime(dateString: String): String {
        val inputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        return try {
            val date = inputFormat.parse(dateString)
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    private fun bindTrainInfo(train: TrainInfo) {
        itemView.findViewById<TextView>(R.id.departure_time).text = formatTime(train.originDate)
        itemView.findViewById<TextView>(R.id.arrival_time).text = formatTime(train.arrivalDate)
        itemView.findViewById<TextView>(R.id.train_description).text = train.trainDescription
        itemView.findViewById<TextView>(R.id.train_code).text = train.trainCode
        itemView.findViewById<TextView>(R.id.travel_duration).text = train.travelDuration
        itemView.findViewById<TextView>(R.id.train_price).text = train.calculateTravelPrice()
    }

    /**
     * Not bookable hides the toggle. Bookable while collapsed shows the down icon and the price, and
     * hides the buy button.
     */
    private fun updateFareToggle(availableToBook: Boolean) {
        if (!availableToBook) {
            itemView.findViewById<ImageView>(R.id.expand_button).visibility = View.GONE
            return
        }
        val fareToggle = itemView.findViewById<ImageView>(R.id.expand_button)
        fareToggle.visibility = View.VISIBLE
        if (itemView.findViewById<LinearLayout>(R.id.fares_layout).visibility == View.GONE) {
            fareToggle?.visibility = View.VISIBLE
            fareToggle?.setBackgroundResource(R.drawable.ic_action_down)
            if (availableToBook) {
                itemView.findViewById<ImageView>(R.id.buy_button).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.train_price).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.buy_button).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.train_price).visibility = View.GONE
            }
        } else {
            // With the panel already expanded, the toggle and the buy button are both hidden and
            // only the price is shown.
            fareToggle?.visibility = View.GONE
            fareToggle?.setBackgroundResource(R.drawable.ic_action_down)
            itemView.findViewById<ImageView>(R.id.buy_button).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.train_price).visibility = View.VISIBLE
        }
    }

    /**
     * Flips the fares panel. Expanding swaps the price for the buy button and shows the up icon;
     * collapsing restores the price and the down icon.
     */
    private fun toggleFares() {
        if (itemView.findViewById<LinearLayout>(R.id.fares_layout).visibility == View.GONE) {
            itemView.findViewById<LinearLayout>(R.id.fares_layout).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.expand_button)?.setBackgroundResource(R.drawable.ic_action_up)
            itemView.findViewById<ImageView>(R.id.buy_button).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.train_price).visibility = View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.fares_layout).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.expand_button)?.setBackgroundResource(R.drawable.ic_action_down)
            itemView.findViewById<ImageView>(R.id.buy_button).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.train_price).visibility = View.VISIBLE
        }
    }

    fun bind(train: TrainInfo, position: Int) {
        // Collapsing first resets a recycled row, and updateFareToggle reads this visibility to
        // choose its branch.
        itemView.findViewById<LinearLayout>(R.id.fares_layout).visibility = View.GONE
        bindTrainInfo(train)
        // Must run after bindTrainInfo, because the style is chosen from the price text that call
        // sets.
        val availableToBook = applyPriceStyle(train)
        updateFareToggle(availableToBook)
        setClickListeners(position)
        // Fares are bound last, whether or not the toggle that reveals them is visible.
        bindFares(train)
    }
}
