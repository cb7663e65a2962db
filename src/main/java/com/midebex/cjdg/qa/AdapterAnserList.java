/*
 * Binds each answer to one question into a row: author header, time, text, images, a like toggle,
 * and actions that show or hide depending on the current user, the question's status and the
 * answer's nested replies. onBindViewHolder reads an InfoAnswer from the caller's list, and click
 * handlers either change that same object (like state) or hand off to other code. The hand-offs go
 * to the owning ActivityAnserList (choose best, showSoftInput flag), to the reply callback, or to
 * the item listener that receives delete taps. Each row holds a nested RecyclerView whose
 * AdapterReplyQue is built once per holder and refreshed with the row's replies on every later
 * bind. The reply callback and replay interface are passed into that nested adapter at bind time,
 * so setting them later only reaches rows bound afterwards.
 */
package com.midebex.cjdg.qa;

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

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.GridOnclick;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.QuestionReplayInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.CircleImageView;

import java.util.List;

/**
 * 回答列表的adapter
 */
public class AdapterAnserList extends RecyclerView.Adapter<AdapterAnserList.ViewHolder> {

    /**
     * Receives the bound position when the delete button of the viewer's own answer is tapped;
     * both setiOnItemclicklistener and setItemClick assign it, and the last call wins.
     */
    RecyclerViewItemClickListener listener;
    /**
     * View ids of the nine image slots in the row layout; ViewHolder looks each one up by index 0
     * to 8 into imgview, which ViewUtile.showQImageList then fills.
     */
    private int[] ImagaId = new int[]{R.id.img_0, R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4,
            R.id.img_5, R.id.img_6, R.id.img_7, R.id.img_8};
    /**
     * Passed unchanged to ViewUtile.showQImageList when laying out the answer's images.
     */
    int Width;
    /**
     * Owned by the caller; rows are read from it by position, and like taps change its InfoAnswer
     * objects in place.
     */
    List<InfoAnswer> list;
    /**
     * Needed as ActivityAnserList, not a plain Context, because the handlers write its
     * showSoftInput field and call its choseBest and getContent.
     */
    ActivityAnserList context;
    /**
     * The question these answers belong to; its status and asker id decide which row actions
     * appear, and it is handed to every nested reply adapter.
     */
    InfoQustion qInfo;

    /**
     * Not used directly here; it is forwarded to each row's nested AdapterReplyQue.
     */
    private InterfaceRplay interfaceRplay;

    public void setInterfaceRplay(InterfaceRplay interfaceRplay) {
        this.interfaceRplay = interfaceRplay;
    }

    /**
     * Called with the answer id when a follow-up question on an answer is started; this adapter
     * always passes null as answerUserName, and the nested reply adapters get the same callback.
     */
    public interface IQueReplyCallback{
        void onReplyListener(String parentAnswerId,String answerUserName);
    }

    private IQueReplyCallback iQueReplyCallback;

    public void setiQueReplyCallback(IQueReplyCallback iQueReplyCallback) {
        this.iQueReplyCallback = iQueReplyCallback;
    }

