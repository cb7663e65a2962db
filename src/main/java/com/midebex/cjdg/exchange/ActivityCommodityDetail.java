/*
 * Shows a redeemable product's details and runs its redemption flow. initView reads the
 * InfoExchange passed in the intent, fills the header and carousel, and starts a product-info
 * task; onProductInfoBack then reveals the scroll view. Tapping the exchange button fetches the
 * user's redeemed count (onGetNumBack), then the addresses (getAllDeliveryAddress), and only then
 * opens the bottom dialog. Inside the dialog, the quantity stepper (checkNum), the address picker
 * (onActivityResult, request code 33) and the submit button all share eInfo, info and exchage_num.
 * onSubmitBack then lowers stock and the user's gold locally.
 */
package com.midebex.cjdg.exchange;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.HeadPicItemClickListener;
import com.midebex.cjdg.info.InfoExchange;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.ViewPicScroll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 商品详情页面
 *
 */
public class ActivityCommodityDetail extends BaseActivity {

    /**
     * Starts redemption. initView makes it clickable only when stock is above zero.
     */
    @ViewInject(id = R.id.exchange_product, click = "onClick")
    TextView exchange_product;

    @ViewInject(id = R.id.product_img, click = "onClick")
    ViewPicScroll product_img;

    @ViewInject(id = R.id.product_name)
    TextView product_name;

    @ViewInject(id = R.id.gold_num)
    TextView gold_num;

    @ViewInject(id = R.id.left_num)
    TextView left_num;

    @ViewInject(id = R.id.limit_num)
    TextView limit_num;

    @ViewInject(id = R.id.product_intro)
    TextView product_intro;

    @ViewInject(id = R.id.scrollview)
    ScrollView scrollview;

    /**
     * Set only in initView. The dialog, the stepper and the submit handler all read its stock,
     * quota and the user's redeemed count from here.
     */
    InfoExchange eInfo;
    /**
     * Quantity chosen in the dialog. showDetailsDialog resets it to 1, checkNum keeps it between 1
     * and the smaller of stock and remaining quota, and a processed submit result sets it to 0.
     */
    int exchage_num = 0;

    /**
     * Built once on the first showDetailsDialog, then reused on each later opening.
     */
    Dialog dialog;
    View dialog_view;
    /**
     * Filled when showDetailsDialog injects the inflated dialog layout into this activity, so
     * these fields are ready only after the dialog's first build.
     */
    @ViewInject(id = R.id.content)
    TextView content;
    @ViewInject(id = R.id.show_img)
    ImageView show_img;
    @ViewInject(id = R.id.gold_num_dia)
    TextView gold_num_dia;
    @ViewInject(id = R.id.left_num_dia)
    TextView left_num_dia;
    @ViewInject(id = R.id.residue_num)
    TextView residue_num;

    @ViewInject(id = R.id.edit_address)
    TextView edit_address;
    @ViewInject(id = R.id.exchange_name)
    TextView exchange_name;
    @ViewInject(id = R.id.exchange_addr)
    TextView exchange_addr;

    @ViewInject(id = R.id.subtract)
    TextView subtract;
    @ViewInject(id = R.id.num_exchange)
    TextView num_exchange;
    @ViewInject(id = R.id.add)
    TextView add;
    @ViewInject(id = R.id.remark_ed)
    EditText remark_ed;

    @ViewInject(id = R.id.submit_bt)
    TextView submit_bt;
    @ViewInject(id = R.id.submit)
    LinearLayout submit;

    /**
     * All three address views route to onClick, which opens the address chooser.
     */
    @ViewInject(click = "onClick", id = R.id.please_add_address)
    TextView please_add_address;
    @ViewInject(click = "onClick", id = R.id.rl_add_details)
    RelativeLayout rl_add_details;

    @ViewInject(click = "onClick", id = R.id.ll_add_details)
    LinearLayout ll_add_details;
    @ViewInject(id = R.id.drive_1)
    View drive_1;
    @ViewInject(id = R.id.drive_2)
    View drive_2;


    @Override
    public void setContent() {
        setContentView(R.layout.activity_commodity_detail);
    }


