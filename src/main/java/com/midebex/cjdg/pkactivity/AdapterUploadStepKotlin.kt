/*
 * Shows each SubIndicatorInfo as a row with its name and amount in two TextViews; the row count is
 * the list size at the moment RecyclerView asks for it.
 */
package com.midebex.cjdg.pkactivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midebex.cjdg.R

class AdapterUploadStepKotlin(var context: Context, var list: List<SubIndicatorInfo>) : RecyclerView.Adapter<AdapterUploadStepKotlin.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var from = LayoutInflater.from(context)
        var inflate = from.inflate(R.layout.adapter_sub_indicator_upload_step, null)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and stays below the count that getItemCount reported.
        var subIndicatorInfo = list[position]
        holder.enter_params_name!!.text = subIndicatorInfo.name
        // String concatenation turns amount into text, e.g. 12 is shown as "12".
        holder.pk_ed_enter_params!!.text = "" + subIndicatorInfo.amount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var enter_params_name: TextView? = null
        var pk_ed_enter_params: TextView? = null

        /**
         * Views are looked up once for each holder here, so binding a reused row only sets its
         * text.
         */
        init {
            enter_params_name = itemView.findViewById(R.id.enter_params_name)
            pk_ed_enter_params = itemView.findViewById(R.id.pk_ed_enter_params)
        }
    }
}