    public void setiOnItemclicklistener(RecyclerViewItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Replacing the question only affects rows bound afterwards, so visible rows keep the old
     * rules until they are rebound.
     */
    public void setqInfo(InfoQustion qInfo){
        this.qInfo = qInfo;
    }

    public AdapterAnserList(List<InfoAnswer> list, ActivityAnserList context,InfoQustion qInfo, int Width) {
        this.list = list;
        this.context = context;
        this.Width = Width;
        this.qInfo = qInfo;
    }

    public void setItemClick(RecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the root of adapter_anser_list are
        // not applied from the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_anser_list, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The handlers below capture both this object and position, and the captured position
        // stays as bound until the row is bound again.
        final InfoAnswer info = list.get(position);
        holder.create_time.setText(UtileUse.getFromNow(info.getCreateTime()));
        ViewUtile.setHeadIcon(context, holder.head_icon, info.getHeadPic());
        // This check only picks the badge background and the name colour; the badge's visibility
        // is decided by the v_sign check that runs right after it.
        if ((info.getTopFlag() == 1) && (position == 0)) {
            holder.tv_big_v.setVisibility(View.GONE);
            holder.tv_big_v.setBackgroundResource(R.drawable.big_v_blue);
            holder.user_name.setTextColor(context.getResources().getColor(R.color.deppon_main_tv_select));
        } else {
            holder.user_name.setTextColor(context.getResources().getColor(R.color.title_blue));
            holder.tv_big_v.setBackgroundResource(R.drawable.big_v_red);
        }

        if(info.getV_sign() == 1){
            holder.tv_big_v.setVisibility(View.VISIBLE);
        }else{
            holder.tv_big_v.setVisibility(View.GONE);
        }

        holder.user_name.setText(ViewUtile.getUserName(info.getShowName()));
        // The like button's right margin is changed through this object in the status branches
        // below: 35dp when the best-answer marker is shown, 15dp in every other branch.
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) holder.like_btn.getLayoutParams();
        final String dutyUserFlag =  info.getDutyUserFlag();
        // duty_flag shows only when isDeppon() is false and dutyUserFlag is "1"; a null flag falls
        // to GONE because the constant is the receiver of equals.
        if(!UtileUse.isDeppon()){
            if("1".equals(dutyUserFlag)){
                holder.duty_flag.setVisibility(View.VISIBLE);
            }else{
                holder.duty_flag.setVisibility(View.GONE);
            }
        }else{
            holder.duty_flag.setVisibility(View.GONE);
        }

        // Toggles the like at once in the model and the row, then sends it with TaskAddAnswerLike,
        // type "0" to like and "1" to unlike. Example: praise 4, flag 0 becomes flag 1, count 5,
        // type "0"; tapping again gives flag 0, count 4, type "1". Any flag other than 0 counts as
        // liked.
        holder.like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answerId  = info.getAnswerId();
                int praise = info.getPraise();
                int praiseFlag = info.getPraiseFlag();
                int newFlag = 0;
                int newPriaise = 0;
                String type = "";
                if(praiseFlag == 0){
                    newFlag = 1;
                    newPriaise = praise+1;
                    holder.like_tv.setBackground(context.getResources().getDrawable(R.drawable.forum_like_icon_red));
                    holder.like_num.setTextColor(context.getResources().getColor(R.color.title_name_red));
                    type = "0";
                }else{
                    holder.like_tv.setBackground(context.getResources().getDrawable(R.drawable.forum_like_icon));
                    newPriaise = info.getPraise()-1;
                    holder.like_num.setTextColor(context.getResources().getColor(R.color.color_text_info));
                    type = "1";
                }
                info.setPraiseFlag(newFlag);
                info.setPraise(newPriaise);
                holder.like_num.setText(String.valueOf(newPriaise));

                TaskAddAnswerLike taskAddAnswerLike = new TaskAddAnswerLike();
                taskAddAnswerLike.setAnswerId(answerId);
                taskAddAnswerLike.setType(type);
                taskAddAnswerLike.execute();
            }
        });

        // Recycled holders keep the previous row's icon, so the like state is redrawn from the
        // model on every bind; a flag other than 0 or 1 changes neither view here.
        int praiseFlag = info.getPraiseFlag();
        if(praiseFlag == 1){
            holder.like_tv.setBackground(context.getResources().getDrawable(R.drawable.forum_like_icon_red));
            holder.like_num.setTextColor(context.getResources().getColor(R.color.title_name_red));
        }else{
            if(praiseFlag == 0){
                holder.like_tv.setBackground(context.getResources().getDrawable(R.drawable.forum_like_icon));
                holder.like_num.setTextColor(context.getResources().getColor(R.color.color_text_info));
            }
        }
        holder.like_num.setText(String.valueOf(info.getPraise()));
        
        
        holder.q_content.setText(info.getAnswerCont());
        // Spreads the answer's images over the grid, the nine slots and the single-image view;
        // tapping image whitch clears showSoftInput and opens the photo viewer on this answer's
        // image list. The trailing arguments are passed to showQImageList as they are.
        ViewUtile.showQImageList(context, info.getImg_list(), holder.gridview, holder.imgview, holder.single_img, holder.sigle_img_linear, Width, new GridOnclick() {
            @Override
            public void onclick(int whitch) {
                context.showSoftInput = false;
                TurnUtile.showPhotoList(context, whitch, list.get(position) .getImg_list());
            }
        }, 2, 60, 10, true);

        //最佳回答状态
        if(!"2".equals(qInfo.getQStatus())){
            //非最佳回答状态
            if(UserManager.getUser().getSysUserId().equals(qInfo.getSysUserId())) {
                //我的问题该我评论
                holder.chose_best.setVisibility(View.VISIBLE);
                // Choose-best appears only while the question status is not "2" and the viewer
                // asked the question; ViewListener turns the tap into context.choseBest(position).
                holder.chose_best.setOnClickListener(new ViewListener(position));
                lps.rightMargin = ViewUtile.dp2px(15f, context);
                //自己的答案不可以评论自己
                if(UserManager.getUser().getSysUserId().equals(info.getSysUserId())){
                    // The listener is cleared as well as clickability, because a recycled holder
                    // may still carry the row click from another answer.
                    holder.itemView.setOnClickListener(null);
                    holder.itemView.setClickable(false);
                    holder.btn_pk_answer.setVisibility(View.GONE);
                }else{
                    holder.itemView.setClickable(true);
                    holder.btn_pk_answer.setVisibility(View.VISIBLE);

                    // getPkReplyQueNum counts replies whose replyId is "0"; at 3 the ask button is
                    // hidden, while the row click below stays set and returns early.
                    if(getPkReplyQueNum(info.getAnswers()) == 3){
                        //答案下的评论已经达到最大值3条
                        holder.btn_pk_answer.setVisibility(View.GONE);
                    }

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // At count 2 the toast warns but the callback still runs; at 3 nothing
                            // runs. Example: replyIds "0", "0", "5" give count 2, so the toast
                            // shows and then the callback runs.
                            if(getPkReplyQueNum(info.getAnswers()) == 2){
                                ToastUtil.toast(context,context.getContent(R.string.tv_text_only_one_chance_to_ask));
                            }

                            if(getPkReplyQueNum(info.getAnswers()) == 3){
                                //已经有三个“我要提问”的评论，不能再发了
                                return;
                            }
                            if(iQueReplyCallback != null){
                                String answerId = info.getAnswerId();
                                iQueReplyCallback.onReplyListener(answerId,null);
                            }
                        }
                    });
                    // Same outcome as the row click: return at 3, toast at 2, then the reply
                    // callback with this answer's id.
                    holder.btn_pk_answer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(getPkReplyQueNum(info.getAnswers()) == 3){
                                //已经有三个“我要提问”的评论，不能再发了
                                return;
                            }
                            if(getPkReplyQueNum(info.getAnswers()) == 2){
                                ToastUtil.toast(context,context.getContent(R.string.tv_text_only_one_chance_to_ask));
                            }
                            if(iQueReplyCallback != null){
                                String answerId = info.getAnswerId();
                                iQueReplyCallback.onReplyListener(answerId,null);
                            }
                        }
                    });
                }
            }else{
                //不是自己的问题
                holder.chose_best.setVisibility(View.GONE);
                // Viewers who did not ask the question get neither choose-best nor the ask button.
                lps.rightMargin = ViewUtile.dp2px(15f, context);
                holder.btn_pk_answer.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            }
        }else{
            //最佳回答状态
            if("1".equals(info.getIsTrue())){
                //如果是最佳答案
                holder.isbest.setVisibility(View.VISIBLE);
                holder.chose_best.setVisibility(View.GONE);
                lps.rightMargin = ViewUtile.dp2px(35f, context);
                // The delete check below also excludes isTrue "1", so a best answer never gets its
                // delete button there.
                holder.delete_answer.setVisibility(View.GONE);

            }else{
                holder.chose_best.setVisibility(View.GONE);
                holder.isbest.setVisibility(View.GONE);
                lps.rightMargin = ViewUtile.dp2px(15f, context);


            }
            // Once the status is "2", no row shows the ask button, whoever the viewer is.
            holder.btn_pk_answer.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
            holder.q_content.setClickable(false);
        }
        
        // The avatar opens the answer author's profile through ViewListener, which also clears
        // showSoftInput.
        holder.head_icon.setOnClickListener(new ViewListener(position));

        // Delete appears only for the viewer's own answer that is not marked isTrue "1"; the tap
        // reports the bound position to listener.
        if(!TextUtils.isEmpty(info.getSysUserId()) && info.getSysUserId().equals(UserManager.getUser().getSysUserId()) && !"1".equals(info.getIsTrue())){
            //如果是自己的回答，就显示删除按钮
            holder.delete_answer.setVisibility(View.VISIBLE);

            holder.delete_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.OnItemClickListener(position);
                    }
                }
            });
        }else{
            // Neither branch changes delete_answer when the author id is empty, or for the
            // viewer's own isTrue "1" answer; it then keeps its earlier visibility, which is GONE
            // from the best-answer branch when the status is "2".
            if(!TextUtils.isEmpty(info.getSysUserId()) && !info.getSysUserId().equals(UserManager.getUser().getSysUserId())){
                holder.delete_answer.setVisibility(View.GONE);
            }
        }

        // getAnswers() is dereferenced directly, so it must not be null; an empty list hides the
        // nested reply list.
        if((info.getAnswers()).size() == 0){
            holder.qa_list_view.setVisibility(View.GONE);
        }else{
            holder.qa_list_view.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager is attached on every bind that has replies.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.qa_list_view.setLayoutManager(layoutManager);

            List<QuestionReplayInfo> questionReplayInfos = info.getAnswers();

            // The nested adapter is created once per holder and reused after recycling:
            // setListData swaps in this row's replies, and each per-row setting is applied again
            // so nothing carries over from the previous answer.
            if(holder.qa_list_view.getAdapter() == null){
                AdapterReplyQue adapterReplyQue = new AdapterReplyQue(context,questionReplayInfos);
                adapterReplyQue.setiQueReplyCallback(iQueReplyCallback);
                adapterReplyQue.setAnswerUseerId(info.getSysUserId());
                adapterReplyQue.setBest("2".equals(qInfo.getQStatus()));
                adapterReplyQue.setInfoQustion(qInfo);
                adapterReplyQue.setInterfaceRplay(interfaceRplay);
                holder.qa_list_view.setAdapter(adapterReplyQue);
            }else{
                AdapterReplyQue adapterReplyQue = (AdapterReplyQue) holder.qa_list_view.getAdapter();
                adapterReplyQue.setAnswerUseerId(info.getSysUserId());
                adapterReplyQue.setBest("2".equals(qInfo.getQStatus()));
                adapterReplyQue.setiQueReplyCallback(iQueReplyCallback);
                adapterReplyQue.setListData(questionReplayInfos);
                adapterReplyQue.setInfoQustion(qInfo);
                adapterReplyQue.notifyDataSetChanged();
                adapterReplyQue.setInterfaceRplay(interfaceRplay);
            }

        }
    }

    //统计replyId为"0"的评论数
    private int getPkReplyQueNum(List<QuestionReplayInfo> listData){
        int picReplyQueNum = 0;

        // A null replyId is not counted because "0" is the receiver of equals; a null list throws.
        for(int i = 0; i < listData.size(); i++){
            if("0".equals(listData.get(i).getReplyId())){
                picReplyQueNum++;
            }
        }

        return picReplyQueNum;
    }

    //统计replyId不为"0"的评论数
    private int getReplyQueNum(List<QuestionReplayInfo> listData){
        int picReplyQueNum = 0;

        // The complement of getPkReplyQueNum, so a null replyId counts here. Example: replyIds
        // "0", "3" and null give 2.
        for(int i = 0; i < listData.size(); i++){
            if(!"0".equals(listData.get(i).getReplyId())){
                picReplyQueNum++;
            }
        }

        return picReplyQueNum;

    }

    @Override
    public int getItemCount() {
        // list is dereferenced without a null check, so the caller must supply a non-null list.
        return list.size();
    }

    /**
     * Looks up every row view once, so later binds reuse the references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView head_icon;
        TextView user_name;
        TextView create_time;
        TextView q_content;
        GridLayout gridview;
        TextView q_tags;
        TextView gold_icon;
        TextView gold_set;
        RelativeLayout tags_rel;
        ImageView[] imgview = new ImageView[9];
        TextView isbest;
        TextView tv_big_v;
        LinearLayout btn_pk_answer;
        LinearLayout chose_best;
        TextView delete_answer;
        TextView duty_flag;
        RelativeLayout like_btn;
        ImageView single_img;
        RelativeLayout sigle_img_linear;
        TextView like_tv;
        TextView like_num;
        RecyclerView qa_list_view;

        public ViewHolder(View v) {
            super(v);
            head_icon = (CircleImageView) v.findViewById(R.id.head_icon);
            user_name = (TextView) v.findViewById(R.id.user_name);
            create_time = (TextView) v.findViewById(R.id.create_time);
            q_content = (TextView) v.findViewById(R.id.q_content);
            gridview = (GridLayout) v.findViewById(R.id.gridview);
            q_tags = (TextView) v.findViewById(R.id.q_tags);
            gold_icon = (TextView) v.findViewById(R.id.gold_icon);
            gold_set = (TextView) v.findViewById(R.id.gold_set);
            tags_rel = (RelativeLayout) v.findViewById(R.id.tags_rel);
            isbest = (TextView) v.findViewById(R.id.isbest);
            tv_big_v = (TextView) v.findViewById(R.id.tv_big_v);
            chose_best = (LinearLayout) v.findViewById(R.id.chose_best);
            btn_pk_answer = (LinearLayout) v.findViewById(R.id.btn_pk_answer);
            delete_answer = (TextView) v.findViewById(R.id.delete_answer);
            duty_flag = (TextView) v.findViewById(R.id.duty_flag);
            like_btn = (RelativeLayout) v.findViewById(R.id.like_btn);
            like_tv = (TextView) v.findViewById(R.id.like_tv);
            like_num = (TextView) v.findViewById(R.id.like_num);
            single_img = (ImageView) v.findViewById(R.id.single_img);
            sigle_img_linear = (RelativeLayout) v.findViewById(R.id.sigle_img_linear);
            qa_list_view = (RecyclerView) v.findViewById(R.id.qa_list_view);
            // Slot i is found by ImagaId[i], so both arrays must keep the same length of nine.
            for (int i = 0; i < 9; i++) {
                imgview[i] = (ImageView) v.findViewById(ImagaId[i]);
            }
        }
    }

    /**
     * One listener class serves both the avatar and choose-best, telling them apart by view id;
     * the position is fixed when it is created at bind time.
     */
    private class ViewListener implements View.OnClickListener {
        private int postion;

        public ViewListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.head_icon) {
                context.showSoftInput = false;
                TurnUtile.turnUserInfo(context, list.get(postion).getSysUserId());
            } else if (v.getId() == R.id.chose_best) {
                // choseBest receives the position in list as it was when the row was bound.
                context.choseBest(postion);
            }
        }
    }
}
