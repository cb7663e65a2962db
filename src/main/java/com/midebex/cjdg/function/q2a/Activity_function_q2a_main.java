package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 问答首页
 */
public class Activity_function_q2a_main extends MyFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, View.OnTouchListener {

    public static final int TAG_LINE_WIDTH = 320;

    @ViewInject(id = R.id.q2a_icon_search)
    ImageView search;
    @ViewInject(id = R.id.q2a_icon_answer)
    ImageView answer;
    @ViewInject(id = R.id.q2a_text_answer)
    TextView answer_text;
    @ViewInject(id = R.id.q2a_icon_question)
    ImageView question;
    @ViewInject(id = R.id.q2a_icon_msg)
    ImageView msg;

    @ViewInject(id = R.id.q2a_main_message_num)
    TextView q2a_main_message_num;

    @ViewInject(click = "onClick", id = R.id.search_rel)
    LinearLayout search_rel;
    @ViewInject(click = "onClick", id = R.id.answer_rel)
    View answer_rel;
    @ViewInject(click = "onClick", id = R.id.question_rel)
    View question_rel;
    @ViewInject(click = "onClick", id = R.id.msg_rel)
    View msg_rel;
    @ViewInject(click = "onClick", id = R.id.title_back)
    ImageView back;

    @ViewInject(click = "onClick", id = R.id.title_gengduo)
    ImageView title_gengduo;

    @ViewInject(id = R.id.q2a_text_search)
    TextView search_text;
    @ViewInject(id = R.id.q2a_text_question)
    TextView question_text;
    @ViewInject(id = R.id.q2a_text_msg)
    TextView msg_text;

    @ViewInject(id = R.id.q2a_view_search)
    View q2a_view_search;
    @ViewInject(id = R.id.q2a_view_question)
    View q2a_view_question;
    @ViewInject(id = R.id.q2a_view_answer)
    View q2a_view_answer;
    @ViewInject(id = R.id.q2a_view_msg)
    View q2a_view_msg;
    @ViewInject(id = R.id.title_name_names)
    TextView title_name;

    public String name;

