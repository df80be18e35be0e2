package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter of the find-apps list: one row per found app with its label and package; a tap
 * opens the app through the list's actions.
 */
class FindAppsAdapter(private val actions: FindAppsActions) : RecyclerView.Adapter<FindAppsAdapter.Row>() {
    val items = ArrayList<FindAppsActions.FoundApp>()

    class Row(view: View) : RecyclerView.ViewHolder(view)

    /** Shows [apps] in place of the rows shown. */
    fun submit(apps: List<FindAppsActions.FoundApp>) {
        items.clear()
        items.addAll(apps)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val app = items[position]
        (holder.itemView.findViewById<View>(android.R.id.text1) as TextView).text = app.label
        (holder.itemView.findViewById<View>(android.R.id.text2) as TextView).text = app.packageName
        holder.itemView.setOnClickListener { actions.open(app) }
    }
}