    @Override
    public void initView() {
        setTitle(R.string.redeem_details);
        // The key must match the one the launching screen used. A null result skips all setup and
        // only shows a toast.
        eInfo = (InfoExchange) getIntent().getSerializableExtra("InfoExchange");
        if (eInfo != null) {
            setProductImg();
            product_name.setText(eInfo.getProductName());
            gold_num.setText(eInfo.getRequiredGold() + "");
            int leftNum = eInfo.getChangeNum();
            // The same threshold (stock above zero) picks the label here and the button's colour
            // and clickability below.
            if (leftNum > 0) {
                left_num.setText(getContent(R.string.remaining) + ":" + leftNum);
            } else {
                left_num.setText(getContent(R.string.has_been_redeemed));
            }
            limit_num.setText(getContent(R.string.each_purchase) + ":" + eInfo.getQuota());
            // The content stays hidden behind the loading view until onProductInfoBack shows it.
            scrollview.setVisibility(View.GONE);
            loading_views.load(false);
            if (leftNum <= 0) {
                TextUtil.dynamicSetColor(Color.parseColor("#c2c2c3"), exchange_product);
                exchange_product.setClickable(false);
            } else {
                TextUtil.dynamicSetColor(getResources().getColor(R.color.title_name_red), exchange_product);
                exchange_product.setClickable(true);
            }
            new TaskGetExchangeProductInfo(eInfo.getProductId(), this).execute();
        } else {
            ToastUtil.toast(mcontext, getContent(R.string.product_infomation_filed));
        }

    }

