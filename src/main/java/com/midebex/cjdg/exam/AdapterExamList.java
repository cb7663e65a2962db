/*
 * Binds exam summaries to list rows: question count, title, kind label, logo, start and end time,
 * and an action label. A tap on a row goes to the listener set by setItemClick with the row's
 * position. When type is 1 the action becomes a ranking button that opens a simulation ranking for
 * species 2 and the normal ranking screen for any other species, passing the examId; other types
 * only get an exam label.
 */
package com.midebex.cjdg.exam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;

import java.util.List;

public class AdapterExamList extends RecyclerView.Adapter<AdapterExamList.ViewHolder> {
    Context context;
    List<InfoExamModle> list;

    public AdapterExamList(Context context, List<InfoExamModle> list, int type) {
        this.context = context;
        this.type = type;
        this.list = list;
    }
    /**
     * The value 1 switches rows to ranking mode; any other value shows the plain exam label.
     */
    int type;
    RecyclerViewItemClickListener itemClickListener;

    public void setItemClick(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout is inflated with no parent, so the row does not take the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exam_list, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        InfoExamModle info = list.get(position);
        holder.exam_num.setText(info.getExamQuesNum() + "");

        holder.title.setText(info.getExamTitle());
        // Species 1 to 3 map to labels at index species minus 1, so species 2 shows the simulation
        // label; other values leave the label as it was.
        if (info.getExamSpecies() >= 1 && info.getExamSpecies() <= 3) {
            holder.exam_type.setText(exam_type[info.getExamSpecies() - 1]);
        }

        if (UtileUse.notEmpty(info.getExamLogo())) {
            // The logo is loaded from its public URL at the 640-wide image size; without a logo
            // the drawable is cleared so a reused row does not keep an old image.
            BitmapManager.loadPic(context, FileManager.getPublicURL(info.getExamLogo(), FileManager.Type.img_w640), holder.image);
        } else {
            holder.image.setImageDrawable(null);
        }

        // Start and end times are each shortened with toShortString and joined with a dash.
        holder.exam_time.setText(UtileUse.toShortString(info.getStartTimes()) + "-" + UtileUse.toShortString(info.getEndTimes()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position captured at bind time is passed on, and nothing happens until a
                    // listener is set.
                    itemClickListener.OnItemClickListener(position);
                }
            }
        });

        if (type == 1) {
            holder.to_exam.setText("排行榜");
            holder.to_exam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Species 2 goes to the simulation ranking screen and every other species to
                    // ActivityExamRanking, both with the same examId extra.
                    if (list.get(position).getExamSpecies() == 2) {
                        Intent intent = new Intent(context, ActivityExamRankingSimulation.class);
                        intent.putExtra("examId", list.get(position).getExamId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActivityExamRanking.class);
                        intent.putExtra("examId", list.get(position).getExamId());
                        context.startActivity(intent);
                    }
                }
            });
        }else {
            // In this mode only the text is set; this adapter adds no click handler to it.
            holder.to_exam.setText("考试");
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, exam_num, exam_type, exam_time, to_exam;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            exam_num = (TextView) itemView.findViewById(R.id.exam_num);
            exam_type = (TextView) itemView.findViewById(R.id.exam_type);
            exam_time = (TextView) itemView.findViewById(R.id.exam_time);
            image = (ImageView) itemView.findViewById(R.id.image);
            to_exam = (TextView) itemView.findViewById(R.id.to_exam);

        }
    }

    /**
     * Kind labels indexed by species minus 1.
     */
    String[] exam_type = {"正式考试", "模拟考试", "闯关考试"};

}
