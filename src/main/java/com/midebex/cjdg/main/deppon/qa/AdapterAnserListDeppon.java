/*
 * Binds a list of InfoAnswer entries to rows showing the author, age, text, images, medals, like
 * state and a nested list of follow-up replies. Which controls a row shows depends on the
 * question's QStatus and on whether the signed-in user owns the question or the answer. When
 * QStatus is "2", pick-best and follow-up are hidden and the answer with IsTrue "1" gets the best
 * mark. Clicks go outward: the like button starts a TaskAddAnswerLike, follow-up clicks call
 * IQueReplyCallback, delete calls the RecyclerViewItemClickListener with the row position, and the
 * avatar and pick-best go through ViewListener to the hosting activity. The list, question and
 * callbacks are held by reference and read at bind or click time, so setters should run before
 * rows bind.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QuestionReplayInfo;
import com.midebex.cjdg.qa.AdapterAnserList;
import com.midebex.cjdg.qa.AdapterReplyQue;
import com.midebex.cjdg.qa.InterfaceRplay;
import com.midebex.cjdg.qa.TaskAddAnswerLike;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

public class AdapterAnserListDeppon extends RecyclerView.Adapter<AdapterAnserListDeppon.ViewHolder> {

    /**
     * Held by reference: getItemCount and the click handlers read it when they run, so
     * ViewListener looks up list.get(postion) at click time rather than at bind time.
     */
    private List<InfoAnswer> list;
    private BaseActivity bact;
    /**
     * Its QStatus and owner id decide which buttons each row shows, and it is passed to every
     * nested AdapterReplyQue. onBindViewHolder calls qInfo.getQStatus() without a null check, so
     * it must be set before any row binds.
     */
    InfoQustion qInfo;

    private RecyclerViewItemClickListener listener;
    /**
     * Handed to each nested reply adapter and fired by the follow-up button and row click. When it
     * is null those clicks do nothing except the toast.
     */
    private AdapterAnserList.IQueReplyCallback iQueReplyCallback;
    private InterfaceRplay interfaceRplay;
    /**
     * Width passed to ViewUtile.showQImageList to size the answer's image grid.
     */
    int Width;

    public void setInterfaceRplay(InterfaceRplay mInterfaceRplay) {
        this.interfaceRplay = mInterfaceRplay;
    }

    public void setiQueReplyCallback(AdapterAnserList.IQueReplyCallback iQueReplyCallback) {
        this.iQueReplyCallback = iQueReplyCallback;
    }

    public void setiOnItemclicklistener(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setqInfo(InfoQustion qInfo) {
        this.qInfo = qInfo;
    }

    public AdapterAnserListDeppon(List<InfoAnswer> list, BaseActivity bact, InfoQustion qInfo, int w) {
        this.list = list;
        this.bact = bact;
        Width = w;
        this.qInfo = qInfo;
    }

    /**
     * Sets the same field as setiOnItemclicklistener, so whichever runs last wins. The listener
     * receives the row position when delete is tapped.
     */
    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(bact).inflate(R.layout.adapter_anser_list_deppon, null);
        return new ViewHolder(view, bact);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InfoAnswer answer = list.get(position);

        holder.create_time.setText(UtileUse.getFromNow(answer.getCreateTime()));
        ViewUtile.setHeadIcon(bact, holder.head_icon, answer.getHeadPic());
        // Pinned answers (TopFlag 1) get the highlighted background and never show the big-V
        // badge. Other answers get a transparent background. Both branches set the background
        // because recycled rows keep their previous one.
        if (answer.getTopFlag() == 1) {
            holder.tv_big_v.setVisibility(View.GONE);
            holder.linear_qa.setBackgroundResource(R.drawable.shap_deppon_anser_top_bg);
        } else {
            holder.linear_qa.setBackgroundResource(R.color.transparent);
            if (answer.getV_sign() == 1) {
                holder.tv_big_v.setVisibility(View.VISIBLE);
            } else {
                holder.tv_big_v.setVisibility(View.GONE);
            }
            holder.tv_big_v.setBackgroundResource(R.drawable.big_v_red);
        }
        holder.user_name.setText(ViewUtile.getUserName(answer.getShowName()));

        // This is the object the like button already holds, so the right-margin changes in the
        // branches below act on it without a setLayoutParams call.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.like_btn.getLayoutParams();

        holder.duty_flag.setVisibility(View.GONE);
        // Toggles the like. It flips PraiseFlag between 0 and 1, moves the count by one and writes
        // both back into the answer, so a later rebind shows the new state. It then sends "0"
        // (like) or "1" (unlike) through TaskAddAnswerLike. Example: Praise 4 and flag 0 give a
        // red icon, a count of 5, flag 1 and type "0".
        holder.like_btn.setOnClickListener(v -> {
            String answerId = answer.getAnswerId();
            int praiseNum = answer.getPraise();
            int type = answer.getPraiseFlag();
            String operationType;
            if (type == 0) {
                //点赞
                holder.like_tv.setBackground(bact.getResources().getDrawable(R.drawable.forum_like_icon_red));
                praiseNum = praiseNum + 1;
                holder.like_num.setTextColor(bact.getResources().getColor(R.color.title_name_red));
                operationType = "0";
                type = 1;
            } else {
                //取消点赞
                holder.like_tv.setBackground(bact.getResources().getDrawable(R.drawable.forum_like_icon));
                praiseNum = answer.getPraise() - 1;
                holder.like_num.setTextColor(bact.getResources().getColor(R.color.color_text_info));
                operationType = "1";
                type = 0;
            }
            answer.setPraiseFlag(type);
            answer.setPraise(praiseNum);
            holder.like_num.setText(String.valueOf(praiseNum));
            TaskAddAnswerLike task = new TaskAddAnswerLike();
            task.setAnswerId(answerId);
            task.setType(operationType);
            task.execute();

        });

        // Only flag values 0 and 1 set the icon and colour. Any other value leaves what a recycled
        // row last showed.
        int showFlag = answer.getPraiseFlag();
        if (showFlag == 1) {
            //点赞
            holder.like_tv.setBackground(bact.getResources().getDrawable(R.drawable.forum_like_icon_red));
            holder.like_num.setTextColor(bact.getResources().getColor(R.color.title_name_red));
        } else if (showFlag == 0) {
            //取消点赞
            holder.like_tv.setBackground(bact.getResources().getDrawable(R.drawable.forum_like_icon));
            holder.like_num.setTextColor(bact.getResources().getColor(R.color.color_text_info));
        }

        holder.like_num.setText(String.valueOf(answer.getPraise()));
        holder.q_content.setText(answer.getAnswerCont());

        // Tapping an image first clears showSoftInput on the host activity when it is
        // ActivityAnserListDeppon, then opens the photo viewer at the tapped index.
        ViewUtile.showQImageList(bact, answer.getImg_list(), holder.gridview, holder.imgview, holder.single_img,
                holder.sigle_img_linear, Width, index -> {
                    if (bact instanceof ActivityAnserListDeppon) {
                        ((ActivityAnserListDeppon) bact).showSoftInput = false;
                    }
                    TurnUtile.showPhotoList(bact, index, list.get(position).getImg_list());
                }, (int) bact.getResources().getDimension(R.dimen.deppon_pading_left_right));

        //勋章
        if (answer.getMedals() != null && answer.getMedals().size() > 0) {
            holder.xunzhang_icon_list.setVisibility(View.VISIBLE);

            AdapterXunzhang adapterXunzhang = new AdapterXunzhang(bact, answer.getMedals(), 12);
            holder.xunzhang_icon_list.setAdapter(adapterXunzhang);
            adapterXunzhang.setItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    TurnUtile.turnWebViewAct(bact, answer.getShowName(),
                            answer.getMedal_center_url());
                }
            });

        } else {
            holder.xunzhang_icon_list.setVisibility(View.GONE);
        }

        // Outside status "2", only the question's author gets pick-best and follow-up controls.
        // UserManager.getUser() and the stored ids are dereferenced without checks.
        if (!"2".equals(qInfo.getQStatus())) {
            if (UserManager.getUser().getSysUserId().equals(qInfo.getSysUserId())) {
                //显示最佳选择按钮
                holder.chose_best.setVisibility(View.VISIBLE);
                holder.chose_best.setOnClickListener(new ViewListener(position));
                params.rightMargin = ViewUtile.dp2px(15, bact);
                // The question author's own answer gets no follow-up button, and its row click is
                // removed.
                if (UserManager.getUser().getSysUserId().equals(answer.getSysUserId())) {
                    holder.btn_pk_answer.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                    holder.itemView.setClickable(false);
                } else {
                    holder.itemView.setClickable(true);
                    holder.btn_pk_answer.setVisibility(View.VISIBLE);
                    // getPkReplyQueNum counts follow-ups whose replyId is "0". At 3 the button is
                    // hidden and clicks return early. At 2 a click shows the one-chance-left toast
                    // and still calls the callback. Example: 2 gives the toast plus the callback;
                    // 3 gives nothing.
                    if (getPkReplyQueNum(answer.getAnswers()) == 3) {
                        holder.btn_pk_answer.setVisibility(View.GONE);
                    }
                    // The row click mirrors btn_pk_answer, with the same 2 and 3 thresholds, so
                    // tapping anywhere on the row also starts a follow-up.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getPkReplyQueNum(answer.getAnswers()) == 2) {
                                ToastUtil.toast(bact, bact.getContent(R.string.tv_text_only_one_chance_to_ask));
                            }
                            if (getPkReplyQueNum(answer.getAnswers()) == 3) {
                                return;
                            }
                            if (iQueReplyCallback != null) {
                                String answerId = answer.getAnswerId();
                                iQueReplyCallback.onReplyListener(answerId, null);
                            }
                        }
                    });
                    holder.btn_pk_answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getPkReplyQueNum(answer.getAnswers()) == 3) {
                                return;
                            }
                            if (getPkReplyQueNum(answer.getAnswers()) == 2) {
                                ToastUtil.toast(bact, bact.getContent(R.string.tv_text_only_one_chance_to_ask));
                            }
                            if (iQueReplyCallback != null) {
                                String answerId = answer.getAnswerId();
                                iQueReplyCallback.onReplyListener(answerId, null);
                            }
                        }
                    });
                }
            } else {
                //隐藏最佳选择按钮
                holder.chose_best.setVisibility(View.GONE);
                // Viewers who did not ask the question see neither pick-best nor follow-up.
                params.rightMargin = ViewUtile.dp2px(15, bact);
                holder.btn_pk_answer.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            }
        } else {
            // In status "2" only an IsTrue "1" answer shows the best mark and hides its delete
            // button. All rows lose the follow-up controls.
            if ("1".equals(answer.getIsTrue())) {
                //最佳答案不用选择按钮
                holder.isbest.setVisibility(View.VISIBLE);
                holder.chose_best.setVisibility(View.GONE);
                params.rightMargin = ViewUtile.dp2px(15, bact);
                holder.delete_answer.setVisibility(View.GONE);
            } else {
                //隐藏最佳选择按钮
                holder.chose_best.setVisibility(View.GONE);
                holder.isbest.setVisibility(View.GONE);
                params.rightMargin = ViewUtile.dp2px(15, bact);
            }
            holder.btn_pk_answer.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
            holder.q_content.setClickable(false);
        }
        // Avatar clicks go through ViewListener, which matches on R.id.head_icon.
        holder.head_icon.setOnClickListener(new ViewListener(position));


        // Delete shows only on the signed-in user's own answers that are not marked best, and it
        // passes the row position to the listener. If the answer's SysUserId is empty, neither
        // branch runs and delete keeps its recycled visibility.
        if (!TextUtils.isEmpty(answer.getSysUserId()) && answer.getSysUserId().equals(UserManager.getUser().getSysUserId())) {
            if (!"1".equals(answer.getIsTrue())) {
                holder.delete_answer.setVisibility(View.VISIBLE);
                holder.delete_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnItemClickListener(position);
                        }
                    }
                });
            }
        } else if (!TextUtils.isEmpty(answer.getSysUserId()) && !answer.getSysUserId().equals(UserManager.getUser().getSysUserId())) {
            holder.delete_answer.setVisibility(View.GONE);
        }

        // getAnswers() must be non-null. The nested adapter is created on first bind with all
        // callbacks. Later binds reuse it: they swap in the new answers, owner id, best flag and
        // question, then refresh.
        if (answer.getAnswers().size() == 0) {
            holder.qa_list_view.setVisibility(View.GONE);
        } else {

            holder.qa_list_view.setVisibility(View.VISIBLE);
            holder.qa_list_view.setLayoutManager(new LinearLayoutManager(bact));
            List<QuestionReplayInfo> answers = answer.getAnswers();
            if (holder.qa_list_view.getAdapter() == null) {
                AdapterReplyQue mAdapterReplyQue = new AdapterReplyQue(bact, answers);
                mAdapterReplyQue.setiQueReplyCallback(iQueReplyCallback);
                mAdapterReplyQue.setAnswerUseerId(answer.getSysUserId());
                mAdapterReplyQue.setBest("2".equals(qInfo.getQStatus()));
                mAdapterReplyQue.setInfoQustion(qInfo);
                mAdapterReplyQue.setInterfaceRplay(interfaceRplay);
                holder.qa_list_view.setAdapter(mAdapterReplyQue);
            } else {
                AdapterReplyQue mAdapterReplyQue = (AdapterReplyQue) holder.qa_list_view.getAdapter();
                mAdapterReplyQue.setAnswerUseerId(answer.getSysUserId());
                mAdapterReplyQue.setBest("2".equals(qInfo.getQStatus()));
                mAdapterReplyQue.setiQueReplyCallback(iQueReplyCallback);
                mAdapterReplyQue.setListData(answers);
                mAdapterReplyQue.setInfoQustion(qInfo);
                mAdapterReplyQue.notifyDataSetChanged();
                mAdapterReplyQue.setInterfaceRplay(interfaceRplay);

            }
        }
    }

    /**
     * One listener type for two views, chosen by view id. The position is captured at bind time.
     */
    private class ViewListener implements View.OnClickListener {
        private int postion;

        public ViewListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            // Clears showSoftInput on the host before opening the author's Q&A page with their id,
            // name and avatar.
            if (v.getId() == R.id.head_icon) {
                if (bact instanceof ActivityAnserListDeppon) {
                    ((ActivityAnserListDeppon) bact).showSoftInput = false;
                }
                Intent intent = new Intent(bact, ActivityDepponMyQa.class);
                intent.putExtra("userId", list.get(postion).getSysUserId());
                intent.putExtra("userName", list.get(postion).getShowName());
                intent.putExtra("headIcon", list.get(postion).getHeadPic());
                bact.startActivity(intent);
            } else if (v.getId() == R.id.chose_best) {
                //最佳选择
                if (bact instanceof ActivityAnserListDeppon) {
                    ((ActivityAnserListDeppon) bact).choseBest(postion);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 获取多轮回复的数量
     */
    private int getPkReplyQueNum(List<QuestionReplayInfo> answers) {
        int count = 0;
        for (int i = 0; i < answers.size(); i++) {
            if ("0".equals(answers.get(i).getReplyId())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts entries whose replyId is anything but "0", null included. Example: "0", "5", "0" give
     * 1.
     */
    private int getReplyQueNum(List<QuestionReplayInfo> answers) {
        int count = 0;
        for (int i = 0; i < answers.size(); i++) {
            if (!"0".equals(answers.get(i).getReplyId())) {
                count++;
            }

        }
        return count;
    }

    /**
     * Looks up every row view once. Binding then only changes content and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_icon;
        TextView user_name, create_time, q_content;
        GridLayout gridview;
        TextView q_tags, gold_icon, gold_set;
        RelativeLayout tags_rel;
        TextView isbest;
        TextView tv_big_v;
        LinearLayout chose_best;
        LinearLayout btn_pk_answer;
        TextView delete_answer;
        TextView duty_flag;
        RelativeLayout like_btn;
        TextView like_tv;
        TextView like_num;
        ImageView single_img;
        RelativeLayout sigle_img_linear;
        RecyclerView qa_list_view;
        LinearLayout linear_qa;

        /**
         * Nine image-slot ids matched by index to imgview. The loop below fills imgview, which
         * showQImageList uses as the multi-image grid.
         */
        int[] ImagaId = {R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6,
                R.id.img_7, R.id.img_8,};
        ImageView[] imgview = new ImageView[9];
        RecyclerView xunzhang_icon_list;

        public ViewHolder(View view, Context context) {
            super(view);

            head_icon = (CircleImageView) view.findViewById(R.id.head_icon);
            user_name = (TextView) view.findViewById(R.id.user_name);
            create_time = (TextView) view.findViewById(R.id.create_time);
            q_content = (TextView) view.findViewById(R.id.q_content);
            gridview = (GridLayout) view.findViewById(R.id.gridview);
            q_tags = (TextView) view.findViewById(R.id.q_tags);
            gold_icon = (TextView) view.findViewById(R.id.gold_icon);
            gold_set = (TextView) view.findViewById(R.id.gold_set);
            tags_rel = (RelativeLayout) view.findViewById(R.id.tags_rel);
            isbest = (TextView) view.findViewById(R.id.isbest);
            tv_big_v = (TextView) view.findViewById(R.id.tv_big_v);

            chose_best = (LinearLayout) view.findViewById(R.id.chose_best);
            btn_pk_answer = (LinearLayout) view.findViewById(R.id.btn_pk_answer);
            delete_answer = (TextView) view.findViewById(R.id.delete_answer);
            duty_flag = (TextView) view.findViewById(R.id.duty_flag);
            like_btn = view.findViewById(R.id.like_btn);
            like_tv = (TextView) view.findViewById(R.id.like_tv);
            like_num = (TextView) view.findViewById(R.id.like_num);
            single_img = (ImageView) view.findViewById(R.id.single_img);
            sigle_img_linear = view.findViewById(R.id.sigle_img_linear);
            qa_list_view = (RecyclerView) view.findViewById(R.id.qa_list_view);
            linear_qa = view.findViewById(R.id.linear_qa);

            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) view.findViewById(ImagaId[i]);
            }
            xunzhang_icon_list = view.findViewById(R.id.xunzhang_icon_list);
            // The horizontal layout manager is set once per holder. Binding only swaps in a new
            // AdapterXunzhang.
            xunzhang_icon_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