    @ViewInject(id = R.id.viewpage)
    ViewPager viewPager;
    MyFragmentPagerAdapter pagerAdapter;
    Fragment currentFragment;
    Fragment_function_q2a_main mainFragment;
    Fragment_function_q2a_message messageFragment;
    Fragment_function_select_tag askFragment;
    Fragment_function_q2a_answer answerFragment;
    public List<Question.Tag> tag_list = new ArrayList<Question.Tag>();
    FragmentManager manager;
    PopupWindow popuWindow;
    View view;
    LinearLayout lin_my_huida;
    LinearLayout lin_my_tiwen;
    TextView myde_tiwen;
    TextView myde_huida;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_q2a_main);
    }

    @Override
    public void init() {
        name = getIntent().getStringExtra("name");
        if (MainActivity.isShowQANew) {
            q2a_main_message_num.setVisibility(View.VISIBLE);
        } else {
            q2a_main_message_num.setVisibility(View.GONE);
        }
        initPopupWindow();

        title_name.setText(name);
        manager = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        mainFragment = new Fragment_function_q2a_main();
        messageFragment = new Fragment_function_q2a_message();
        askFragment = new Fragment_function_select_tag();
        answerFragment = new Fragment_function_q2a_answer();
        fragments.add(mainFragment);
        fragments.add(messageFragment);
        fragments.add(askFragment);
        fragments.add(answerFragment);
        // The list order fixes the page indices used by setSelect and onClick.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter must be set before setSelect below, because setSelect calls setCurrentItem
        // on the pager.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(Activity_function_q2a_main.this);
        Intent intent = getIntent();
        if (intent != null) {
            // -1 marks a missing "index" extra; the screen then opens on page 0.
            int index = intent.getIntExtra("index", -1);
            if (index != -1) {
                setSelect(index, true);
                return;
            }
        }
        setSelect(0, true);

    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            onBackPressed();
        } else if (v == answer_rel) {
            setSelect(3, true);
        } else if (v == question_rel) {
            setSelect(2, true);
        } else if (v == msg_rel) {
            setSelect(1, true);
        } else if (v == search_rel) {
            setSelect(0, true);
        } else if (v == title_gengduo) {
            // 0x0000 has zero alpha, so the popup's background is fully transparent.
            ColorDrawable cd = new ColorDrawable(0x0000);
            popuWindow.setBackgroundDrawable(cd);
            popuWindow.showAsDropDown(v);
        }
    }

    /**
     * Returning true for every event keeps this listener receiving the gesture after ACTION_DOWN.
     * Without it, the ACTION_UP branches that open the screens would never run. The label turns
     * white on press and gets its normal color back on release.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {

            // Pressing this row whitens myde_tiwen and opens Activity_My_questions.
            case R.id.lin_my_huida:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    myde_tiwen.setTextColor(Color.WHITE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    myde_tiwen.setTextColor(getResources().getColor(R.color.common_text_color_second));
                    popuWindow.dismiss();
                    Intent questionIntent = new Intent(this, Activity_My_questions.class);
                    startActivity(questionIntent);
                }

                break;
            // Pressing this row whitens myde_huida and opens Activity_my_anse.
            case R.id.lin_my_tiwen:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    myde_huida.setTextColor(Color.WHITE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    myde_huida.setTextColor(getResources().getColor(R.color.common_text_color_second));
                    popuWindow.dismiss();
                    Intent answerIntent = new Intent(this, Activity_my_anse.class);
                    startActivity(answerIntent);
                }

                break;
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelect(position, false);
    }

    /**
     * Styles the tab strip and optionally moves the pager. Indices must match the fragment order
     * in init(): 0 main/search, 1 message, 2 tag selection (ask), 3 answer. An index outside 0..3
     * leaves every tab unhighlighted. Pass is=false when the pager already shows the page, as
     * onPageSelected does, so setCurrentItem is not called again from its own callback.
     */
    public void setSelect(int i, boolean is) {
        // Resets all four tabs first so only the tab picked by the switch below ends up
        // highlighted.
        search.setImageResource(R.drawable.q2a_icon_search);
        answer.setImageResource(R.drawable.q2a_icon_answer);
        question.setImageResource(R.drawable.q2a_icon_ask);
        msg.setImageResource(R.drawable.q2a_icon_msg);

        search_text.setTextColor(getResources().getColor(R.color.glober_normal_text_color));
        answer_text.setTextColor(getResources().getColor(R.color.glober_normal_text_color));
        question_text.setTextColor(getResources().getColor(R.color.glober_normal_text_color));
        msg_text.setTextColor(getResources().getColor(R.color.glober_normal_text_color));

        q2a_view_search.setVisibility(View.INVISIBLE);
        q2a_view_msg.setVisibility(View.INVISIBLE);
        q2a_view_question.setVisibility(View.INVISIBLE);
        q2a_view_answer.setVisibility(View.INVISIBLE);

        switch (i) {
            case 0:
                search_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
                search.setImageResource(R.drawable.q2a_icon_search_select);
                q2a_view_search.setVisibility(View.VISIBLE);
                break;
            case 1:
                msg_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
                msg.setImageResource(R.drawable.q2a_icon_msg_select);
                q2a_view_msg.setVisibility(View.VISIBLE);

                // Opening the message tab clears the shared flag, so init() keeps the badge hidden
                // the next time this screen opens.
                MainActivity.isShowQANew = false;
                q2a_main_message_num.setVisibility(View.GONE);
                break;
            case 2:
                question_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
                question.setImageResource(R.drawable.q2a_icon_ask_select);
                q2a_view_question.setVisibility(View.VISIBLE);
                break;
            case 3:
                answer_text.setTextColor(getResources().getColor(R.color.common_text_color_green));
                answer.setImageResource(R.drawable.q2a_icon_answer_select);
                q2a_view_answer.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
        if (is)
            viewPager.setCurrentItem(i);
    }


    /**
     * Static so any caller with a Context can show the network-failure toast.
     */
    public static void badNet(Context context) {
        Toast t = Toast.makeText(context, "网络连接失败,  请检查您的网络", Toast.LENGTH_LONG);
        t.show();
    }

    private void initPopupWindow() {
        view = View.inflate(this, R.layout.qa_title, null);
        // The last argument makes the popup focusable, so it takes key input while shown.
        popuWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popuWindow.setBackgroundDrawable(new ColorDrawable(0x0000));

        popuWindow.setOutsideTouchable(false);

        lin_my_huida = (LinearLayout) view.findViewById(R.id.lin_my_huida);
        lin_my_huida.setOnTouchListener(this);

        lin_my_tiwen = (LinearLayout) view.findViewById(R.id.lin_my_tiwen);
        lin_my_tiwen.setOnTouchListener(this);

        myde_tiwen = (TextView) view.findViewById(R.id.myde_tiwen);
        myde_huida = (TextView) view.findViewById(R.id.myde_huida);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tag_list is public and lives with this activity, so it is emptied when the activity is
        // destroyed.
        tag_list.clear();
    }

    public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;
        ArrayList<Fragment> fragments;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        /**
         * Replaces every page at once. The old fragments are removed, and the removal runs
         * synchronously, before the swap. FragmentPagerAdapter reuses any fragment it finds in the
         * manager under a page's tag, so without this step the old instances would be attached
         * again instead of the new ones.
         */
        public void setFragments(ArrayList<Fragment> fragments) {
            if (this.fragments != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        /**
         * Always reporting POSITION_NONE makes the pager drop and rebuild every page on
         * notifyDataSetChanged, which setFragments relies on.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