    /**
     * Splits the comma-separated paths into one InfoHeadPic each. For "a.jpg,b.jpg", tapping the
     * second slide opens the photo list at index 1 with both paths. A null or empty string leaves
     * the carousel untouched.
     */
    private void setProductImg() {
        String imgPaths = eInfo.getImgPaths();
        if (!TextUtils.isEmpty(imgPaths)) {
            final String[] img = imgPaths.split(",");
            List<InfoHeadPic> list = new ArrayList<>();
            product_img.init(this, 3);
            for (int i = 0; i < img.length; i++) {
                InfoHeadPic pic = new InfoHeadPic();
                pic.setPicPath(img[i]);
                list.add(pic);
            }
            product_img.refeshHead(list);
            product_img.startAutoScroll();
            product_img.setItemClickListener(new HeadPicItemClickListener() {
                @Override
                public void onHeadItemclick(int index) {
                    TurnUtile.showPhotoList(mcontext, index, img);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is not opened here. The user's redeemed count must be fetched first, and the
        // chain ends in showDetailsDialog.
        if (v == exchange_product) {
            loading_views.load(true);
            new TaskGetBuyGoodsNumber(this, eInfo.getProductId()).execute();//从网络上先获取Num,并保存到eInfo里.
        } else if (v == product_img) {
            // Opens only the single main image path, not the carousel list.
            TurnUtile.showPhotoList(mcontext, 0, new String[]{eInfo.getImgPath()});
        } else if (v == please_add_address || v == rl_add_details || v == ll_add_details) {
            // Request code 33 is what onActivityResult matches.
            startActivityForResult(new Intent(this, ActivityChoseDeliveryAddress.class), 33);
        }
    }

    /**
     * 获取兑换人数限额回调
     *
     * @param value
     */
    public void onGetNumBack(Integer value) {
        // A null count stops the loading view and never opens the dialog.
        if (value != null) {
            int num = value.intValue();
            eInfo.setUserExchangeNum(num);
            //到这里, 获取了当前用户对该商品的兑换数量,和可兑换数量.
            new TaskGetAddRessDelivery(this, true).execute();//获取网络地址
        } else {
            loading_views.stop();
        }
    }

    // 获取默认地址
    public void getAllDeliveryAddress(List<DeliveryAddInfo> infoList, boolean isMillage) {
        // The first address becomes the default. An empty or null list keeps whatever info already
        // holds, such as an earlier pick, and still opens the dialog.
        if (infoList != null && infoList.size() > 0) {
            info = infoList.get(0);
            showDetailsDialog();
        } else {
            showDetailsDialog();
        }
    }

    private DeliveryAddInfo info;

    /**
     * 兑换信息展示dialog
     */
    public void showDetailsDialog() {
        loading_views.stop();
        // Inflation and injection happen once. Later calls only refresh the content.
        if (dialog_view == null) {
            dialog_view = (LinearLayout) LayoutInflater.from(mcontext).inflate(
                    R.layout.dialog_exchage, null);
            FinalActivity.initInjectedView(this, dialog_view);
        }
        if (dialog == null) {
            dialog = new Dialog(mcontext, R.style.dialog_exchange);// Dialog样式,模式
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog_view.setMinimumWidth(10000);//撑开dialog中的布局,使dialog按100%的宽度显示
            dialog.setContentView(dialog_view);
        }
        // The image and all labels below are refreshed on every opening, because stock and counts
        // may have changed since the last one.
        BitmapManager.loadPic(this, FileManager.getPublicURL(eInfo.getImgPath(), FileManager.Type.img_w300_h320), show_img);
        if (info != null) {
            please_add_address.setVisibility(View.GONE);
            edit_address.setVisibility(View.VISIBLE);
            ll_add_details.setVisibility(View.VISIBLE);
            exchange_name.setText(info.getName());
            deleteAddressString(info.getAddString(), exchange_addr);
        } else {
            please_add_address.setVisibility(View.VISIBLE);
            edit_address.setVisibility(View.GONE);
            ll_add_details.setVisibility(View.GONE);
        }
        content.setText(eInfo.getProductName());
        gold_num_dia.setText(eInfo.getRequiredGold() + "");
        // Captured as final for the submit listener. It is a snapshot from when the dialog opened,
        // not a live value.
        final int left = eInfo.getChangeNum();
        if (left > 0) {
            submit.setClickable(true);
            residue_num.setText("     " + getContent(R.string.remaining_exchage) + ": " + left);
        } else {
            submit.setClickable(false);
            residue_num.setText("\t\t " + getContent(R.string.has_been_redeemed));
        }
        // Shows "确定" only when quota remains and stock remains. Otherwise it shows "取消", and
        // submit just cancels. Example: quota 5 with 5 already redeemed leaves 0, so the button
        // reads "取消".
        if (eInfo.getQuota() - eInfo.getUserExchangeNum() > 0 && left > 0) {
            submit_bt.setText("确定");
        } else {
            submit_bt.setText("取消");
        }

        left_num_dia.setText(getContent(R.string.change) + ":" + eInfo.getUserExchangeNum() + "\t\t"
                + "    还可兑换:" + (eInfo.getQuota() - eInfo.getUserExchangeNum()));
        // Each opening starts over at a quantity of 1.
        num_exchange.setText("1");
        exchage_num = 1;
        if (dialog != null && mcontext != null) {
            remark_ed.setText("");
            if(!isFinishing()) {
                dialog.show();
            }
        }
        // "1" is the same value as WULIU. That type also lets submit go ahead without an address.
        if ("1".equals(eInfo.getProductType())) {
            //物流产品则隐藏物流选项
            rl_add_details.setVisibility(View.GONE);
            drive_2.setVisibility(View.GONE);
            rl_add_details.setClickable(false);
        }

        // The listeners are reassigned on every opening, replacing the previous ones, so they
        // always capture the current left snapshot.
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNum(false);
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkNum(true);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the same condition that set the button text, so a "取消" button only closes
                // the dialog.
                if (eInfo.getQuota() - eInfo.getUserExchangeNum() > 0 && left > 0) {
                    if (exchage_num > 0) {
                        String remark = remark_ed.getText().toString();
                        // Every product type other than WULIU requires a chosen address.
                        if (info == null && !WULIU.equals(eInfo.getProductType())) {
                            ToastUtil.toast(mcontext, "请选择地址");
                        } else {
                            loading_views.load(true);
                            if (info != null) {
                                new TaskExchangeProduct(ActivityCommodityDetail.this,
                                        remark,
                                        exchage_num + "",
                                        eInfo.getProductId(), info.getId(), info.getName(),
                                        info.getAddString(), info.getPhoneNum()).execute();
                            } else {
                                // Without an address, id 0 and null name, address and phone are
                                // sent.
                                new TaskExchangeProduct(ActivityCommodityDetail.this,
                                        remark,
                                        exchage_num + "",
                                        eInfo.getProductId(), 0, null, null, null).execute();
                            }
                            // The dialog closes as soon as the task starts, before any result
                            // arrives in onSubmitBack.
                            dialog.dismiss();
                        }
                    } else {
                        ToastUtil.toast(mcontext, getContent(R.string.the_num_of_goods_not_be_null));
                    }
                } else {
                    dialog.cancel();
                }
            }
        });
    }

    //在这里,选择地址返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Any non-null data counts as a selection, and null data clears
        // the current address.
        if (requestCode == 33) {//ActivityChoseDeliveryAddress 返回的地址
            if (data != null) {//返回了选中的地址
                please_add_address.setVisibility(View.GONE);
                ll_add_details.setVisibility(View.VISIBLE);
                edit_address.setVisibility(View.VISIBLE);
                info = data.getParcelableExtra("address");
                deleteAddressString(info.getAddString(), exchange_addr);
                exchange_name.setText(info.getName());
            } else {//无地址
                info = null;
                please_add_address.setVisibility(View.VISIBLE);
                edit_address.setVisibility(View.GONE);
                ll_add_details.setVisibility(View.GONE);
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This marker is 7 characters long, which matches the +7 offset in deleteAddressString.
     */
    private String SEPARATEFILTE = "$abc**#";

    //去掉getAddString()返回值中的分隔符后显示
    public void deleteAddressString(String s, TextView tv1) {
        if (s != null && !TextUtils.isEmpty(s)) {
            if (s.contains(SEPARATEFILTE)) {
                String s1 = s.substring(0, s.indexOf(SEPARATEFILTE));
                String s2 = s.substring(s.indexOf(SEPARATEFILTE) + 7);
                s = s1 + s2;
                exchange_addr.setText(s);
            } else {
                exchange_addr.setText(s);
            }
        }
    }


    /**
     * 判断是否还够.
     *
     * @param isAdd
     */
    public void checkNum(boolean isAdd) {
        // Increasing requires the new value to fit both the remaining quota and the stock.
        // Example: quota 3, 1 redeemed and stock 10 give remain 2, so going from 2 to 3 is refused
        // with a toast. Decreasing never goes below 1.
        int left = eInfo.getChangeNum();
        int remain = eInfo.getQuota() - eInfo.getUserExchangeNum();
        if (isAdd) {
            if (exchage_num + 1 <= remain && exchage_num + 1 <= left) {
                exchage_num++;
            } else {
                ToastUtil.toast(mcontext, getContent(R.string.the_num_redemption_reacher_limit));
            }
        } else {
            if (exchage_num - 1 > 0) {
                exchage_num--;
            }
        }
        num_exchange.setText(exchage_num + "");

    }


    //兑换结果....用户的余额, 以及数量也更新了.
    public void onSubmitBack(ExchangeModel model) {
        // A null model or null inner object ends here with nothing changed. If the outer code is
        // null or not numeric, parseInt throws.
        loading_views.stop();
        if (model == null) {
            return;
        }
        DateObject object = model.getDateObject();
        if (object == null) {
            return;
        }

        // Only an outer code of 102 is handled. Inner codes 201, 202, 203 and 205 show a toast and
        // return without local updates. Codes 204 and 206 show a toast and fall through to the
        // updates. Any other inner code updates silently.
        if (Integer.parseInt(model.getCode()) == 102) {
            String codes = object.getCode();
            if ("204".equals(codes)) {//兑换成功
                ToastUtil.toast(this, getContent(R.string.exchang_success));
            }
            if ("201".equals(codes)) {//已经兑换过该商品
                ToastUtil.toast(this, getContent(R.string.has_been_redeemed));
                return;
            }
            if ("202".equals(codes)) {//余额不足
                ToastUtil.toast(this, getContent(R.string.gold_noengough_redeemed));
                return;
            }
            if ("203".equals(codes)) {//此商品已或不存在
                ToastUtil.toast(this, getContent(R.string.not_the_product));
                return;
            }
            if ("205".equals(codes)) {//购买数量超过限额
                ToastUtil.toast(this, getContent(R.string.the_buy_num_exceeds_quota));
                return;
            }
            if ("206".equals(codes)) {//短信发送失败
                ToastUtil.toast(this, getContent(R.string.message_send_failed));
            }
            //更新剩余数量、用户余额和用户已兑换数量
            int left = eInfo.getChangeNum() - exchage_num;//exchage_num是兑换的数量
            if (left > 0) {
                residue_num.setText("\t\t" + getContent(R.string.remaining_exchage) + ": " + left);
            } else {
                residue_num.setText("\t\t " + getContent(R.string.has_been_redeemed));
            }
            User user = UserManager.getUser();
            // Gold is deducted locally, e.g. 100 gold each × 2 items removes 200.
            user.setGold(user.getGold() - eInfo.getRequiredGold() * exchage_num);
            eInfo.setChangeNum(eInfo.getChangeNum() - exchage_num);
            eInfo.setUserExchangeNum(eInfo.getUserExchangeNum() + exchage_num);
            // Cleared so the old quantity is not reused; the next opening sets it back to 1.
            exchage_num = 0;
        }
    }


    /**
     * Always reveals the content and stops loading. A null intro only leaves the text empty.
     */
    public void onProductInfoBack(String re) {
        scrollview.setVisibility(View.VISIBLE);
        loading_views.stop();
        if (re != null) {
            product_intro.setText(re);
        }
    }


    //物流产品
    private static final String WULIU = "1";

    /**
     * Shape of the redemption response. code is the outer status that onSubmitBack parses as an
     * integer, and the nested object carries the inner result code.
     */
    public static class ExchangeModel implements Serializable {

        private String code;
        private List dataArray;
        private DateObject dataObject;

        @Override
        public String toString() {
            return "ExchangeModel{" +
                    "code='" + code + '\'' +
                    ", dataArray=" + dataArray +
                    ", dateObject=" + dataObject +
                    '}';
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List getDataArray() {
            return dataArray;
        }

        public void setDataArray(List dataArray) {
            this.dataArray = dataArray;
        }

        /**
         * Returns the dataObject field despite the getter's name.
         */
        public DateObject getDateObject() {
            return dataObject;
        }

        public void setDateObject(DateObject dateObject) {
            this.dataObject = dateObject;
        }


    }

    /**
     * Holds only the inner result code (the 20x values) that onSubmitBack switches on.
     */
    public static class DateObject implements Serializable {

        private String code;

        @Override
        public String toString() {
            return "DateObject{" +
                    "code='" + code + '\'' +
                    '}';
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
