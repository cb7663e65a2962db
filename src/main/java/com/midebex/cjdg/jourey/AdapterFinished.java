/*
 * Lists finished learning paths for FragmentFinished. Each row shows the path name, the finish
 * time turned into a date string, and the star count placed between the "all" and "stars" strings.
 * A row tap hands the position to the optional listener from setItemClick. The certificate button
 * instead turns on the fragment's loading view and starts TaskPathCertificateQuery for that path's
 * id, passing it the fragment.
 */
package com.midebex.cjdg.jourey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoJouney;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.List;

class AdapterFinished extends RecyclerView.Adapter<AdapterFinished.ViewHolder> {
    List<InfoJouney> list;
    /**
     * The fragment supplies the Activity for inflation and strings, and it owns the loading view
     * used by the certificate button.
     */
    FragmentFinished fra;

    public AdapterFinished(FragmentFinished fra, List<InfoJouney> list) {
        this.fra = fra;
        this.list = list;

    }

    /**
     * Optional; while null, row taps are ignored.
     */
    RecyclerViewItemClickListener listener;

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(fra.getActivity()).inflate(
                R.layout.adapter_jourey_finished, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        InfoJouney info = list.get(position);
        holder.jourey_name.setText(info.getPathName());
        holder.pass_time.setText(UtileUse.toDateString(info.getFinishTime()));
        holder.star_num.setText(TextUtil.getContent(fra.getActivity(),R.string.all)+info.getStart()+TextUtil.getContent(fra.getActivity(),R.string.stars));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }
        });
        holder.certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at tap time, so the query uses whatever sits at this
                // position when the button is pressed.
                InfoJouney info = list.get(position);
                // Loading is turned on before the query task starts, so it is already showing
                // while the task runs.
                fra.loading_views.load(true);
                new TaskPathCertificateQuery(fra, info.getPathId()).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView img, star_num, jourey_name, pass_time,certificate;

        public ViewHolder(View view) {
            super(view);
            img = (TextView) view.findViewById(R.id.img);
            star_num = (TextView) view.findViewById(R.id.star_num);
            jourey_name = (TextView) view.findViewById(R.id.jourey_name);
            pass_time = (TextView) view.findViewById(R.id.pass_time);
            certificate = (TextView) view.findViewById(R.id.certificate);
        }
    }
}
